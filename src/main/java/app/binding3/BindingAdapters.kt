/*
 * Data-binding adapters that turn layout attributes into view calls. Most setters read the view's
 * current state first and write only on a change, so rebinding the same value does no work. A
 * visibility change on a RecyclerView whose items are animating is deferred to
 * ViewVisibilityListener or ViewInvisibleListener, which apply it once the item animator reports
 * it has finished. Image loading goes through ImageLoaderHolder and click throttling through
 * setSingleClickListener; the unannotated functions near the end only forward to the annotated
 * ones under other names.
 */
package app.binding3

import android.graphics.Paint
import android.graphics.Typeface
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.android.WindowInsetsPaddingListener
import app.android.setSingleClickListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

object BindingAdapters {

    @JvmStatic
    @BindingAdapter(
        "bindUrl", "bindPlaceholderResId", "bindPlaceholderDrawable", "bindCrossfade",
        requireAll = false
    )
    /**
     * Always passes a null drawable and crossfade on; a null or 0 placeResId leaves the request
     * without placeholder or error image, as chosen in ImageLoaderHolder.loadImage.
     */
    fun loadImageUrl(iv: ImageView, url: String?, placeResId: Int?) {
        ImageLoaderHolder.loadImage(iv, url, null, placeResId, true)
    }

    @JvmStatic
    @BindingAdapter("bindHtmlString")
    fun setHtmlText(textView: TextView, str: String?) {
        // Null and empty strings both clear the text; anything else is parsed as HTML in compact
        // mode, where block elements are separated by single line breaks.
        textView.text = str?.let {
            if (it.isNotEmpty()) {
                Html.fromHtml(it, Html.FROM_HTML_MODE_COMPACT)
            } else {
                null
            }
        }
    }

    @JvmStatic
    @BindingAdapter("bindVisible")
    fun setVisible(view: View, visible: Boolean) {
        // Only VISIBLE counts as shown, so binding false on an INVISIBLE view finds no change and
        // leaves it INVISIBLE rather than GONE, while binding true on it makes it VISIBLE.
        val curVisible = view.visibility == View.VISIBLE
        if (curVisible != visible) {
            // While items animate, the change goes to the item animator, which calls
            // ViewVisibilityListener once its running animations end, so the new visibility does
            // not cut into them.
            if (view is RecyclerView && view.isAnimating) {
                // 见[RecyclerView.ItemAnimator.isRunning]
                view.itemAnimator?.isRunning(
                    ViewVisibilityListener(
                        view,
                        visible
                    )
                )
            } else {
                view.visibility = if (visible) View.VISIBLE else View.GONE
            }
        }
    }

    @JvmStatic
    @BindingAdapter("bindInVisible")
    fun setInVisible(view: View, inVisible: Boolean) {
        // Only INVISIBLE counts here: a GONE view bound to false stays GONE and bound to true
        // becomes INVISIBLE, and a VISIBLE view bound to false stays VISIBLE.
        val curVisible = view.visibility == View.INVISIBLE
        if (curVisible != inVisible) {
            // Deferred the same way as in setVisible, through ViewInvisibleListener.
            if (view is RecyclerView && view.isAnimating) {
                // 见[RecyclerView.ItemAnimator.isRunning]
                view.itemAnimator?.isRunning(
                    ViewInvisibleListener(
                        view,
                        inVisible
                    )
                )
            } else {
                view.visibility = if (inVisible) View.INVISIBLE else View.VISIBLE
            }
        }
    }

    @JvmStatic
    @BindingAdapter("bindEnabled")
    fun setEnabled(view: View, enabled: Boolean) {
        if (view.isEnabled != enabled) {
            view.isEnabled = enabled
        }
    }

    @JvmStatic
    @BindingAdapter("bindSelected")
    fun setSelected(view: View, selected: Boolean) {
        if (view.isSelected != selected) {
            view.isSelected = selected
        }
    }

    @JvmStatic
    @BindingAdapter(
        "bindClickInterval", "bindSingleClick",
        requireAll = false
    )
    fun setClickListener(
        view: View,
        intervalValue: Int,
        function: View.OnClickListener?,
    ) {
        // 0 is the value data binding supplies when bindClickInterval is absent, and it is
        // replaced by 500; any other value, negatives included, is passed through unchanged, and a
        // null function is passed on as is.
        view.setSingleClickListener(
            if (intervalValue == 0) 500 else intervalValue,
            function
        )
    }

