package unnamed;

/**
 * Key of a member's annotation list: the member's signature, or for a parameter the signature
 * followed by "@" and the parameter's index.
 */
public final class ScopeKey {
    public final String name;

    public ScopeKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ScopeKey && this.name.equals(((ScopeKey) other).name);
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public String toString() {
        return this.name;
    }
}
