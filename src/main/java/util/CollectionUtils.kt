package util

/** List helpers of the bindings. */
object CollectionUtils {
    /** The element at [index] of [list], or null when the list is null or too short. */
    @JvmStatic
    fun <T> getOrNull(index: Int, list: List<T>?): T? = list?.getOrNull(index)
}
