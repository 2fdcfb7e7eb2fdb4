/*
 * Shows finished and in-progress downloads as two pager tabs backed by a DownloadViewModel. On
 * creation it links that view model's isEmpty to three sources, starts loaders for both lists and
 * sends downloader events to the view model. An item passed in the intent is recorded, saved and
 * queued once. Tab state flows both ways: the visible page is written to progress, and an incoming
 * selectIndex is applied after the first layout. A loading flag in the screen's own view model
 * blocks swiping and makes the first back press clear it instead of closing.
 */
package app.payment2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import app.adapter.FragmentTabAdapter
import app.android.windowController
import app.base.BaseActivity
import app.binding3.ActivityStack
import app.config2.AnalyticsTracker
import app.config2.AppConfig
import app.config2.AppState
import app.controller.BindingVariables
import app.databinding.TitleTabBaseBinding
import app.home.DownloadViewModel
import app.home.LabelViewModel
import app.home.M3u8TaskListener
import app.home.SelectDowningListCoroutine
import app.home.SelectFinishListLoader
import app.home.list.DownloadItem
import app.screen.state.DownloadFinishFragment
import app.screen.state.DownloadListFragment
import com.b.R
import com.common.database.AppDatabase
import com.common.m3u8.M3U8Downloader
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class M3u8DownloadActivity :
    BaseActivity<TitleTabBaseBinding, LabelViewModel>(
        R.layout.activity_d, LabelViewModel::class.java
    ) {
    /**
     * Order matters: index 0 is the finished list and index 1 the downloading list, matching the
     * titles and selectIndex values.
     */
    private val fragments = arrayListOf(DownloadFinishFragment(), DownloadListFragment())
    override fun getBindingVariables(): BindingVariables? {
        // 数据绑定变量 id
        return BindingVariables(17, this).apply {
            setVariable(44, getViewModel())
            setVariable(16, AppState)
        }
    }

    /**
     * Created lazily, so this view model exists only after initView first calls getViewModel2.
     */
    private val downloadViewModel: DownloadViewModel by lazy {
        createViewModel(DownloadViewModel::class.java)
    }
    fun getViewModel2(): DownloadViewModel {
        return downloadViewModel
    }
    override fun initView(savedInstanceState: Bundle?) {
        windowController.setStatusBarColor(com.common.R.color.colorPrimary)

        val titles = arrayListOf(
            AppState.language.value.video_downloaded,
            AppState.language.value.video_downloading
        )
        // All three sources share one observer, so isEmpty is recalculated whenever progress,
        // tasks or taskList changes.
        getViewModel2().let { vm ->
            vm.isEmpty.addSource(
                vm.progress,
                vm.observer
            )
            vm.isEmpty.addSource(
                vm.tasks,
                vm.observer
            )
            vm.isEmpty.addSource(
                vm.taskList,
                vm.observer
            )
            vm.viewModelScope.launch(block = SelectFinishListLoader(vm, null))//搜索已完成内容
            vm.viewModelScope.launch(block = SelectDowningListCoroutine(vm, null))//搜索下载中内容
            // The downloader is a shared instance, and setting its listener here sends its
            // callbacks to this screen's view model.
            M3U8Downloader.getInstance()
                .setOnM3U8DownloadListener(M3u8TaskListener(vm))
        }
        binding?.apply {
            // Skipped when state is being restored, so a recreated activity does not count, store
            // and start the same download a second time.
            intent?.getSerializableExtra("m3u8")?.takeIf { savedInstanceState == null }?.let { item ->
                val item2 =
                    item as DownloadItem
                getViewModel2().apply {
                    AnalyticsTracker.trackDownload(
                        "add", item2,
                        null
                    )
                    AppConfig.downloadCount++
                    AppDatabase.movieDao()
                        .insert(item2)//保存下载任务到数据库
                    M3U8Downloader.getInstance().download(item2)
                    // If taskList holds no list yet, the item is not added here and appears only
                    // once a loader fills the list.
                    taskList.value?.add(item2)
                }
            }
            // Sets progress before any page callback fires, defaulting to 0, the finished tab,
            // when no index was passed.
            getViewModel2().progress.value = intent?.getIntExtra("selectIndex", 0)

            viewPager.adapter = FragmentTabAdapter(
                this@M3u8DownloadActivity
            ).apply {
                fragments = this@M3u8DownloadActivity.fragments
            }

            TabLayoutMediator(
                tabLayout, viewPager,
                object : TabLayoutMediator.TabConfigurationStrategy {
                    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                        tab.text = titles[position]
                    }
                }
            ).attach()
            viewPager.registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        // Keeps progress equal to the visible page, which in turn refreshes
                        // isEmpty.
                        getViewModel2().progress.value = position
                    }
                }
            )
            viewPager.registerOnPageChangeCallback(pageChangeListener)
            // 布局完成后切换到传入的标签页
            intent?.getIntExtra("selectIndex", 0)?.takeIf { it != 0 }?.let { selectIndex ->
                tabLayout.viewTreeObserver?.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Removed first so the tab is selected once rather than on every later
                        // layout pass.
                        binding?.tabLayout?.viewTreeObserver?.removeOnGlobalLayoutListener(
                            this
                        )
                        binding?.tabLayout?.getTabAt(selectIndex)?.select()
                    }
                })
            }
        }

        getViewModel().isLoading.observe(this@M3u8DownloadActivity, Observer {
            // Swiping between tabs is turned off while loading is true.
            binding?.viewPager?.isUserInputEnabled = !it
        })
        lifecycleScope.launch {
            // collectLatest writes every new row count from the database into page.
            AppDatabase.movieDao().countFlow().collectLatest {
                getViewModel().page.value = it
            }
        }
    }

    val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
        }
    }

    override fun onBackPressed() {
        // A back press while loading only clears the flag, and the next press closes the screen.
        if (getViewModel().isLoading.value == true) {
            getViewModel().isLoading.value = false
            return
        }
        super.onBackPressed()
    }

    companion object {
        @JvmField
        val START_INDEX = 0
        fun start(
            selectIndex: Int,
            context: Context,
            item: DownloadItem?,
        ) {
            // Closing existing instances of this screen and the detail screen leaves a single copy
            // on the stack after relaunch.
            ActivityStack.finishActivity(M3u8DownloadActivity::class.java)
            ActivityStack.finishActivity(VideoDetailActivity::class.java)
            val playerBundle: PlayerBundleWriter = PlayerBundleWriter(selectIndex, item)
            val intent = Intent(context, M3u8DownloadActivity::class.java).apply {
                putExtras(Bundle().apply {
                    // PlayerBundleWriter fills the extras from selectIndex and item.
                    playerBundle.invoke(this)
                })
            }
            ContextCompat.startActivity(context, intent, null)
        }
    }
}
