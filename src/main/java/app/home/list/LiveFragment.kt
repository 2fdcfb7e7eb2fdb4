/*
 * Loads the live genre catalog from Repository and lets the user open ChannelListActivity for a
 * tapped genre through LiveTypeAdapter's click callback. setupViews starts the load and wires the
 * callback; the outcome lands in the genres and empty LiveData fields.
 */
package app.home.list

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.config2.UserCenterViewModel
import app.controller.BaseBindingFragment
import app.controller.BindingVariables
import app.controller.LoadingViewModel
import app.coroutine.launchRequestOnIO
import app.databinding.ListBinding2
import app.home.OpenTypeBundleLambda
import app.list.LiveTypeAdapter
import app.net.LiveGenresLambda
import app.net.Repository
import app.ui.ChannelListActivity
import com.b.R
import model.CatalogItem

class LiveFragment : BaseBindingFragment<ListBinding2, LoadingViewModel>(R.layout.fragment_item_live) {

    val genres = MutableLiveData<List<CatalogItem>?>()
    val adapter = LiveTypeAdapter()
    val loading = MutableLiveData<Boolean>()
    /**
     * empty starts false and only a load result changes it.
     */
    val empty = MutableLiveData<Boolean>(false)

    override fun getBindingVariables(): BindingVariables {
        val vm = UserCenterViewModel.instance
        // Data binding variable ids: 17 holds the fragment, 16 the user center view model
        val bindingVariables = BindingVariables(17, this)
        bindingVariables.setVariable(16, vm)
        return bindingVariables
    }

    override fun setupViews(instance: Bundle?) {
        loadGenres()
        // clickListener is a property initialised at construction, so it is already set here even
        // though it is declared further down.
        adapter.clickListener = clickListener
    }

    fun loadGenres() {
        lifecycleScope.launchRequestOnIO(suspend { Repository.request(LiveGenresLambda()) }) {
            onSuccess = {
                genres.value = it
                empty.value = it.isNullOrEmpty()
            }
            onCancel = { loading.setValue(false) }
            // On error, empty becomes true only when no genres were loaded before, so a failed
            // later call keeps earlier results.
            onError = { code, error, message ->
                if (genres.value.isNullOrEmpty()) {
                    empty.value = true
                }
            }
        }
    }

    val clickListener: (View, CatalogItem?, Int) -> Unit = { _, item, _ ->
        if (item != null) {
            val context = requireContext()
            val intent = Intent(context, ChannelListActivity::class.java)
            val bundle = Bundle()
            OpenTypeBundleLambda(item.id, item.name).invoke(bundle)
            intent.putExtras(bundle)
            ContextCompat.startActivity(context, intent, null)
        }
    }
}
