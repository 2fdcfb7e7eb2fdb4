package app.config2

import androidx.lifecycle.MutableLiveData
import app.android.parseIntOrZero

/** Sets [live] to [value] unless it already holds it (main thread). */
internal fun <T> setIfChanged(live: MutableLiveData<T>, value: T) {
    if (live.value != value) live.value = value
}

/** [value] as an Int; 0 when missing or not a number. */
internal fun parseIntOrZero(value: String?): Int = value.parseIntOrZero()
