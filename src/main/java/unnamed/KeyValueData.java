package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import androidx.work.Data;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/**
 * A key→value store. Array values are compared and hashed by their contents.
 */
public final class KeyValueData {

  public final HashMap<String, Object> map;

  public static final KeyValueData EMPTY;

  static {
    // EMPTY is passed to Data.toByteArrayInternalV1 before it is published.
    KeyValueData empty = new KeyValueData(new LinkedHashMap<>());
    Data.toByteArrayInternalV1(new Data(empty.map));
    EMPTY = empty;
  }

  /**
   * Construct a copy of another instance.
   */
  public KeyValueData(KeyValueData other) {
    // Shallow copy. Arrays and other values are shared with the source.
    map = new HashMap<>(other.map);
  }

  public KeyValueData(LinkedHashMap<String,Object> fromNavProvides) {
    map = new HashMap<>(fromNavProvides);
  }
  /**
   * Tests whether the value stored for key is a String.
   *
   * @param  key
   *         the associated key.
   *
   * @return {@code true} if the value is a {@link String}, {@code false} if the key has not been
   *         set or the value is not a {@link String}.
   */
  public boolean isString(String key) {
    Object tClass = map.get(key);
    // Absent keys and null values both give false.
    return tClass != null && String.class.isAssignableFrom(tClass.getClass());
  }

  /**
   * @return a string representation of this data
   */
  @Override
  public String toString() {
    return "Data {"
        + CollectionsKt.joinToString(map.entrySet(), ", ", "", "", -1, "...", new DataEntryToString(3))
        + "}";
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    // Requires an exact class match.
    if (other == null || !KeyValueData.class.equals(other.getClass())) return false;
    KeyValueData otherData = (KeyValueData) other;
    // With equal sizes, finding every key in the other map means the two key sets are the same.
    if (map.size() != otherData.map.size()) {
      return false;
    }
    for (String key : map.keySet()) {
      if (!otherData.map.containsKey(key)) {
        return false;
      }
      Object value = map.get(key);
      Object otherValue = otherData.map.get(key);
      if (value != null && otherValue != null) {
        // Only Object arrays go to ArraysKt.contentDeepEquals. Primitive arrays such as int[] are not Object[], so they
        // fall through to equals.
        if (value instanceof Object[] && otherValue instanceof Object[]) {
          if (!ArraysKt.contentDeepEquals((Object[]) value,
              (Object[]) otherValue)) {
            return false;
          }
        } else if (!value.equals(otherValue)) {
          return false;
        }
      } else if (value != otherValue) {
        return false;
      }
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 0;
    for (Map.Entry<String, Object> entry:
        map.entrySet()) {
      Object value = entry.getValue();
      int vHash;
      if (value instanceof Object[]) {
        // Hashes array contents. The XOR with the key hash mirrors Map.Entry.hashCode.
        vHash = Arrays.deepHashCode((Object[]) value)
            ^ Objects.hashCode(entry.getKey());
      } else {
        vHash = entry.hashCode();
      }
      // Summing makes the result independent of iteration order.
      result += vHash;
    }

    // Overflow wraps, which keeps the hash consistent. Example: {"a": 1} gives 97 ^ 1 = 96, so the
    // result is 31 * 96 = 2976.
    return 31 * result;
  }
}
