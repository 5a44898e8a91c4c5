package unnamed

/**
 * Adds no members to ConfigBase; only the annotations distinguish it.
 */
@ConfigDocs
@ApiMarker
@CoroutinesMarker
interface Configurable : ConfigBase
