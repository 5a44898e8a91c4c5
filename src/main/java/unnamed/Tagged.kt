package unnamed

import kotlin.SinceKotlin as StableMarker

@StableMarker("1.9")
@HierarchyMarker
interface Tagged {

    /**
     * Nested subtype; anything implementing TaggedLeaf is also a Tagged.
     */
    @StableMarker("1.9")
    @HierarchyMarker
    interface TaggedLeaf : Tagged
}
