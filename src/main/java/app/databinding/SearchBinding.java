/*
 * Binds a search screen: an EditText kept in both directions with listModel.inputText, a clear
 * button shown while that text is non-empty, and a hint from queryText. A RecyclerView is fed from
 * videoList and shown only when visible is true and the list is non-empty, and a status text comes
 * from dataHolder's profile strings. Two included layouts are child bindings, and invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings all pass through to them. Bits 0x1 to
 * 0x40 come from onFieldChange, 0x80 to 0x400 from setVariable and 0x800 from invalidateAll. Bits
 * from 0x1000 up are derived within one pass to pick dependent branches.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.b.R;

import java.util.List;

import model.AccountStrings;

import app.controller.BaseBindingActivity;
import app.binding3.BindingAdapters;
import app.binding3.NonNullLiveData;
import app.binding3.TouchListeners;
import app.config2.UserCenterViewModel;
import app.home.SearchViewModel;
import callback.ClickListener;
import app.payment2.SearchActivity;
import app.search.adapter.PreviewSearchAdapter;

public final class SearchBinding extends EditListBinding implements ClickListener.ClickHandler {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  public static final SparseIntArray viewIds;
  @NonNull
  public final ConstraintLayout rootLayout;

  @Nullable
  public final ClickListener mCallback1;

  @Nullable
  public final ClickListener mCallback2;

  /**
   * Reverse direction of the two-way binding: each edit in searchInput is written to
   * listModel.inputText, and with no model or no LiveData the edit is dropped. Setting the value
   * brings the text back through bit 0x2, and TextViewBindingAdapter.setText leaves the view alone
   * when the content is equal, which stops the round trip.
   */
  public final InverseBindingListener searchTextWatcher = new InverseBindingListener() {
    @Override
    public void onChange() {
      // searchInput text -> listModel.inputText
      String change = TextViewBindingAdapter.getTextString(searchInput);
      // localize variables for thread safety
      SearchViewModel listModel = SearchBinding.this.listModel;
      // listModel != null
      boolean listModelJavaLangObjectNull = false;
      listModelJavaLangObjectNull = (listModel) != (null);
      // listModel.inputText
      MutableLiveData<String> listModelInputText = null;
      // listModel.inputText != null
      boolean listModelInputTextJavaLangObjectNull = false;
      if (listModelJavaLangObjectNull) {
        listModelInputText = listModel.getInputText();

        listModelInputTextJavaLangObjectNull = (listModelInputText) != (null);
        if (listModelInputTextJavaLangObjectNull) {
          listModelInputText.setValue(change);
        }
      }
    }
  };
  public long dirtyFlags = -1L;

  static {
    includes = new ViewDataBinding.IncludedLayouts(8);
    // The root (index 0) includes two layouts into slots 5 and 6, and clTitle is found by id into
    // slot 7; slots 1 to 4 are the directly bound views.
    includes.setIncludes(0, new String[] {"include_search_hot", "include_search_result"}, new int[] {5, 6}, new int[] {R.layout.include_search_hot, R.layout.include_search_result});
    viewIds = new SparseIntArray();
    viewIds.put(R.id.clTitle, 7);
  }

  public SearchBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIds));
  }

  private SearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        (EditText) bindings[1]
        , (ImageView) bindings[2]
        , (RecyclerLayoutBinding) bindings[5]
        , (EmptyBinding) bindings[6]
        , (RecyclerView) bindings[4]
        , (TextView) bindings[3]
        );
    this.searchInput.setTag(null);
    this.clearButton.setTag(null);
    // Registers the included bindings as children of this one.
    setContainedBinding(this.toolbar);
    setContainedBinding(this.emptyView);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.listView.setTag(null);
    this.statusText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new ClickListener(this, 2);
    // Id 1 is attached to clearButton and id 2 to statusText in executeBindings.
    mCallback1 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void onClick(int sourceId) {
    switch(sourceId) {
      // statusText click: forwards to the activity's back handling when a source is set.
      case 2: {
        // localize variables for thread safety
        SearchActivity source = this.source;
        // source != null
        boolean sourceJavaLangObjectNull = false;
        sourceJavaLangObjectNull = (source) != (null);
        if (sourceJavaLangObjectNull) {
          source.onBackPressed();
        }
        break;
      }
      // clearButton click: empties the view model's inputText; the LiveData change sets bit 0x2,
      // so the next pass writes an empty text and hides the clear button because its length is 0.
      case 1: {
        // localize variables for thread safety
        BaseBindingActivity source = this.source;
        // source != null
        boolean sourceJavaLangObjectNull = false;
        sourceJavaLangObjectNull = (source) != (null);
        if (sourceJavaLangObjectNull) {
          // source.viewModel.inputText
          MutableLiveData<String> sourceViewModelInputText = ((SearchViewModel)source.getViewModel()).getInputText();

          sourceViewModelInputText.setValue("");
        }
        break;
      }
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // localize variables for thread safety
    SearchViewModel listModel = this.listModel;
    RecyclerView.LayoutManager layoutManager = this.layoutManager;
    SearchActivity source = this.source;
    UserCenterViewModel dataHolder = this.dataHolder;
    View.OnTouchListener androidViewViewOnTouchListener = null;
    // listModel.queryText.value
    String queryValue = null;
    // listModel.inputText.value
    String inputTextValue = null;
    // inputText.value != null
    boolean inputTextJavaLangObjectNull = false;
    // listModel.videoList
    LiveData videoList = null;
    // listModel.videoList.value
    List videoListValue = null;
    // listModel.visible.value
    boolean visibleValueUnboxed = false;
    // listModel.filterStore
    PreviewSearchAdapter filterStore = null;
    // dataHolder.profileData.value.c_cancel
    String dataHolderProfileDataValueCCancel = null;
    // videoList.value != null
    boolean videoListJavaLangObjectNull = false;
    // visible && videoList.value != null
    boolean visibleJavaLangObjectNullUnboxVisibleValue = false;
    // inputText.value != null && inputText.value.length() > 0
    boolean inputTextJavaLangObjectNullInputTextLengthGt0 = false;
    // visible && videoList.value.size() > 0
    boolean videoListJavaLangObjectNullAdditemSizeGt0 = false;

    // The shared touch listener is only read for a full invalidation (0x800), the same condition
    // under which it is attached below.
    if ((dirtyFlags & 0x800L) != 0) {
        androidViewViewOnTouchListener = TouchListeners.INSTANCE;
    }
    // 0x8b3 joins every listModel-derived mask: full invalidation, listModel (0x80), visible
    // (0x20), videoList (0x10), inputText (0x2) and queryText (0x1).
    if ((dirtyFlags & 0x8b3L) != 0) {
        if ((dirtyFlags & 0x881L) != 0) {
            LiveData<String> queryText = null;
            if (listModel != null) {
                queryText = listModel.getQueryText();
            }
            // Registration under local id 0 is what routes later queryText changes to
            // onFieldChange case 0 and bit 0x1.
            updateLiveDataRegistration(0, queryText);
            if (queryText != null) {
                queryValue = queryText.getValue();
            }
        }
        if ((dirtyFlags & 0x882L) != 0) {
            LiveData<String> inputText = null;
            if (listModel != null) {
                inputText = listModel.getInputText();
            }
            updateLiveDataRegistration(1, inputText);
            if (inputText != null) {
                inputTextValue = inputText.getValue();
            }
            // Picks branch bit 0x2000 for a non-null text and 0x1000 for null; only 0x2000 is
            // read, when the clear button's visibility is computed.
            inputTextJavaLangObjectNull = (inputTextValue) != (null);
            if (inputTextJavaLangObjectNull) {
                dirtyFlags |= 0x2000L;
            } else {
                dirtyFlags |= 0x1000L;
            }
        }
        if ((dirtyFlags & 0x890L) != 0) {
            if (listModel != null) {
                videoList = listModel.getVideoList();
            }
            updateLiveDataRegistration(4, videoList);
            if (videoList != null) {
                videoListValue = (List) videoList.getValue();
            }
        }
        if ((dirtyFlags & 0x8b0L) != 0) {
            LiveData<Boolean> visible = null;
            if (listModel != null) {
                visible = listModel.getVisible();
            }
            updateLiveDataRegistration(5, visible);
            // A null LiveData or value unboxes to false; true selects bit 0x20000, which loads
            // videoList for the null check, and false selects 0x10000.
            visibleValueUnboxed = ViewDataBinding.safeUnbox(visible != null ? visible.getValue() : null);
            if (visibleValueUnboxed) {
                dirtyFlags |= 0x20000L;
            } else {
                dirtyFlags |= 0x10000L;
            }
        }
        // The adapter is reread only on a listModel change or full invalidation, and set on the
        // list view under the same condition.
        if ((dirtyFlags & 0x880L) != 0 && listModel != null) {
            filterStore = listModel.getFilterStore();
        }
    }
    if ((dirtyFlags & 0xc08L) != 0) {
        NonNullLiveData<AccountStrings> dataHolderProfileData = null;
        if (dataHolder != null) {
            dataHolderProfileData = dataHolder.profileData;
        }
        // profileData is observed under local id 3, and only its c_cancel string is used, for
        // statusText.
        updateLiveDataRegistration(3, dataHolderProfileData);
        AccountStrings dataHolderProfileDataValue = null;
        if (dataHolderProfileData != null) {
            dataHolderProfileDataValue = dataHolderProfileData.getValue();
        }
        if (dataHolderProfileDataValue != null) {
            dataHolderProfileDataValueCCancel = dataHolderProfileDataValue.getC_cancel();
        }
    }
    // videoList is read again here because a change to visible alone skips the 0x890 branch above,
    // leaving videoListValue null.
    if ((dirtyFlags & 0x20000L) != 0) {
        if (listModel != null) {
            videoList = listModel.getVideoList();
        }
        updateLiveDataRegistration(4, videoList);
        if (videoList != null) {
            videoListValue = (List) videoList.getValue();
        }
        videoListJavaLangObjectNull = (videoListValue) != (null);
    }
    // Clear button visibility: "ab" gives length 2 and shows it, "" gives 0 and hides it, and null
    // takes bit 0x1000 so the result stays false.
    inputTextJavaLangObjectNullInputTextLengthGt0 = (dirtyFlags & 0x2000L) != 0 && (inputTextValue != null ? inputTextValue.length() : 0) > 0;
    // When the inputText branch did not run this pass the value is forced false; the clear button
    // is not updated in that case anyway.
    if ((dirtyFlags & 0x882L) == 0 || !inputTextJavaLangObjectNull) {
        inputTextJavaLangObjectNullInputTextLengthGt0 = false;
    }
    if ((dirtyFlags & 0x8b0L) != 0) {
        // Bit 0x8000 means visible and a non-null list, which leads to the size check; otherwise
        // 0x4000 is set and the list stays hidden.
        visibleJavaLangObjectNullUnboxVisibleValue = visibleValueUnboxed && videoListJavaLangObjectNull;
        if (visibleJavaLangObjectNullUnboxVisibleValue) {
            dirtyFlags |= 0x8000L;
        } else {
            dirtyFlags |= 0x4000L;
        }
    }
    if ((dirtyFlags & 0x8000L) != 0) {
        if (listModel != null) {
            videoList = listModel.getVideoList();
        }
        updateLiveDataRegistration(4, videoList);
        if (videoList != null) {
            videoListValue = (List) videoList.getValue();
        }
        videoListJavaLangObjectNullAdditemSizeGt0 = (videoListValue != null ? videoListValue.size() : 0) > 0;
    }
    long visibleDirtyFlags = dirtyFlags & 0x8b0L;
    // The list view shows only when visible is true and the list is non-null and non-empty:
    // visible with three items shows it, visible with an empty list hides it, and visible false
    // hides it whatever the list holds.
    if (visibleDirtyFlags == 0 || !visibleJavaLangObjectNullUnboxVisibleValue) {
        videoListJavaLangObjectNullAdditemSizeGt0 = false;
    }

    if ((dirtyFlags & 0x881L) != 0) {
        // The hint follows queryText; a null value leaves no hint.
        this.searchInput.setHint(queryValue);
    }
    if ((dirtyFlags & 0x882L) != 0) {
        TextViewBindingAdapter.setText(this.searchInput, inputTextValue);
        BindingAdapters.setVisible(this.clearButton, inputTextJavaLangObjectNullInputTextLengthGt0);
    }
    if ((dirtyFlags & 0x800L) != 0) {
        // Listeners and the text watcher are installed only on full invalidation, since the
        // callback and watcher fields never change.
        TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, searchTextWatcher);
        BindingAdapters.setClickListener(this.clearButton, 0, mCallback1);
        this.rootLayout.setOnTouchListener(androidViewViewOnTouchListener);
        this.listView.setOnTouchListener(androidViewViewOnTouchListener);
        BindingAdapters.setClickListener(this.statusText, 0, mCallback2);
    }
    // The remaining variables are handed to the included toolbar binding whenever their own bit or
    // full invalidation is set: dataHolder by 0x400, source by 0x200, layoutManager by 0x100 and
    // listModel by 0x80.
    if ((dirtyFlags & 0xc00L) != 0) {
        this.toolbar.setAccountModel(dataHolder);
    }
    if ((dirtyFlags & 0xa00L) != 0) {
        this.toolbar.setUserInfo(source);
    }
    if ((dirtyFlags & 0x900L) != 0) {
        this.toolbar.setLayoutManager(layoutManager);
    }
    if ((dirtyFlags & 0x880L) != 0) {
        this.toolbar.setViewModel(listModel);
        BindingAdapters.setAdapter(this.listView, filterStore);
    }
    if ((dirtyFlags & 0x890L) != 0) {
        BindingAdapters.setItems(this.listView, videoListValue);
    }
    if (visibleDirtyFlags != 0) {
        BindingAdapters.setVisible(this.listView, videoListJavaLangObjectNullAdditemSizeGt0);
    }
    if ((dirtyFlags & 0xc08L) != 0) {
        TextViewBindingAdapter.setText(this.statusText, dataHolderProfileDataValueCCancel);
    }
    // The child bindings run right after this pass so the values just forwarded to them take
    // effect now.
    ViewDataBinding.executeBindingsOn(toolbar);
    ViewDataBinding.executeBindingsOn(emptyView);
}
@Override
public final boolean hasPendingBindings() {
// Pending work in either included binding also counts as pending for this one.
synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    if (emptyView.hasPendingBindings()) {
        return true;
    }
    return false;
}

