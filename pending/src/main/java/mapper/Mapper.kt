package mapper

import options.Options

/** Converts from [T] to [V]. */
interface Mapper<T : Any, out V : Any> {

    /**
     * Returns null when data is not in a form this mapper handles.
     */
    fun map(data: T, options: Options): V?
}
