/*
 * Value kinds, each with a default: zero, false, empty string or ByteString.EMPTY, and null for
 * ENUM and MESSAGE.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.protobuf.ByteString;

public enum ValueType {
  INT(0),
  LONG(0L),
  FLOAT(0F),
  DOUBLE(0D),
  BOOLEAN(false),
  STRING(""),
  BYTE_STRING(ByteString.EMPTY),
  ENUM(null),
  MESSAGE(null);
  public final Object defaultValue;
  ValueType(final Object defaultValue) {
    this.defaultValue = defaultValue;
  }
}
