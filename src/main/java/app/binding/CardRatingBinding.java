/*
 * Binds a Trailer into a rating card: the thumbnail goes to the icon with the default movie
 * drawable as placeholder, the rating text goes to titleText and the title goes to subtitleText.
 * setItem and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock and pushes values into the views. Bit 0x1 marks a new
 * item and 0x2 a full refresh, while 0x4 and 0x8 are set only on the local copy to choose how the
 * rating is shown.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding3.BindingAdapters;

import com.app.R;

import model.Trailer;

public final class CardRatingBinding extends CardBinding2 {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 4);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 2.
     */
    public long mDirtyFlags = -1L;

    public CardRatingBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Five slots: 0 root layout, 1 icon, 2 subtitle, 3 title, 4 card view. The private
        // constructor depends on this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5
                , null, sViewsWithIds));
    }

    private CardRatingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        // The card view is read and cast but not stored, because nothing is bound to it.
        final CardView cardView =
                (CardView) bindings[4];
        this.iconImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // Attaches this binding to the root view so it can be looked up from the view later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes all three views even if
        // setItem is never called; with no item the texts become null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any pending 0x1. That is harmless because
                // 0x2 alone passes every 0x3 check in executeBindings.
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the full-refresh bit 2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 5 is the binding variable id of the item
            if (5 == variableId) {
                setItem((Trailer) variable);
            }
            else {
                // Returning false tells the caller that this layout has no variable with that id.
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable Trailer Trailer) {
        // The field is written before the dirty bit is set, so the next executeBindings reads this
        // value or a later one.
        this.item = Trailer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 5 changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a setItem that arrives mid-bind
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float itemRating = 0.0f;
        java.lang.String ratingText = null;
        java.lang.String itemThumbnail;
        java.lang.String itemTitle;
        boolean ratingIsZero;
        int placeholderRes;
        Trailer item = this.item;

        // The 0x3 mask covers both a new item and a full refresh; with neither bit set, no view is
        // touched.
        if ((dirtyFlags & 0x3L) != 0) {
                placeholderRes = com.key.R.drawable.img_default_movie;
                if (item != null) {
                    // read item.thumbnail
                    itemThumbnail = item.thumbnail;
                    // read item.title
                    itemTitle = item.title;
                    // read item.rating
                    itemRating = item.rating;
                } else {
                    // A null item binds rating 0.0f, so it takes the zero-rating branch below,
                    // along with a null title and thumbnail.
                    itemRating = 0.0f;
                    itemTitle = null;
                    itemThumbnail = null;
                }
            // read item.rating == 0.0f
            ratingIsZero = itemRating == 0.0f;
            // The branch choice goes into the local flags only and leaves mDirtyFlags alone.
            // Example: rating 7.5f sets 0x4, while rating 0.0f sets 0x8.
            if ((dirtyFlags & 0x3L) != 0) {
                if (ratingIsZero) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        } else {
            itemTitle = null;
            itemThumbnail = null;
            ratingIsZero = false;
            placeholderRes = 0;
        }
        // the rating is only turned into text when it is not zero
        java.lang.String itemRatingText = (dirtyFlags & 0x4L) != 0 ? java.lang.String.valueOf(itemRating) : null;
        // A zero rating, including the null-item case, shows the fixed literal. Any other rating
        // shows its String.valueOf text, so 7.5f gives "7.5".
        if ((dirtyFlags & 0x3L) != 0) {
            ratingText = ratingIsZero ? "6.0" : itemRatingText;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Passes the default movie drawable id as the placeholder even when the thumbnail is
            // null. The rating string goes to titleText and the Trailer title to subtitleText,
            // matching the slot order given to the base class.
            BindingAdapters.loadImageUrl(this.iconImage, itemThumbnail, placeholderRes);
            TextViewBindingAdapter.setText(this.titleText, ratingText);
            TextViewBindingAdapter.setText(this.subtitleText, itemTitle);
        }
    }

}
