/*
 * Binds a movie detail screen to a VideoDetailActivity, a UserCenterViewModel and two list
 * adapters. Variables arrive through setVariable and LiveData changes through onFieldChange; both
 * record what changed as bits in mDirtyFlags and request a rebind. executeBindings later snapshots
 * those bits, reads current values, re-registers the observed LiveData and updates just the views
 * whose inputs changed. Clicks and swipe-to-refresh come back through onClick and onRefresh, keyed
 * by the numeric ids given to the four callbacks, and are forwarded to the activity when it is
 * set.
 */
package app.binding;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.R;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

import app.binding3.BindingAdapters;
import app.binding3.NonNullLiveData;
import app.config2.ActorAdapter;
import app.config2.MovieAdapter;
import app.config2.UserCenterViewModel;
import callback.ChangeHandler;
import callback.ClickCallback;
import model.Movie;
import ui.BannerAdContainer;
import ui.VideoDetailActivity;

@SuppressWarnings("unchecked")
public final class MovieDetailBinding2
        extends DetailBinding
        implements ChangeHandler.ChangeCallback, ClickCallback.Listener {
    /**
     * Maps the scroll view and flexbox ids to slots 16 and 17 of the mapped views; the other slots
     * are found by layout tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.scrollView, 16);
        sViewsWithIds.put(R.id.flexbox, 17);
    }

    /**
     * Slot 13, which later receives recommendAdapter and the related items.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView titleView;
    /**
     * Created in the constructor with id 1 and attached as the swipe-refresh listener, so refresh
     * events come back to onRefresh.
     */
    @Nullable
    public final ChangeHandler listCallback;
    /**
     * Id 4, set on backButton; its clicks reach case 4 of onClick.
     */
    @Nullable
    public final ClickCallback clickCallback;
    /**
     * Id 3, set on titleView; its clicks reach case 3 of onClick.
     */
    @Nullable
    public final ClickCallback playCallback;
    /**
     * Id 2, set on playButton; its clicks reach case 2 of onClick.
     */
    @Nullable
    public final ClickCallback retryCallback;

    // Dirty flag
    public long mDirtyFlags = -1L;

    public MovieDetailBinding2(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Eighteen slots, numbered 0 to 17, one for the root and one for each mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18,
                null, sViewsWithIds));
    }

    private MovieDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (BannerAdContainer) bindings[15],
                (FlexboxLayout) bindings[17],
                (ImageView) bindings[4],
                (ImageView) bindings[14],
                (ImageView) bindings[3],
                (SwipeRefreshLayout) bindings[1],
                (RecyclerView) bindings[11],
                (NestedScrollView) bindings[16],
                (TextView) bindings[10],
                (TextView) bindings[6],
                (TextView) bindings[9],
                (TextView) bindings[12],
                (TextView) bindings[8],
                (TextView) bindings[7]
        );
        // Clearing the tags after mapping removes the markers used to find these views; the three
        // views this class keeps itself are assigned from their slots in between.
        adContainer.setTag(null);
        playButton.setTag(null);
        backButton.setTag(null);
        coverImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        recyclerView = (RecyclerView) bindings[13];
        recyclerView.setTag(null);
        container = (ConstraintLayout) bindings[2];
        container.setTag(null);
        titleView = (TextView) bindings[5];
        titleView.setTag(null);
        refreshLayout.setTag(null);
        actorList.setTag(null);
        descriptionView.setTag(null);
        movieTitle.setTag(null);
        descriptionLabel.setTag(null);
        relatedLabel.setTag(null);
        dateView.setTag(null);
        scoreView.setTag(null);
        setRootTag(root);
        // The callbacks get their ids here; executeBindings attaches them on the first full pass,
        // which invalidateAll below schedules.
        listCallback = new ChangeHandler(this, 1);
        clickCallback = new ClickCallback(this, 4);
        playCallback = new ClickCallback(this, 3);
        retryCallback = new ClickCallback(this, 2);
        invalidateAll();
    }

    /**
     * Pull-to-refresh from the ChangeHandler with id 1; reloads through the activity and does
     * nothing while detailContext is null.
     */
    @Override
    public final void onRefresh(int sourceId/* = 1*/) {
        VideoDetailActivity videoContext = detailContext;
        boolean canClick = videoContext != null;
        if (canClick) {
            videoContext.reload();
        }
    }

    /**
     * Ids 2 and 3 both call playSelected, from playButton and titleView, and id 4 closes the
     * activity from backButton; each case reads detailContext once and ignores the click if it is
     * null.
     */
    @Override
    public final void onClick(int sourceId/* = 2, 3, 4*/) {
        switch (sourceId) {
            case 2: {
                VideoDetailActivity videoContext = detailContext;
                boolean canClick = videoContext != null;
                if (canClick) {
                    videoContext.playSelected();
                }
                break;
            }
            case 3: {
                VideoDetailActivity videoContext = detailContext;
                boolean canClick = videoContext != null;
                if (canClick) {
                    videoContext.playSelected();
                }
                break;
            }
            case 4: {
                Activity activityContext = detailContext;
                boolean canClick = activityContext != null;
                if (canClick) {
                    activityContext.finish();
                }
                break;
            }
        }
    }

    /**
     * Bits 0x1 to 0x20 in mDirtyFlags are LiveData changes for vipFlag, loading, trailers, related
     * items, selected item and actors (slots 0 to 5). Bits 0x40, 0x80, 0x100 and 0x200 are the
     * actorAdapter, detailContext, recommendAdapter and state variables, and 0x400 is a full
     * invalidate. Bits from 0x800 upward are set only in the local copy during this pass, to
     * record whether a list or item was null and whether the score was zero.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Swap the flags out under the lock, so changes that arrive while binding set fresh bits
        // and schedule another pass instead of being cleared.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ActorAdapter actorAdapter = this.actorAdapter;
        VideoDetailActivity videoContext = this.detailContext;
        MovieAdapter recommendAdapter = this.recommendAdapter;
        UserCenterViewModel state = this.state;
        // Mask 0x490 is item, detailContext or full invalidate; the default movie drawable is
        // picked only in a pass where the cover image is loaded.
        int placeholder = (dirtyFlags & 0x490L) != 0L ? com.key.R.drawable.img_default_movie : 0;
        float score = 0.0F;
        List trailers;
        boolean hasTrailers;
        String cover;
        boolean hasItem;
        boolean scoreIsZero;
        boolean hasActors;
        List relatedItems;
        String title;
        boolean loading;
        String description;
        String date;
        boolean hasRelatedItems;
        List actors;
        // 0x4be covers every input read from detailContext: its own bit, the five LiveData bits
        // other than vipFlag, and 0x400.
        if ((0x4beL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x482L) != 0L) {
                LiveData loadingData;
                if (videoContext != null) {
                    loadingData = videoContext.loading;
                } else {
                    loadingData = null;
                }
                // Registers slot 1 with the LiveData the activity now holds, so a later value
                // change reaches onFieldChange; with no context it is given null and has no
                // source.
                updateLiveDataRegistration(1, loadingData);
                // safeUnbox turns a missing value into false.
                loading = ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
            } else {
                loading = false;
            }
            long trailersFlags = dirtyFlags & 0x484L;
            if (trailersFlags != 0L) {
                LiveData trailersData;
                if (videoContext != null) {
                    trailersData = videoContext.trailers;
                } else {
                    trailersData = null;
                }
                updateLiveDataRegistration(2, trailersData);
                if (trailersData != null) {
                    trailers = (List) trailersData.getValue();
                } else {
                    trailers = null;
                }
                // Null and non-null lists set different local bits, 0x800 and 0x1000, which decide
                // below whether the size is checked at all.
                hasTrailers = trailers != null;
                if (trailersFlags != 0L) {
                    if (hasTrailers) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
            } else {
                trailers = null;
                hasTrailers = false;
            }
            long relatedFlags = dirtyFlags & 0x488L;
            if (relatedFlags != 0L) {
                LiveData relatedData;
                if (videoContext != null) {
                    relatedData = videoContext.relatedItems;
                } else {
                    relatedData = null;
                }
                updateLiveDataRegistration(3, relatedData);
                if (relatedData != null) {
                    relatedItems = (List) relatedData.getValue();
                } else {
                    relatedItems = null;
                }
                hasRelatedItems = relatedItems != null;
                if (relatedFlags != 0L) {
                    if (hasRelatedItems) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
            } else {
                relatedItems = null;
                hasRelatedItems = false;
            }
            long itemFlags = dirtyFlags & 0x490L;
            if (itemFlags != 0L) {
                LiveData selectedItemData;
                if (videoContext != null) {
                    selectedItemData = videoContext.selectedItem;
                } else {
                    selectedItemData = null;
                }
                updateLiveDataRegistration(4, selectedItemData);
                Movie selectedItem;
                if (selectedItemData != null) {
                    selectedItem = (Movie) selectedItemData.getValue();
                } else {
                    selectedItem = null;
                }
                if (selectedItem != null) {
                    // Every shown field is read from the movie at once; a null item blanks them
                    // all and sets score to 0, which then counts as zero.
                    title = selectedItem.title;
                    score = selectedItem.score;
                    description = selectedItem.description;
                    cover = selectedItem.coverUrl;
                    date = selectedItem.getVideoDate();
                } else {
                    cover = null;
                    title = null;
                    description = null;
                    date = null;
                    score = 0.0F;
                }
                hasItem = selectedItem != null;
                if (itemFlags != 0L) {
                    if (hasItem) {
                        // Bit 0x40000 marks a present item; without it the description is hidden
                        // in every case below.
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                // Exact comparison with 0.0F: a score of 7.5 sets 0x2000 and becomes the text
                // "7.5", while a score of 0 sets 0x4000 and leaves scoreText null.
                scoreIsZero = score == 0.0F;
                if ((dirtyFlags & 0x490L) != 0L) {
                    if (scoreIsZero) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            } else {
                cover = null;
                title = null;
                description = null;
                date = null;
                hasItem = false;
                scoreIsZero = false;
            }
            long actorsFlags = dirtyFlags & 0x4a0L;
            if (actorsFlags != 0L) {
                LiveData actorsData;
                if (videoContext != null) {
                    actorsData = videoContext.actors;
                } else {
                    actorsData = null;
                }
                updateLiveDataRegistration(5, actorsData);
                if (actorsData != null) {
                    actors = (List) actorsData.getValue();
                } else {
                    actors = null;
                }
                hasActors = actors != null;
                if (actorsFlags != 0L) {
                    if (hasActors) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
            } else {
                actors = null;
                hasActors = false;
            }
        } else {
            // With no context-related bit dirty, all those values are treated as absent; the view
            // blocks that use them are skipped too, because they test the same masks.
            title = null;
            relatedItems = null;
            actors = null;
            date = null;
            cover = null;
            trailers = null;
            description = null;
            hasActors = false;
            hasItem = false;
            hasTrailers = false;
            scoreIsZero = false;
            loading = false;
            hasRelatedItems = false;
        }
        // 0x500 means recommendAdapter or a full invalidate changed; 0x601 means vipFlag, state or
        // a full invalidate.
        long recommendFlags = dirtyFlags & 0x500L;
        long vipFlags = dirtyFlags & 0x601L;
        boolean showDescription;
        boolean showAd;
        if (vipFlags != 0L) {
            NonNullLiveData<Boolean> vipFlag;
            if (state != null) {
                vipFlag = state.vipFlag;
            } else {
                vipFlag = null;
            }
            // Slot 0 follows state.vipFlag and is given null when state is null.
            updateLiveDataRegistration(0, vipFlag);
            boolean isVip = ViewDataBinding.safeUnbox(vipFlag != null ? vipFlag.getValue() : null);
            showDescription = true;
            // The ad is meant for non-VIP users: a vipFlag of true gives showAd false.
            showAd = ViewDataBinding.safeUnbox(Boolean.valueOf(!isVip));
        } else {
            showDescription = true;
            showAd = false;
        }
        // Computed only on the non-zero branch of this pass, so it stays null when the score is
        // zero or the item was not re-read.
        String scoreText = (dirtyFlags & 0x2000L) != 0L ? String.valueOf(score) : null;
        boolean trailersNotEmpty;
        // Trailers count as present only when the list was non-null in this pass and holds at
        // least one entry; an empty list gives false.
        if ((dirtyFlags & 0x1000L) != 0L && (trailers != null ? trailers.size() : 0) > 0) {
            trailersNotEmpty = true;
        } else {
            trailersNotEmpty = false;
        }
        boolean actorsNotEmpty = (dirtyFlags & 0x10000L) != 0L && (actors != null ? actors.size() : 0) > 0;
        boolean relatedNotEmpty = (dirtyFlags & 0x100000L) != 0L && (relatedItems != null ? relatedItems.size() : 0) > 0;
        // The description is shown only for a present item with at least one character; an item
        // whose description is null or "" hides both the text and its label.
        if ((dirtyFlags & 0x40000L) == 0L || (description != null ? description.length() : 0) <= 0) {
            showDescription = false;
        }
        long trailersFlags = dirtyFlags & 0x484L;
        // Recomputed only when the trailers or the context changed; otherwise the play button and
        // title view are not updated in this pass.
        if (trailersFlags == 0L || !hasTrailers) {
            trailersNotEmpty = false;
        }
        long itemFlags = dirtyFlags & 0x490L;
        String scoreDisplay;
        if (itemFlags != 0L) {
            // a score of zero is shown as "6.0"
            scoreDisplay = scoreIsZero ? "6.0" : scoreText;
            if (!hasItem) {
                showDescription = false;
            }
        } else {
            scoreDisplay = null;
            showDescription = false;
        }
        long actorsFlags = dirtyFlags & 0x4a0L;
        boolean showActors;
        if (actorsFlags != 0L) {
            // Actors show only when the list is non-null and not empty.
            showActors = !hasActors ? false : actorsNotEmpty;
        } else {
            showActors = false;
        }
        long relatedFlags = dirtyFlags & 0x488L;
        boolean showRelated;
        if (relatedFlags != 0L) {
            showRelated = !hasRelatedItems ? false : relatedNotEmpty;
        } else {
            showRelated = false;
        }
        if (vipFlags != 0L) {
            // Gets the negation of showAd, which equals the VIP value: true for VIP users.
            BindingAdapters.setInVisible(this.adContainer, !showAd);
        }
        // Bit 0x400 is set only by invalidateAll, so these listeners and spacing settings, which
        // depend on no variable, are applied only on full passes.
        if ((dirtyFlags & 0x400L) != 0L) {
            Boolean enabled = Boolean.TRUE;
            BindingAdapters.setPaddingAndMargin(this.adContainer, null, null, null, enabled, null, null);
            BindingAdapters.setClickListener(this.playButton, 0, retryCallback);
            BindingAdapters.setPaddingAndMargin(this.backButton, null, null, enabled, null, null, null);
            BindingAdapters.setClickListener(this.backButton, 0, clickCallback);
            BindingAdapters.setPaddingAndMargin(this.container, null, enabled, null, null, null, null);
            BindingAdapters.setClickListener(this.titleView, 0, playCallback);
            BindingAdapters.setSwipeRefreshListener(this.refreshLayout, listCallback);
        }
        if (trailersFlags != 0L) {
            // Play button and title view receive the same flag, which is true when there is no
            // trailer.
            BindingAdapters.setInVisible(this.playButton, !trailersNotEmpty);
            BindingAdapters.setInVisible(this.titleView, !trailersNotEmpty);
        }
        if (itemFlags != 0L) {
            BindingAdapters.loadImageUrl(this.coverImage, cover, placeholder);
            BindingAdapters.setInVisible(this.descriptionView, !showDescription);
            TextViewBindingAdapter.setText(this.descriptionView, description);
            TextViewBindingAdapter.setText(this.movieTitle, title);
            BindingAdapters.setInVisible(this.descriptionLabel, !showDescription);
            BindingAdapters.setInVisible(this.dateView, !hasItem);
            TextViewBindingAdapter.setText(this.dateView, date);
            BindingAdapters.setInVisible(this.scoreView, !hasItem);
            TextViewBindingAdapter.setText(this.scoreView, scoreDisplay);
        }
        if (recommendFlags != 0L) {
            // When both are dirty in one pass, the recommend adapter is attached before the
            // related list data below is applied.
            BindingAdapters.setAdapter(this.recyclerView, recommendAdapter);
        }
        if (relatedFlags != 0L) {
            BindingAdapters.setListData(this.recyclerView, relatedItems);
            BindingAdapters.setInVisible(this.relatedLabel, !showRelated);
        }
        if ((dirtyFlags & 0x482L) != 0L) {
            // Drives the refresh indicator from the loading LiveData; missing data counts as not
            // loading.
            BindingAdapters.setRefreshing(this.refreshLayout, loading);
        }
        if ((dirtyFlags & 0x440L) != 0L) {
            BindingAdapters.setAdapter(this.actorList, actorAdapter);
        }
        // Actor data and its visibility flag are written together whenever the actors or the
        // context change.
        if (actorsFlags != 0L) {
            BindingAdapters.setListData(this.actorList, actors);
            BindingAdapters.setInVisible(this.actorList, !showActors);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only the full-invalidate bit; every input mask in executeBindings includes
            // 0x400, so every view is refreshed.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings;
        // returning true asks for a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeState((NonNullLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeVideoContextLoading((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeVideoContextTrailers((MutableLiveData<List>) object, fieldId);
            case 3:
                return onChangeVideoContextRelatedItems((MutableLiveData<List>) object, fieldId);
            case 4:
                return onChangeVideoContextSelectedItem((MutableLiveData<Movie>) object, fieldId);
            case 5:
                return onChangeVideoContextActors((MutableLiveData<List>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeState(NonNullLiveData<Boolean> liveData, int fieldId) {
        // Here and in the handlers below, fieldId 0 is a change to the whole value; anything else
        // is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVideoContextLoading(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVideoContextTrailers(MutableLiveData<List> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVideoContextRelatedItems(MutableLiveData<List> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVideoContextSelectedItem(MutableLiveData<Movie> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVideoContextActors(MutableLiveData<List> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Ids 1, 17, 33 and 16 are actorAdapter, detailContext, recommendAdapter and state; any
        // other id returns false so the caller can tell this layout does not use it.
        if (1 == variableId) {
            this.actorAdapter = (ActorAdapter) value;
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(1);
            super.requestRebind();
        } else if (17 == variableId) {
            this.detailContext = (VideoDetailActivity) value;
            synchronized (this) {
                // The context bit 0x80 is in every mask that reads the activity's LiveData, so a
                // new context re-reads and re-registers all five of them.
                mDirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(17);
            super.requestRebind();
        } else if (33 == variableId) {
            this.recommendAdapter = (MovieAdapter) value;
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            notifyPropertyChanged(33);
            super.requestRebind();
        } else if (16 == variableId) {
            this.state = (UserCenterViewModel) value;
            synchronized (this) {
                // A new state is re-read through mask 0x601, which re-registers slot 0 on its
                // vipFlag.
                mDirtyFlags |= 0x200L;
            }
            notifyPropertyChanged(16);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
