/*
 * Binds an update dialog whose button and heading texts come from a UserCenterViewModel's profile
 * strings, with two click callbacks acting on the CacheManager host. setVariable stores the host
 * or the view model and requests a rebind. executeBindings observes the profile LiveData, so later
 * string changes arrive through onFieldChange. The host is read only at click time, so setting it
 * changes no view. Tapping update opens a store or web page from the host's update info and logs
 * an analytics event.
 */
package app.databinding;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.Fragment;

import com.apkfuns.logutils.LogUtils;
import com.b.R;

import java.util.HashMap;
import java.util.Map;

import app.config2.AnalyticsTracker;
import app.config2.UserCenterViewModel;
import app.binding3.BindingAdapters;
import app.binding3.NonNullLiveData;
import app.dialog.CacheManager;
import app.main.MainApplication;
import text.StringUtils;
import model.AccountStrings;

public final
class UpdateDialogBinding extends UpdateDialogBase implements callback.ClickListener.ClickHandler {

	/**
	 * Views found by id, mapped to bindings slots 4 to 6; slot 6 is passed to the base class as a
	 * text view.
	 */
	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.imageView2, 4);
		sViewsWithIds.put(R.id.scrollView, 5);
		sViewsWithIds.put(R.id.tvContent, 6);
	}

	/**
	 * Bits: 0x1 profile strings changed, 0x2 host set, 0x4 view model set, 0x8 full rebind.
	 */
	public long mDirtyFlags = -1L;

	@Nullable
	public final callback.ClickListener mCallback1;
	@Nullable
	public final callback.ClickListener mCallback2;

	public UpdateDialogBinding(@NonNull View root, final @Nullable DataBindingComponent bindingComponent) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
	}

	private UpdateDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots 2 and 3 are the not-now and update buttons, slot 6 the content text and slot 1 the
		// updates heading.
		super(bindingComponent, root, ((Button) bindings[2]), ((Button) bindings[3]), ((TextView) bindings[6]), ((TextView) bindings[1]));
		Button notNowButton = this.notNowButton;
		Button updateButton = this.updateButton;

		notNowButton.setTag(null);
		updateButton.setTag(null);
		((ConstraintLayout) bindings[0]).setTag(null);
		this.updatesText.setTag(null);
		setRootTag(root);
		// Callback id 1 belongs to the not-now button and id 2 to the update button; onClick
		// switches on these ids.
		this.mCallback1 = new callback.ClickListener(this, 1);
		this.mCallback2 = new callback.ClickListener(this, 2);
		invalidateAll();

	}

	@Override
	public final void onClick(int sourceId) {
		switch (sourceId) {
			case 1: {

				CacheManager host = this.host;
				boolean hostNotNull = (host != null);
				if (hostNotNull) {

					// Dismisses without the state-loss check, so the tap still works after the
					// host's state has been saved.
					host.dismissAllowingStateLoss();
				}
				break;
			}
			case 2: {

				CacheManager host = this.host;
				boolean hostNotNull = (host != null);
				if (hostNotNull) {

					Map<String, String> updateInfo = host.updateInfo;
					boolean updateInfoNotNull = (updateInfo != null);
					if (updateInfoNotNull) {

						String uri = updateInfo.get("uri");

						Intent intent = null;

						// open the store page only when a store uri is given
						if (uri != null && !StringUtils.isBlank(uri)) {
							intent = new Intent(Intent.ACTION_VIEW);
							intent.setData(Uri.parse(updateInfo.get("uri")));
							intent.setPackage("com.android.vending");
						}

						// resolveActivity returns null when no installed app handles the store
						// intent; in that case, or when no uri was given, a plain view intent
						// built from the url key is used instead.
						ComponentName componentName = null;
						if (intent != null) {
							componentName = intent.resolveActivity(MainApplication.Companion.getContext().getPackageManager());
						}

						boolean componentNameNotNull = (componentName != null);
						if (!(componentNameNotNull)) {

							intent = new Intent(Intent.ACTION_VIEW);
							intent.setData(Uri.parse(updateInfo.get("url")));
						}

						// A launch failure is only logged, so the analytics event below is still
						// sent.
						try {
							safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(host, intent);
						} catch (Exception e) {

							LogUtils.e(e);

						}

						String version = updateInfo.get("version");
						// A missing version key is reported as 0.
						int newVersion = version != null ? Integer.parseInt(version) : 0;
						HashMap<String, Object> eventParams = new HashMap<>();
						eventParams.put("new_version", newVersion);
						AnalyticsTracker.INSTANCE.logEvent("update", eventParams, null);

					}

				}

				break;
			}
		}
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		String notNowText = null;
		String updatesAvailableText = null;
		String updateText = null;
		UserCenterViewModel viewModel = this.viewModel;
		// 0xd is the profile bit, the view model bit and the full-rebind bit; without strings, all
		// three texts are set to null.
		if ((dirtyFlags & 0xd) != 0) {
			NonNullLiveData<AccountStrings> profileData = viewModel != null ? viewModel.profileData : null;
			updateLiveDataRegistration(0, profileData);
			AccountStrings strings = profileData != null ? profileData.getValue() : null;

			boolean stringsNotNull = (strings != null);
			if (stringsNotNull) {
				notNowText = strings.getSettings_not_now();
				updatesAvailableText = strings.getSettings_updates_available();
				updateText = strings.getSettings_update();
			}
		}
		if ((dirtyFlags & 0xd) != 0) {

			TextViewBindingAdapter.setText(this.notNowButton, notNowText);
			TextViewBindingAdapter.setText(this.updateButton, updateText);
			TextViewBindingAdapter.setText(this.updatesText, updatesAvailableText);
		}
		// Click listeners are attached only on a full rebind, because the callbacks are fixed at
		// construction.
		if ((dirtyFlags & 0x8) != 0) {

			BindingAdapters.setClickListener(this.notNowButton, 0, mCallback1);
			BindingAdapters.setClickListener(this.updateButton, 0, mCallback2);
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x8L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(final int sourceId, Object object, final int fieldId) {
		// Source 0 is the profile LiveData registered in executeBindings; its field id 0 marks bit
		// 0x1 and requests a rebind.
		switch (sourceId) {
			case 0: {
				return onChangeViewModelProfileData((NonNullLiveData<AccountStrings>) object, fieldId);
			}
		}
		return false;
	}

	private boolean onChangeViewModelProfileData(NonNullLiveData<AccountStrings> profileData, int fieldId) {

		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		} else {
			return false;
		}
	}

	@Override
	public final boolean setVariable(final int variableId, @Nullable Object variable) {
		// Id 17 stores the host and id 16 the view model; other ids return false.
		boolean variableSet = true;
		if (17 == variableId) {
			this.host = (CacheManager) variable;
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			notifyPropertyChanged(17);
			super.requestRebind();
		} else {
			if (16 == variableId) {
				this.viewModel = (UserCenterViewModel) variable;
				synchronized (this) {
					mDirtyFlags |= 0x4L;
				}
				notifyPropertyChanged(16);
				super.requestRebind();
			} else {
				variableSet = false;
			}
		}
		return variableSet;
	}

	public static void safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(Fragment fragment, Intent intent) {
		// Starts the intent from the given fragment; a null intent starts nothing.
		if (intent == null) {
			return;
		}
		fragment.startActivity(intent);
	}

}
