/*
 * Binds a confirmation dialog's four labels and two click handlers. The labels are read from the
 * profile data held by the bound UserCenterViewModel. Clicks go through ClickListener objects back
 * to onClick with a source id. Setting the dialog or the strings sets a dirty bit and requests a
 * rebind, while a change in the observed profile data arrives through onFieldChange as bit 0x1.
 * executeBindings refreshes texts when the data, strings or full-rebind bit is set, and attaches
 * listeners only on a full rebind. The dialog itself is read only at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.base.R;

import app.binding3.BindingAdapters;
import app.binding3.NonNullLiveData;
import callback.ClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import model.AccountStrings;

@SuppressWarnings("unchecked")
public final class FamilyDissolveDialogBinding extends StatusBarBinding
  implements ClickListener.ClickHandler {
  
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.imgIcon, 5);
    sViewsWithIds.put(R.id.tvContent, 6);
  }
  
  /**
   * Source id 1, attached to the action button; onClick case 1 dismisses the dialog.
   */
  @Nullable
  public final ClickListener dismissListener;
  
  /**
   * Source id 2, attached to the title view; onClick case 2 runs the dialog's onConfirm callback.
   */
  @Nullable
  public final ClickListener dissolveListener;
  
  /**
   * Bits: 0x1 profile data changed, 0x2 dialog set, 0x4 strings set, 0x8 full rebind. It stays all
   * ones until the constructor's invalidateAll sets 0x8.
   */
  public long dirtyFlags = -1L;
  
  public FamilyDissolveDialogBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  
  private FamilyDissolveDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[4], (Button) bindings[3], (TextView) bindings[6],
        (TextView) bindings[2], (TextView) bindings[1]);
    this.titleView.setTag(null);
    this.actionButton.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.detailView.setTag(null);
    this.footerView.setTag(null);
    setRootTag(root);
    // listeners
    this.dismissListener = new ClickListener(this, 1);
    this.dissolveListener = new ClickListener(this, 2);
    invalidateAll();
  }
  
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x8L;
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
    if (17 == variableId) {
      // Bit 0x2 lies outside both masks in executeBindings, so setting the dialog alone updates no
      // view.
      this.mProfile = (app.dialog.FamilyDissolveDialog) variable;
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(17);
      super.requestRebind();
    }
    else if (16 == variableId) {
      this.mStrings = (app.config2.UserCenterViewModel) variable;
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(16);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
  
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Local field 0 is the profile LiveData registered in executeBindings.
      case 0 :
        return onChangeStringsProfileData((app.binding3.NonNullLiveData<model.AccountStrings>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeStringsProfileData(NonNullLiveData<AccountStrings> StringsProfileData,
      int fieldId) {
    // Only field id 0 marks the texts dirty and reports a change; any other id is ignored.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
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
    java.lang.String stringsProfileDataFamilyDialogConfirmDissolve = null;
    model.AccountStrings stringsProfileDataValue = null;
    java.lang.String stringsProfileDataFamilyDialogDissolveContentTips = null;
    java.lang.String stringsProfileDataFamilyDialogGiveUp = null;
    java.lang.String stringsProfileDataFamilyDialogDissolveTitle = null;
    app.binding3.NonNullLiveData<model.AccountStrings> stringsProfileData = null;
    app.config2.UserCenterViewModel strings = mStrings;

    // Mask 0xd is 0x1|0x4|0x8. Example: setting only the dialog leaves 0x2, and 0x2 & 0xd is 0, so
    // nothing is re-read. A new strings object gives 0x4 and re-reads all four labels.
    if ((dirtyFlags & 0xdL) != 0) {



        if (strings != null) {
          // read strings.profileData
          stringsProfileData = strings.profileData;
        }
        // Runs even when the strings or their LiveData is null, so observation follows the current
        // strings object and a null drops the earlier registration. Later value changes reach
        // onFieldChange case 0.
        updateLiveDataRegistration(0, stringsProfileData);


        if (stringsProfileData != null) {
          // read strings.profileData.value
          stringsProfileDataValue = stringsProfileData.getValue();
        }


        // With no value, all four texts stay null and the views are cleared.
        if (stringsProfileDataValue != null) {
          // read strings.profileData.value.family_dialog_confirm_dissolve
          stringsProfileDataFamilyDialogConfirmDissolve = stringsProfileDataValue.getFamily_dialog_confirm_dissolve();
          // read strings.profileData.value.family_dialog_dissolve_content_tips
          stringsProfileDataFamilyDialogDissolveContentTips = stringsProfileDataValue.getFamily_dialog_dissolve_content_tips();
          // read strings.profileData.value.family_dialog_give_up
          stringsProfileDataFamilyDialogGiveUp = stringsProfileDataValue.getFamily_dialog_give_up();
          // read strings.profileData.value.family_dialog_dissolve_title
          stringsProfileDataFamilyDialogDissolveTitle = stringsProfileDataValue.getFamily_dialog_dissolve_title();
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, stringsProfileDataFamilyDialogGiveUp);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailView, stringsProfileDataFamilyDialogDissolveContentTips);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerView, stringsProfileDataFamilyDialogDissolveTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, stringsProfileDataFamilyDialogConfirmDissolve);
    }
    // The listener objects never change, so they are attached only on a full rebind and read the
    // current dialog when clicked.
    if ((dirtyFlags & 0x8L) != 0) {

      BindingAdapters.setOnClick(this.actionButton, 0, dismissListener);
      BindingAdapters.setOnClick(this.titleView, 0, dissolveListener);
    }
  }
  @Override
  public final void onClick(int sourceId) {
    switch(sourceId) {
      // Without a bound dialog the click does nothing.
      case 1: {
        // profile != null
        boolean profileJavaLangObjectNull = false;
        // profile
        app.dialog.FamilyDissolveDialog profile = mProfile;


        profileJavaLangObjectNull = (profile) != (null);
        if (profileJavaLangObjectNull) {




          profile.dismissAllowingStateLoss();
        }
        break;
      }
      // This branch does not dismiss the dialog. It only invokes onConfirm when both the dialog
      // and the callback are non-null.
      case 2: {
        // profile != null
        boolean profileJavaLangObjectNull = false;
        // profile.onConfirm
        Function0<Unit> profileOnConfirm = null;
        // profile
        app.dialog.FamilyDissolveDialog profile = mProfile;


        profileJavaLangObjectNull = (profile) != (null);
        if (profileJavaLangObjectNull) {




          // read profile.onConfirm
          profileOnConfirm = profile.getOnConfirm();


          if (profileOnConfirm != null) {
            // invoke function
            profileOnConfirm.invoke();
          }
        }
        break;
      }
    }
  }
  /* flag mapping
      flag 0 (0x1L): strings.profileData
      flag 1 (0x2L): profile
      flag 2 (0x4L): strings
      flag 3 (0x8L): null
    flag mapping end*/
}
