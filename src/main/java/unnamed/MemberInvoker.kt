/*
 * Pairs a reflective member of type M with its parameter list and generic type, and adds an invoke
 * call that may throw reflective access, instantiation or invocation exceptions.
 */
package unnamed

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Member
import java.lang.reflect.Type

interface MemberInvoker<M : Member> {
    val member: M
    val parameterList: List<*>
    @Throws(IllegalAccessException::class, InstantiationException::class, InvocationTargetException::class)
    fun invoke(args: Array<out Any>): Any?
    val genericType: Type
}
