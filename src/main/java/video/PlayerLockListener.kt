package video

import android.view.View
import com.shuyu.gsyvideoplayer.listener.LockClickListener

/** While the fullscreen lock is on, the screen keeps its orientation. */
class PlayerLockListener(private val holder: PlayerHolder) : LockClickListener {
    override fun onClick(view: View?, lock: Boolean) {
        holder.orientationUtils?.setEnable(!lock)
    }
}
