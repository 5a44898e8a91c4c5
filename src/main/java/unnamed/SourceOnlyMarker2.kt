package unnamed

/**
 * A source-retained marker with no applicable targets.
 */
@Retention(AnnotationRetention.SOURCE)
@Target()
public annotation class SourceOnlyMarker2
