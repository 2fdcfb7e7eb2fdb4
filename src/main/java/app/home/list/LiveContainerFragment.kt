/*
 * Hosts LiveFragment as a child fragment and shows an ad banner in the tab frame while the user is
 * flagged free. setupViews places the child once, onResume adds a new banner view, and onPause
 * removes every view from the tab frame, so each resume starts from an empty frame and banners do
 * not pile up.
 */
package app.home.list

import android.os.Bundle
import app.config2.UserCenterViewModel
import app.controller.BaseBindingFragment
import app.controller.BindingVariables
import app.controller.LoadingViewModel
import app.databinding.FrameTabsBinding
import app.payment2.AdBannerView
import com.b.R

class LiveContainerFragment : BaseBindingFragment<FrameTabsBinding, LoadingViewModel>(R.layout.fragment_live) {
    override fun getBindingVariables(): BindingVariables {
        val vm = UserCenterViewModel.instance
        // Data binding variable ids: 17 holds the fragment, 16 the user center view model
        return BindingVariables(17, this).apply { setVariable(16, vm) }
    }

    override fun setupViews(instance: Bundle?) {
        val f = LiveFragment()
        childFragmentManager?.apply {
            // The child is tagged and back-stacked under its class name, and
            // commitAllowingStateLoss lets the commit go through even after state is saved.
            beginTransaction().replace(R.id.id_fragment, f, LiveFragment::class.java.simpleName).addToBackStack(LiveFragment::class.java.simpleName)
                    .commitAllowingStateLoss()
        }
    }

    override fun onPause() {
        super.onPause()
        val count = binding?.tabFrame?.childCount ?: 0
        if (count > 0) binding?.tabFrame?.removeAllViews()
    }

    override fun onResume() {
        super.onResume()
        if (UserCenterViewModel.instance.freeUserFlag.value == true) {
            binding?.tabFrame?.addView(AdBannerView(requireContext()))
        }
    }
}
