/*
 * Single click listener whose kind picks the action for its owner. Kind 0 runs a movie adapter's
 * cover-click callback if one is set, 1 sends a back press to the player activity, and any other
 * kind opens a notice dialog's open_url with an ACTION_VIEW intent. The owner must match the type
 * its kind casts to.
 */
package app.home

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import com.apkfuns.logutils.LogUtils
import app.main.PlayerActivity
import app.dialogs.NoticeDialog

class ClickDispatcher(private val owner: Any, private val kind: Int) : View.OnClickListener {
    public override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val movieAdapter = owner as MovieAdapter
                if (movieAdapter.onCoverClick != null) {
                    movieAdapter.onCoverClick!!.invoke()
                }
            }

            1 -> {
                val activity = owner as PlayerActivity
                activity.onBackPressed()
            }

            else -> {
                val dialog = owner as NoticeDialog
                // With no params, or no open_url entry, the click does nothing.
                val url: String? = if (dialog.params != null) dialog.params!!.get("open_url") else null
                // Failures in parsing or starting the view intent, such as no app able to handle
                // the link, are logged as warnings instead of crashing.
                if (url != null) try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setData(Uri.parse(url))
                    safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(dialog, intent)
                } catch (e: Exception) {
                    LogUtils.w(e)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(
            fragment: Fragment,
            intent: Intent?
        ) {
            // A null intent is ignored rather than passed to startActivity.
            if (intent == null) {
                return
            }
            fragment.startActivity(intent)
        }
    }
}
