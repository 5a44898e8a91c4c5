package unnamed;

/**
 * A failed result holding its exception (kotlin.Result.Failure), under the name the project's compiled code uses.
 */
public final class ResultFailure {
    public final Throwable exception;

    public ResultFailure(Throwable exception) {
        this.exception = exception;
    }
}
