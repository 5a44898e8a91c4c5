package unnamed;

import kotlin.reflect.jvm.internal.impl.protobuf.ByteString;

/**
 * kotlin-reflect's protobuf ByteString.EMPTY, under the name the project's compiled code uses.
 */
public final class gm {
    public static final ByteString w = ByteString.EMPTY;

    private gm() {
    }
}
