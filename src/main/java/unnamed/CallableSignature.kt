/*
 * Describes a callable through its parameters, its static flag and its return type.
 */
package unnamed

interface CallableSignature : CallableElement {
    val parameters: List<*>
    val isStatic: Boolean
    val returnType: CallableReturnType
}
