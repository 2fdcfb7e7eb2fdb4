/*
 * Hosts a LiveFragment in the id_fragment container. start opens this screen with typeId and
 * playType extras.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.config2.UserCenterViewModel
import app.controller.BindingVariables
import app.controller.LoadingViewModel
import app.dialogs.BaseBindingDialog
import app.databinding.BaseVideoChannelBinding
import app.home.list.LiveFragment
import com.b.BR
import com.b.R

class LiveTypeActivity : BaseBindingDialog<BaseVideoChannelBinding, LoadingViewModel>(R.layout.activity_live_type, LoadingViewModel::class.java) {
    override fun getBindingVariables(): BindingVariables = BindingVariables(BR.view, this@LiveTypeActivity).apply {
        addBindingVariables(BR.userCenterViewModel, viewModel = UserCenterViewModel.getInstance())
    }

    override fun initView(savedInstanceState: Bundle?) {
        val liveTypeFragment = LiveFragment()
        // The fragment is added to the back stack under its class name. commitAllowingStateLoss
        // does not throw if the activity state is already saved.
        supportFragmentManager.beginTransaction()
            .replace(R.id.id_fragment, liveTypeFragment, LiveFragment::class.java.simpleName)
            .addToBackStack(LiveFragment::class.java.simpleName)
            .commitAllowingStateLoss()
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /** Opens the live genres; [typeId] and [playType] (a "live_list..." type) go along as extras. */
        fun start(context: Context, typeId: Int, playType: String) {
            val intent = Intent(context, LiveTypeActivity::class.java)
            intent.putExtra("typeId", typeId)
            intent.putExtra("playType", playType)
            context.startActivity(intent)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // One back press closes the whole screen, even after super pops the fragment entry.
        finish()
    }
}
