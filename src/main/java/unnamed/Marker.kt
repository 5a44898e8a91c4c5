/*
 * Declares an empty interface carrying MarkerAnnotation and opting in to AnnotationMarker.
 */
package unnamed

@OptIn(AnnotationMarker::class)
@MarkerAnnotation
public interface Marker
