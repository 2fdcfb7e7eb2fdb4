/*
 * Binds a dialog layout of fifteen slots to three variables: a MovieDetailViewModel, a
 * VideoCcDialog and a UserCenterViewModel. setVariable and onFieldChange set bits in mDirtyFlags
 * and request a rebind. executeBindings reads and clears the bits, registers the LiveData it reads
 * in slots 0 to 4 and updates only the views whose inputs are dirty. Seven views forward clicks to
 * onClick with ids 1 to 7. These act on the dialog and its video view model: setting isSubscribed,
 * expanding or collapsing, dismissing, and moving startTime in 500 ms steps with a toast.
 */
package app.databinding;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;
import java.util.List;

import app.list.DlgVideoAdapter;
import app.binding3.BindingAdapters;
import app.binding3.NonNullLiveData;
import app.binding3.ToastUtils;
import callback.ClickListener;
import app.dialog.ProgressUpdater;
import app.config2.StringFormatter;
import app.config2.UserCenterViewModel;
import dialog.PanelView;
import dialog.VideoCcDialog;
import model.AccountStrings;
import model.AppItem;
import app.home.MovieDetailViewModel;

public final class VideoSubtitleDialogBinding extends VideoCcBinding implements ClickListener.ClickHandler {
    /**
     * Listeners with ids 1 to 7 are attached on each full invalidation in executeBindings and
     * routed back to onClick.
     */
    @Nullable
    public final ClickListener callbackFive;
    @Nullable
    public final ClickListener callbackFour;
    @Nullable
    public final ClickListener callbackOne;
    @Nullable
    public final ClickListener callbackSeven;
    @Nullable
    public final ClickListener callbackSix;
    @Nullable
    public final ClickListener callbackThree;
    @Nullable
    public final ClickListener callbackTwo;
    /**
     * Bits 0x1 to 0x10 mark a value change of expanded, profileData, isSubscribed, isFollowing and
     * sourceList (slots 0 to 4). Bits 0x20, 0x40 and 0x80 mark movieViewModel, dialog and
     * userViewModel being set, and 0x100 is a full invalidation. Bits 0x200 to 0x1000 appear only
     * on the local copy in executeBindings, to pick branches. The field is -1 until the
     * constructor's invalidateAll sets 0x100.
     */
    public long mDirtyFlags;
    @NonNull
    public final ImageView mboundView4;
    @NonNull
    public final ImageView mboundView5;
    @NonNull
    public final ImageView mboundView6;

