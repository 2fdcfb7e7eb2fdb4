/*
 * Binds a two-button rating dialog. Four texts come from the profile data of the bound
 * UserCenterViewModel, and two ClickListener objects send clicks back to onClick by source id.
 * Setting the dialog (bit 0x2) or the strings (bit 0x4) requests a rebind, and a change in the
 * observed profile data sets bit 0x1 through onFieldChange. executeBindings refreshes texts for
 * bits 0x1, 0x4 or 0x8 and attaches listeners only on a full rebind; the PraiseDialog is read only
 * at click time. One button records completion in AppConfig and opens the app's store page; the
 * other dismisses the dialog and runs onConfirm.
 */
package app.databinding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.base.R;

import app.binding3.BindingAdapters;
import app.binding3.NonNullLiveData;
import callback.ClickListener;
import app.config2.AppConfig;
import app.config2.UserCenterViewModel;
import app.dialog.PraiseDialog;
import app.main.MainApplication;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import model.AccountStrings;

@SuppressWarnings("unchecked")
public final class VipPraiseDialogBinding extends TwoButtonBinding
  implements ClickListener.ClickHandler {
  
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.image, 5);
  }
  
  /**
   * Source id 2, attached to the first button; onClick case 2 dismisses the dialog and runs its
   * onConfirm callback.
   */
  @Nullable
  public final ClickListener dismissListener;
  
  /**
   * Source id 1, attached to the second button; onClick case 1 marks the praise finished and opens
   * the store page.
   */
  @Nullable
  public final ClickListener praiseListener;
  
  /**
   * Bits: 0x1 profile data, 0x2 dialog, 0x4 strings, 0x8 full rebind. All bits stay set until the
   * constructor calls invalidateAll.
   */
  public long dirtyFlags = -1L;
  
  public VipPraiseDialogBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  
  private VipPraiseDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (Button) bindings[4], (Button) bindings[3], (TextView) bindings[2],
        (TextView) bindings[1]);
    this.firstButton.setTag(null);
    this.secondButton.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.firstLabel.setTag(null);
    this.secondLabel.setTag(null);
    setRootTag(root);
    // listeners
    this.dismissListener = new ClickListener(this, 2);
    this.praiseListener = new ClickListener(this, 1);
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
    // Id 43 stores the dialog and 16 the strings; other ids return false. The dialog bit 0x2 is
    // outside both executeBindings masks, so it changes no view.
    if (43 == variableId) {
      this.mSettings = (PraiseDialog) variable;
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(43);
      super.requestRebind();
    }
    else if (16 == variableId) {
      this.mStrings = (UserCenterViewModel) variable;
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
      case 0 :
        return onChangeStringsProfileData((NonNullLiveData<AccountStrings>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeStringsProfileData(NonNullLiveData<AccountStrings> StringsProfileData,
      int fieldId) {
    // Only field id 0 marks the texts dirty and reports a change.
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
    NonNullLiveData<AccountStrings> stringsProfileData = null;
    model.AccountStrings stringsProfileDataValue = null;
    java.lang.String stringsProfileDataVipDialogPraiseTitle = null;
    java.lang.String stringsProfileDataVipDialogPraiseCancel = null;
    java.lang.String stringsProfileDataVipDialogPraiseContent = null;
    java.lang.String stringsProfileDataCOk = null;
    app.config2.UserCenterViewModel strings = mStrings;

    // Mask 0xd is 0x1|0x4|0x8. Example: a new profile value sets 0x1, and 0x1 & 0xd is nonzero, so
    // all four texts are re-read. With a null value they are all set to null.
    if ((dirtyFlags & 0xdL) != 0) {



        if (strings != null) {
          // read strings.profileData
          stringsProfileData = strings.profileData;
        }
        // Re-registered on every text pass so observation follows the current strings object; a
        // null argument drops the earlier registration.
        updateLiveDataRegistration(0, stringsProfileData);


        if (stringsProfileData != null) {
          // read strings.profileData.value
          stringsProfileDataValue = stringsProfileData.getValue();
        }


        if (stringsProfileDataValue != null) {
          // read strings.profileData.value.vip_dialog_praise_cancel
          stringsProfileDataVipDialogPraiseCancel = stringsProfileDataValue.getVip_dialog_praise_cancel();
          // read strings.profileData.value.c_ok
          stringsProfileDataCOk = stringsProfileDataValue.getC_ok();
          // read strings.profileData.value.vip_dialog_praise_content
          stringsProfileDataVipDialogPraiseContent = stringsProfileDataValue.getVip_dialog_praise_content();
          // read strings.profileData.value.vip_dialog_praise_title
          stringsProfileDataVipDialogPraiseTitle = stringsProfileDataValue.getVip_dialog_praise_title();
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstButton, stringsProfileDataVipDialogPraiseCancel);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstLabel, stringsProfileDataVipDialogPraiseContent);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondButton, stringsProfileDataCOk);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondLabel, stringsProfileDataVipDialogPraiseTitle);
    }
    // The listener objects never change, so they are attached once per full rebind.
    if ((dirtyFlags & 0x8L) != 0) {

      BindingAdapters.setOnClick(this.firstButton, 0, dismissListener);
      BindingAdapters.setOnClick(this.secondButton, 0, praiseListener);
    }
  }
  @Override
  public final void onClick(int sourceId) {
    switch(sourceId) {
      case 1: {
        // settings != null
        boolean settingsJavaLangObjectNull = false;
        // settings
        app.dialog.PraiseDialog settings = mSettings;


        settingsJavaLangObjectNull = (settings) != (null);
        if (settingsJavaLangObjectNull) {
          // The completion flag is set before dismissing and before the store is opened, so it is
          // recorded even if the launch below fails.
          AppConfig config = AppConfig.INSTANCE;
          config.setPraiseFinish(true);
          settings.dismiss();
          try{
              // open the store page of this app
              android.content.Intent intent = new android.content.Intent(Intent.ACTION_VIEW);
              // The running application's package name picks this app's listing in the market:
              // URI.
              android.net.Uri data = android.net.Uri.parse("market://details?id=" + MainApplication.Companion.getInstance().getPackageName());
              intent.setData(data);
              // Limiting the intent to one package makes startActivity throw when that store app
              // is absent. The surrounding catch ignores any Throwable, leaving the dialog
              // dismissed.
              intent.setPackage("com.android.vending");
              VipPraiseDialogBinding.startFragmentActivity(settings, intent);
            }catch (java.lang.Throwable e){}
        }
        break;
      }
      case 2: {
        // settings != null
        boolean settingsJavaLangObjectNull = false;
        // settings.onConfirm
        Function0<Unit> settingsOnConfirm = null;
        // settings
        app.dialog.PraiseDialog settings = mSettings;


        // Without a dialog the click does nothing. Otherwise the dialog is dismissed first, and
        // onConfirm runs only if one is set.
        settingsJavaLangObjectNull = (settings) != (null);
        if (settingsJavaLangObjectNull) {




          settings.dismiss();
          // read settings.onConfirm
          settingsOnConfirm = settings.onConfirm;


          if (settingsOnConfirm != null) {
            // invoke function
            settingsOnConfirm.invoke();
          }
        }
        break;
      }
    }
  }
    // Logs the call, then starts the activity unless the intent is null.
    public static void startFragmentActivity(Fragment fragment, Intent intent){
        // The intent built in onClick is never null, so that call always reaches startActivity.
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
  /* flag mapping
      flag 0 (0x1L): strings.profileData
      flag 1 (0x2L): settings
      flag 2 (0x4L): strings
      flag 3 (0x8L): null
    flag mapping end*/
}
