package com.main

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import databinding.ActivityMainBinding

/**
 * The app module's own data-bound layouts: the launcher's splash (activity_main). Unknown layouts
 * give null so the other mappers of the chain can try them.
 */
class DataBinderMapperImpl : DataBinderMapper() {

    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? {
        if (layoutId != R.layout.activity_main) return null
        val tag = view.tag ?: throw RuntimeException("view must have a tag")
        if (tag == "layout/activity_main_0") return ActivityMainBinding(view, component)
        throw IllegalArgumentException("The tag for activity_main is invalid. Received: $tag")
    }

    override fun getDataBinder(component: DataBindingComponent?, views: Array<out View>?, layoutId: Int): ViewDataBinding? = null

    override fun getLayoutId(tag: String?): Int = if (tag == "layout/activity_main_0") R.layout.activity_main else 0

    override fun convertBrIdToString(localId: Int): String? = null
}
