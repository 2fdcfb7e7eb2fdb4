/*
 * Shows one actor's page. The window draws edge to edge under a transparent status bar. The
 * AvatarInfo passed under "bean" in the intent is published for the layout binding, and its avatar
 * is loaded into the action icon.
 */
package ui

import android.os.Bundle
import androidx.core.view.WindowCompat
import androidx.lifecycle.MutableLiveData
import app.binding.CardBinding
import com.a.R
import app.controller.BaseBindingActivity
import app.controller.BindingVariables
import app.controller.LoadingViewModel
import app.android.WindowController
import model.AvatarInfo
import app.binding3.ImageLoaderHolder

/**
 * 演员页面Activity
 */
class ActorActivity :
    BaseBindingActivity<CardBinding, LoadingViewModel>(R.layout.activity_actor_a, LoadingViewModel::class.java) {

    /**
     * Stays without a value when the intent carries no bean, so the bound views get nothing to
     * show.
     */
    val actor: MutableLiveData<AvatarInfo> = MutableLiveData()

    override fun getBindingVariables(): BindingVariables {
        return BindingVariables(17, this)
    }

    override fun init(savedInstanceState: Bundle?) {


        val window = window
        val statusBarSetup = object : Function1<WindowController, Unit> {
            override fun invoke(controller: WindowController) {
                val barWindow = controller.window
                WindowCompat.setDecorFitsSystemWindows(barWindow, false)
                // Color 0 is fully transparent, so the content laid out under the status bar shows
                // through it.
                barWindow.setStatusBarColor(0)

            }
        }
        statusBarSetup.invoke(WindowController(window))


        val bean = intent.getParcelableExtra<AvatarInfo>("bean")
        if (bean != null) {
            actor.value = bean
            val actionIcon = binding?.actionIcon
            if (actionIcon != null) {

                // The default actor drawable serves as the placeholder image for the avatar.
                ImageLoaderHolder.loadImageWithResPlaceholder(actionIcon, bean.avatarUrl, com.key.R.drawable.img_default_actor)
            }
        }

    }

}
