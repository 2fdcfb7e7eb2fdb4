/*
 * Value key over data, tag and size: equals compares all three, and hashCode combines the same
 * three with the 31-multiplier scheme, a null tag adding 0, so keys that are equal always give
 * equal hashes.
 */
package app.keys

import i.m_2

class RequestKey(
    val data: m_2,
    val tag: String?,
    val size: Int,
) : BaseKeyFunction() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is RequestKey &&
                data == other.data &&
                tag == other.tag &&
                size == other.size
    }

    override fun hashCode(): Int {
        var result = data.hashCode()
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + i.d_2.b(size)
        return result
    }
}
