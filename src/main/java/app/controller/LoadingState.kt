/*
 * States that drive the loading dialog: show with a message and cancel flag, hide, or carry a
 * numeric code.
 */
package app.controller

import app.android.getStringFormatted
import com.norvonor.R

sealed class LoadingState {
    data class ShowLoading(val msg: String, val cancelable: Boolean = true) : LoadingState() {
        constructor() : this(getStringFormatted(R.string.loading))
    }

    object Hidden : LoadingState()
    class CodeState(val code: Int) : LoadingState()
}
