/*
 * Shows a paged list of channels for the category given by the "typeId" extra, titled with the
 * "name" extra. initView loads the first page and sets the item click handler. loadChannels first
 * moves pageIndex, then sends a ChannelRequest through Repository on IO. The success, error and
 * cancel handlers each receive the direction of that request. Tapping a channel opens
 * PlayerActivity as a live stream with the same typeId and name.
 */
package app.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.config2.UserCenterViewModel
import app.controller.BindingVariables
import app.controller.LoadingViewModel
import app.coroutine.launchRequestOnIO
import app.databinding.RefreshBinding
import app.dialogs.BaseBindingDialog
import app.list.ChannelAdapter
import app.net.ChannelRequest
import app.net.Repository
import com.b.BR
import com.b.R
import model.CatalogItem

class ChannelListActivity : BaseBindingDialog<RefreshBinding, LoadingViewModel>(R.layout.activity_channel_list, LoadingViewModel::class.java) {
    val channelList: MutableLiveData<List<CatalogItem>> = MutableLiveData()
    val titleText: MutableLiveData<String> = MutableLiveData()
    val adapter: ChannelAdapter = ChannelAdapter()
    val isLoading: MutableLiveData<Boolean> = MutableLiveData()
    val hasError: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * The refresh and load-more flags start false, while isLoading and hasError start with no
     * value.
     */
    val isRefreshing: MutableLiveData<Boolean> = MutableLiveData(false)
    val isLoadingMore: MutableLiveData<Boolean> = MutableLiveData(false)


    /**
     * One-based page number, shared across calls and read inside the IO block when the request is
     * built.
     */
    var pageIndex = 1

    override fun getBindingVariables(): BindingVariables = BindingVariables(BR.view, this@ChannelListActivity).apply {
        addBindingVariables(BR.adapter, adapter)
        addBindingVariables(BR.vm, viewModel)
        addBindingVariables(BR.userCenterViewModel, viewModel = UserCenterViewModel.getInstance())
    }

    override fun initView(savedInstanceState: Bundle?) {
        loadChannels(DEFAULT_INDEX)
        
        // 设置适配器点击监听
        adapter.clickListener = itemClickHandler
        
        // 设置标题
        val title = intent?.getStringExtra("name")
        titleText.value = title
    }

    /**
     * DEFAULT_INDEX resets the list to page 1; any other value shifts the page. For example,
     * direction 1 on page 3 gives page 4, and -1 gives page 2.
     */
    fun loadChannels(direction: Int) {
        if(direction == DEFAULT_INDEX){
            pageIndex = 1
        }else{
            pageIndex += direction
        }
        lifecycleScope.launchRequestOnIO({
            // A missing extra or null intent falls back to typeId 0.
            val typeId = intent?.getIntExtra("typeId", 0) ?: 0
            Repository.execute(ChannelRequest(typeId = typeId, page = pageIndex))
        }){
            onSuccess = ListResultHandler(direction, this@ChannelListActivity)
            onError = ErrorHandler(this@ChannelListActivity)
            onCancel = PostStateAction(direction, this@ChannelListActivity)
        }
    }
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * 点击频道后打开直播播放页
     */
    val itemClickHandler = fun(view: View, channel: CatalogItem?, position: Int) {
        // Clicks on a null item do nothing.
        if (channel == null) return

        // If the "name" extra is missing, the player title is empty.
        PlayerActivity.PlayerLauncher.startActivity(
            this@ChannelListActivity,
            movieId = channel.id,
            typeId = intent?.getIntExtra("typeId", 0) ?: 0,
            type = "live",
            title = intent?.getStringExtra("name") ?: ""
        )
    }
}
