package app.ui

import androidx.lifecycle.Observer

class ReminderCountObserver(private val function: (Int) -> Unit) : Observer<Int> {
    override fun onChanged(value: Int) {
        function.invoke(value)
    }

}
