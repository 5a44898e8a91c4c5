package unnamed;

import kotlin.Lazy;

/**
 * The lazily computed limit that MediaItemRequest applies (a kotlin.Lazy delegate); getLimit is its value.
 */
public interface Settings extends Lazy<Object> {
    default Object getLimit() {
        return getValue();
    }
}
