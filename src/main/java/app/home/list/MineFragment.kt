/*
 * Hosts the Mine tab and binds the play-record list, this fragment's view model and the shared
 * user-center model to its layout. Tapping a record opens the player. Each resume may add a banner
 * to the record container and each pause empties that container, so banners do not pile up across
 * resumes. A network-monitor observer refreshes the view model whenever it emits true.
 */
package app.home.list

import android.os.Bundle
import androidx.lifecycle.Observer
import app.android.dpToPx
import app.config2.UserCenterViewModel
import app.controller.BaseBindingFragment
import app.controller.BindingVariables
import app.databinding.FragmentMineBinding
import app.home.PlayRecordItemBinder
import app.home.UserViewModel
import app.payment2.AdBannerView
import app.ui.PlayerActivity
import com.b.R

/** Home "Mine" tab with the play history list. */
class MineFragment :
    BaseBindingFragment<FragmentMineBinding, UserViewModel>(
        R.layout.fragment_mine,
        UserViewModel::class.java
    ) {

    /**
     * Taps with a null bean are ignored. Otherwise the player opens on the record's movie and
     * season.
     */
    private val adapter: PlayRecordItemBinder = PlayRecordItemBinder().also { binder ->
        binder.clickListener = { _, bean, _ ->
            bean?.let {
                PlayerActivity.start(requireActivity(), it.movieId, it.seasonsTv)
            }
        }
    }
    private val guideTopViewHeight: Float = dpToPx(48).toFloat()
    private val guideHeightFactor = 0.5833333f
    private val guideTipHeight = dpToPx(46)

    /**
     * The fragment is the lifecycle owner, so this observer is dropped automatically when the
     * fragment is destroyed.
     */
    override fun setupViews(savedInstanceState: Bundle?) {
        UserCenterViewModel.instance.networkMonitor
            .observe(this, FunctionObserverWrapper(MineFragmentLoginLambda(this)))
    }

    override fun onPause() {
        super.onPause()
        val recordContainerChildCount = binding?.recordContainer?.childCount ?: 0
        // Clears whatever onResume added, so the next resume starts from an empty container.
        if (recordContainerChildCount > 0) {
            binding?.recordContainer?.removeAllViews()
        }
    }

    override fun onResume() {
        super.onResume()

        val userVm = UserCenterViewModel.instance

        // Show the banner inside the record container when the flag is set.
        val isFree = userVm.freeUserFlag.value == true
        if (isFree) {
            binding?.recordContainer?.addView(AdBannerView(requireContext()))
        }

        // Runs on every resume, whether or not a banner was added.
        userVm.setMineTabFlag(false)
    }

    /**
     * The numeric ids must match the ids generated for the layout's variables, or the layout will
     * not receive these objects.
     */
    override fun getBindingVariables(): BindingVariables {
        // BR.xxx numeric IDs:
        // viewModel -> 44, config -> 16, adapter -> 3
        return BindingVariables(17, this)
            .apply {
                this.setVariable(44, viewModel)       // viewModel
                this.setVariable(16, UserCenterViewModel.instance)    // config
                this.setVariable(3, adapter)     // adapter
            }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    // --- Callback helpers ---

    private class MineFragmentLoginLambda(private val fragment: MineFragment) : (Boolean) -> Unit {
        /**
         * False emissions are ignored. A true emission calls refresh with false.
         */
        override fun invoke(value: Boolean) {
            if (value) {
                fragment.viewModel.refresh(false)
            }
        }
    }

    // Small adapters to bridge Observer and Kotlin functions
    private class FunctionObserverWrapper<T>(private val function: (T) -> Unit) :
        Observer<T> {
        /**
         * Passes each emitted value unchanged to the wrapped function.
         */
        override fun onChanged(value: T) = function(value)
    }
}
