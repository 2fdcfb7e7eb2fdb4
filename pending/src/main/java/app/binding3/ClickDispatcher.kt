/*
 * Routes a click by the integer type: 0 forwards it to target as a View.OnClickListener, 1 runs a
 * FacebookButtonBase's own click handling, and any other value dismisses target as a NoticeDialog.
 * Target is cast to the class that type selects, so a mismatched pair throws ClassCastException;
 * type 0 with a null target does nothing.
 */
package app.binding3

import android.view.View
import app.dialogs.NoticeDialog
import com.facebook.FacebookButtonBase

/**
 * 默认点击事件分发器
 */
class ClickDispatcher(val target: Any?, val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // 常规类型
                (target as View.OnClickListener?)?.onClick(v)
            }
            1 -> {
                // [FacebookButtonBase]
                val button = target as FacebookButtonBase
                val logger = com.facebook.appevents.n_2(button.context, null)
                if (r1.g0_2.a()) {
                    logger.c(button.d, null)
                }
                val internalListener = button.f_3
                // e receives the click only when f_3 is null, so at most one of the two runs, and
                // neither runs when both are null.
                if (internalListener != null) {
                    internalListener.onClick(v)
                } else {
                    button.e?.onClick(v)
                }
            }
            else -> {
                val dialog = target as NoticeDialog
                dialog.dismissAllowingStateLoss()
            }
        }
    }
}
