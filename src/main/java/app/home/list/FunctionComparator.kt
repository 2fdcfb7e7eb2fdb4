package app.home.list

import java.util.Comparator

/**
 * 比较器包装类，使 lambda 可以转为 Comparator
 * @property function Function2<Object, Object, Integer>
 */
internal class FunctionComparator(private val function: (o1: Any?, o2: Any?) -> Int): Comparator<Any?> {
    /**
     * Returns the function's result unchanged, so its sign sets the order.
     */
    override fun compare(o1: Any?, o2: Any?): Int {
        return function.invoke(o1, o2)
    }
}
