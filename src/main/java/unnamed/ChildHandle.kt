package unnamed

/**
 * The handle attachChild returns; cancelling it detaches the child.
 */
interface ChildHandle : Cancellable
