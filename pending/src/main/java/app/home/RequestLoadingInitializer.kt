package app.home

import app.coroutine.ResultListenerBuilder
import app.ui.LoginActivity
import model.CategoryItem

/**
 * Installs SuccessFinisher as the only success callback, bound to the given activity.
 */
class RequestLoadingInitializer(private val repository: LoginActivity) : (ResultListenerBuilder<List<CategoryItem>, String?>) -> Unit {
    override fun invoke(builder: ResultListenerBuilder<List<CategoryItem>, String?>) {
        builder.onSuccess = SuccessFinisher(this.repository)
    }
}
