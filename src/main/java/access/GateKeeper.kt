/*
 * Immutable pairing of a name with a boolean value, compared by both fields.
 */
package access

data class GateKeeper(
    val name: String,
    val value: Boolean
)
