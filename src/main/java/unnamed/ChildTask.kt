package unnamed

/**
 * A child a CancellableTask attaches: a task of its own, cancelled with its parent.
 */
interface ChildTask : CancellableTask
