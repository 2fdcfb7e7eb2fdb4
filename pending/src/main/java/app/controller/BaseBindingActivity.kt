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

    private var binding: VB? = null
    private var activityCtx: BaseBindingActivity<VB, VM>? = null
    private var loadingDialog: LoadingDialog? = null
    val viewModel by lazy {
        createViewModel(cls)
    }

    /** 统一的加载弹窗调用 */
    final override fun showLoading(msg: String?, cancelable: Boolean) {
        if (activityCtx == null) return

        if (loadingDialog == null) {
            // 创建 Dialog 并完成装配
            loadingDialog = LoadingDialog(activityCtx!!).apply {
                LoadingDialog.setup(this)
            }
        }

        msg?.let { loadingDialog?.setMessage(it) }
        loadingDialog?.setCancelable(cancelable)

        loadingDialog?.show()
    }

    final override fun hideLoading() {
        loadingDialog?.let {
            if (it.isShowing) it.dismiss()
        }
    }





    abstract fun initView(savedInstanceState: Bundle?)

    open fun getBindingVariables(): BindingVariables? {
        return null
    }


    fun <T : ViewModel> createViewModel(clazz: Class<T>): T {
        val vm = ViewModelProvider(this).get(clazz)
        (vm as? LoadingViewModel)?.let { BVM ->
            BVM.loadingState.observe(this) { state ->
                when (state) {
                    is LoadingState.ShowLoading -> showLoading(state.msg, state.cancelable)
                    is LoadingState.Hidden -> hideLoading()
                    else -> onViewEvent(state)
                }
                state?.let { BVM.loadingState.value = null }
            }
        }
        return vm
    }

    /**
     * 处理其余的状态事件
     */
    open fun onViewEvent(event: LoadingState?) {

    }

    fun showDefaultLoading() = showLoading(null, true)

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityCtx = this
        val rawBinding: ViewDataBinding = DataBindingUtil.setContentView(this, layoutResId)
        rawBinding.setLifecycleOwner(this)
        getBindingVariables()?.variables?.forEach { (id, vm) ->

                rawBinding.setVariable(id, vm)

        }
        @Suppress("UNCHECKED_CAST")
        binding = rawBinding as VB
        initView(savedInstanceState)
    }


    override fun onDestroy() {
        super.onDestroy()
        activityCtx = null
        binding?.unbind()
        binding = null
    }
}
