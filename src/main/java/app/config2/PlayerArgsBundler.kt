package app.config2

import android.os.Bundle
import model.AvatarInfo

/** Writes the actor opened by the A detail screen into the actor screen's "bean" extra. */
class PlayerArgsBundler(private val actor: AvatarInfo) : (Bundle) -> Unit {
    override fun invoke(p1: Bundle) {
        p1.putParcelable("bean", actor)
    }
}
