/*
 * Contract for a lifecycle owner that can show and hide a loading indicator.
 */
package app.controller

import androidx.lifecycle.LifecycleOwner

interface LoadingView : LifecycleOwner {

    fun showLoading(msg: String?, cancelable: Boolean)

    fun hideLoading()
}
