package unnamed

@StableMarker
@HierarchyMarker
interface Tagged {

    /**
     * Nested subtype; anything implementing TaggedLeaf is also a Tagged.
     */
    @StableMarker
    @HierarchyMarker
    interface TaggedLeaf : Tagged
}
