package app.databinding

import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.databinding.Bindable
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.config2.UserCenterViewModel
import app.home.MovieDetailViewModel

/**
 * Base of the player's introduction panel (include_detail_introduction, [RatingDetailBinding]):
 * close image, rating bar, cast list, title, score, tags, year and the line above the cast.
 * Variables: 44 detailModel, 16 userModel; two LiveData registrations.
 */
abstract class RatingDetailBindingBase(
    bindingComponent: Any?,
    root: View,
    @JvmField val backImage: ImageView,
    @JvmField val ratingBar: RatingBar,
    @JvmField val recyclerView: RecyclerView,
    @JvmField val titleText: TextView,
    @JvmField val txtScore: TextView,
    @JvmField val txtTag: TextView,
    @JvmField val txtYear: TextView,
    @JvmField val vActorLine: View,
) : ViewDataBinding(bindingComponent, root, 2) {
    @JvmField
    @Bindable
    var detailModel: MovieDetailViewModel? = null

    @JvmField
    @Bindable
    var userModel: UserCenterViewModel? = null

    abstract fun setDetailModel(detailModel: MovieDetailViewModel?)

    abstract fun setUserModel(userModel: UserCenterViewModel?)
}
