package unnamed

import kotlin.SubclassOptInRequired as RestrictedInheritance

/**
 * Adds no members to CancellableTask; inheritance is marked restricted.
 */
@RestrictedInheritance
interface CompletableTask : CancellableTask
