package unnamed

/**
 * A source-retained marker with no applicable targets.
 */
@Retention(AnnotationRetention.SOURCE)
@Target()
@we3
@xx2
public annotation class SourceOnlyMarker2
