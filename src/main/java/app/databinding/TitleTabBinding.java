/*
 * Binds a title bar with tabs to three variables: a LabelViewModel, an M3u8DownloadActivity and a
 * UserCenterViewModel. setVariable and the LiveData change callbacks each OR one bit into
 * dirtyFlags and request a rebind. executeBindings then snapshots and clears the flags, reads only
 * the LiveData that the set bits call for, and pushes visibility, text and click listeners onto
 * the views. The label model's isLoading value drives the layout: tabs show when it is false, and
 * the cancel and action texts show when it is true. The three click listeners route into onClick,
 * which finishes the activity or flips isLoading.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.b.R;
import com.google.android.material.tabs.TabLayout;

import app.binding3.BindingAdapters;
import app.binding3.NonNullLiveData;
import callback.ClickListener;
import app.config2.UserCenterViewModel;
import app.home.DownloadViewModel;
import app.home.LabelViewModel;
import app.payment2.M3u8DownloadActivity;
import model.AccountStrings;

public final class TitleTabBinding extends TitleTabBaseBinding implements ClickListener.ClickHandler {
    /**
     * Views with no binding expressions, found by id: the title container goes to slot 8 and the
     * pager to slot 9 of the ten-slot array that mapBindings fills.
     */
    @Nullable
    public static final SparseIntArray viewIds;
    /**
     * Action 1, attached to the back image on a full rebind; onClick finishes the activity for it.
     */
    @Nullable
    public final ClickListener backListener;
    /**
     * Pending-change bits: 1 isEmpty, 2 profileData, 4 summary, 8 isLoading and 16 page (LiveData
     * slots 0 to 4), 32 labelViewModel, 64 activity, 128 userCenterViewModel, 256 full rebind.
     * executeBindings adds 512/1024 and 2048/4096 to its local copy only, to record which
     * isLoading branch it took.
     */
    public long dirtyFlags;
    /**
     * Action 3, attached to the cancel text; onClick sets isLoading to false for it.
     */
    @Nullable
    public final ClickListener hideListener;
    /**
     * Action 2, attached to the edit text; onClick sets isLoading to true for it.
     */
    @Nullable
    public final ClickListener showListener;
    @NonNull
    public final ConstraintLayout titleLayout;
    @NonNull
    public final TextView titleText;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.clTitle, 8);
        viewIds.put(R.id.viewPager, 9);
    }

    public TitleTabBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Ten slots: eight views found through layout tags (0 to 7) plus the two id-mapped views
        // in slots 8 and 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIds));
    }

    private TitleTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (TabLayout) bindings[2], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[4], (ViewPager2) bindings[9]);
        // All bits start pending; invalidateAll then replaces this with 256.
        this.dirtyFlags = -1;
        ConstraintLayout clTitle = (ConstraintLayout) bindings[8];
        this.backImage.setTag((Object) null);
        this.titleLayout = (ConstraintLayout) bindings[0];
        this.titleLayout.setTag((Object) null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag((Object) null);
        this.tabLayout.setTag((Object) null);
        this.cancelText.setTag((Object) null);
        this.editText.setTag((Object) null);
        this.summaryText.setTag((Object) null);
        this.actionText.setTag((Object) null);
        setRootTag(root);
        // The listeners are built before invalidateAll so they exist when the first pass attaches
        // them under bit 256.
        this.showListener = new ClickListener(this, 2);
        this.hideListener = new ClickListener(this, 3);
        this.backListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags2;
        // The flags are copied and cleared under the lock, so a change arriving during this pass
        // sets bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LabelViewModel labelViewModel2 = this.labelViewModel;
        M3u8DownloadActivity m3u8DownloadActivity = this.activity;
        UserCenterViewModel userCenterViewModel2 = this.userCenterViewModel;
        boolean labelIsLoadingGet2;
        boolean labelIsLoadingNot;
        LiveData<Integer> labelViewModelSource2;
        Integer labelViewModelValue;
        boolean labelIsLoadingInt2;
        String labelViewModelValueString;
        // Mask 377 is 256|64|32|16|8|1, every input whose groups depend on isLoading; safeUnbox
        // turns a missing model or a null value into false.
        if ((377 & dirtyFlags2) != 0) {
            LiveData<Boolean> labelIsLoadingSource;
            if (labelViewModel2 != null) {
                labelIsLoadingSource = labelViewModel2.isLoading();
            } else {
                labelIsLoadingSource = null;
            }
            // Registered in slot 3, so a later isLoading change calls
            // onChangeLabelViewModelIsLoading with localFieldId 3.
            updateLiveDataRegistration(3, labelIsLoadingSource);
            labelIsLoadingGet2 = ViewDataBinding.safeUnbox(labelIsLoadingSource != null ? (Boolean) labelIsLoadingSource.getValue() : null);
            labelIsLoadingNot = !labelIsLoadingGet2;
            // Title group (mask 312 = 256|32|16|8): adds 1024 when not loading, so the page
            // comparison below runs, or 512 when loading.
            if ((312 & dirtyFlags2) != 0) {
                if (labelIsLoadingNot) {
                    dirtyFlags2 |= 1024;
                } else {
                    dirtyFlags2 |= 512;
                }
            }
            // Edit-button group (mask 361 = 256|64|32|8|1): adds 4096 when not loading, so isEmpty
            // is read, or 2048 otherwise.
            if ((361 & dirtyFlags2) != 0) {
                if (labelIsLoadingNot) {
                    dirtyFlags2 |= 4096;
                } else {
                    dirtyFlags2 |= 2048;
                }
            }
            // Tab group (mask 296 = 256|32|8): the tabs take the negated loading flag.
            if ((296 & dirtyFlags2) != 0) {
                labelIsLoadingInt2 = ViewDataBinding.safeUnbox(Boolean.valueOf(labelIsLoadingNot));
            } else {
                labelIsLoadingInt2 = false;
            }
            // Page text group (mask 304 = 256|32|16); a null page unboxes to 0, so the title then
            // reads "0".
            if ((304 & dirtyFlags2) != 0) {
                if (labelViewModel2 != null) {
                    labelViewModelSource2 = labelViewModel2.getPage();
                } else {
                    labelViewModelSource2 = null;
                }
                updateLiveDataRegistration(4, labelViewModelSource2);
                if (labelViewModelSource2 != null) {
                    labelViewModelValue = (Integer) labelViewModelSource2.getValue();
                } else {
                    labelViewModelValue = null;
                }
                labelViewModelValueString = String.valueOf(ViewDataBinding.safeUnbox(labelViewModelValue));
            } else {
                labelViewModelSource2 = null;
                labelViewModelValue = null;
                labelViewModelValueString = null;
            }
        } else {
            labelIsLoadingGet2 = false;
            labelIsLoadingNot = false;
            labelIsLoadingInt2 = false;
            labelViewModelSource2 = null;
            labelViewModelValue = null;
            labelViewModelValueString = null;
        }
        Spanned viewSummary;
        // Summary group (mask 324 = 256|64|4) reads the activity's getViewModel2; a null activity,
        // model or value leaves the summary text null.
        if ((dirtyFlags2 & 324) != 0) {
            LiveData<Spanned> downloadViewModelSource = null;
            DownloadViewModel viewModel2 = m3u8DownloadActivity != null ? m3u8DownloadActivity.getViewModel2() : null;
            if (viewModel2 != null) {
                downloadViewModelSource = viewModel2.getSummary();
            }
            updateLiveDataRegistration(2, downloadViewModelSource);
            if (downloadViewModelSource != null) {
                viewSummary = (Spanned) downloadViewModelSource.getValue();
            } else {
                viewSummary = null;
            }
        } else {
            viewSummary = null;
        }
        String viewEdit;
        String viewCancel;
        // Label group (mask 386 = 256|128|2) takes the cancel and edit strings from profileData's
        // AccountStrings; if either is missing, both texts are set to null.
        if ((dirtyFlags2 & 386) != 0) {
            NonNullLiveData<AccountStrings> profileData = null;
            if (userCenterViewModel2 != null) {
                profileData = userCenterViewModel2.profileData;
            }
            updateLiveDataRegistration(1, profileData);
            AccountStrings account2 = profileData != null ? profileData.getValue() : null;
            if (account2 != null) {
                viewEdit = account2.getC_edit();
                viewCancel = account2.getC_cancel();
            } else {
                viewCancel = null;
                viewEdit = null;
            }
        } else {
            viewCancel = null;
            viewEdit = null;
        }
        boolean loadingNotEmpty;
        // isEmpty is read and registered in slot 0 only on the not-loading branch (bit 4096); a
        // null value unboxes to false.
        if ((dirtyFlags2 & 4096) != 0) {
            LiveData<Boolean> viewModelIsEmpty = null;
            DownloadViewModel viewModel22 = m3u8DownloadActivity != null ? m3u8DownloadActivity.getViewModel2() : null;
            if (viewModel22 != null) {
                viewModelIsEmpty = viewModel22.isEmpty();
            }
            updateLiveDataRegistration(0, viewModelIsEmpty);
            loadingNotEmpty = ViewDataBinding.safeUnbox(viewModelIsEmpty != null ? (Boolean) viewModelIsEmpty.getValue() : null);
        } else {
            loadingNotEmpty = false;
        }
        boolean labelIsLoadingNotNull;
        // Runs only when not loading. If the page source is null, it falls back to
        // labelViewModelValue, which is then null too and unboxes to 0, giving false. Example: a
        // full rebind with isLoading false and page 3 sets 1024, 3 > 0 gives true, and the title
        // shows "3"; with page 0 it stays hidden.
        if ((dirtyFlags2 & 1024) != 0) {
            if (labelViewModel2 != null) {
                labelViewModelSource2 = labelViewModel2.getPage();
            }
            updateLiveDataRegistration(4, labelViewModelSource2);
            labelIsLoadingNotNull = ViewDataBinding.safeUnbox(labelViewModelSource2 != null ? (Integer) labelViewModelSource2.getValue() : labelViewModelValue) > 0;
        } else {
            labelIsLoadingNotNull = false;
        }
        // Title is visible only when its group ran, isLoading is false and the page is above zero.
        boolean viewVisibleCount = (dirtyFlags2 & 312) != 0 ? (labelIsLoadingNot ? labelIsLoadingNotNull : false) : false;
        // Edit text is visible only when its group ran, isLoading is false and isEmpty is true;
        // every other case forces false.
        if ((dirtyFlags2 & 361) == 0 || !labelIsLoadingNot) {
            loadingNotEmpty = false;
        }
        // Listeners are attached only on a full rebind; the title container gets a null listener.
        if ((256 & dirtyFlags2) != 0) {
            BindingAdapters.setClickListener(this.backImage, 0, this.backListener);
            BindingAdapters.setClickListener(this.titleLayout, 0, null);
            BindingAdapters.setClickListener(this.cancelText, 0, this.hideListener);
            BindingAdapters.setClickListener(this.editText, 0, this.showListener);
        }
        if ((dirtyFlags2 & 312) != 0) {
            BindingAdapters.setVisible(this.titleText, viewVisibleCount);
        }
        if ((dirtyFlags2 & 304) != 0) {
            TextViewBindingAdapter.setText(this.titleText, (CharSequence) labelViewModelValueString);
        }
        if ((dirtyFlags2 & 296) != 0) {
            // Tabs show while not loading; cancel and action texts show while loading, so the two
            // sets swap when isLoading flips.
            BindingAdapters.setVisible(this.tabLayout, labelIsLoadingInt2);
            BindingAdapters.setVisible(this.cancelText, labelIsLoadingGet2);
            BindingAdapters.setVisible(this.actionText, labelIsLoadingGet2);
        }
        if ((dirtyFlags2 & 386) != 0) {
            TextViewBindingAdapter.setText(this.cancelText, (CharSequence) viewCancel);
            TextViewBindingAdapter.setText(this.editText, (CharSequence) viewEdit);
        }
        if ((dirtyFlags2 & 361) != 0) {
            BindingAdapters.setVisible(this.editText, loadingNotEmpty);
        }
        if ((dirtyFlags2 & 324) != 0) {
            TextViewBindingAdapter.setText(this.summaryText, (CharSequence) viewSummary);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs the flags; 256 appears in every group mask, so the next
            // pass refreshes all views and reattaches listeners.
            this.dirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration; any unknown slot reports
        // no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsEmpty((MediatorLiveData) observable, fieldId);
            case 1:
                return onChangeUserCenterViewModelProfileData((NonNullLiveData) observable, fieldId);
            case 2:
                return onChangeViewModelSummary((MutableLiveData) observable, fieldId);
            case 3:
                return onChangeLabelViewModelIsLoading((MutableLiveData) observable, fieldId);
            case 4:
                return onChangeLabelViewModelPage((MutableLiveData) observable, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelIsEmpty(MediatorLiveData<Boolean> viewModelIsEmpty, int fieldId) {
        // Only fieldId 0 marks bit 1, which reaches masks 377 and 361 and so re-evaluates the
        // edit-text visibility; returning true asks the base to rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUserCenterViewModelProfileData(NonNullLiveData<AccountStrings> userCenterViewModelProfileData, int fieldId) {
        // Bit 2 re-runs only the cancel and edit label group (mask 386).
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSummary(MutableLiveData<Spanned> viewModelSummary, int fieldId) {
        // Bit 4 re-runs only the summary group (mask 324).
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLabelViewModelIsLoading(MutableLiveData<Boolean> labelViewModelIsLoading, int fieldId) {
        // Bit 8 falls in masks 377, 312, 361 and 296, so every isLoading-dependent visibility is
        // recomputed.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLabelViewModelPage(MutableLiveData<Integer> labelViewModelPage, int fieldId) {
        // Bit 16 refreshes the title text (mask 304) and its visibility (mask 312).
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 44 stores the label model, 17 the activity and 16 the user-center model;
        // each one ORs its bit, notifies observers of that id and schedules a rebind, while any
        // other id returns false and stores nothing.
        if (44 == variableId) {
            this.labelViewModel = (LabelViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            notifyPropertyChanged(44);
            super.requestRebind();
        } else if (17 == variableId) {
            this.activity = (M3u8DownloadActivity) variable;
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            notifyPropertyChanged(17);
            super.requestRebind();
        } else if (16 != variableId) {
            return false;
        } else {
            this.userCenterViewModel = (UserCenterViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            notifyPropertyChanged(16);
            super.requestRebind();
        }
        return true;
    }

    @Override
    public final void onClick(int action) {
        boolean activityNotNull1 = true;
        boolean activityNotNull = false;
        // Back action: finishes the activity when one is bound; with none bound the click does
        // nothing.
        if (action == 1) {
            M3u8DownloadActivity activity2 = this.activity;
            if (activity2 != null) {
                activityNotNull = true;
            }
            if (activityNotNull) {
                activity2.finish();
            }
        } else if (action == 2) {
            // Edit action: sets isLoading to true on the activity's getViewModel result, cast to
            // LabelViewModel; a null activity skips it.
            M3u8DownloadActivity activity3 = this.activity;
            if (activity3 == null) {
                activityNotNull1 = false;
            }
            if (activityNotNull1) {
                ((LabelViewModel) activity3.getViewModel()).isLoading().setValue(true);
            }
        } else if (action == 3) {
            // Cancel action: sets isLoading back to false through the same cast; a null activity
            // skips it.
            M3u8DownloadActivity activity4 = this.activity;
            if (activity4 == null) {
                activityNotNull1 = false;
            }
            if (activityNotNull1) {
                ((LabelViewModel) activity4.getViewModel()).isLoading().setValue(false);
            }
        }
    }
}
