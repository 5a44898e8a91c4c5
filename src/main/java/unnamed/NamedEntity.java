package unnamed;

/**
 * An entity that also exposes a Label as its name.
 */
public interface NamedEntity extends Entity {
    Label getName();
}
