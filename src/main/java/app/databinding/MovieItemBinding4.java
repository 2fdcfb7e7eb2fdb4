/*
 * Binds one movie card. setItem stores a Movie, and executeBindings copies its cover URL, title,
 * genres, score and video date into the views. The genres, date and score views are hidden when
 * they have nothing to show. Bit 0x1 marks a new item and 0x2 a full rebind, and they share one
 * mask, so either refreshes every view. No field of the item is observed, so edits to a Movie that
 * is already bound show only after setItem or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.base.R;

@SuppressWarnings("unchecked")
public final class MovieItemBinding4 extends MovieItemBindingBase {
  
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cardView, 6);
  }
  
  public long dirtyFlags = -1L;
  
  public MovieItemBinding4(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  
  private MovieItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[4],
        (TextView) bindings[5], (TextView) bindings[2]);
    this.coverView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.dateView.setTag(null);
    this.genresView.setTag(null);
    this.scoreView.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  
  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (5 == variableId) {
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
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int placeholderDrawable = 0;
    java.lang.String itemTitle = null;
    java.lang.String itemGenres = null;
    float itemScore = 0f;
    java.lang.String itemCoverUrl = null;
    java.lang.String itemVideoDate = null;
    java.lang.String itemScoreString = null;
    boolean itemScoreFloat0 = false;
    boolean itemGenresLengthInt0 = false;
    boolean itemVideoDateLengthInt0 = false;
    model.Movie item = mItem;

    // Mask 0x3 covers both bits. With a null item every value keeps its default above, so the card
    // shows the placeholder image and null texts, and the date, genres and score views are hidden.
    if ((dirtyFlags & 0x3L) != 0) {

        // The placeholder is passed to loadImageUrl together with the URL, including when the URL
        // is null.
        placeholderDrawable = com.key.R.drawable.img_default_movie;

        if (item != null) {
          // read item.title
          itemTitle = item.title;
          // read item.genres
          itemGenres = item.genres;
          // read item.score
          itemScore = item.score;
          // read item.coverUrl
          itemCoverUrl = item.coverUrl;
          // read item.getVideoDate()
          itemVideoDate = item.getVideoDate();
        }


        // Null counts as length 0, so a null genres string and an empty one both hide the genres
        // view.
        int itemGenresLength = itemGenres != null ? itemGenres.length() : 0;
        // read String.valueOf(item.score)
        itemScoreString = java.lang.String.valueOf(itemScore);
        // read item.score > 0f
        itemScoreFloat0 = (itemScore) > (0f);
        int itemVideoDateLength = itemVideoDate != null ? itemVideoDate.length() : 0;
        // read item.genres.length() > 0
        itemGenresLengthInt0 = (itemGenresLength) > (0);
        // read item.getVideoDate().length() > 0
        itemVideoDateLengthInt0 = (itemVideoDateLength) > (0);
    }
    // Each view's visibility is set before its text. Texts are written even for hidden views, so
    // they hold the current item's value, possibly null, rather than an earlier item's.
    if ((dirtyFlags & 0x3L) != 0) {

      app.binding3.BindingAdapters.loadImageUrl(this.coverView, itemCoverUrl, placeholderDrawable);
      app.binding3.BindingAdapters.setVisible(this.dateView, itemVideoDateLengthInt0);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, itemVideoDate);
      app.binding3.BindingAdapters.setVisible(this.genresView, itemGenresLengthInt0);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.genresView, itemGenres);
      app.binding3.BindingAdapters.setVisible(this.scoreView, itemScoreFloat0);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreView, itemScoreString);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemTitle);
    }
  }
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
