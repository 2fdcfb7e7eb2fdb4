/*
 * Binds DownloadItem rows into item_download_ing. The status code picks the speed line's text and
 * color, progress fills the bar, and season items get season and episode parts in their title. Row
 * clicks go through the base adapter's clickListener, which is exposed under another name.
 */
package app.home

import android.view.View
import androidx.core.content.ContextCompat
import app.adapter.BindingListAdapter
import app.adapter.BindingViewHolder
import app.databinding.DownloadItemBinding3
import app.main.MainApplication
import com.b.R
import com.common.m3u8.utils.MUtils
import com.common.R.color
import app.home.list.DownloadItem

class DownloadAdapter : BindingListAdapter<DownloadItem, DownloadItemBinding3>(
   R.layout.item_download_ing, DownloadItem.DIFF_CALLBACK
) {
   /** The row click handler, as the download tabs name it. */
   var itemClickHandler: ((View, DownloadItem?, Int) -> Unit)?
      get() = clickListener
      set(value) {
         clickListener = value
      }

   /**
    * Read only in bindItem and setting it triggers no notify, so rows show a change only when they
    * are bound again.
    */
   var selectionMode = false

   override fun bindItem(
      holder: BindingViewHolder<DownloadItemBinding3>, binding: DownloadItemBinding3,
      item: DownloadItem?, position: Int
   ) {
      item?.let { dm ->
         binding.item = dm
         binding.tvSpeed.apply {
            // This when has no else branch, so a status not listed here, such as 0, leaves the
            // text and color a recycled view last showed.
            when (dm.status) {
               // A zero speed blanks the line instead of formatting it; any other speed shows the
               // formatted size followed by /s.
               2 -> (if (dm.speed == 0L) "" else "${MUtils.formatFileSize(dm.speed)}/s").also {
                  text = it
                  setTextColor(
                     ContextCompat.getColor(
                        MainApplication.instance,
                        color.colorFont2
                     )
                  )
               }
               6 -> {
                  text = "Not enough storage"
                  setTextColor(
                     ContextCompat.getColor(
                        MainApplication.instance,
                        color.colorAccent
                     )
                  )
               }
               5 -> {
                  text = "Paused"
                  setTextColor(
                     ContextCompat.getColor(
                        MainApplication.instance,
                        color.colorAccent
                     )
                  )
               }
               4, 7 -> {
                  text = "Click to retry"
                  setTextColor(
                     ContextCompat.getColor(
                        MainApplication.instance,
                        color.colorAccent
                     )
                  )
               }
               3 -> {
                  text = "Success"
                  setTextColor(
                     ContextCompat.getColor(
                        MainApplication.instance,
                        color.colorFont2
                     )
                  )
               }
               1 -> {
                  text = "Preparing..."
                  setTextColor(
                     ContextCompat.getColor(
                        MainApplication.instance,
                        color.colorFont2
                     )
                  )
               }
               -1 -> {
                  text = "Waiting..."
                  setTextColor(
                     ContextCompat.getColor(
                        MainApplication.instance,
                        color.colorFont2
                     )
                  )
               }
            }
         }
         // Progress is scaled by 100 and then truncated, so 0.427 sets 42.
         binding.progressBar.progress = (dm.progress * 100).toInt()
         binding.selectionMode = selectionMode
         // The checkbox is written only in selection mode, so once that mode is left a recycled
         // row keeps its last checkbox value.
         if (selectionMode)
            binding.checkBox.isSelected = dm.selected
         // 剧集标题附带季数和集数
         binding.tvTitle.text = when {
            // A season of 0 drops the Season part: title X with 3 episodes gives "X Eps3", while
            // season 2 gives "X Season2 Eps3".
            dm.isSeason ->
               when (dm.season) {
                  0 ->
                     "${dm.title} Eps${dm.episodeCount}"
                  else ->
                     "${dm.title} Season${dm.season} Eps${dm.episodeCount}"
               }
            else ->
               dm.title
         }
      }
   }
}
