package com.main

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.databinding.VideoBinding
import databinding.ActivityMainBinding

/**
 * The app module's own data-bound layouts: the launcher's splash (activity_main) and the local
 * player (activity_l_player). Unknown layouts
 * give null so the other mappers of the chain can try them.
 */
class DataBinderMapperImpl : DataBinderMapper() {

    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? {
        val name = when (layoutId) {
            R.layout.activity_main -> "activity_main"
            R.layout.activity_l_player -> "activity_l_player"
            else -> return null
        }
        val tag = view.tag ?: throw RuntimeException("view must have a tag")
        return when (tag) {
            "layout/activity_main_0" -> ActivityMainBinding(view, component)
            "layout/activity_l_player_0" -> VideoBinding(view, component)
            else -> throw IllegalArgumentException("The tag for $name is invalid. Received: $tag")
        }
    }

    override fun getDataBinder(component: DataBindingComponent?, views: Array<out View>?, layoutId: Int): ViewDataBinding? = null

    override fun getLayoutId(tag: String?): Int = when (tag) {
        "layout/activity_main_0" -> R.layout.activity_main
        "layout/activity_l_player_0" -> R.layout.activity_l_player
        else -> 0
    }

    override fun convertBrIdToString(localId: Int): String? = null
}
