/*
 * Merges the container, annotated-element and classifier reflection interfaces into one type.
 */
package unnamed

import kotlin.reflect.KAnnotatedElement
import kotlin.reflect.KClassifier
import kotlin.reflect.KDeclarationContainer

interface Combined : KDeclarationContainer, KAnnotatedElement, KClassifier
