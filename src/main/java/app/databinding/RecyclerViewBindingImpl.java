/*
 * Sets up a RecyclerView from three inputs: categoryModel's adapter, listModel's commentList
 * LiveData as the items, and a layout manager. A tap on the container dismisses the dialog. Each
 * input has its own dirty bit (2 for listModel, 4 for layoutManager, 8 for categoryModel, 1 for a
 * commentList change, 16 for a full refresh), and executeBindings applies only the parts whose
 * mask matches. On a full refresh the adapter is set first, then the list data, then the layout
 * manager.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.base.R;

import java.util.List;

import app.list.FunLiveAdapter;
import app.binding3.BindingAdapters;
import app.dialog.LiveFunDialog;
import app.home.MovieDetailViewModel;
import callback.ClickListener;

public final class RecyclerViewBindingImpl extends RecyclerViewBinding implements ClickListener.ClickHandler {


    public long dirtyFlags = -1L;

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 3 is found by view id and slots 0 to 2 by tag, giving an array size of 4.
        sViewsWithIds.put(R.id.cl, 3);

    }

    @NonNull
    public final ConstraintLayout container;
    public RecyclerViewBindingImpl( @NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private RecyclerViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[2]);
        ConstraintLayout innerLayout = (ConstraintLayout) bindings[3];


        (( NestedScrollView) bindings[0]).setTag(null);
        // Slot 1 is the tappable container; slot 0, the scroll view, only has its tag cleared.
        this.container = (ConstraintLayout) bindings[1];
        this.container.setTag(null);
        this.recyclerView.setTag(null);

        setRootTag(root);

        // listeners
        mCallback22 = new ClickListener(this, 1);
        invalidateAll();

    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 16 is in every mask below, so assigning it alone reruns every block.
            dirtyFlags = 16L;
        }
        requestRebind();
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
    public final boolean setVariable(int variableId, @Nullable Object variable) {

        // Id 44 sets listModel (bit 2), 27 the layout manager (bit 4) and 43 categoryModel (bit
        // 8).
        if (44 == variableId) {

            this.listModel = (MovieDetailViewModel) variable;

            synchronized (this) {

                this.dirtyFlags |= 2L;

            }

            notifyPropertyChanged(44);

            super.requestRebind();

            return true;
        }


        if (27 == variableId) {

            this.layoutManager = (RecyclerView.LayoutManager) variable;

            synchronized (this) {

                this.dirtyFlags |= 4L;

            }

            notifyPropertyChanged(27);

            super.requestRebind();

            return true;
        }


        if (43 == variableId) {

            this.categoryModel = (LiveFunDialog) variable;

            synchronized (this) {

                this.dirtyFlags |= 8L;

            }

            notifyPropertyChanged(43);

            super.requestRebind();

            return true;
        }

        return false;
    }



    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is listModel.commentList; a change sets bit 1, so only the list data is
            // pushed again.
            case 0 : {
                MutableLiveData listModelCommentList = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            }
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData listModelCommentList = null;

        MovieDetailViewModel listModel = this.listModel;
        RecyclerView.LayoutManager layoutManager = this.layoutManager;
        LiveFunDialog categoryModel = this.categoryModel;
        List listModelCommentListValue = null;

        // 0x13 = 16 | 2 | 1, meaning a full refresh, a new listModel or a new comment list.
        long dirty19 = dirtyFlags & 0x13L;
        boolean conditionBool = dirty19 != 0L;
        if (conditionBool) {






            if (listModel != null) {
                // read listModel.commentList
                listModelCommentList = listModel.commentList;
            }
            // Follows the current model's LiveData; a null model drops the observation.
            updateLiveDataRegistration(0, listModelCommentList);


            if (listModelCommentList != null) {
                // read listModel.commentList.getValue()
                listModelCommentListValue = (List) listModelCommentList.getValue();
            }
        }

        // 0x14 = 16 | 4, so the layout manager is reapplied only when it changes or on a full
        // refresh.
        boolean dirty20 = (dirtyFlags & 0x14L) != 0L;


        // 0x18 = 16 | 8, so a new categoryModel replaces the adapter; with no model the adapter
        // passed is null.
        boolean dirty24 = (dirtyFlags & 0x18L) != 0L;
        FunLiveAdapter categoryModelAdapterValue = null;
        if (dirty24) {



            if (categoryModel != null) {
                // read categoryModel.adapter.getValue()
                categoryModelAdapterValue = (FunLiveAdapter) categoryModel.getAdapter();
            }
        }

        boolean conditionBool0 = (dirtyFlags & 0x10L) != 0L;
        if (conditionBool0) {
            BindingAdapters.setClickListener(this.container, 0, this.mCallback22);
        }
        // A comment-list change alone (bit 1) skips this, so the current adapter stays and only
        // setListData runs.
        if ((dirtyFlags & 0x18L) != 0) {
            BindingAdapters.setAdapter(this.recyclerView, categoryModelAdapterValue);
        }
        if (dirty19 != 0) {
            BindingAdapters.setListData(this.recyclerView, listModelCommentListValue);
        }
        if (dirty20) {
            // A null layout manager is passed through as it is.
            this.recyclerView.setLayoutManager(layoutManager);
        }
    }

    @Override
    public final void onClick(int callbackArg_0) {

            // With no categoryModel the tap is ignored; the click id is not checked because id 1
            // is the only listener.
            boolean viewModelNotNull = this.categoryModel != null;
            if (viewModelNotNull) {
                this.categoryModel.dismiss();
            }

    }

    @Nullable
    public final ClickListener mCallback22;
}
