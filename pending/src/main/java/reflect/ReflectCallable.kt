/*
 * Describes a callable by name, modifiers, visibility, parameters and return type; call takes
 * positional arguments and callBy takes them keyed by parameter.
 */
package reflect

interface ReflectCallable<R> : Annotated {
    val name: String
    fun call(vararg args: Any?): R
    fun callBy(args: Map<KParameter, Any?>): R
    val isAbstract: Boolean
    val isFinal: Boolean
    val isOpen: Boolean
    val isSuspend: Boolean
    val parameters: List<KParameter>
    val returnType: KType
    val typeParameters: List<Any>
    val visibility: KVisibility?
}
