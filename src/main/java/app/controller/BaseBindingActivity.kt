/*
 * Base activity that inflates a data-binding layout, applies optional binding variables, and
 * drives a reusable LoadingDialog from LoadingViewModel states. onCreate sets the content view,
 * stores the binding and only then calls initView, which forwards to init by default. Every view
 * model obtained through createViewModel has its loadingState observed. Show and hide states drive
 * the dialog, other states go to onViewEvent and then handleCommonEffect, and each handled state
 * is reset to null. The activity reference and the binding are cleared in onDestroy.
 */
package app.controller

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.dialog.LoadingDialog

/**
 * 数据绑定 Activity 基类
 * VB: 布局对应的 ViewDataBinding
 * VM: 页面使用的 LoadingViewModel
 */
abstract class BaseBindingActivity<VB : ViewDataBinding, VM : LoadingViewModel>(
    @param:LayoutRes private val layoutResId: Int,
    private val cls: Class<VM>,
) : AppCompatActivity(), BaseActivity {

    var binding: VB? = null
        protected set
    @JvmField var activity: BaseBindingActivity<VB, VM>? = null
    var loadingDialog: LoadingDialog? = null
        private set
    /**
     * The view model is created on first access through createViewModel, which also subscribes
     * this activity to its loadingState.
     */
    val viewModel by lazy {
        createViewModel(cls)
    }

    /** Call form used by Kotlin subclasses and helpers; the same value as [viewModel]. */
    @JvmName("viewModelOf")
    fun getViewModel(): VM = viewModel

    /** A further view model scoped to this activity, observed like [viewModel]. */
    fun <T : ViewModel> getViewModel(clazz: Class<T>): T = createViewModel(clazz)

    /** 统一的加载弹窗调用 */
    final override fun showLoading(msg: String?, cancelable: Boolean) {
        // activity is set in onCreate and cleared in onDestroy, so this call does nothing outside
        // that window.
        if (activity == null) return

        // The dialog is built once and reused, and later calls only update its message and
        // cancelable flag.
        if (loadingDialog == null) {
            // 创建 Dialog 并完成装配
            loadingDialog = LoadingDialog(activity!!).apply {
                LoadingDialog.setup(this)
            }
        }

        // A null message keeps whatever text the dialog showed before.
        msg?.let { loadingDialog?.setMessage(it) }
        loadingDialog?.setCancelable(cancelable)

        loadingDialog?.show()
    }

    final override fun hideLoading() {
        loadingDialog?.let {
            if (it.isShowing) it.dismiss()
        }
    }





    open fun initView(savedInstanceState: Bundle?) = init(savedInstanceState)

    /** The setup hook some subclasses override instead of [initView]. */
    open fun init(savedInstanceState: Bundle?) {}

    open fun getBindingVariables(): BindingVariables? {
        return null
    }


    fun <T : ViewModel> createViewModel(clazz: Class<T>): T {
        // ViewModelProvider keyed on this activity returns the same instance for a class on every
        // call.
        val vm = ViewModelProvider(this).get(clazz)
        (vm as? LoadingViewModel)?.let { BVM ->
            BVM.loadingState.observe(this) { state ->
                when (state) {
                    is LoadingState.ShowLoading -> showLoading(state.msg, state.cancelable)
                    is LoadingState.Hidden -> hideLoading()
                    else -> onViewEvent(state)
                }
                // Setting null re-enters this observer with null, which reaches onViewEvent(null),
                // and this null check stops it from resetting again.
                state?.let { BVM.loadingState.value = null }
            }
        }
        return vm
    }

    /**
     * 处理其余的状态事件
     */
    open fun onViewEvent(event: LoadingState?) {
        handleCommonEffect(event)
    }

    /** The event hook some subclasses override instead of [onViewEvent]. */
    open fun handleCommonEffect(event: LoadingState?) {}

    fun showDefaultLoading() = showLoading(null, true)

    /** No-argument form for Java callers. */
    fun showLoading() = showDefaultLoading()

    /**
     * The method is final, so subclasses customise setup through initView or init.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = this
        val rawBinding: ViewDataBinding = DataBindingUtil.setContentView(this, layoutResId)
        // Setting the lifecycle owner lets LiveData bound in the layout update while this activity
        // is active.
        rawBinding.setLifecycleOwner(this)
        getBindingVariables()?.variables?.forEach { (id, vm) ->

                rawBinding.setVariable(id, vm)

        }
        // The cast is unchecked, so a VB that does not match the layout fails only where binding
        // is used as VB.
        @Suppress("UNCHECKED_CAST")
        binding = rawBinding as VB
        // initView runs after binding is assigned, so subclasses can use it there.
        initView(savedInstanceState)
    }


    override fun onDestroy() {
        super.onDestroy()
        activity = null
        binding?.unbind()
        binding = null
    }
}
