/*
 * Two-level hierarchy in which TaggedLeaf extends Tagged; both carry HierarchyMarker and are
 * available since Kotlin 1.9.
 */
package unnamed

import kotlin.SinceKotlin

@SinceKotlin("1.9")
@HierarchyMarker
interface Tagged {

    @SinceKotlin("1.9")
    @HierarchyMarker
    interface TaggedLeaf : Tagged
}
