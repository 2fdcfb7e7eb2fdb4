/*
 * Default mergePage that turns a null data list into an empty one and ignores the page index.
 */
package app.net.base

/**
 * data 为 null 的情况下，补一个空列表。
 *
 */
object NullToEmptyListMapper : (List<Any>?, Int) -> List<Any> {
    override fun invoke(list: List<Any>?, pageIndex: Int): List<Any> {
        return list ?: emptyList()
    }
}