@Override
public final void invalidateAll() {
synchronized(this) {
        // 0x800 is part of every mask that tests stored bits in executeBindings, so one pass
        // rebinds everything; the children are invalidated as well so their views refresh too.
        dirtyFlags = 0x800L;
    }
    toolbar.invalidateAll();
    emptyView.invalidateAll();
    requestRebind();
}

@Override
public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
  // Local ids match the updateLiveDataRegistration calls: 0 queryText, 1 inputText, 3 profileData,
  // 4 videoList, 5 visible. Ids 2 and 6 are the included bindings, whose bits 0x4 and 0x40 mark
  // this binding pending but select no branch in executeBindings.
  switch (localFieldId) {
    case 0 :
      return onChangeLayoutListItemEmptyListModelQueryText((MutableLiveData<String>) object, fieldId);
    case 1 :
      return onChangeLayoutListItemEmptyListModelInputText((MutableLiveData<String>) object, fieldId);
    case 2 :
      return onChangeLayoutListItemEmptyEmptyView((EmptyBinding) object, fieldId);
    case 3 :
      return onChangeLayoutListItemEmptyDataHolderProfileData((NonNullLiveData<AccountStrings>) object, fieldId);
    case 4 :
      return onChangeLayoutListItemEmptyListModelVideoList((MutableLiveData) object, fieldId);
    case 5 :
      return onChangeLayoutListItemEmptyListModelVisible((MutableLiveData<Boolean>) object, fieldId);
    case 6 :
      return onChangeLayoutListItemEmptyToolbar((RecyclerLayoutBinding) object, fieldId);
  }
  return false;
}
private boolean onChangeLayoutListItemEmptyListModelQueryText(MutableLiveData<String> ListModelQueryText, int fieldId) {
  // Only field id 0 sets the bit; the other handlers follow the same rule with their own bit.
  if (fieldId == 0) {
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    return true;
  }
  return false;
}
private boolean onChangeLayoutListItemEmptyListModelInputText(MutableLiveData<String> ListModelInputText, int fieldId) {
  if (fieldId == 0) {
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    return true;
  }
  return false;
}
private boolean onChangeLayoutListItemEmptyEmptyView(EmptyBinding EmptyView, int fieldId) {
  if (fieldId == 0) {
    synchronized(this) {
        dirtyFlags |= 0x4L;
    }
    return true;
  }
  return false;
}
private boolean onChangeLayoutListItemEmptyDataHolderProfileData(NonNullLiveData<AccountStrings> DataHolderProfileData, int fieldId) {
  if (fieldId == 0) {
    synchronized(this) {
        dirtyFlags |= 0x8L;
    }
    return true;
  }
  return false;
}
private boolean onChangeLayoutListItemEmptyListModelVideoList(MutableLiveData ListModelVideoList, int fieldId) {
  if (fieldId == 0) {
    synchronized(this) {
        dirtyFlags |= 0x10L;
    }
    return true;
  }
  return false;
}
private boolean onChangeLayoutListItemEmptyListModelVisible(MutableLiveData<Boolean> ListModelVisible, int fieldId) {
  if (fieldId == 0) {
    synchronized(this) {
        dirtyFlags |= 0x20L;
    }
    return true;
  }
  return false;
}
private boolean onChangeLayoutListItemEmptyToolbar(RecyclerLayoutBinding Toolbar, int fieldId) {
  if (fieldId == 0) {
    synchronized(this) {
        dirtyFlags |= 0x40L;
    }
    return true;
  }
  return false;
}

