/*
 * Binds a tabbed reminder screen to two variables: a VideoReminderActivity held in Viewmodel and a
 * UserCenterViewModel held in loginViewModel. It uses the same dirty-bit scheme as LoginBinding.
 * The activity's hasReminders LiveData drives the icon's visibility, and the profile data LiveData
 * supplies the title; both are observed through the two local slots the parent reserves. Two
 * ClickListeners dispatch by id to onClick, which either finishes the activity or launches an
 * OnClearClickCoroutine request with a loading dialog.
 */
package app.databinding;

import android.app.Activity;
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
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.b.R;
import com.google.android.material.tabs.TabLayout;

import app.binding3.BindingAdapters;
import app.binding3.NonNullLiveData;
import callback.ClickListener;
import app.config2.UserCenterViewModel;
import app.coroutine.RequestKt;
import app.home.OnClearClickCoroutine;
import app.home.RequestBlockHandler;
import app.ui.VideoReminderActivity;
import model.AccountStrings;

public final class ReminderTabsBinding extends TabsBinding implements ClickListener.ClickHandler {

    /**
     * Slots 4 to 6 come from the clTitle, tabLayout and viewPager layout ids; the constructor
     * passes slots 5 and 6 to the parent.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.clTitle, 4);
        viewsWithIds.put(R.id.tabLayout, 5);
        viewsWithIds.put(R.id.viewPager, 6);
    }

    /**
     * Bits: 0x1 profile data, 0x2 hasReminders, 0x4 Viewmodel, 0x8 loginViewModel, 0x10 full
     * rebind. The -1 is overwritten with 0x10 by invalidateAll in the constructor.
     */
    public long dirtyFlags = -1;

    @Nullable
    public final ClickListener toggleListener;

    @Nullable
    public final ClickListener backListener;

    public ReminderTabsBinding(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 7, null, viewsWithIds));
    }

    // Receives the views mapped once from the layout.
    private ReminderTabsBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {

        // Slots 1, 3 and 2 are the close image, icon image and title text, and slots 5 and 6 are
        // the tab layout and pager. A layout that reorders slots breaks these casts.
        super(bindingComponent, rootView
                , (ImageView) bindings[1]
                , (TabLayout) bindings[5]
                , (ImageView) bindings[3]
                , (TextView) bindings[2]
                , (ViewPager2) bindings[6]
        );

        // Clears the binding tags on the tagged views, including the root container in slot 0,
        // which has no field of its own.
        this.closeImage.setTag(null);

        ((ConstraintLayout) bindings[0]).setTag(null);

        this.iconImage.setTag(null);
        this.titleText.setTag(null);

        setRootTag(rootView);

        // Ids 2 and 1 match the toggle and back cases in onClick.
        toggleListener = new ClickListener(this, 2);
        backListener = new ClickListener(this, 1);

        invalidateAll();
    }

    /**
     * Reads Viewmodel at click time and ignores the click while it is null. Case 1 finishes the
     * activity; case 2 launches OnClearClickCoroutine with a loading dialog and a
     * RequestBlockHandler built on the same activity.
     */
    @Override
    public final void onClick(int id) {

        Activity activity = null;

        switch (id) {
            case 1:
                activity = this.Viewmodel;
                if ((activity != null)) {
                    activity.finish();
                }
                break;

            case 2:
                VideoReminderActivity activity2 = this.Viewmodel;
                if ((activity2 != null)) {
                    RequestKt.launchRequestWithDialog(activity2, new OnClearClickCoroutine(), app.android.ContextExtKt.getStringFormatted(com.norvonor.R.string.loading), true, new RequestBlockHandler(activity2));
                }
                break;
        }
    }

    /**
     * Snapshots and clears the bits under the lock, then refreshes only the affected views.
     * Example: setting loginViewModel sets 0x8, which hits only 0x19. The profile LiveData is
     * re-registered in slot 0 and the title text is reset, while the icon visibility and click
     * wiring stay as they were.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VideoReminderActivity viewmodel = this.Viewmodel;
        UserCenterViewModel userCenterViewmodel = this.loginViewModel;
        String userCenterProfileDataValueVideoReminderTitle = null;
        boolean unboxViewmodelHasRemindersValue = false;

        // 0x16 covers a new Viewmodel, a hasReminders change or a full rebind; a missing activity,
        // LiveData or value unboxes to false.
        if ((dirtyFlags & 0x16L) != 0) {

            LiveData<Boolean> viewmodelHasRemindersLiveData = null;
            if (viewmodel != null) {

                viewmodelHasRemindersLiveData = viewmodel.getHasReminders();
            }

            // Slot 1 here must match case 1 in onFieldChange, which routes that observable to the
            // hasReminders handler.
            updateLiveDataRegistration(1, viewmodelHasRemindersLiveData);

            unboxViewmodelHasRemindersValue = ViewDataBinding.safeUnbox(
                    viewmodelHasRemindersLiveData != null ? viewmodelHasRemindersLiveData.getValue() : null);
        }

        if ((dirtyFlags & 0x19L) != 0) {

            NonNullLiveData<AccountStrings> userCenterProfileDataLiveData = null;
            if (userCenterViewmodel != null) {

                userCenterProfileDataLiveData = userCenterViewmodel.profileData;
            }

            updateLiveDataRegistration(0, userCenterProfileDataLiveData);

            AccountStrings userCenterProfileDataValue = null;
            if (userCenterProfileDataLiveData != null) {

                userCenterProfileDataValue = userCenterProfileDataLiveData.getValue();
            }

            if (userCenterProfileDataValue != null) {

                userCenterProfileDataValueVideoReminderTitle = userCenterProfileDataValue.getVideo_reminder_title();
            }
        }

        // Click listeners are attached only on a full rebind, since onClick reads Viewmodel itself
        // when a click arrives.
        if ((dirtyFlags & 0x10L) != 0) {

            BindingAdapters.setOnClick(this.closeImage, 0, this.backListener);

            BindingAdapters.setOnClick(this.iconImage, 0, this.toggleListener);
        }

        if ((dirtyFlags & 0x16L) != 0) {

            BindingAdapters.setVisible(this.iconImage, unboxViewmodelHasRemindersValue);
        }

        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, userCenterProfileDataValueVideoReminderTitle);
        }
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
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Routes slot 0 to the profile handler and slot 1 to the reminders handler, matching the ids
     * used in executeBindings; any other id reports no change.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLoginViewModelProfileData((NonNullLiveData<AccountStrings>) object, fieldId);
            case 1:
                return onChangeViewmodelHasReminders((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    // Field id 0 means the whole observable changed.
    private boolean onChangeLoginViewModelProfileData(NonNullLiveData<AccountStrings> LoginViewModelProfileData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 feeds mask 0x16, which rereads only hasReminders and the icon's visibility.
     */
    private boolean onChangeViewmodelHasReminders(MutableLiveData<Boolean> Viewmodel_HasReminders, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 17 stores the VideoReminderActivity and sets 0x4, and id 16 stores the
     * UserCenterViewModel and sets 0x8. Each notifies that property and requests a rebind; other
     * ids return false and change nothing.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            this.Viewmodel = (VideoReminderActivity) variable;
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(17);
            super.requestRebind();
        } else if (16 == variableId) {
            this.loginViewModel = (UserCenterViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(16);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
