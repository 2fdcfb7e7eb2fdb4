/*
 * Adds a nullable qualified name and an instance test to WindowStyleHelper and Annotated.
 */
package reflect

interface TypedDeclaration<T> : WindowStyleHelper,Annotated {
    val qualifiedName: String?
    fun isInstance(value: Any?): Boolean
}
