/*
 * Module-internal subtype of reflection Type that carries TypeMarker and declares nothing else.
 */
package unnamed

import java.lang.reflect.Type

@TypeMarker
internal interface MarkedType : Type
