/*
 * Binds one model.Movie to a row showing a thumbnail, a play image, a score text and two text
 * lines. setItem, or setVariable with id 5, marks bit 0x1 and requests a rebind. executeBindings
 * clears the flags under the lock and derives every view's value from the item. The score text is
 * visible only for a positive score, and the play image's selected state follows whether isFollow
 * equals 1.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.key.R;

public final class MovieItemBinding3 extends ItemDetailBinding {

    /**
     * Holds the score text taken from slot 3, as a field of this class.
     */
    @NonNull
    public final TextView mboundView3;
    /**
     * Dirty bits: 0x1 means the item was set and 0x2 is a full invalidation.
     */
    public long mDirtyFlags = -1L;

    public MovieItemBinding3(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        // Slots 0 to 5 are filled from tagged views. No id map is passed.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 6, null, null));
    }

    private MovieItemBinding3(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, (com.google.android.material.imageview.ShapeableImageView) bindings[1], (android.widget.ImageView) bindings[2], (TextView) bindings[5], (TextView) bindings[4]);
        this.thumbnailImage.setTag(null);
        this.playImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 2L is part of the 0x3 mask, so a full invalidation rebinds every view.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // 5 is the binding id of the item variable
            if (5 == variableId) {
                // A value that is not a model.Movie fails the cast with ClassCastException.
                setItem((model.Movie) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public final void setItem(@Nullable model.Movie Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copying and zeroing the flags under the lock keeps changes made during the bind for the
        // next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringValueOfItemScore1 = null;
        java.lang.Integer itemIsFollow = null;
        float itemScore = 0.0f;
        java.lang.String itemTitle = null;
        java.lang.String itemGenres2 = null;
        boolean itemScoreGt0f = false;
        model.Movie item = mItem;
        boolean itemIsPlayingView = false;
        java.lang.String itemCoverUrl = null;
        int imgDefaultMovie = 0;

        // With a null item, isFollow stays null and safeUnbox turns it into 0, so the play image
        // is not selected. The score stays 0.0f, which gives the text "0.0" and false for
        // setVisible.
        if ((dirtyFlags & 0x3L) != 0) {
                imgDefaultMovie = R.drawable.img_default_movie;
                if (item != null) {
                    // read item.isFollow
                    itemIsFollow = item.isFollow;
                    // read item.title
                    itemTitle = item.title;
                    // read item.genres
                    itemGenres2 = item.genres;
                    // read item.score
                    itemScore = item.score;
                    // read item.coverUrl
                    itemCoverUrl = item.coverUrl;
                }
            // read item.isFollow == 1
            itemIsPlayingView = (androidx.databinding.ViewDataBinding.safeUnbox(itemIsFollow)) == (1);
            // read String.valueOf(item.score)
            stringValueOfItemScore1 = java.lang.String.valueOf(itemScore);
            // read item.score > 0f
            itemScoreGt0f = (itemScore) > (0.0f);
        }
        // Example: a score of 7.5f gives the text "7.5" and setVisible true. titleText receives
        // item.genres and subtitleText receives item.title.
        if ((dirtyFlags & 0x3L) != 0) {
            app.binding3.BindingAdapters.loadImageUrl(this.thumbnailImage, itemCoverUrl, imgDefaultMovie);
            app.binding3.BindingAdapters.setSelected(this.playImage, itemIsPlayingView);
            app.binding3.BindingAdapters.setVisible(this.mboundView3, itemScoreGt0f);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stringValueOfItemScore1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemGenres2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, itemTitle);
        }
    }
}
