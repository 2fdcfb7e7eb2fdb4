package app.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * The app's one Moshi instance (Retrofit's converter, the settings store, event payloads).
 * Classes marked `@JsonClass(generateAdapter = true)` use their `XJsonAdapter` when there is one;
 * other Kotlin classes are read by reflection with their constructor defaults.
 */
object MoshiHelper {
    val moshi: Moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()

    fun <T> adapter(clazz: Class<T>): JsonAdapter<T> = moshi.adapter(clazz)

    /** The same as [adapter]. */
    fun <T> forType(clazz: Class<T>): JsonAdapter<T> = adapter(clazz)

    /** An adapter for a JSON array of [clazz]. */
    fun <T> listAdapter(clazz: Class<T>): JsonAdapter<List<T>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, clazz))
}