    @JvmStatic
    @BindingAdapter("bindTextBold")
    fun setTextBold(textView: TextView, isBold: Boolean) {
        // Typeface.defaultFromStyle returns the default font family in the given style, so a
        // custom font set earlier on the view is replaced in either case.
        val typeface = if (isBold) Typeface.BOLD else Typeface.NORMAL
        textView.setTypeface(Typeface.defaultFromStyle(typeface))
    }

    @JvmStatic
    @BindingAdapter(
        "bindTextCenterLine", "bindTextUnderLine",
        requireAll = false
    )
    fun setTextLines(textView: TextView, centerLine: Boolean, underLine: Boolean) {
        // Each flag is toggled with xor only when its current bit differs from the wanted state,
        // so xor sets or clears just that bit. Example: paintFlags 0x18 with centerLine false and
        // underLine true gives 0x18 and 0x10 = 0x10, a mismatch, so 0x18 xor 0x10 = 0x08; the
        // underline bit already matches and stays. An absent attribute arrives as false and
        // removes its line.
        val center = textView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG
        if (centerLine != (center == Paint.STRIKE_THRU_TEXT_FLAG)) {
            textView.paintFlags = textView.paintFlags xor Paint.STRIKE_THRU_TEXT_FLAG
        }
        val under = textView.paintFlags and Paint.UNDERLINE_TEXT_FLAG
        if (underLine != (under == Paint.UNDERLINE_TEXT_FLAG)) {
            textView.paintFlags = textView.paintFlags xor Paint.UNDERLINE_TEXT_FLAG
        }
    }

    @JvmStatic
    @BindingAdapter(
        "bindAddHorizonPadding", "bindAddVerticalPadding",
        "bindAddHorizonMargin", "bindAddVerticalMargin",
        "bindAddHorizonWidth", "bindAddVerticalHeight",
        "bindAddStartPadding", "bindAddTopPadding",
        "bindAddEndPadding", "bindAddBottomPadding",
        "bindAddStartMargin", "bindAddTopMargin",
        "bindAddEndMargin", "bindAddBottomMargin",
        "bindAddStartWidth", "bindAddTopHeight",
        "bindAddEndWidth", "bindAddBottomHeight",
        "bindAutoScrollTop",
        requireAll = false
    )
    fun setPaddingAndMargin(
        view: View,
        horizonPadding: Boolean?,
        verticalPadding: Boolean?,
        horizonMargin: Boolean?,
        verticalMargin: Boolean?,
        horizonWidth: Boolean?,
        verticalHeight: Boolean?,
    ) {
        // Null arguments become false; of the listener's twelve boolean parameters only the 2nd,
        // 4th, 6th, 8th, 9th and 10th take the bound values, and the rest are always false.
        // Setting this listener replaces any insets listener set on the view before.
        ViewCompat.setOnApplyWindowInsetsListener(
            view, WindowInsetsPaddingListener(
                false,
                horizonPadding ?: false,
                false,
                verticalPadding ?: false,
                false,
                horizonMargin ?: false,
                false,
                verticalMargin ?: false,
                horizonWidth ?: false,
                verticalHeight ?: false,
                false,
                false
            )
        )
        // A view already laid out has had its insets dispatched before this listener existed, so a
        // new dispatch is requested; a view not yet laid out gets its insets during its first
        // layout.
        if (ViewCompat.isLaidOut(view)) {
            ViewCompat.requestApplyInsets(view)
        }
    }

    @JvmStatic
    @BindingAdapter("bindImgResId")
    fun setImageResource(imageView: ImageView, resId: Int) {
        imageView.setImageResource(resId)
    }

    @JvmStatic
    @BindingAdapter("bindFinishLoadMore")
    fun finishLoadMore(refreshLayout: SmartRefreshLayout, finish: Boolean) {
        // A false value does nothing, so only true reaches finishLoadMore, which is passed true as
        // its success flag.
        if (finish) {
            refreshLayout.finishLoadMore(finish)
        }
    }

    @JvmStatic
    @BindingAdapter("bindEnableLoadMore")
    fun setEnableLoadMore(refreshLayout: SmartRefreshLayout, enable: Boolean) {
        refreshLayout.setEnableLoadMore(enable)
    }

