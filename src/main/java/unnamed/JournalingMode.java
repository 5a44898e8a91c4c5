/*
 * Three journaling modes; AUTOMATIC comes first, so its ordinal is 0.
 */
package unnamed;

public enum JournalingMode {

  AUTOMATIC,

  TRUNCATE,

  WRITE_AHEAD_LOGGING;

  JournalingMode() {}
}
