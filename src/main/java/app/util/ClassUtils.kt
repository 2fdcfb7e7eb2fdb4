/*
 * Gets a KClass's Java Class by casting it to the Kotlin runtime container and reading jClass. It
 * can also swap primitive classes for their boxed counterparts. Both casts are unchecked and
 * assume the standard Kotlin reflection-lite KClass implementation.
 */
package app.util

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass

// getJavaClass()   — 取 KClass 的运行时 java Class
// getWrapperClass() — 把原始类型 Class 转为包装类型（double→Double 等）
@Suppress("UNCHECKED_CAST")
fun <T : Any> getJavaClass(c: KClass<T>): Class<T> = (c as ClassBasedDeclarationContainer).jClass as Class<T>

/**
 * Useful where a boxed type is needed, such as isInstance checks on values already boxed as
 * objects.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> getWrapperClass(c: KClass<T>): Class<T> {
    // For Int::class, jClass is primitive int, so this returns java.lang.Integer.
    return when (val clz = (c as ClassBasedDeclarationContainer).jClass as Class<T>) {
        Int::class.javaPrimitiveType    -> Int::class.javaObjectType
        Long::class.javaPrimitiveType   -> Long::class.javaObjectType
        Float::class.javaPrimitiveType  -> Float::class.javaObjectType
        Double::class.javaPrimitiveType -> Double::class.javaObjectType
        Boolean::class.javaPrimitiveType-> Boolean::class.javaObjectType
        Byte::class.javaPrimitiveType   -> Byte::class.javaObjectType
        Char::class.javaPrimitiveType   -> Char::class.javaObjectType
        Short::class.javaPrimitiveType  -> Short::class.javaObjectType
        // Non-primitive classes pass through unchanged, so String::class gives java.lang.String.
        Void::class.javaPrimitiveType   -> Void::class.javaObjectType
        else -> clz
    } as Class<T>
}
