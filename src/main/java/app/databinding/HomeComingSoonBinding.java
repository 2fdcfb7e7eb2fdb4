/*
 * Binds a list layout whose empty-state text shows the home coming-soon string from the view
 * model's profile data. setViewModel and setVariable store the view model and mark one dirty bit,
 * LiveData changes mark another through onFieldChange, and executeBindings walks
 * viewModel.profileData.getValue().getHome_coming_soon() and writes the result to emptyText. The
 * dirtyFlags field is the shared state between these paths and is read and written only while
 * synchronized on the binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.base.R;

import app.binding3.NonNullLiveData;
import app.config2.UserCenterViewModel;

import model.AccountStrings;
import model.Movie;

public final class HomeComingSoonBinding extends ViewModelListBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Slot 2 is the RecyclerView; the root and emptyText take slots 0 and 1 and have no entry
        // here.
        viewIdMap.put(R.id.recyclerView, 2);
    }


    // variables
    // bit 0: viewModel.profileData, bit 1: viewModel, bit 3: full rebind
    public long dirtyFlags = -1;


    public HomeComingSoonBinding(@NonNull View rootView,
                                 @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 3,
                null, viewIdMap));
    }

    private HomeComingSoonBinding(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[2]
                , (TextView) bindings[1]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-rebind bit. The pass masks with 0xb (bits 0, 1 and 3), so a full
            // rebind recomputes the text just as a view model or profile-data change does.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 16 is the viewModel variable, the same id setViewModel notifies. Id 5 is accepted
        // after the cast, which throws ClassCastException for a non-Movie value, and nothing is
        // stored; any other id returns false.
        if (16 == variableId) {
            setViewModel((UserCenterViewModel) variable);
        } else if (5 == variableId) {
            Movie carousel = (Movie) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the profileData LiveData registered in executeBindings; any
                // other id reports no change.
                return onChangeViewModelProfileData((NonNullLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelProfileData(NonNullLiveData ViewModelProfileData, int fieldId) {
        // field id 0 means the whole object changed
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable UserCenterViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Notifies listeners of property 16, then schedules executeBindings so that it picks up
        // bit 0x2.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so bits set while this pass runs
        // trigger a later pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UserCenterViewModel viewModel = this.viewModel;
        java.lang.String AccountHomeComingSoon = null;
        NonNullLiveData<AccountStrings> ViewModelProfileData = null;
        AccountStrings ViewModelProfileDataValue = null;

        if ((dirtyFlags & 0xbL) != 0) {


            if (viewModel != null) {
                // read viewModel.profileData
                ViewModelProfileData = viewModel.profileData;
            }
            // Re-registers slot 0 on every qualifying pass. With a null view model it passes null,
            // which drops the old registration, so a replaced view model's LiveData no longer
            // drives this binding.
            updateLiveDataRegistration(0, ViewModelProfileData);

            if (ViewModelProfileData != null) {
                // read viewModel.profileData.getValue()
                ViewModelProfileDataValue = ViewModelProfileData.getValue();
            }

            // Any null link in the chain leaves the string null, which clears emptyText; for
            // example, a null viewModel gives null text.
            if (ViewModelProfileDataValue != null) {
                // read viewModel.profileData.getValue().getHome_coming_soon()
                AccountHomeComingSoon = ViewModelProfileDataValue.getHome_coming_soon();
            }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.emptyText, AccountHomeComingSoon);
        }
    }

}
