/*
 * Read-only delegate contract that returns a V for a property reference on a T.
 */
package app.property

import reflect.PropertyRef

interface PropertyDelegate<T, V> {
    operator fun getValue(thisRef: T, property: PropertyRef<*>): V
}
