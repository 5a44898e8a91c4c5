package unnamed;

/**
 * The end point of a straight path segment.
 */
public class Point {
    public float x;
    public float y;
}
