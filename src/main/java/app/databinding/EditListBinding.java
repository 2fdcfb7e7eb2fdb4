/*
 * Abstract binding for a text-input list layout. It holds an EditText, a clear button, an included
 * history layout, an included empty-state layout, a RecyclerView and a status TextView. It also
 * declares bindable SearchActivity, SearchViewModel, UserCenterViewModel and LayoutManager
 * variables that a concrete subclass stores and binds.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.config2.UserCenterViewModel;
import app.home.SearchViewModel;
import app.payment2.SearchActivity;

public abstract class EditListBinding extends ViewDataBinding {
    @Bindable
    public SearchActivity source;
    @NonNull
    public final ImageView clearButton;
    @Bindable
    public SearchViewModel listModel;
    @Bindable
    public UserCenterViewModel dataHolder;
    @Bindable
    public RecyclerView.LayoutManager layoutManager;
    @NonNull
    public final EmptyBinding emptyView;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final RecyclerLayoutBinding toolbar;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final TextView statusText;

    public EditListBinding(Object _bindingComponent, View _root, EditText searchInput2, ImageView clearButton2, RecyclerLayoutBinding recyclerLayout2, EmptyBinding emptyView2, RecyclerView listView2, TextView statusText2) {
        // Seven observable fields are reserved in the base class, one for each observable the
        // subclass registers while binding.
        super(_bindingComponent, _root, 7);
        this.searchInput = searchInput2;
        this.clearButton = clearButton2;
        // The included RecyclerLayoutBinding is kept in the field named toolbar, and
        // getRecyclerLayout returns this same object, so both names reach one instance.
        this.toolbar = recyclerLayout2;
        this.emptyView = emptyView2;
        this.listView = listView2;
        this.statusText = statusText2;
    }

    /** The included search-history layout, under the name the search screen reads. */
    @NonNull
    public RecyclerLayoutBinding getRecyclerLayout() {
        return toolbar;
    }
}
