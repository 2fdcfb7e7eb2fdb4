package app.dialogs

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import app.controller.BaseBindingActivity
import app.controller.LoadingViewModel

/**
 * 基础Activity扩展类
 */
abstract class BaseBindingDialog<B : ViewDataBinding, M: LoadingViewModel>(
    @LayoutRes layoutResId: Int,
    viewModelClass: Class<M>
): BaseBindingActivity<B, M>(layoutResId, viewModelClass)
