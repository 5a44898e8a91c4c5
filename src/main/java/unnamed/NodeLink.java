package unnamed;

/**
 * A link in the graph that CriticalPathCalculator walks; TimeNode is the kind it follows.
 */
public interface NodeLink {
}
