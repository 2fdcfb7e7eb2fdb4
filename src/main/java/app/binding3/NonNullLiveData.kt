/*
 * MutableLiveData that starts from a given value and returns it from getValue through !!, so a
 * null stored with setValue or postValue makes later reads throw; setValue and postValue are made
 * public.
 */
package app.binding3

import androidx.lifecycle.MutableLiveData

/**
 * 等同[MutableLiveData],去除null检查
 */
class NonNullLiveData<T>(value: T) : MutableLiveData<T>(value) {

    override fun getValue(): T {
        return super.getValue()!!
    }

    public override fun postValue(value: T) {
        super.postValue(value)
    }

    public override fun setValue(value: T) {
        super.setValue(value)
    }
}