    public VideoSubtitleDialogBinding(@NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, null));
    }

    // Receives the views found by mapBindings
    private VideoSubtitleDialogBinding(final View root, final DataBindingComponent bindingComponent, final Object[] bindings) {
        // Slot 0 is the root and slots 4 to 6 stay here; the other eleven go to the parent in this
        // order.
        super(bindingComponent, root, (ImageView) bindings[13], (PanelView) bindings[10], (RelativeLayout) bindings[11], (RecyclerView) bindings[7], (RelativeLayout) bindings[2], (TextView) bindings[9], (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[14], (TextView) bindings[12], (View) bindings[8]);
        this.mDirtyFlags = -1L;
        this.delay.setTag((Object)null);
        this.delayTitle.setTag((Object)null);
        this.mfullscreen.setTag((Object)null);
        ((ConstraintLayout) bindings[0]).setTag((Object)null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag((Object)null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag((Object)null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag((Object)null);
        this.memberList.setTag((Object)null);
        this.mnote.setTag((Object)null);
        this.mnote2.setTag((Object)null);
        this.nextClick.setTag((Object)null);
        this.offBtn.setTag((Object)null);
        this.onBtn.setTag((Object)null);
        this.previousClick.setTag((Object)null);
        this.qrview.setTag((Object)null);
        this.setRootTag(root);
        // Each id is the case onClick runs; all seven listeners exist before invalidateAll, so no
        // pass attaches a null one.
        this.callbackFour = new ClickListener(this, 4);
        this.callbackOne = new ClickListener(this, 1);
        this.callbackFive = new ClickListener(this, 5);
        this.callbackTwo = new ClickListener(this, 2);
        this.callbackSix = new ClickListener(this, 6);
        this.callbackThree = new ClickListener(this, 3);
        this.callbackSeven = new ClickListener(this, 7);
        this.invalidateAll();
    }

    @Override
    public final void onClick(final int sourceId) {
        // Each case first takes the current dialog and does nothing when it is null. Sources: 1
        // nextClick, 2 mboundView5, 3 mboundView6, 4 mnote2, 5 previousClick, 6 delay, 7 onBtn.
        boolean ifNonNull = false;
        switch (sourceId) {
            case 1: {
                final VideoCcDialog dialog = this.dialog;
                ifNonNull = (dialog != null);
                if (ifNonNull) {
                    final MovieDetailViewModel videoInfo = dialog.videoInfo;
                    final MutableLiveData<Boolean> isSubscribed = (videoInfo != null) ? videoInfo.isSubscribed : null;
                    if (isSubscribed != null) {
                        // If this is the same LiveData registered in slot 2, the change reaches
                        // onFieldChange, and the next pass updates mboundView4 and the selected
                        // state of nextClick.
                        isSubscribed.setValue(Boolean.TRUE);
                    }
                    if (videoInfo != null) {
                        final LiveData sourceList = videoInfo.sourceList;
                        if (sourceList != null) {
                            final List list = (List) sourceList.getValue();
                            if (list != null) {
                                final Iterator iterator = list.iterator();
                                // Items are unchecked in place; no new value is posted to
                                // sourceList.
                                while (iterator.hasNext()) {
                                    ((AppItem)iterator.next()).checked = false;
                                }
                            }
                        }
                    }
                    // The dialog is dismissed only after isSubscribed and the items have been
                    // updated.
                    dialog.dismiss();
                    break;
                }
                break;
            }
            case 2: {
                final VideoCcDialog dialog = this.dialog;
                ifNonNull = (dialog != null);
                if (ifNonNull) {
                    dialog.expanded.setValue(Boolean.FALSE);
                    // Any pending hideRunnable is cancelled along with the collapse.
                    dialog.handler.removeCallbacks(dialog.hideRunnable);
                    break;
                }
                break;
            }
            case 3: {
                final VideoCcDialog dialog = this.dialog;
                ifNonNull = (dialog != null);
                if (ifNonNull) {
                    dialog.expanded.setValue(Boolean.TRUE);
                    final Handler handler = dialog.handler;
                    final ProgressUpdater hideRunnable = dialog.hideRunnable;
                    // Removing before posting leaves a single pending hideRunnable on the handler,
                    // however often the view is clicked.
                    handler.removeCallbacks(hideRunnable);
                    handler.post(hideRunnable);
                    break;
                }
                break;
            }
            case 4: {
                final VideoCcDialog dialog = this.dialog;
                ifNonNull = (dialog != null);
                if (ifNonNull) {
                    dialog.dismiss();
                    break;
                }
                break;
            }
            case 5: {
                final VideoCcDialog dialog = this.dialog;
                ifNonNull = (dialog != null);
                if (ifNonNull) {
                    final MovieDetailViewModel videoInfo2 = dialog.videoInfo;
                    if (videoInfo2 != null) {
                        // From 0 the offset becomes -500 and the toast gets "-0.5" formatted into
                        // video_sub_delay_content; with no videoInfo, nothing changes and no toast
                        // is shown.
                        videoInfo2.startTime -= 500L;
                        dialog.updatePlaybackPosition();
                        // The text comes from the shared UserCenterViewModel.instance, not from
                        // this binding's userViewModel.
                        final String video_sub_delay_content = UserCenterViewModel.instance.profileData.getValue().getVideo_sub_delay_content();
                        final String delaySeconds = String.valueOf(videoInfo2.startTime / 1000.0f);
                        ToastUtils.show(0, StringFormatter.formatSafely(video_sub_delay_content, delaySeconds));
                        break;
                    }
                    break;
                } else {
                    break;
                }
            }
            case 6: {
                final VideoCcDialog dialog = this.dialog;
                ifNonNull = (dialog != null);
                if (ifNonNull) {
                    final MovieDetailViewModel videoInfo3 = dialog.videoInfo;
                    if (videoInfo3 != null) {
                        // Unlike cases 5 and 7, updatePlaybackPosition and the toast below run
                        // even when videoInfo is null.
                        videoInfo3.startTime = 0L;
                    }
                    dialog.updatePlaybackPosition();
                    ToastUtils.show(0, UserCenterViewModel.instance.profileData.getValue().getVideo_sub_back_to_original());
                    break;
                }
                break;
            }
            case 7: {
                final VideoCcDialog dialog = this.dialog;
                ifNonNull = (dialog != null);
                if (ifNonNull) {
                    final MovieDetailViewModel videoInfo4 = dialog.videoInfo;
                    if (videoInfo4 != null) {
                        // Mirror of case 5: from 1000 the offset becomes 1500 and the toast gets
                        // "1.5".
                        videoInfo4.startTime += 500L;
                        dialog.updatePlaybackPosition();
                        final String video_sub_advance_content = UserCenterViewModel.instance.profileData.getValue().getVideo_sub_advance_content();
                        final String advanceSeconds = String.valueOf(videoInfo4.startTime / 1000.0f);
                        ToastUtils.show(0, StringFormatter.formatSafely(video_sub_advance_content, advanceSeconds));
                        break;
                    }
                    break;
                } else {
                    break;
                }
            }
            default: {
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and clearing happen in one locked step, so bits set during this pass survive for
        // the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The pass has two stages: every dirty input is read first, then each view group is
        // updated under the same mask that chose its inputs.
        final MovieDetailViewModel movieViewModel = this.movieViewModel;
        final VideoCcDialog dialog = this.dialog;
        final UserCenterViewModel userViewModel = this.userViewModel;
        Boolean subscribedValue;
        boolean following;
        List sourceItems;
        LiveData isSubscribed;
        boolean subscribed;
        // 0x17d is the union of 0x124, 0x16d and 0x130, so one test skips all three reads when
        // none of them is dirty.
        if ((0x17dL & dirtyFlags) != 0L) {
            // 0x124: subscribed is read on an isSubscribed change, a new movieViewModel or a full
            // invalidation; the raw value is kept for the 0x400 branch below.
            if ((dirtyFlags & 0x124L) != 0L) {
                if (movieViewModel != null) {
                    isSubscribed = movieViewModel.isSubscribed;
                } else {
                    isSubscribed = null;
                }
                updateLiveDataRegistration(2, isSubscribed);
                if (isSubscribed != null) {
                    subscribedValue = (Boolean) isSubscribed.getValue();
                } else {
                    subscribedValue = null;
                }
                // safeUnbox turns null into false, so no view model or no value reads as not
                // subscribed.
                subscribed = ViewDataBinding.safeUnbox(subscribedValue);
            } else {
                subscribed = false;
                isSubscribed = null;
                subscribedValue = null;
            }
            // 0x16d also holds the dialog and expanded bits, because the visibility of mboundView6
            // depends on following, expanded and subscribed together.
            long followingDirty = dirtyFlags & 0x16dL;
            if (followingDirty != 0L) {
                LiveData isFollowing;
                if (movieViewModel != null) {
                    isFollowing = movieViewModel.isFollowing;
                } else {
                    isFollowing = null;
                }
                updateLiveDataRegistration(3, isFollowing);
                following = ViewDataBinding.safeUnbox(isFollowing != null ? (Boolean) isFollowing.getValue() : null);
                if (followingDirty != 0L) {
                    if (following) {
                        // 0x1000 forces expanded to be read below even when only isFollowing
                        // changed in this pass.
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
            } else {
                following = false;
            }
            // The source list is read on its own change, a new movieViewModel or a full
            // invalidation.
            if ((dirtyFlags & 0x130L) != 0L) {
                LiveData sourceList;
                if (movieViewModel != null) {
                    sourceList = movieViewModel.sourceList;
                } else {
                    sourceList = null;
                }
                updateLiveDataRegistration(4, sourceList);
                if (sourceList != null) {
                    sourceItems = (List) sourceList.getValue();
                } else {
                    sourceItems = null;
                }
            } else {
                sourceItems = null;
            }
        } else {
            following = false;
            subscribed = false;
            isSubscribed = null;
            sourceItems = null;
            subscribedValue = null;
        }
        LiveData expandedData;
        Boolean expandedValue;
        boolean collapsed;
        DlgVideoAdapter videoAdapter;
        boolean notExpanded;
        boolean expanded;
        if ((dirtyFlags & 0x141L) != 0L) {
            if (dialog != null) {
                expandedData = dialog.expanded;
            } else {
                expandedData = null;
            }
            updateLiveDataRegistration(0, expandedData);
            if (expandedData != null) {
                expandedValue = (Boolean) expandedData.getValue();
            } else {
                expandedValue = null;
            }
            // A null dialog or value counts as not expanded; notExpanded below is simply !expanded
            // and drives mnote.
            expanded = ViewDataBinding.safeUnbox(expandedValue);
            collapsed = !expanded;
            notExpanded = ViewDataBinding.safeUnbox(Boolean.valueOf(collapsed));
            // The adapter is read only under 0x140, meaning a new dialog or a full invalidation;
            // videoAdapter is not registered, so a change of its value alone does not reach
            // memberList.
            videoAdapter = (dirtyFlags & 0x140L) != 0L && dialog != null ? (DlgVideoAdapter) dialog.videoAdapter.getValue() : null;
        } else {
            expanded = false;
            collapsed = false;
            notExpanded = false;
            expandedData = null;
            expandedValue = null;
            videoAdapter = null;
        }
        String c_cancel;
        String video_off;
        String video_lange_set;
        // 0x182: the three texts are read when profileData changed, userViewModel was replaced or
        // all was invalidated, and they are null when there are no strings.
        if ((dirtyFlags & 0x182L) != 0L) {
            NonNullLiveData<AccountStrings> profileData;
            if (userViewModel != null) {
                profileData = userViewModel.profileData;
            } else {
                profileData = null;
            }
            updateLiveDataRegistration(1, profileData);
            AccountStrings strings;
            if (profileData != null) {
                strings = profileData.getValue();
            } else {
                strings = null;
            }
            if (strings != null) {
                video_lange_set = strings.getVideo_lange_set();
                c_cancel = strings.getC_cancel();
                video_off = strings.getVideo_off();
            } else {
                video_off = null;
                c_cancel = null;
                video_lange_set = null;
            }
        } else {
            video_off = null;
            c_cancel = null;
            video_lange_set = null;
        }
        // Runs only when following is true. It reads expanded again and re-registers slot 0, so
        // collapsed is right even if 0x141 was clean. It falls back to the earlier value when the
        // dialog is now null.
        if ((0x1000L & dirtyFlags) != 0L) {
            if (dialog != null) {
                expandedData = dialog.expanded;
            }
            updateLiveDataRegistration(0, expandedData);
            expanded = ViewDataBinding.safeUnbox(expandedData != null ? (Boolean) expandedData.getValue() : expandedValue);
            collapsed = !expanded;
        }
        // collapsed becomes following && !expanded, and picks 0x400 when true and 0x200 otherwise.
        long combinedDirty = dirtyFlags & 0x16dL;
        if (combinedDirty != 0L) {
            if (!following) {
                collapsed = false;
            }
            if (combinedDirty != 0L) {
                if (collapsed) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            collapsed = false;
        }
        boolean notSubscribed;
        // 0x400 needs subscribed even when 0x124 was clean, so slot 2 is re-registered and read
        // again, falling back to the earlier raw value.
        if ((dirtyFlags & 0x400L) != 0L) {
            if (movieViewModel != null) {
                isSubscribed = movieViewModel.isSubscribed;
            }
            updateLiveDataRegistration(2, isSubscribed);
            subscribed = ViewDataBinding.safeUnbox(isSubscribed != null ? (Boolean) isSubscribed.getValue() : subscribedValue);
            notSubscribed = !subscribed;
        } else {
            notSubscribed = false;
        }
        long lowerButtonDirty = dirtyFlags & 0x16dL;
        // Net rule: mboundView6 shows only when following is true, expanded is false and
        // subscribed is false. Worked case: only isFollowing turns true (0x8). Then 0x1000 reads
        // expanded as false, collapsed becomes true, and 0x400 reads subscribed as false. So
        // mboundView6 becomes visible, while the 0x141 and 0x124 view groups are skipped.
        if (lowerButtonDirty == 0L || !collapsed) {
            notSubscribed = false;
        }
        // The listeners never change, so only a full invalidation attaches them.
        if ((0x100L & dirtyFlags) != 0L) {
            BindingAdapters.setClickListener(this.delay, 0, this.callbackSix);
            BindingAdapters.setClickListener(this.mboundView5, 0, this.callbackTwo);
            BindingAdapters.setClickListener(this.mboundView6, 0, this.callbackThree);
            BindingAdapters.setClickListener(this.mnote2, 0, this.callbackFour);
            BindingAdapters.setClickListener(this.nextClick, 0, this.callbackOne);
            BindingAdapters.setClickListener(this.onBtn, 0, this.callbackSeven);
            BindingAdapters.setClickListener(this.previousClick, 0, this.callbackFive);
        }
        // This uses the same mask as the read of expanded, so these seven views change only when
        // that value may have.
        if ((dirtyFlags & 0x141L) != 0L) {
            BindingAdapters.setVisible(this.delayTitle, expanded);
            BindingAdapters.setVisible(this.mfullscreen, expanded);
            BindingAdapters.setVisible(this.mboundView5, expanded);
            BindingAdapters.setInVisible(this.memberList, expanded);
            BindingAdapters.setVisible(this.mnote, notExpanded);
            BindingAdapters.setInVisible(this.mnote2, expanded);
            BindingAdapters.setInVisible(this.qrview, expanded);
        }
        if ((0x124L & dirtyFlags) != 0L) {
            BindingAdapters.setVisible(this.mboundView4, subscribed);
            BindingAdapters.setSelected(this.nextClick, subscribed);
        }
        if (lowerButtonDirty != 0L) {
            BindingAdapters.setVisible(this.mboundView6, notSubscribed);
        }
        // When both are dirty, the adapter is set before the list data.
        if ((dirtyFlags & 0x140L) != 0L) {
            BindingAdapters.setAdapter(this.memberList, videoAdapter);
        }
        if ((0x130L & dirtyFlags) != 0L) {
            BindingAdapters.setListData(this.memberList, sourceItems);
        }
        // mnote2 shows c_cancel, nextClick shows video_off and offBtn shows video_lange_set.
        if ((dirtyFlags & 0x182L) != 0L) {
            TextViewBindingAdapter.setText(this.mnote2, c_cancel);
            TextViewBindingAdapter.setText(this.nextClick, video_off);
            TextViewBindingAdapter.setText(this.offBtn, video_lange_set);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0x0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Every mask tested against the incoming bits in executeBindings includes 0x100, so
            // the next pass recomputes all views and re-attaches the listeners.
            this.mDirtyFlags = 256L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean changed = false;
        // Only fieldId 0 sets the slot's bit and returns true, which asks for a rebind; unknown
        // slots return false.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 4: {
                final MutableLiveData<?> sourceList = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 3: {
                final MutableLiveData<?> isFollowing = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x8L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 2: {
                final MutableLiveData<?> isSubscribed = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                final NonNullLiveData<?> profileData = (NonNullLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 0: {
                final MutableLiveData<?> expanded = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
        }
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Ids 44, 17 and 16 store movieViewModel, dialog or userViewModel, set 0x20, 0x40 or 0x80,
        // notify that id and request a rebind; any other id returns false at once.
        boolean b = true;
        if (44 == variableId) {
            this.movieViewModel = (MovieDetailViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
        }
        else {
            if (17 == variableId) {
                this.dialog = (VideoCcDialog) variable;
                synchronized (this) {
                    this.mDirtyFlags |= 0x40L;
                }
            }
            else {
                if (16 != variableId) {
                    b = false;
                    return b;
                }
                this.userViewModel = (UserCenterViewModel) variable;
                synchronized (this) {
                    this.mDirtyFlags |= 0x80L;
                }
            }
        }
        this.notifyPropertyChanged(variableId);
        super.requestRebind();
        return b;
    }
}
