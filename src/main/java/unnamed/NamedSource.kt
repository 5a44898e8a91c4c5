package unnamed

interface NamedSource {
    /**
     * Only member; implementers return their SourceInfo on each call.
     */
    fun sourceInfo(): SourceInfo
}
