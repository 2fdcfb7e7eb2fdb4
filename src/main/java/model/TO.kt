/*
 * Shows a dialog on the activity_update_pw layout, binding itself, its VerifyCodeViewModel and the
 * shared UserCenterViewModel into the layout. initView sets nothing, so everything shown comes
 * from the bound view models.
 */
package model

import android.os.Bundle
import com.b.R
import app.config2.UserCenterViewModel
import app.controller.BindingVariables
import app.databinding.ItemDetailBinding2
import app.dialogs.BaseBindingDialog
import app.home.VerifyCodeViewModel

class TO : BaseBindingDialog<ItemDetailBinding2, VerifyCodeViewModel>(

    layoutResId = R.layout.activity_update_pw,
    viewModelClass = VerifyCodeViewModel::class.java
) {
    override fun getBindingVariables() = BindingVariables(17, this).apply {
            setVariable(44, getViewModel())
            setVariable(16, UserCenterViewModel.instance)
        }

    override fun initView(savedInstanceState: Bundle?) {

    }
}
