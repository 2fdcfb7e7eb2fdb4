/*
 * Base fragment that inflates a data-binding layout, fills in caller-supplied binding variables,
 * and lazily gets a view model scoped to itself. When that model is a LoadingViewModel, its
 * loadingState LiveData is observed and turned into show or hide calls on a LoadingDialog the
 * fragment owns. The binding exists only between onCreateView and onDestroyView. The host activity
 * and the dialog are held from onAttach until onDestroy.
 */
package app.controller

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import app.dialog.LoadingDialog

abstract class BaseBindingFragment<B : ViewDataBinding, M : LoadingViewModel>(
    @LayoutRes private val layoutId: Int,
    private val viewModelClass: Class<M>
) : Fragment(), LoadingView {

    /** For screens that use a plain [LoadingViewModel] (M is LoadingViewModel there). */
    @Suppress("UNCHECKED_CAST")
    constructor(@LayoutRes layoutId: Int) : this(layoutId, LoadingViewModel::class.java as Class<M>)


    /**
     * Created on first read of viewModel with this fragment as store owner, so the model lives as
     * long as the fragment, not the activity.
     */
    private val viewModelLazy = lazy { createViewModel(viewModelClass, this) }

    open val viewModel: M
        get() = viewModelLazy.value

    /** Call form used by Kotlin subclasses; the same value as [viewModel]. */
    @JvmName("viewModelOf")
    fun getViewModel(): M = viewModel

    /**
     * Null before onCreateView and again after onDestroyView, so read it only while the view
     * exists.
     */
    var binding: B? = null
        protected set
    /**
     * Set only when the attached context is a BaseBindingActivity; any other host leaves it null
     * and makes showLoading do nothing.
     */
    private var host: BaseBindingActivity<*, *>? = null

    /** The hosting [BaseBindingActivity] between onAttach and onDestroy, else null. */
    val hostActivity: BaseBindingActivity<*, *>?
        get() = host

    abstract fun setupViews(savedInstanceState: Bundle?)
    abstract fun getBindingVariables(): BindingVariables?

    private var loadingDialog: LoadingDialog? = null

    final override fun hideLoading() {
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
    }

    final override fun showLoading(msg: String?, cancelable: Boolean) {
        val host = host ?: return
        // The dialog is built once with the host and then reused, so a null msg keeps the message
        // set by an earlier call.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(host).prepare()
        }
        msg?.let { loadingDialog?.setMessage(it) }
        loadingDialog?.setCancelable(cancelable)
        loadingDialog?.show()
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        val b = DataBindingUtil.inflate<B>(
            inflater, layoutId, container, false, DataBindingUtil.getDefaultComponent()
        )
        // Ties LiveData in layout expressions to the view's lifecycle, so updates stop once the
        // view is destroyed.
        b.lifecycleOwner = viewLifecycleOwner
        // Variables are set before binding is published and before onViewCreated calls setupViews,
        // so setupViews sees a populated binding.
        getBindingVariables()?.variables?.forEach { (id, value) ->
            b.setVariable(id, value)
        }
        binding = b
        return b.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(savedInstanceState)
    }

    /** Handles loading states other than show/hide, as delivered by [ViewEffectCollector]. */
    open fun onViewEvent(event: LoadingState?) {}


    override fun onAttach(context: Context) {
        super.onAttach(context)
        host = context as? BaseBindingActivity<*, *>
    }

    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    final override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is released here and rebuilt by the
        // next onCreateView.
        binding?.unbind()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        hideLoading()
        loadingDialog = null
        host = null
    }

    final override fun onDetach() {
        super.onDetach()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    fun <T : ViewModel> createViewModel(
        clazz: Class<T>,
        owner: ViewModelStoreOwner
    ): T {
        val model = ViewModelProvider(owner).get(clazz)
        // The observer is registered only once the fragment first reaches RESUMED, with the
        // fragment as lifecycle owner. CodeState falls to the else branch and is ignored here.
        if (model is LoadingViewModel) {
            // Forward the view model's loading state to this view once resumed
            lifecycleScope.launchWhenResumed {
                model.loadingState.observe(this@BaseBindingFragment, Observer<LoadingState>{
                    when(it){
                        LoadingState.Hidden -> hideLoading()
                        is LoadingState.ShowLoading -> showLoading(it.msg, it.cancelable)
                        else -> Unit
                    }
                })
            }
        }
        return model
    }
}