    @JvmStatic
    @BindingAdapter("bindEnableRefresh")
    fun setEnableRefresh(refreshLayout: SmartRefreshLayout, enable: Boolean) {
        refreshLayout.setEnableRefresh(enable)
    }

    @JvmStatic
    @BindingAdapter("bindAdapter")
    fun setAdapter(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>?) {
        // Compared with equals before setting, since assigning an adapter again makes RecyclerView
        // discard its current views and bind them anew.
        if (recyclerView.adapter != adapter) {
            recyclerView.adapter = adapter
        }
    }

    @JvmStatic
    @BindingAdapter("bindData")
    fun setListData(recyclerView: RecyclerView, list: List<Any?>?) {
        val adapter = recyclerView.adapter
        // Only a ListAdapter receives the list; any other adapter, or none, ignores the binding.
        // The unchecked cast lets a star-projected adapter accept the list, and a null list clears
        // its items. submitList ignores the same list instance passed a second time, so changing
        // that list in place shows no update.
        if (adapter != null && adapter is ListAdapter<*, *>) {
            (adapter as ListAdapter<Any?, *>).submitList(list)
        }
    }

    @JvmStatic
    @BindingAdapter("bindRefreshListener")
    fun setSwipeRefreshListener(
        refreshLayout: SwipeRefreshLayout,
        listener: SwipeRefreshLayout.OnRefreshListener,
    ) {
        // bindRefreshListener and bindRefreshing are also declared for SmartRefreshLayout below;
        // data binding picks the adapter by the type of the view the attribute is on.
        refreshLayout.setOnRefreshListener(listener)
    }

    @JvmStatic
    @BindingAdapter("bindRefreshing")
    fun setRefreshing(refreshLayout: SwipeRefreshLayout, refreshing: Boolean) {
        refreshLayout.isRefreshing = refreshing
    }

    @JvmStatic
    @BindingAdapter("bindLoadMoreListener")
    fun setLoadMoreListener(
        refreshLayout: SmartRefreshLayout,
        listener: OnLoadMoreListener,
    ) {
        refreshLayout.setOnLoadMoreListener(listener)
    }

    @JvmStatic
    @BindingAdapter(
        "bindRefreshing", "bindRefreshAnimationOnly",
        requireAll = false
    )
    fun setRefreshingWithAnimation(
        refreshLayout: SmartRefreshLayout,
        refreshing: Boolean,
        justAnimation: Boolean?,
    ) {
        // A null justAnimation counts as false. Animation-only shows the refresh header without
        // calling the refresh listener.
        if (refreshing) {
            if (justAnimation == true) {
                refreshLayout.autoRefreshAnimationOnly()
            } else {
                refreshLayout.autoRefresh()
            }
        } else {
            // Ending a refresh always reports it as successful through the true flag.
            refreshLayout.finishRefresh(true)
        }
    }

    @JvmStatic
    @BindingAdapter("bindRefreshListener")
    fun setSmartRefreshListener(refreshLayout: SmartRefreshLayout, listener: OnRefreshListener) {
        refreshLayout.setOnRefreshListener(listener)
    }

    /** [setClickListener] under the name some bindings call. */
    @JvmStatic
    fun setOnClick(view: View, intervalValue: Int, function: View.OnClickListener?) =
        setClickListener(view, intervalValue, function)

    /** [setClickListener] under the name some bindings call. */
    @JvmStatic
    fun setOnClickListener(view: View, intervalValue: Int, function: View.OnClickListener?) =
        setClickListener(view, intervalValue, function)

    /** [setClickListener] under the name some bindings call. */
    @JvmStatic
    fun bindImage(view: View, intervalValue: Int, function: View.OnClickListener?) =
        setClickListener(view, intervalValue, function)

    /** [setVisible] under the name some bindings call. */
    @JvmStatic
    fun setViewVisible(view: View, visible: Boolean) = setVisible(view, visible)

    /** [setVisible] under the name some bindings call. */
    @JvmStatic
    fun determinate(view: View, visible: Boolean) = setVisible(view, visible)

    /** [setEnabled] under the name some bindings call. */
    @JvmStatic
    fun setViewEnabled(view: View, enabled: Boolean) = setEnabled(view, enabled)

