/*
 * Centered 220 dp recommendation popup with a strong dim that cannot be cancelled. It shows the
 * given icon or a default movie image. Both handleOpenAction and saveNoRemindAndDismiss end in the
 * same step: if the checkbox is ticked, the item id is stored as not to be shown again, and then
 * the dialog dismisses.
 */
package app.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import app.android.dpToPx
import app.android.getDrawable
import app.base.BaseDialog
import app.config2.AppConfig
import app.config2.UserCenterViewModel
import app.controller.BindingVariables
import app.databinding.CheckItemBinding
import app.ui.FilterActivity
import app.ui.PlayerActivity
import app.ui.SubjectActivity
import app.payment2.SearchActivity
import com.b.BR
import com.b.R
import com.key.R as KeyR
import model.RecommendItem

class HomeRecommendDialog(
    val item: RecommendItem? = null,
    val icon: Drawable? = null
) : BaseDialog<CheckItemBinding>(
    R.layout.dialog_home_recommend,
    width = 220.dpToPx(),
    dimAmount = 0.8f,
    gravity = Gravity.CENTER
) {
    override fun getBindingVariables() = BindingVariables(BR.viewModel, this).apply {
        addBindingParam(BR.userCenter, UserCenterViewModel.instance)
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        // Back presses and outside taps are ignored, so only the dialog's own actions close it.
        isCancelable = false
        binding?.apply { this.iconEnd?.setImageDrawable(icon ?: KeyR.drawable.img_default_movie.getDrawable()) }
    }

    fun saveNoRemindAndDismiss() {
        // A missing binding or checkbox counts as unchecked, and a null item stores 0 as the id.
        if (binding?.checkBox?.isChecked ?: false) {
            AppConfig.instance.notShowDialogId = item?.id ?: 0
        }
        dismissAllowingStateLoss()
    }

    /**
     * Opens the target given by openType and openValue, then dismisses the dialog.
     */
    fun handleOpenAction() {
        // Types 1 and 2 parse openValue as an int id and skip the launch when parsing fails (for
        // example, "12a" opens nothing). Type 3 searches with openValue as keywords, and type 4
        // opens filtering. Any other type, or a null item, launches nothing but still dismisses.
        item?.let { recommendItem ->
            when (recommendItem.openType) {
                1 -> {
                    val movieId = recommendItem.openValue.toIntOrNull()
                    if (movieId != null) {
                        PlayerActivity.PlayerLauncher.start(requireActivity(), movieId)
                    }
                }
                2 -> {
                    val subjectId = recommendItem.openValue.toIntOrNull()
                    if (subjectId != null) {
                        SubjectActivity.Navigator.launch(subjectId,requireContext())
                    }
                }
                3 -> {
                    SearchActivity.SearchLauncher.start(requireContext(), keywords = recommendItem.openValue)
                }
                4 -> {
                    FilterActivity.Launcher.open(requireContext(), null)
                }
            }
        }
        saveNoRemindAndDismiss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.attributes?.let {
            // A verticalMargin of 0.05 moves the centered window by 5% of the screen height; the
            // attributes are written back so the change takes effect.
            it.verticalMargin = 0.05f
            dialog?.window?.attributes = it
        }
    }
}
