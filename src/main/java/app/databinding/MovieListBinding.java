/*
 * Binds a movie list screen to an ActorPreviewActivity (state) and a UserCenterViewModel. The
 * header shows the actor's icon, intro and name from state.actor, the two titles come from
 * viewModel.profileData strings, state.adapter feeds both lists, and tapping imgEmpty finishes the
 * activity. Setters and LiveData observers only OR bits into dirtyFlags and request a rebind.
 * executeBindings then takes a snapshot of those bits to decide which group of views to recompute.
 * Each group's mask combines its own LiveData bit, the variable that LiveData hangs from, and the
 * full-rebind bit 0x10.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.base.R;
import com.google.android.material.imageview.ShapeableImageView;

import app.ui.ActorPreviewActivity;

import model.AccountStrings;
import model.AvatarInfo;

import app.main.PagingRecyclerView;
import app.main.ExpandView;

import app.binding3.BindingAdapters;
import app.binding3.NonNullLiveData;

import app.home.MovieAdapter;

import app.config2.UserCenterViewModel;

import callback.ClickListener;

public final class MovieListBinding extends FragmentListBaseBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // Slots 9 to 12 are located by id; slots 0 to 8 have no entry here.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.clToolbar, 9);
        viewIdMap.put(R.id.refreshLayout, 10);
        viewIdMap.put(R.id.tvDes, 11);
        viewIdMap.put(R.id.barrier, 12);
    }


    // variables
    @Nullable
    public final ClickListener clickHandler;
    // bit 0: viewModel.profileData, bit 1: state.actor, bit 2: state, bit 3: viewModel, bit 4: full rebind
    public long dirtyFlags = -1;
    /**
     * Slot 2; shows the video-preview cast title from the profile strings.
     */
    @NonNull
    public final TextView tvTitle2;
    /**
     * Slot 8. It receives the same state.adapter as recyclerView (slot 7), through
     * setPagingAdapter.
     */
    @NonNull
    public final PagingRecyclerView recyclerView6;


    public MovieListBinding(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        // 13 slots: the root plus twelve views.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 13,
                null, viewIdMap));
    }

    private MovieListBinding(DataBindingComponent bindingComponent, View root,
                             Object[] bindings) {
        // Views reach the superclass by slot, not in slot order; for example, slot 11 becomes
        // tvEmpty and slot 4 becomes tvDes.
        super(bindingComponent, root, (ImageView) bindings[1]
                , (ShapeableImageView) bindings[3]
                , (SwipeRefreshLayout) bindings[10]
                , (RecyclerView) bindings[7]
                , (TextView) bindings[11]
                , (ExpandView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
        );
        // Tags are cleared once mapBindings has used them to locate these views.
        this.imgEmpty.setTag(null);
        this.imgIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tvTitle2 = (TextView) bindings[2];
        this.tvTitle2.setTag(null);
        this.recyclerView6 = (PagingRecyclerView) bindings[8];
        this.recyclerView6.setTag(null);
        this.recyclerView.setTag(null);
        this.loadingView.setTag(null);
        this.tvTitle.setTag(null);
        this.tvDes.setTag(null);
        setRootTag(root);
        // listeners
        clickHandler = new ClickListener(this, 1);
        // clickHandler must already exist at this point, because the first pass attaches it to
        // imgEmpty under the full-rebind bit.
        invalidateAll();
    }

    /**
     * Ignores sourceId. When state is null the tap does nothing; otherwise it finishes whichever
     * activity is stored at click time, so a later setVariable(17, ...) changes which activity
     * closes.
     */
    @Override
    public void onClick(int sourceId) {
        Activity state = this.state;
        if (state != null) {
            state.finish();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-rebind bit. It appears in every mask in executeBindings, so the
            // next pass recomputes all views and attaches the click handler.
            dirtyFlags = 0x10L;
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
        // Id 17 stores state and marks 0x4; id 16 stores viewModel and marks 0x8. Each branch
        // notifies its property and schedules a rebind, and any other id returns false.
        if (17 == variableId) {
            this.state = (ActorPreviewActivity) variable;
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(17);
            super.requestRebind();
        } else if (16 == variableId) {
            this.viewModel = (UserCenterViewModel) variable;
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

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateLiveDataRegistration slots in executeBindings: 0 for
        // profileData and 1 for state.actor.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelProfileData((NonNullLiveData) object, fieldId);
            case 1:
                return onChangeStateActor((MutableLiveData) object, fieldId);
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

    private boolean onChangeStateActor(MutableLiveData StateActor, int fieldId) {
        // Only a whole-value change (field id 0) marks 0x2, and the next pass then rereads the
        // actor's name, intro and icon.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // pass sets fresh bits and triggers another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ActorPreviewActivity state = this.state;
        UserCenterViewModel viewModel = this.viewModel;
        java.lang.String StateActorName = null;
        java.lang.String StateActorIntro = null;
        java.lang.String StateActorIcon = null;
        int imgIconDefaultDrawable = 0;
        MovieAdapter StateAdapter = null;
        java.lang.String ProfileAccountStringsVideopreviewcasttitle = null;
        java.lang.String ProfileAccountStringsCmovies = null;
        LiveData StateActor = null;
        AvatarInfo StateActorValue = null;
        NonNullLiveData<AccountStrings> ViewModelProfileData = null;
        AccountStrings ViewModelProfileDataValue = null;

        // 0x16 covers bits 1, 2 and 4: actor changed, state replaced, or full rebind. For example,
        // a new actor value sets 0x2, and 0x2 & 0x16 != 0, so the header is recomputed, but the
        // adapter block (0x14) is skipped.
        if ((dirtyFlags & 0x16L) != 0) {
            // Drawable id passed to loadImageUrl along with the actor icon URL.
            imgIconDefaultDrawable = com.key.R.drawable.img_default_movie;

            if (state != null) {
                // read state.actor
                StateActor = state.getActor();
            }
            // Points slot 1 at the current actor LiveData, replacing the previous registration;
            // when state is null it only unregisters.
            updateLiveDataRegistration(1, StateActor);


            if (StateActor != null) {
                // read state.actor.getValue()
                StateActorValue = (AvatarInfo) StateActor.getValue();
            }


            // A null actor leaves name, intro and icon null, so the header views receive null
            // values.
            if (StateActorValue != null) {
                StateActorName = StateActorValue.name;
                StateActorIntro = StateActorValue.intro;
                StateActorIcon = StateActorValue.icon;
            }
            // The adapter is reread only when state itself is replaced or on a full rebind (0x14
            // covers bits 2 and 4), not when only the actor value changes.
            if ((dirtyFlags & 0x14L) != 0) {

                if (state != null) {
                    // read state.adapter
                    StateAdapter = state.getAdapter();
                }
            }
        }
        // 0x19 covers bits 0, 3 and 4: profile data changed, viewModel replaced, or full rebind.
        if ((dirtyFlags & 0x19L) != 0) {


            if (viewModel != null) {
                // read viewModel.profileData
                ViewModelProfileData = viewModel.profileData;
            }
            // Same registration rule as slot 1: the new LiveData replaces the old one, and null
            // unregisters.
            updateLiveDataRegistration(0, ViewModelProfileData);


            if (ViewModelProfileData != null) {
                // read viewModel.profileData.getValue()
                ViewModelProfileDataValue = ViewModelProfileData.getValue();
            }


            if (ViewModelProfileDataValue != null) {
                // read viewModel.profileData.getValue().getC_movies()
                ProfileAccountStringsCmovies = ViewModelProfileDataValue.getC_movies();
                // read viewModel.profileData.getValue().getVideo_preview_cast_title()
                ProfileAccountStringsVideopreviewcasttitle = ViewModelProfileDataValue.getVideo_preview_cast_title();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only on a full rebind; clickHandler is final, so attaching it once is enough.
            BindingAdapters.setOnClick(this.imgEmpty, 0, this.clickHandler);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // imgIcon gets the icon URL, loadingView the intro, and tvDes the name.
            BindingAdapters.loadImageUrl(this.imgIcon, StateActorIcon, imgIconDefaultDrawable);
            TextViewBindingAdapter.setText(this.loadingView, StateActorIntro);
            TextViewBindingAdapter.setText(this.tvDes, StateActorName);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle2, ProfileAccountStringsVideopreviewcasttitle);
            TextViewBindingAdapter.setText(this.tvTitle, ProfileAccountStringsCmovies);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Both lists get the same adapter instance, and both receive null when state is null.
            this.recyclerView6.setPagingAdapter(StateAdapter);
            BindingAdapters.setAdapter(this.recyclerView, StateAdapter);
        }
    }

}
