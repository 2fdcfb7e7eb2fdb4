/*
 * Shows a filter screen whose option rows (country, sort, channel, year, category) live in
 * FilterViewModel and whose results appear in a grid. The starting ChartItem arrives as the "bean"
 * extra that Launcher.open writes. initView logs and tracks that item. On the view model's first
 * load only, it turns the item's fields into option indexes. It then feeds one-shot scroll
 * positions from the view model to the horizontal option lists, wires the FAB, refresh and app
 * bar, and opens PlayerActivity for a tapped movie.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.android.ClickDebouncer
import app.android.parseIntOrNull
import app.android.parseIntOrZero
import app.android.windowController
import app.config2.AnalyticsTracker
import app.config2.UserCenterViewModel
import app.controller.BindingVariables
import app.databinding.ActivityBaseBinding
import app.dialogs.BaseBindingDialog
import app.home.AppBarOffsetListener2
import app.home.FilterViewModel
import app.main.MainApplication
import com.apkfuns.logutils.LogUtils
import com.b.BR
import com.b.R
import com.common.R.color
import model.ChartItem
import model.Movie

class FilterActivity : BaseBindingDialog<ActivityBaseBinding, FilterViewModel>(R.layout.activity_filter, FilterViewModel::class.java) {
    var initialized = 0
    /**
     * Installed as the FAB's CoordinatorLayout behavior in initView.
     */
    val filterHelper by lazy { FabScrollBehavior(this@FilterActivity, null) }
    private val categoryLayoutManager by lazy { LinearLayoutManager(this@FilterActivity, LinearLayoutManager.HORIZONTAL, false) }
    private val typeLayoutManager by lazy { LinearLayoutManager(this@FilterActivity, LinearLayoutManager.HORIZONTAL, false) }
    private val sortLayoutManager by lazy { LinearLayoutManager(this@FilterActivity, LinearLayoutManager.HORIZONTAL, false) }
    private val priceLayoutManager by lazy { LinearLayoutManager(this@FilterActivity, LinearLayoutManager.HORIZONTAL, false) }
    /**
     * A tap on an empty slot (null movie) does nothing; otherwise the player opens with that
     * movie's id.
     */
    private val itemClickListener: ((View, Movie?, Int, Int) -> Unit) = { _, bean, _, _ ->
        bean?.let {
            PlayerActivity.PlayerLauncher.start(this@FilterActivity, bean.movieId)
        }
    }

    /**
     * This activity is passed as the layout's click handler; the grid manager, this screen's view
     * model and the shared user model are bound next to it.
     */
    override fun getBindingVariables() = BindingVariables(BR.click, this).apply {
        setVariable(BR.lm, gridManager)//网格布局管理
        setVariable(BR.vm, viewModel)//视图模型
        setVariable(BR.app, UserCenterViewModel.instance)//全局用户模型
    }

    private val gridManager by lazy {
        // The column count is read from the user model once, on first access; later changes to it
        // do not reach this manager.
        GridLayoutManager(MainApplication.getInstance2(), UserCenterViewModel.instance.getColumnCount()).apply {
            spanSizeLookup = GridSpanSizeLookup(this@FilterActivity)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        windowController().lightStatusBar(color.colorWindowBackground)
        val bean = intent?.getParcelableExtra<ChartItem>("bean") ?: ChartItem()
        LogUtils.i(bean)
        AnalyticsTracker.trackInPage("filter", mapOf(
            "id" to bean.id,
            "name" to bean.name,
            "type" to bean.type,
            "sort" to bean.sort
        ))
        viewModel.apply {
            // The loaded flag keeps the bean from being applied again, so selections already made
            // on this view model are left as they are.
            if (!loaded) {
                loaded = true
                val index = categoryPosition
                val id = bean.id
                val types = categoryOptions
                val sort = bean.sort
                // 只有 id >= 100 时才按 id 定位国家，找不到则选第一个
                val countryId = if (id >= 100) countriesLive.value?.indexOfFirst { it.id == id }?.takeIf { it != -1 } else null
                // For example, id 120 matching the country at index 3 selects 3; an id of 50, or
                // 120 with no match or no list yet, selects 0.
                selectCountry(countryId ?: 0, false)
                // The bean's sort is matched against the second value of each option pair; an
                // empty or unknown sort falls back to index 0.
                val sortId = if (sort.isNotEmpty()) sortOptions.indexOfFirst { it.second == sort }.takeIf { it != -1 } else null
                selectSort(sortId ?: 0, false)
                val code = bean.countryCode
                // The channel is matched by code; an empty code, a list not yet loaded or no match
                // selects the first channel.
                val typeId = if (code.isNotEmpty()) channelsLive.value?.indexOfFirst { it.code == code }?.takeIf { it != -1 } else null
                selectChannel(typeId ?: 0, false)
                val years = yearOptions
                val movies = bean.year.parseIntOrZero()
                // Needs at least two year options. With years[1] holding "2024", "2019" selects
                // its own index, "2030" or "abc" selects 0, and a year in range but absent selects
                // the last index.
                if (movies > 0 && movies <= years[1].second.parseIntOrZero()) {
                    val movieId = years.indexOfFirst { it.second.parseIntOrNull() == movies }
                    // 没有对应年份时选最后一项
                    selectYear(if (movieId == -1) years.lastIndex else movieId, false)
                } else {
                    selectYear(0, false)
                }
                val typeVid = bean.movieType
                if (typeVid.isNotEmpty()) {
                    // No break, so if several options share the value the last one wins.
                    types.forEachIndexed { i, p ->
                        if (p.second == typeVid) index.value = i
                    }
                }
                // A category index already set by the view model is kept; only a null one is reset
                // to 0.
                if (index.value == null) {
                    index.value = 0
                }
            }
            // Each observer scrolls its list and then sets the value back to null, so a position
            // is used once; the null it posts is ignored by the let. The country position scrolls
            // the sort list, the channel position the type list and the year position the price
            // list.
            lifecycleScope.launchWhenResumed {
                countryPosition.observe(this@FilterActivity) { position ->
                    position?.let {
                        sortLayoutManager.scrollToPosition(it)
                        countryPosition.value = null
                    }
                }
                channelPosition.observe(this@FilterActivity) { position ->
                    position?.let {
                        typeLayoutManager.scrollToPosition(it)
                        channelPosition.value = null
                    }
                }
                yearPosition.observe(this@FilterActivity) { position ->
                    position?.let {
                        priceLayoutManager.scrollToPosition(it)
                        yearPosition.value = null
                    }
                }
            }
        }
        UserCenterViewModel.instance.apply {
            refreshCountriesIfNeeded()
            refreshGenresIfNeeded()
        }
        binding?.apply {
            val fab = fab
            val swiper = swipeRefresh
            // The cast holds only while the FAB is a direct child of a CoordinatorLayout;
            // otherwise it throws.
            val params = fab.layoutParams as CoordinatorLayout.LayoutParams
            params.behavior = filterHelper
            filterHelper.hideFab(fab, false)
            ClickDebouncer.bindRefresh(swiper, this@FilterActivity.viewModel.adapter)
            val model = this@FilterActivity.viewModel
            // The app bar starts expanded or collapsed to match model.ready, with no animation.
            appBar.setExpanded(model.ready, false)
            appBar.addOnOffsetChangedListener(AppBarOffsetListener2(0, this@FilterActivity, this))
            // The four option rows each get their own horizontal manager; recyclerView3 holds the
            // results that scrollOnInsertObserver scrolls.
            recyclerView4.layoutManager = categoryLayoutManager
            recyclerView1.layoutManager = typeLayoutManager
            recyclerView2.layoutManager = sortLayoutManager
            recyclerView5.layoutManager = priceLayoutManager
        }
        viewModel.adapter.apply {
            onItemClick = itemClickListener
            registerAdapterDataObserver(scrollOnInsertObserver)
        }
    }

    /**
     * 从头插入数据时自动滚到顶部
     */
    private val scrollOnInsertObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            // Only inserts at position 0 scroll back to the top; appended pages leave the scroll
            // position alone.
            if (positionStart == 0) binding?.recyclerView3?.scrollToPosition(0)
        }
    }

    companion object {
        /** Opens the filter screen preselected from [bean] (see [Launcher.open]). */
        @JvmStatic
        fun start(context: Context, bean: ChartItem?) = Launcher.open(context, bean)

        /** Writes this screen's extras into a bundle: the preselected [bean], when there is one. */
        class ActSubmitBugBundler(private val bean: ChartItem?) : (Bundle) -> Unit {
            override fun invoke(bundle: Bundle) {
                // Uses the same "bean" key that initView reads; with a null bean nothing is
                // written, and the screen falls back to an empty ChartItem.
                bean?.let { bundle.putParcelable("bean", it) }
            }
        }
    }

    object Launcher {
        @JvmStatic
        fun open(context: Context, bean: ChartItem?) {
            val intent = Intent(context, FilterActivity::class.java)
            val b = Bundle()
            // A null bean leaves the bundle empty, but the bundle is still attached to the intent.
            bean?.let { b.putParcelable("bean", bean) }
            intent.putExtras(b)
            ContextCompat.startActivity(context, intent, null)
        }
    }
}
