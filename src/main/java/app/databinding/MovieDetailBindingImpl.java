/*
 * Fills the movie-detail screen from two models. The movie model's selected actor sets the cover
 * image and two texts, its actor adapter feeds both lists, and the header model's profile strings
 * set the description text. Setters and LiveData callbacks OR bits into dirtyFlags and request a
 * rebind; executeBindings snapshots and clears them and reruns only the blocks whose mask matches.
 * The bits are 1 for profileData, 2 for selectedActor, 4 for the movie model, 8 for the header
 * model and 16 for a full refresh. A click on the poster calls showActors(false) on the movie
 * model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.base.R;
import com.google.android.material.imageview.ShapeableImageView;

import model.AccountStrings;
import model.AvatarInfo;

import app.home.MovieAdapter;
import app.binding3.BindingAdapters;
import app.binding3.NonNullLiveData;
import app.config2.UserCenterViewModel;
import app.home.MovieDetailViewModel;
import callback.ClickListener;
import app.main.ExpandView;
import app.main.FooterView;
import app.main.PagingRecyclerView;

public final class MovieDetailBindingImpl extends MovieDetailBinding implements ClickListener.ClickHandler {


    /**
     * Guarded by synchronized(this); the constructor's invalidateAll replaces the all-ones start
     * value with 16.
     */
    public long dirtyFlags = -1L;

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 8 to 12 are found by view id and slots 0 to 7 by tag, which is why mapBindings is
        // sized 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 8);
        sViewsWithIds.put(R.id.scrollView, 9);
        sViewsWithIds.put(R.id.tvExpandableDes, 10);
        sViewsWithIds.put(R.id.tvDes, 11);
        sViewsWithIds.put(R.id.barrier, 12);

    }

    @NonNull
    public final PagingRecyclerView pagingList;

    public MovieDetailBindingImpl( @NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private MovieDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view at that slot or construction throws ClassCastException;
        // slot 7 is kept in this class as pagingList.
        super(bindingComponent, root, (ImageView) bindings[2], (ShapeableImageView) bindings[3], (SwipeRefreshLayout) bindings[8], (RecyclerView) bindings[6], (FooterView) bindings[9], (TextView) bindings[11], (ExpandView) bindings[10], (TextView) bindings[5], (TextView) bindings[1], (TextView) bindings[4]);
        Barrier barrier = (Barrier) bindings[12];


        this.poster.setTag(null);
        this.cover.setTag(null);
        (( ConstraintLayout) bindings[0]).setTag(null);
        this.pagingList = (PagingRecyclerView) bindings[7];
        this.pagingList.setTag(null);
        this.list.setTag(null);
        this.descText.setTag(null);
        this.priceText.setTag(null);
        this.extraText.setTag(null);

        setRootTag(root);

        // listeners
        mCallback25 = new ClickListener(this, 1);
        // A full refresh, so the first pass loads the image, the texts and the adapters and
        // attaches the poster listener.
        invalidateAll();

    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 16 is in every mask checked in executeBindings, so assigning it alone reruns
            // every block.
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {

        // Id 44 is the movie model and 16 the header model; both go through the public setters, so
        // the dirty bit and the notification are applied in one place.
        if (44 == variableId) {

            setMovieModel((MovieDetailViewModel) variable);

            return true;
        }


        if (16 == variableId) {

            setHeaderModel((UserCenterViewModel) variable);

            return true;
        }

        return false;
    }

    @Override
    public final void setMovieModel(@Nullable MovieDetailViewModel MovieModel) {
        this.movieModel = MovieModel;

        synchronized (this) {

            // Bit 4 is in masks 0x16 and 0x14, so a new movie model reloads the actor data and
            // reassigns the adapters.
            this.dirtyFlags |= 4L;

        }

        notifyPropertyChanged(44);

        super.requestRebind();
    }

    @Override
    public final void setHeaderModel(@Nullable UserCenterViewModel HeaderModel) {
        this.headerModel = HeaderModel;

        synchronized (this) {

            // Bit 8 is only in mask 0x19, so a new header model only rereads the description
            // string.
            this.dirtyFlags |= 8L;

        }

        notifyPropertyChanged(16);

        super.requestRebind();
    }



    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is headerModel.profileData; a change sets bit 1 and the description text is
            // read again.
            case 0 : {
                NonNullLiveData headerModelProfileData = (NonNullLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            }
            // Slot 1 is movieModel.selectedActor; a change sets bit 2, which refreshes the cover
            // and the two texts but leaves the adapters alone.
            case 1 : {
                MutableLiveData movieModelSelectedActor = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            }
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes during this pass mark the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String movieModelSelectedActorCover = null;
        MovieAdapter movieModelActorAdapter = null;
        java.lang.String headerModelHeaderModelProfileDataCMovies = null;
        int cover4 = 0;
        java.lang.String movieModelSelectedActorNearestStartDate = null;
        UserCenterViewModel headerModel = this.headerModel;
        MovieDetailViewModel movieModel = this.movieModel;
        // 0x16 = 16 | 4 | 2. For example, if only selectedActor changed, 2 & 22 = 2 and this block
        // runs, while the 0x14 checks fail, so the adapters are neither read nor reapplied.
        long dirty19 = dirtyFlags & 0x16L;
        boolean conditionBool = dirty19 != 0L;
        if (conditionBool) {

            // The default drawable is passed to loadImageUrl together with the cover URL, which is
            // null when no actor is selected.
            cover4 = com.key.R.drawable.img_default_movie;
            if (( dirtyFlags & 0x14L) != 0) {


                if (movieModel != null) {
                    // read movieModel.actorAdapter
                    movieModelActorAdapter = movieModel.actorAdapter;
                }
            }

            LiveData movieModelSelectedActor = null;
            AvatarInfo movieModelSelectedActorValue = null;

            if (movieModel != null) {
                // read movieModel.selectedActor
                movieModelSelectedActor = movieModel.selectedActor;
            }
            // Registering on every pass follows the current movie model's LiveData; null drops the
            // observation.
            updateLiveDataRegistration(1, movieModelSelectedActor);


            if (movieModelSelectedActor != null) {
                // read movieModel.selectedActor.getValue()
                movieModelSelectedActorValue = (AvatarInfo) movieModelSelectedActor.getValue();
            }


            // With no selected actor, both strings stay null and the texts below are set to null.
            if (movieModelSelectedActorValue != null) {
                // read movieModel.selectedActor.getValue().cover
                movieModelSelectedActorCover = movieModelSelectedActorValue.cover;
                // read movieModel.selectedActor.getValue().nearestStartDate
                movieModelSelectedActorNearestStartDate = movieModelSelectedActorValue.nearestStartDate;
            }
        }
        // 0x19 = 16 | 8 | 1, meaning a full refresh, a new header model or a profileData change.
        boolean conditionBool0 = (dirtyFlags & 0x19L) != 0L;
        if (conditionBool0) {

            NonNullLiveData<AccountStrings> headerModelProfileData = null;
            AccountStrings headerModelProfileDataValue = null;

            if (headerModel != null) {
                // read headerModel.profileData
                headerModelProfileData = headerModel.profileData;
            }
            updateLiveDataRegistration(0, headerModelProfileData);


            if (headerModelProfileData != null) {
                // read headerModel.profileData.getValue()
                headerModelProfileDataValue = headerModelProfileData.getValue();
            }


            if (headerModelProfileDataValue != null) {
                // read headerModel.profileData.getValue().getC_movies()
                headerModelHeaderModelProfileDataCMovies = headerModelProfileDataValue.getC_movies();
            }
        }

        boolean conditionBool1 = (dirtyFlags & 0x10L) != 0L;
        if (conditionBool1) {
            // Attached only on a full refresh, since the listener object is final.
            BindingAdapters.setClickListener(this.poster, 0, this.mCallback25);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            BindingAdapters.loadImageUrl(this.cover, movieModelSelectedActorCover, cover4);
            // priceText and extraText both receive the nearestStartDate value.
            TextViewBindingAdapter.setText(this.priceText, movieModelSelectedActorNearestStartDate);
            TextViewBindingAdapter.setText(this.extraText, movieModelSelectedActorNearestStartDate);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The paging list and the plain list get the same adapter instance; with no movie
            // model both receive null.
            this.pagingList.setPagingAdapter(movieModelActorAdapter);
            BindingAdapters.setAdapter(this.list, movieModelActorAdapter);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.descText, headerModelHeaderModelProfileDataCMovies);
        }
    }

    @Override
    public final void onClick(int callbackArg_0) {

            // The click id is not checked because id 1 is the only listener; with no movie model
            // the click is ignored.
            boolean viewModelNotNull = this.movieModel != null;
            if (viewModelNotNull) {
                this.movieModel.showActors(false);
            }

    }

    @Nullable
    public final ClickListener mCallback25;
}
