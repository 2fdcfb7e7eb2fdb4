/*
 * Adds a setter to PropertyAccessor whose type joins PropertyLike and SuspendFunction2.
 */
package reflect

import app.functions.SuspendFunction2

interface MutableProperty<T, V> : PropertyAccessor<T, V>, PropertyRef<V> {
    val setter: PropertySetter<T, V>
    interface PropertySetter<T, V> : PropertyLike<V>, SuspendFunction2<T, V, Unit>
}
