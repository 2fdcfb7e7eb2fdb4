package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.Window
import androidx.annotation.DrawableRes
import androidx.databinding.DataBindingUtil
import app.android.getStringFormatted
import architecturebinding.DialogStatusBinding
import com.norvonor.R

/**
 * Small status dialog (com.norvonor layout `dialog_status`): a progress indicator with a message
 * while loading ([prepare]), or an icon with a message ([setIconRes]), e.g. a success notice.
 */
class LoadingDialog(context: Context) : Dialog(context) {

    private val binding: DialogStatusBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_status, null, false)

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /** The message line. */
    var message: String?
        get() = binding.text
        @JvmName("updateMessage")
        set(value) = setMessage(value)

    fun setMessage(msg: String?) {
        binding.text = msg
    }

    /** Shows [resId] as the status icon in place of the progress indicator. */
    fun setIconRes(@DrawableRes resId: Int) {
        binding.imgResId = resId
        binding.showLoadingImg = false
    }

    fun setIcon(@DrawableRes resId: Int) = setIconRes(resId)

    /**
     * Puts the dialog in its loading look: progress indicator, the default loading text, and no
     * closing by an outside tap.
     */
    fun prepare(): LoadingDialog {
        binding.showLoadingImg = true
        setMessage(getStringFormatted(R.string.loading))
        setCanceledOnTouchOutside(false)
        return this
    }

    companion object {
        /** Same as [prepare] on [dialog]. */
        @JvmStatic
        fun setup(dialog: LoadingDialog) {
            dialog.prepare()
        }
    }
}
