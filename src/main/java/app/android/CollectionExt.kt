package app.android

/**
 * Return size for [Collection] or 0.
 */
fun <T> Collection<T>?.sizeOrZero() = this?.size ?: 0
