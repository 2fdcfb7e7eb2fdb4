/*
 * Forwards a LoadingViewModel's loadingState to a BaseBindingFragment, observed with the
 * fragment's viewLifecycleOwner. Show and hide states call the fragment's loading methods and
 * other states go to onViewEvent. Each non-null state is then reset to null, so it is handled
 * once.
 */
package app.controller

import androidx.databinding.ViewDataBinding

/**
 * 负责收集 ViewModel 中的加载状态（显示/隐藏 Loading 等），并交给 Fragment 处理。
 *
 * @param viewModel 继承自 LoadingViewModel 的业务 ViewModel
 */
class ViewEffectCollector(
    private val viewModel: LoadingViewModel,
    private val owner : BaseBindingFragment<ViewDataBinding, LoadingViewModel>
) {

    /**
     * 开始配置并收集 ViewModel 的 Effect
     */
    fun collect() {
        val lifecycleOwner = owner.viewLifecycleOwner

        viewModel.loadingState.observe(lifecycleOwner) { event ->
            when (event) {
                is LoadingState.ShowLoading -> {
                    owner.showLoading(event.msg, event.cancelable)
                }

                is LoadingState.Hidden -> {
                    owner.hideLoading()
                }

                else -> {
                    owner.onViewEvent(event)
                }
            }

            // 消费掉 Event，防止旧的事件被重复分发
            if (event != null) {
                // The reset re-enters the observer with null, which reaches onViewEvent(null), and
                // the null check stops the loop.
                viewModel.loadingState.value = null
            }
        }
    }
}
