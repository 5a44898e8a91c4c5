package unnamed;

/**
 * Declares nothing; subclasses reach ArrayUtils through this type.
 */
public abstract class BaseNode extends ArrayUtils {
}
