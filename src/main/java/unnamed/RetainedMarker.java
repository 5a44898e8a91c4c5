/*
 * Opt-in marker for types, methods, constructors and fields. Uses of marked elements need an
 * opt-in, and CLASS retention keeps it out of runtime reflection.
 */
package unnamed;

import androidx.annotation.RequiresOptIn;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@RequiresOptIn
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE,
        ElementType.METHOD,
        ElementType.CONSTRUCTOR,
        ElementType.FIELD})
public
@interface RetainedMarker {}
