package unnamed

interface Sequence<E> : Outlet<E>, Inlet<E> {
    companion object {
        /**
         * JvmField exposes factory as a static field to Java, with no getter.
         */
        @JvmField
        val factory: SequenceFactory = SequenceFactory.instance
    }
}
