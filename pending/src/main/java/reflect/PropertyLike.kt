/*
 * Declares no members of its own and only extends NullaryFunction<Unit>; V appears nowhere else.
 */
package reflect

interface PropertyLike<V> : NullaryFunction<Unit>
