package unnamed;

/**
 * The project's Cancellable (androidx.activity's Cancellable), under the name Subscription implements.
 */
public interface CancelHandle extends Cancellable {
}