    /** [setPaddingAndMargin] under the name some bindings call. */
    @JvmStatic
    fun paddingAndMargin(
        view: View,
        horizonPadding: Boolean?,
        verticalPadding: Boolean?,
        horizonMargin: Boolean?,
        verticalMargin: Boolean?,
        horizonWidth: Boolean?,
        verticalHeight: Boolean?,
    ) = setPaddingAndMargin(
        view, horizonPadding, verticalPadding, horizonMargin, verticalMargin, horizonWidth, verticalHeight
    )

    /** [setPaddingAndMargin] under the name some bindings call. */
    @JvmStatic
    fun wrap(
        view: View,
        horizonPadding: Boolean?,
        verticalPadding: Boolean?,
        horizonMargin: Boolean?,
        verticalMargin: Boolean?,
        horizonWidth: Boolean?,
        verticalHeight: Boolean?,
    ) = setPaddingAndMargin(
        view, horizonPadding, verticalPadding, horizonMargin, verticalMargin, horizonWidth, verticalHeight
    )

    /** [setPaddingAndMargin] under the name some bindings call. */
    @JvmStatic
    fun backPressed(
        view: View,
        horizonPadding: Boolean?,
        verticalPadding: Boolean?,
        horizonMargin: Boolean?,
        verticalMargin: Boolean?,
        horizonWidth: Boolean?,
        verticalHeight: Boolean?,
    ) = setPaddingAndMargin(
        view, horizonPadding, verticalPadding, horizonMargin, verticalMargin, horizonWidth, verticalHeight
    )

    /** [setListData] under the name some bindings call. */
    @JvmStatic
    fun setData(recyclerView: RecyclerView, list: List<Any?>?) = setListData(recyclerView, list)

    /** [setListData] under the name some bindings call. */
    @JvmStatic
    fun setItems(recyclerView: RecyclerView, list: List<Any?>?) = setListData(recyclerView, list)

    /** [setListData] under the name some bindings call. */
    @JvmStatic
    fun setValue(recyclerView: RecyclerView, list: List<Any?>?) = setListData(recyclerView, list)

    /** [setSwipeRefreshListener] under the name some bindings call. */
    @JvmStatic
    fun bindSwipeLayout(refreshLayout: SwipeRefreshLayout, listener: SwipeRefreshLayout.OnRefreshListener) =
        setSwipeRefreshListener(refreshLayout, listener)

    /** [setSmartRefreshListener] under the name some bindings call. */
    @JvmStatic
    fun setToggleListener(refreshLayout: SmartRefreshLayout, listener: OnRefreshListener) =
        setSmartRefreshListener(refreshLayout, listener)

    /** Sets the refresh listener of a SmartRefreshLayout; null removes it. */
    @JvmStatic
    fun setOnRefreshListener(refreshLayout: SmartRefreshLayout, listener: OnRefreshListener?) {
        refreshLayout.setOnRefreshListener(listener)
    }

    /** Sets the load-more listener of a SmartRefreshLayout; null removes it. */
    @JvmStatic
    fun setOnLoadMoreListener(refreshLayout: SmartRefreshLayout, listener: OnLoadMoreListener?) {
        refreshLayout.setOnLoadMoreListener(listener)
    }

    /** [setTextBold] under the name some bindings call. */
    @JvmStatic
    fun setTextStyle(textView: TextView, isBold: Boolean) = setTextBold(textView, isBold)

    /** [setTextLines] under the name some bindings call. */
    @JvmStatic
    fun setTextFlags(textView: TextView, centerLine: Boolean, underLine: Boolean) =
        setTextLines(textView, centerLine, underLine)

    /** [setTextLines] under the name some bindings call. */
    @JvmStatic
    fun paintLine(textView: TextView, centerLine: Boolean, underLine: Boolean) =
        setTextLines(textView, centerLine, underLine)

    /** [setHtmlText] under the name some bindings call. */
    @JvmStatic
    fun setStyledText(textView: TextView, str: String?) = setHtmlText(textView, str)

    /** [loadImageUrl] under the name some bindings call. */
    @JvmStatic
    fun setSrc(iv: ImageView, url: String?, placeResId: Int?) = loadImageUrl(iv, url, placeResId)
}
