package app.ui

import androidx.lifecycle.Observer
import model.Movie

class PreviewBeanObserver(private val function: (Movie?) -> Unit) : Observer<Movie?> {
    override fun onChanged(value: Movie?) {
        function.invoke(value)
    }

}
