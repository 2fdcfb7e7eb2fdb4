package app.ui

import android.os.Bundle
import model.Movie
import model.ShowDetails

class BeanBundleWriter(private val source: ShowDetails) : (@JvmSuppressWildcards Bundle) -> Unit {
    override fun invoke(p1: @JvmSuppressWildcards Bundle) {
        p1.putParcelable("bean", source.run {
            Movie(id = videoId, title = name, coverUrl = posterUrl, isFollow = 1)
        })
    }

}
