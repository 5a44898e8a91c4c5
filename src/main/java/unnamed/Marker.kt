package unnamed

/**
 * An empty interface; its meaning comes only from its annotation.
 */
@MarkerAnnotation
public interface Marker
