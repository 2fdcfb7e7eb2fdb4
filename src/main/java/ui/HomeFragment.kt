/*
 * Home screen fragment that binds its FeedbackViewModel and the shared UserCenterViewModel into
 * the layout, and opens VideoDetailActivity from clicks in four lists. Reloading comes from three
 * places. A retryFlag change relaunches all four requests, and pull-to-refresh calls
 * loadHomeContent(true). After the first resume, the networkMonitor observer refills empty lists
 * while uploadFinished hides the spinner. Listeners placed on the view model in setupViews are
 * cleared in onDestroyView, since they capture this fragment.
 */
package ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.binding.HomeBindingBase
import com.a.R
import com.apkfuns.logutils.LogUtils
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator
import app.config2.BannerMovieAdapter
import model.Movie
import app.config2.AppBarToggleListener
import app.config2.UserCenterViewModel
import app.controller.BaseBindingFragment
import app.controller.BindingVariables
import app.coroutine.launchRequest
import app.main.MainApplication
import app.payment.FeedbackViewModel
import app.payment.HomeRequestInit
import app.payment.LaunchListLambda
import app.payment.ListRequestBuilder
import app.payment.RefreshBannerJob
import app.payment.RefreshHome2Coroutine
import app.payment.RefreshHome3Coroutine
import app.payment.RefreshHomeJob
import app.payment.SubmitListRequestInit
import app.android.parseIntOrZero

class HomeFragment : BaseBindingFragment<HomeBindingBase, FeedbackViewModel>(R.layout.fragment_home_a, FeedbackViewModel::class.java) {

    override fun getBindingVariables(): BindingVariables {
        // The base class binds these variables into the layout: this fragment's view model plus
        // the app-wide user-center instance.
        val bindings = BindingVariables(17, this)
        bindings.setVariable(44, viewModel)
        bindings.setVariable(16, UserCenterViewModel.instance)
        return bindings
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        viewModel.bannerList.onItemClickListener = { _, item, _, _ ->
            item?.let {
                VideoDetailActivity.launch(it.movieId, requireContext())
            }
        }

        viewModel.headerList.onItemClickListener = { _, item, _, _ ->
            item?.let {
                VideoDetailActivity.launch(it.movieId, requireContext())
            }
        }
        viewModel.feedList.onItemClickListener = { _, item, _, _ ->
            item?.let {
                VideoDetailActivity.launch(it.movieId, requireContext())
            }
        }
        // Unlike the other three lists, a selected item carries its id in value, which is parsed
        // to an int before launching.
        viewModel.requestQueue.onItemSelectedListener = { item ->
            item?.let {
                val movieId = it.value.parseIntOrZero()
                VideoDetailActivity.launch(movieId, requireContext())
            }
        }
        with(UserCenterViewModel.instance.retryFlag) {
            // Tied to viewLifecycleOwner, so it stops with the view. Any emitted value, null or
            // false included, resets pendingCount to 0 and launches all four requests without
            // checking whether the lists already hold items.
            this.observe(viewLifecycleOwner, FunctionObserver<Boolean?>({
                LogUtils.i("showANative = $it")
                viewModel.pendingCount = 0
                viewModel.launchRequest(RefreshHomeJob(), HomeRequestInit(viewModel))
                viewModel.launchRequest(RefreshHome2Coroutine(viewModel), SubmitListRequestInit(viewModel))
                viewModel.launchRequest(RefreshHome3Coroutine(viewModel), ListRequestBuilder(viewModel))
                viewModel.launchRequest(RefreshBannerJob(), LaunchListLambda(viewModel))
            }))
        }

        binding?.apply {
            refreshLayout.setOnRefreshListener {
                // Pull-to-refresh reloads through the view model; the spinner is hidden later by
                // HideRefreshListener when uploadFinished emits true.
                this@HomeFragment.viewModel.loadHomeContent(true)
            }
            // The listener receives the whole binding, not just the app bar.
            this.appBar.addOnOffsetChangedListener(AppBarToggleListener(this))
            // The unchecked cast fixes the banner's type arguments so requestQueue can be set as
            // its adapter; the indicator is built with the application instance as context.
            @Suppress("UNCHECKED_CAST")
            with(this.banner as Banner<Movie, BannerMovieAdapter>) {
                this.setAdapter(this@HomeFragment.viewModel.requestQueue)
                this.setIndicator(RectangleIndicator(MainApplication.instance))
            }
        }
    }

    /**
     * Started on the host activity, so the result arrives in that activity's onActivityResult
     * rather than this fragment's. Nothing happens while detached.
     */
    fun launchActivityForResult() {
        hostActivity?.let {
            it.startActivityForResult(Intent(it, SearchActivity::class.java), REQUEST_CODE)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The block runs once the fragment first reaches resumed. Both observers use the fragment
        // itself as owner, not viewLifecycleOwner, so they outlive individual views.
        lifecycleScope.launchWhenResumed {
            UserCenterViewModel.instance.networkMonitor.observe(this@HomeFragment, FunctionObserver(HomeVisibilityObserver(this@HomeFragment)))
            viewModel.uploadFinished.observe(this@HomeFragment, FunctionObserver(HideRefreshListener(this@HomeFragment)))
        }
    }

    override fun onDestroyView() {
        // The view model can outlive this view, and these lambdas capture the fragment, so all
        // four are dropped before the view goes away.
        viewModel.bannerList.onItemClickListener = null
        viewModel.headerList.onItemClickListener = null
        viewModel.feedList.onItemClickListener = null
        viewModel.requestQueue.onItemSelectedListener = null
        super.onDestroyView()
    }

    companion object {
        const val initialState: Int = 0
        private const val REQUEST_CODE: Int = 100
    }
}
