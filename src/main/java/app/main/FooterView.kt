package app.main

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/**
 * The scrolling body of the actor/detail data panel (include_actor_data, id `scrollView`): it holds
 * the header and the lists under the pull-to-refresh layout; the player scrolls it back to the
 * top when the panel is hidden.
 */
class FooterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : NestedScrollView(context, attrs, defStyleAttr)
