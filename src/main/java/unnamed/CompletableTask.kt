/*
 * Adds no members, so it only gives the CancellableTask contract a second name.
 */
package unnamed

@SubclassOptInRequired
interface CompletableTask : CancellableTask
