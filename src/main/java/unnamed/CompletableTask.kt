package unnamed

/**
 * Adds no members to CancellableTask; inheritance is marked restricted.
 */
@RestrictedInheritance
interface CompletableTask : CancellableTask
