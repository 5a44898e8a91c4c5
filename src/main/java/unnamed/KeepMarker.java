package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A marker on types whose library original was not identified; it carries no members.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
@interface KeepMarker {}
