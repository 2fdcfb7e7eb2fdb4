package app.android

import androidx.lifecycle.MutableLiveData

/**
 * Set [MutableLiveData] value.
 *
 * @param value the new value
 */
fun <T> MutableLiveData<T>.postIfChanged(value: T) {
    // Compared against the current value only. A post that is still pending is not seen, so the
    // same value can be posted twice.
    if (value != this.value) postValue(value)
}

/**
 * Set [MutableLiveData] value.
 *
 * @param value the new value
 */
fun <T> MutableLiveData<T>.setIfChanged(value: T) {
    // Must be called on the main thread, as with any direct value set.
    if (value != this.value) this.value = value
}

/** [postIfChanged] in the form that takes the LiveData as its first argument. */
@JvmName("postIfChangedOf")
fun <T> postIfChanged(liveData: MutableLiveData<T>, value: T) = liveData.postIfChanged(value)

/** [setIfChanged] in the form that takes the LiveData as its first argument. */
@JvmName("setIfChangedOf")
fun <T> setIfChanged(liveData: MutableLiveData<T>, value: T) = liveData.setIfChanged(value)
