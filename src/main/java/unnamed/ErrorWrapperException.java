/*
 * Unchecked exception pairing an ErrorDescriptor with the throwable that caused it. The cause also
 * goes to the superclass constructor, so the message defaults to the cause's text when the cause
 * is not null.
 */
package unnamed;

public final class ErrorWrapperException extends RuntimeException {
    public final Throwable cause;
    public final ErrorDescriptor errorInfo;

    public ErrorWrapperException(ErrorDescriptor errorInfo, Throwable cause) {
        super(cause);
        this.errorInfo = errorInfo;
        this.cause = cause;
    }

    @Override // java.lang.Throwable
    public final Throwable getCause() {
        return this.cause;
    }
}
