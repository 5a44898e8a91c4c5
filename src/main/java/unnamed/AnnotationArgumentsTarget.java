package unnamed;

/**
 * The visitor of one annotation whose array arguments an AnnotationArgumentsVisitor collects.
 */
public interface AnnotationArgumentsTarget {
}
