package unnamed

interface ConfigResourceProvider : ResourceProvider {
    /**
     * Narrows ResourceProvider with one accessor that returns a ConfigValue.
     */
    fun getConfig(): ConfigValue
}
