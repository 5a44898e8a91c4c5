/*
 * Static wrappers around android.media.MediaParser. Most of them turn on one parameter by its
 * string key; the rest read an input's length, step the parser forward, or set any key. They keep
 * no state, so each call acts directly on the parser passed in.
 */
package unnamed;

import android.media.MediaParser.InputReader;
import android.media.MediaParser.SeekableInputReader;
import android.os.ext.SdkExtensions;

import java.io.IOException;
import java.util.ArrayList;

public abstract class MediaParserHelper {

  public static int getSdkExtensionVersion() {
    // 30 is the SDK level of Android R, so this returns the extension version available on top of
    // R.
    return SdkExtensions.getExtensionVersion(30);
  }

  public static void exposeChunkIndexAsMediaFormat(android.media.MediaParser mediaParser) {
    // Keys are matched as exact strings, including the case of mediaParser versus mediaparser in
    // each one.
    mediaParser.setParameter("android.media.mediaParser.exposeChunkIndexAsMediaFormat", true);
  }

  public static void overrideInBandCaptionDeclarations(android.media.MediaParser mediaParser) {
    mediaParser.setParameter("android.media.mediaParser.overrideInBandCaptionDeclarations", true);
  }

  public static void exposeDummySeekMap(android.media.MediaParser mediaParser) {
    // Each of these helpers sets its flag to true; only setParameter can pass another value.
    mediaParser.setParameter("android.media.mediaparser.exposeDummySeekMap", true);
  }

  public static void exposeCaptionFormats(
      android.media.MediaParser mediaParser, ArrayList captionFormats) {
    // The list is passed to the parser as is.
    mediaParser.setParameter("android.media.mediaParser.exposeCaptionFormats", captionFormats);
  }

  public static void disableCuesSeeking(android.media.MediaParser mediaParser) {
    mediaParser.setParameter("android.media.mediaparser.matroska.disableCuesSeeking", true);
  }

  public static long getLength(InputReader inputReader) {
    // The platform reports -1 when the length is unknown.
    return inputReader.getLength();
  }

  public static void setParameter(
      android.media.MediaParser mediaParser, String name, Object value) {
    // Generic path for keys that have no dedicated helper.
    mediaParser.setParameter(name, value);
  }

  public static void advance(
      android.media.MediaParser mediaParser, SeekableInputReader seekableInputReader)
      throws IOException {
    // Reads from the reader, so any IOException it raises is passed to the caller.
    mediaParser.advance(seekableInputReader);
  }

  public static void enableInBandCryptoInfo(android.media.MediaParser mediaParser) {
    mediaParser.setParameter("android.media.mediaparser.inBandCryptoInfo", true);
  }

  public static void enableEagerTrackType(android.media.MediaParser mediaParser) {
    mediaParser.setParameter("android.media.mediaparser.eagerlyExposeTrackType", true);
  }

  public static void enableSupplementalData(android.media.MediaParser mediaParser) {
    mediaParser.setParameter("android.media.mediaparser.includeSupplementalData", true);
  }
}
