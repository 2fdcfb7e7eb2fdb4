/*
 * Binds one movie to a card. The public constructor maps the inflated views into an array for the
 * superclass. setItem stores the movie, marks it dirty and schedules a rebind, and executeBindings
 * later copies its cover URL, title and genres into the image and two text views. A long of dirty
 * bits, guarded by synchronizing on the binding, records what changed between a setter and the
 * next pass.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import model.Movie;

public final class MovieCardBinding extends ImageCardBinding  {

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
      // The card has no binding tag, so it is located by this id and placed in slot 4 of the
      // binding array.
      sViewsWithIds.put(com.a.R.id.cardView, 4);
  }

  /**
   * Bit 0x1 marks a new item and 0x2 marks a full refresh. The all-ones starting value is replaced
   * by 0x2 when the constructor calls invalidateAll.
   */
  public long mDirtyFlags = -1L;

  public MovieCardBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // The array holds five entries: slot 0 is the root layout, slots 1 to 3 are the image and two
    // text views, and slot 4 is the card.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  // Views are mapped once and handed to the superclass
  private MovieCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
    final CardView cardView = (CardView) bindings[4];

    this.image.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (5 == variableId) {
        setItem((Movie) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable Movie Item) {
    this.item = Item;
    synchronized(this) {
        // OR keeps a pending full-refresh bit. requestRebind then schedules executeBindings
        // instead of running it now.
        mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        default:
            return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Taking a snapshot and zeroing under the lock means a setter that arrives mid-bind sets
        // bits for the next pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String itemCoverUrl = null;
    java.lang.String genres = null;
    int itemResourceCoverCard = 0;
    java.lang.String itemTitle = null;
    model.Movie item = this.item;

    if ((dirtyFlags & 3L) != 0) {





        // A null item leaves title, genres and URL null, so both texts are cleared and the image
        // gets a null URL together with the drawable id.
        if (item != null) {
            // read item.coverUrl
            itemCoverUrl = item.coverUrl;
            // read item.genres
            genres = item.genres;
            // read item.title
            itemTitle = item.title;
        }


        // read R.drawable.img_default_movie
        itemResourceCoverCard = com.key.R.drawable.img_default_movie;
    }
    // batch finished
    if ((dirtyFlags & 3L) != 0) {


        app.binding3.BindingAdapters.loadImageUrl(this.image, itemCoverUrl, itemResourceCoverCard);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTitle);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, genres);
    }
  }
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
