package app.ui

import app.databinding.MovieItemBase as ItemActorBinding
import model.AvatarInfo

object ActorAdapterBinder : (@JvmSuppressWildcards ItemActorBinding, @JvmSuppressWildcards AvatarInfo?, @JvmSuppressWildcards Int) -> Unit {
    override fun invoke(p1: ItemActorBinding, p2: AvatarInfo?, p3: Int) {
        p2?.let { p1.setMovie(it) }
    }

}
