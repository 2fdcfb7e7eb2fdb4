/*
 * Ignores its code, throwable and message: shows the profile's video_load_system text as a toast,
 * then posts Pair(true, 1002) to errorEvent.
 */
package app.home

import app.binding3.ToastUtils
import app.config2.UserCenterViewModel

class ErrorBlock(@JvmField val viewModel: MovieDetailViewModel) : Function3<Int?, Throwable?, String?, Unit> {
    override fun invoke(code: Int?, t: Throwable?, msg: String?) {
        ToastUtils.show(0,
            UserCenterViewModel.instance.profileData.value.video_load_system)
        viewModel.errorEvent.postValue(
            Pair(
                true,
                1002
            ))
    }
}
