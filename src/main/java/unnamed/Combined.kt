package unnamed

import kotlin.reflect.KAnnotatedElement as SharedFacet
import kotlin.reflect.KClassifier as ExtraFacet
import kotlin.reflect.KDeclarationContainer as CoreFacet

/**
 * Aggregates three facet interfaces and adds no members of its own.
 */
interface Combined : CoreFacet, SharedFacet, ExtraFacet
