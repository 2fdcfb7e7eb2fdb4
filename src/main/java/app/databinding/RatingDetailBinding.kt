/*
 * Binds a movie rating and detail screen to a MovieDetailViewModel. From videoDetail it fills the
 * title, description, tag line, score text and rating bar; it also sets the actor list adapter and
 * passes recommendList to a RecyclerView. setDetailModel sets bit 0x4 and schedules a rebind, and
 * changes to videoDetail and recommendList arrive through onFieldChange as bits 0x1 and 0x2.
 * executeBindings takes and clears the flags under the lock, rebuilds only the dirty groups and
 * re-registers its two LiveData observers. The single click target, backImage, routes to onClick.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.RatingBarBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.binding3.BindingAdapters
import callback.ClickListener
import app.config2.UserCenterViewModel
import app.home.MovieDetailViewModel
import app.list.ActorAdapter
import com.b.R
import model.AvatarInfo
import model.Movie

/**
 * Slot 0 of the mapped array is the root ConstraintLayout. The listed slots become the base
 * class's named views, so their numbers must match the layout's tags and viewIdMap.
 */
class RatingDetailBinding private constructor(component: DataBindingComponent?, view: View,
                                     localFieldObjects: Array<Any?>)
    : RatingDetailBindingBase(component, view, localFieldObjects[2] as ImageView, localFieldObjects[3] as RatingBar, localFieldObjects[6] as RecyclerView, localFieldObjects[1] as TextView, localFieldObjects[4] as TextView, localFieldObjects[5] as TextView, localFieldObjects[7] as TextView, localFieldObjects[9] as View)
    , ClickListener.ClickHandler {

    /**
     * mapBindings fills a 10-slot array from the inflated view tree, using viewIdMap for the views
     * found by id.
     */
    constructor(view: View, component: DataBindingComponent?) :
            this(component, view, ViewDataBinding.mapBindings(component, view, 10, null, viewIdMap))

    // Bits: 0x1 videoDetail, 0x2 recommendList, 0x4 detailModel, 0x10 rebind everything
    var mDirtyFlags: Long = -1L

    /**
     * Also reached from setVariable with id 44. It notifies property observers with the same id
     * and schedules a rebind of every group that depends on bit 0x4.
     */
    public override fun setDetailModel(detailModel: MovieDetailViewModel?) {
        this.detailModel = detailModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(44)
        super.requestRebind()
    }

    override fun setUserModel(userModel: UserCenterViewModel?) {}

    val clickCallback: ClickListener

    init {
        val barrier = localFieldObjects[8] as Barrier
        this.backImage.setTag(null)
        (localFieldObjects[0] as ConstraintLayout).setTag(null)
        this.ratingBar.setTag(null)
        this.recyclerView.setTag(null)
        this.titleText.setTag(null)
        this.txtScore.setTag(null)
        this.txtTag.setTag(null)
        this.txtYear.setTag(null)
        setRootTag(view)
        // Created before invalidateAll, because the full bind it schedules attaches this callback
        // to backImage.
        clickCallback = ClickListener(this, 1)
        invalidateAll()
    }

    /**
     * position is not checked, since backImage is the only view using this callback. A click sets
     * isLoadingMore to false and does nothing when no model is set.
     */
    override fun onClick(position: Int) {
        val detailModel = this.detailModel
        if (detailModel != null) {
            detailModel.isLoadingMore.value = false
        }
    }

    /**
     * 0x10 is part of every mask in executeBindings, so the next pass rebuilds all views and
     * reattaches the click listener.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Id 44 goes to setDetailModel. Ids other than 44 and 16 return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (44 == variableId) {
            setDetailModel(variable as MovieDetailViewModel?)
        } else if (16 == variableId) {
            val userModel = variable as UserCenterViewModel?
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * The local ids match the updateLiveDataRegistration calls in executeBindings: 0 is
     * videoDetail and 1 is recommendList. For either, only field id 0, a new value, sets a bit and
     * returns true.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeDetailModelVideoDetail(`object` as MutableLiveData<Movie>?, fieldId)
            1 -> return onChangeDetailModelRecommendList(`object` as MutableLiveData<MutableList<Movie>>?, fieldId)
        }
        return false
    }

    private fun onChangeDetailModelVideoDetail(DetailModelVideoDetail: MutableLiveData<Movie>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeDetailModelRecommendList(DetailModelRecommendList: MutableLiveData<MutableList<Movie>>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * The flags are read and reset under the lock, so updates that arrive while views are being
     * set schedule another pass.
     */
    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val detailModel = this.detailModel
        var recyclerViewGetAdapter: ActorAdapter? = null
        var title: String? = null
        var description: String? = null
        var movieTags: String? = null
        var scoreText: String? = null
        var ratingBarGetRating = 0F
        var ratingBarGetRatingShowclearButton = false
        var detailModelRecommendListGetValue: List<AvatarInfo>? = null
        // 0x17 covers the three variable bits and the full rebind. The inner masks add 0x10 to
        // what each group needs: 0x14 the model alone, 0x15 the model or videoDetail, and 0x16 the
        // model or recommendList.
        if (dirtyFlags and 0x17L != 0L) {
            if (dirtyFlags and 0x14L != 0L) {
                if (detailModel != null) {
                    // The actor adapter is read straight from the model, not from LiveData, so it
                    // changes only when a new model is set.
                    recyclerViewGetAdapter = detailModel.actorListAdapter
                }
            }
            if (dirtyFlags and 0x15L != 0L) {
                val detailModelVideoDetailLiveData = if (detailModel != null) detailModel.videoDetail else null
                updateLiveDataRegistration(0, detailModelVideoDetailLiveData)
                val detailModelVideoDetail = if (detailModelVideoDetailLiveData != null) detailModelVideoDetailLiveData.value else null
                val score: Float
                if (detailModelVideoDetail != null) {
                    title = detailModelVideoDetail.title
                    description = detailModelVideoDetail.description
                    var tags = detailModelVideoDetail.tag
                    // The tag line joins tag, the part of videoDate before its first dash, and
                    // genres with commas turned into " · ", leaving out blank parts. For example,
                    // tag A, videoDate P-Q and genres B,C give "A · P · B · C". With no dash in
                    // videoDate, the date part is empty and is skipped.
                    val indexOf = detailModelVideoDetail.videoDate.indexOf("-")
                    val substringIndexOf = if (indexOf >= 0) detailModelVideoDetail.videoDate.substring(0, indexOf) else ""
                    if (substringIndexOf.isNotBlank()) {
                        tags = if (tags.isNotBlank()) {
                            tags + " · " + substringIndexOf
                        } else {
                            substringIndexOf
                        }
                    }
                    val genres = detailModelVideoDetail.genres
                    if (genres.isNotBlank()) {
                        tags =
                            if (tags.isNotBlank())
                                tags + " · " + genres.replace(",", " · ")
                            else
                                genres.replace(",", " · ")
                    }
                    movieTags = tags
                    score = detailModelVideoDetail.score
                } else {
                    score = 0F
                }
                // A score of 8.4 gives the text "8.4" and a bar rating of 4.2, and both views are
                // visible. A missing movie or a score of 0 gives "0.0" and hides both, because
                // visibility needs score > 0.
                scoreText = score.toString()
                ratingBarGetRatingShowclearButton = score > 0F
                ratingBarGetRating = score / 2F
            }
            if (dirtyFlags and 0x16L != 0L) {
                val detailModelRecommendList = if (detailModel != null) detailModel.recommendList else null
                updateLiveDataRegistration(1, detailModelRecommendList)
                detailModelRecommendListGetValue = if (detailModelRecommendList != null) detailModelRecommendList.value else null
            }
        }
        // The back listener is attached only on a full rebind, because clickCallback never changes
        // after init.
        if (dirtyFlags and 0x10L != 0L) {
            BindingAdapters.setOnClickListener(this.backImage, 0, clickCallback)
        }
        // When videoDetail has no value, title, tags and description stay null, so those three
        // texts are cleared.
        if (dirtyFlags and 0x15L != 0L) {
            BindingAdapters.setVisible(this.ratingBar, ratingBarGetRatingShowclearButton)
            RatingBarBindingAdapter.setRating(this.ratingBar, ratingBarGetRating)
            TextViewBindingAdapter.setText(this.titleText, title)
            BindingAdapters.setVisible(this.txtScore, ratingBarGetRatingShowclearButton)
            TextViewBindingAdapter.setText(this.txtScore, scoreText)
            TextViewBindingAdapter.setText(this.txtTag, movieTags)
            TextViewBindingAdapter.setText(this.txtYear, description)
        }
        if (dirtyFlags and 0x14L != 0L) {
            BindingAdapters.setAdapter(this.recyclerView, recyclerViewGetAdapter)
        }
        if (dirtyFlags and 0x16L != 0L) {
            BindingAdapters.setListData(this.recyclerView, detailModelRecommendListGetValue)
        }
    }

    companion object {
        @JvmField
        val viewIdMap: SparseIntArray = SparseIntArray()

        /**
         * Puts the barrier in slot 8 and v_actor_line in slot 9 of the array built by mapBindings.
         */
        init {
            viewIdMap.put(R.id.barrier, 8)
            viewIdMap.put(R.id.v_actor_line, 9)
        }
    }
}
