package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The default byte-mode charset of ZXing's QR Encoder (Encoder.DEFAULT_BYTE_MODE_ENCODING, package-private in ZXing).
 */
public final class QrEncoder {
    private QrEncoder() {
    }

    public static final Charset DEFAULT_CHARSET = StandardCharsets.ISO_8859_1;
}
