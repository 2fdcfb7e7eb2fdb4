/*
 * Binds a header that exists in three variants: main, fragment and dialog. A message string picks
 * which of the three layouts gets visible=true, a loading Boolean sets the selected state of all
 * three titles, and a title string is written into all three. Each setter stores its value in an
 * inherited field, ORs in its dirty bit, notifies the property id and requests a rebind.
 * executeBindings later takes and clears the flags under the lock and applies only the groups
 * whose bit is set. Bit 16 is part of every group mask, so invalidateAll refreshes everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding3.BindingAdapters;
import model.AppItem;

public final class EpisodesBinding extends ViewStateBinding {
    // dirty bits: 2 message, 4 loading, 8 title, 16 everything
    public long dirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout dlgEpisodesLayout;
    @NonNull
    public final TextView dlgEpisodesTitle;
    @NonNull
    public final ConstraintLayout frgEpisodesLayout;
    @NonNull
    public final TextView frgEpisodesTitle;
    @NonNull
    public final ConstraintLayout mainEpisodesLayout;
    @NonNull
    public final TextView mainEpisodesTitle;

    /**
     * mapBindings returns seven slots in layout order: slot 0 is the RelativeLayout root, then
     * come the layout/title pairs for fragment (1, 2), main (3, 4) and dialog (5, 6). Clearing
     * each tag removes the layout's binding marker, and invalidateAll queues the first full bind.
     */
    public EpisodesBinding(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        super(dataBindingComponent, view);
        Object[] objArr = ViewDataBinding.mapBindings(dataBindingComponent, view, 7, (ViewDataBinding.IncludedLayouts) null, (SparseIntArray) null);
        ((RelativeLayout) objArr[0]).setTag((Object) null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[1];
        this.frgEpisodesLayout = constraintLayout;
        constraintLayout.setTag((Object) null);
        TextView textView = (TextView) objArr[2];
        this.frgEpisodesTitle = textView;
        textView.setTag((Object) null);
        ConstraintLayout constraintLayout2 = (ConstraintLayout) objArr[3];
        this.mainEpisodesLayout = constraintLayout2;
        constraintLayout2.setTag((Object) null);
        TextView textView2 = (TextView) objArr[4];
        this.mainEpisodesTitle = textView2;
        textView2.setTag((Object) null);
        ConstraintLayout constraintLayout3 = (ConstraintLayout) objArr[5];
        this.dlgEpisodesLayout = constraintLayout3;
        constraintLayout3.setTag((Object) null);
        TextView textView3 = (TextView) objArr[6];
        this.dlgEpisodesTitle = textView3;
        textView3.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // dirtyFlags starts at -1, so a binding is reported as pending even before the
            // constructor's invalidateAll narrows it to 16.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public final void setMessage(@Nullable String str) {
        this.mMessage = str;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public final void setLoading(@Nullable Boolean bool) {
        this.mLoading = bool;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final void resetState() {
    }

    @Override
    public final void setTitle(@Nullable String str) {
        this.mTitle = str;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * Routes a variable by its generated id: 42 is the message, 23 is loading and 15 is the title.
     * Ids other than 28, 42, 23 and 15 return false, which tells the caller this layout lacks that
     * variable.
     */
    @Override
    public final boolean setVariable(int i, @Nullable Object obj) {
        if (28 == i) {
            obj = (AppItem) obj;
        } else if (42 == i) {
            setMessage((String) obj);
        } else if (23 == i) {
            setLoading((Boolean) obj);
        } else if (15 != i) {
            return false;
        } else {
            setTitle((String) obj);
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long j;
        boolean z;
        boolean z2;
        boolean z3;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String str = this.mMessage;
        Boolean bool = this.mLoading;
        String str3 = this.mTitle;
        // 18 = 16|2, so visibility is recomputed when the message changed or on a full invalidate.
        // A null message leaves all three flags false. Example: the message "dlgEpisodes" gives
        // z=true, so setVisible gets true only for dlgEpisodesLayout and false for the other two.
        long j2 = j & 18;
        if (j2 != 0 && str != null) {
            z2 = str.equals("mainBtEpisodes");
            z3 = str.equals("frgEpisodes");
            z = str.equals("dlgEpisodes");
        } else {
            z2 = false;
            z3 = false;
            z = false;
        }
        long j3 = 20 & j;
        // 20 = 16|4. safeUnbox turns a null Boolean into false, so an unset loading value passes
        // false to setSelected on every title.
        boolean unbox = j3 != 0 ? ViewDataBinding.safeUnbox(bool) : false;
        // 24 = 16|8 gates the title text, which is written into all three titles, including null.
        long j4 = j & 24;
        if (j2 != 0) {
            BindingAdapters.setVisible(this.frgEpisodesLayout, z3);
            BindingAdapters.setVisible(this.mainEpisodesLayout, z2);
            BindingAdapters.setVisible(this.dlgEpisodesLayout, z);
        }
        if (j3 != 0) {
            BindingAdapters.setSelected(this.frgEpisodesTitle, unbox);
            BindingAdapters.setSelected(this.mainEpisodesTitle, unbox);
            BindingAdapters.setSelected(this.dlgEpisodesTitle, unbox);
        }
        if (j4 != 0) {
            TextViewBindingAdapter.setText(this.frgEpisodesTitle, str3);
            TextViewBindingAdapter.setText(this.mainEpisodesTitle, str3);
            TextViewBindingAdapter.setText(this.dlgEpisodesTitle, str3);
        }
    }
}
