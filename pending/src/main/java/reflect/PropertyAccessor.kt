/*
 * Declares get and getDelegate for a receiver T, and narrows getter to a nested type that also
 * extends Consumer2<T, V>.
 */
package reflect

import app.functions.Consumer2

interface PropertyAccessor<T, V> : Consumer2<T, V>, PropertyRef<V> {
    fun get(receiver: T): V
    fun getDelegate(receiver: T): Any?
    override val getter: PropertyGetter<T, V>
    interface PropertyGetter<T, V> : PropertyRef.PropertyGetter<V>, Consumer2<T, V>
}
