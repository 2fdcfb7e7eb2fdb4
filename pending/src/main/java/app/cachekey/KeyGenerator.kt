/*
 * Turns a value and its load options into a string key, or null.
 */
package app.cachekey

import loader.Options

/**
 * Key generator
 */
interface KeyGenerator<in T : Any> {
    fun key(value: T, options: Options): String?
}