@Override
public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Children get the same owner so their LiveData observers follow the same lifecycle as this
    // binding's.
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
    emptyView.setLifecycleOwner(lifecycleOwner);
}

@Override
public final boolean setVariable(int variableId, @Nullable Object variable)  {
  boolean variableSet = true;
    // Ids 44, 18, 17 and 16 set bits 0x80, 0x100, 0x200 and 0x400; an unknown id returns false.
    if (44 == variableId) {
      this.listModel = (SearchViewModel) variable;
      synchronized(this) {
        dirtyFlags |= 0x80L;
      }
      notifyPropertyChanged(44);
      super.requestRebind();
    }
    else if (18 == variableId) {
      this.layoutManager = (RecyclerView.LayoutManager) variable;
      synchronized(this) {
        dirtyFlags |= 0x100L;
      }
      notifyPropertyChanged(18);
      super.requestRebind();
    }
    else if (17 == variableId) {
      this.source = (SearchActivity) variable;
      synchronized(this) {
        dirtyFlags |= 0x200L;
      }
      notifyPropertyChanged(17);
      super.requestRebind();
    }
    else if (16 == variableId) {
      this.dataHolder = (UserCenterViewModel) variable;
      synchronized(this) {
        dirtyFlags |= 0x400L;
      }
      notifyPropertyChanged(16);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
}

}
