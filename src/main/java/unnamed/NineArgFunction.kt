package unnamed

import kotlin.Function as ResultHolder

/**
 * Only nine type parameters; declares no members beyond ResultHolder.
 */
interface NineArgFunction<P1,P2,P3,P4,P5,P6,P7,P8,P9,R> : ResultHolder<R> {

}
