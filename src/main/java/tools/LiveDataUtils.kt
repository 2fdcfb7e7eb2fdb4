package tools

import android.os.Looper
import androidx.lifecycle.MutableLiveData

object LiveDataUtils {
    /** Sets [value] at once on the main thread, posts it from any other thread. */
    fun <T> update(liveData: MutableLiveData<T>, value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) liveData.value = value else liveData.postValue(value)
    }
}
