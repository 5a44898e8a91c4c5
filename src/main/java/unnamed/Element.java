package unnamed;

import kotlin.Pair;

/**
 * A kotlin.Pair of a name and its type enhancement (kotlin-reflect's TypeEnhancementInfo, or null), as ElementBuilder builds it.
 */
public final class Element {
    public final Pair pair;

    public Element(String name, AttributeMap attributes) {
        this.pair = new Pair(name, attributes != null ? attributes.info : null);
    }
}
