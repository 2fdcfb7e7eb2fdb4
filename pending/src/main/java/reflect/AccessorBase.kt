/*
 * Joins SuspendFunction2<D, E, V> with PropertyRef<V> and narrows getter's declared type.
 */
package reflect

import app.functions.SuspendFunction2

interface AccessorBase<D, E, V> : SuspendFunction2<D, E, V>, PropertyRef<V> {
    override val getter: PropertyRef.PropertyGetter<V>
}
