/*
 * Binds a three-choice filter dialog to a FilterDialog item. Each row shows the first string of
 * one filterOptions pair and a check icon, and the row whose index equals the selectedCount value
 * is shown as chosen. Tapping a row routes through ClickListener into onClick. onClick writes that
 * row's index into selectedCount and dismisses the dialog. The LiveData registered in
 * executeBindings then reports the change through onFieldChange, which marks the selection bit for
 * the next pass.
 */
package app.databinding;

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

import java.util.List;

import app.android.LiveDataExtKt;
import app.binding3.BindingAdapters;
import callback.ClickListener;
import kotlin.Pair;
import app.dialog.FilterDialog;

public final class OptionsDialogBinding extends ThreeTextBinding implements ClickListener.ClickHandler {

	/**
	 * Bit 0x1 marks a selectedCount value change, 0x2 a new item and 0x4 a full invalidation; the
	 * initial -1 becomes 0x4 in the constructor.
	 */
	public long dirtyFlags = -1;
	@NonNull
	public final ImageView iconFirst;
	@NonNull
	public final ImageView iconSecond;
	@NonNull
	public final ImageView iconThird;
	@Nullable
	public final ClickListener firstClickHandler;
	@Nullable
	public final ClickListener secondClickHandler;
	@Nullable
	public final ClickListener thirdClickHandler;

	public OptionsDialogBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
		// No id map is passed, so all seven views are tagged ones: root at 0, texts at 1, 3 and 5,
		// icons at 2, 4 and 6.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
	}

	private OptionsDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root,
				(TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[5]);
		((ConstraintLayout) bindings[0]).setTag(null);
		this.iconFirst = (ImageView) bindings[2];
		this.iconFirst.setTag(null);
		this.iconSecond = (ImageView) bindings[4];
		this.iconSecond.setTag(null);
		this.iconThird = (ImageView) bindings[6];
		this.iconThird.setTag(null);
		this.firstText.setTag(null);
		this.secondText.setTag(null);
		this.thirdText.setTag(null);
		setRootTag(root);
		// Callback ids are paired with rows so that each tap writes its row's index. firstText
		// gets secondClickHandler (id 1, which writes 0), secondText gets thirdClickHandler (id 2,
		// which writes 1), and thirdText gets firstClickHandler (id 3, which writes 2).
		firstClickHandler = new ClickListener(this, 3);
		secondClickHandler = new ClickListener(this, 1);
		thirdClickHandler = new ClickListener(this, 2);
		invalidateAll();
	}

	@Override
	public final void onClick(int _internalCallbackId) {
		FilterDialog item;
		switch (_internalCallbackId) {
			case 1:
				item = mItem;
				if (item != null) {
					MutableLiveData<Integer> selectedCount = item.getSelectedCount();
					if (selectedCount != null) {
						LiveDataExtKt.setIfChanged(selectedCount, 0);
					}
					item.dismissAllowingStateLoss();
				}
				break;
			case 2:
				item = mItem;
				if (item != null) {
					MutableLiveData<Integer> selectedCount = item.getSelectedCount();
					if (selectedCount != null) {
						LiveDataExtKt.setIfChanged(selectedCount, 1);
					}
					item.dismissAllowingStateLoss();
				}
				break;
			case 3:
				item = mItem;
				if (item != null) {
					MutableLiveData<Integer> selectedCount = item.getSelectedCount();
					if (selectedCount != null) {
						LiveDataExtKt.setIfChanged(selectedCount, 2);
					}
					item.dismissAllowingStateLoss();
				}
				break;
			default:
				break;
		}
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags_local;
		synchronized (this) {
			dirtyFlags_local = dirtyFlags;
			dirtyFlags = 0;
		}
		FilterDialog item = mItem;
		boolean item_selectedCount_0 = false;
		boolean item_selectedCount_1 = false;
		boolean item_selectedCount_2 = false;
		LiveData<Integer> item_selectedCount = null;
		List<Pair<String, String>> item_filterOptions = null;
		String item_filterOptions_0_second = null;
		String item_filterOptions_1_second = null;
		String item_filterOptions_2_second = null;
		Pair<String, String> item_filterOptions_0 = null;
		Pair<String, String> item_filterOptions_1 = null;
		Pair<String, String> item_filterOptions_2 = null;
		int selectedCount_int = 0;

		// 0x7 covers every bit, so any change recomputes the selection. A null item, null LiveData
		// or null value all leave selectedCount_int at 0. For example, a value of 1 sets only
		// item_selectedCount_0, so only the second row looks chosen, and a value such as 3 marks
		// no row at all.
		if ((0x7L & dirtyFlags_local) != 0) {
			if (item != null) {
				// read item.selectedCount
				item_selectedCount = item.getSelectedCount();
			}
			// Registers the current selectedCount under local field 0, so value changes arrive at
			// onFieldChange as localFieldId 0.
			updateLiveDataRegistration(0, item_selectedCount);
			if (item_selectedCount != null) {
				// read item.selectedCount.getValue()
				Integer item_selectedCount_1_1 = item_selectedCount.getValue();
				if (item_selectedCount_1_1 != null) {
					// read item.selectedCount.getValue().intValue()
					selectedCount_int = item_selectedCount_1_1.intValue();
				}
			}


			// read item.selectedCount.getValue() == 1
			item_selectedCount_0 = (selectedCount_int) == (1);
			// read item.selectedCount.getValue() == 0
			item_selectedCount_1 = (selectedCount_int) == (0);
			// read item.selectedCount.getValue() == 2
			item_selectedCount_2 = (selectedCount_int) == (2);

			// Nested inside the 0x7 block because 0x6 (new item or full invalidation) is a subset
			// of it; a selection change alone (0x1) does not reread the options.
			if ((0x6L & dirtyFlags_local) != 0) {
				if (item != null) {
					// read item.filterOptions
					item_filterOptions = item.getFilterOptions();
				}

				// Whenever the list is non-null, indexes 0 to 2 are all read, so it must hold at
				// least three entries.
				if (item_filterOptions != null) {
					// read item.filterOptions.get(2)
					item_filterOptions_2 = item_filterOptions.get(2);
					// read item.filterOptions.get(1)
					item_filterOptions_1 = item_filterOptions.get(1);
					// read item.filterOptions.get(0)
					item_filterOptions_0 = item_filterOptions.get(0);
				}

				if (item_filterOptions_2 != null) {
					// read item.filterOptions.get(2).first (the label)
					item_filterOptions_2_second = item_filterOptions_2.getFirst();
				}

				if (item_filterOptions_1 != null) {
					// read item.filterOptions.get(1).first (the label)
					item_filterOptions_1_second = item_filterOptions_1.getFirst();
				}

				if (item_filterOptions_0 != null) {
					// read item.filterOptions.get(0).first (the label)
					item_filterOptions_0_second = item_filterOptions_0.getFirst();
				}
			}
		}
		// batch finished

		if ((0x7L & dirtyFlags_local) != 0) {
			// Both the icon visibility and the text selected state follow the same flag for each
			// row, which keeps exactly the chosen row highlighted.
			BindingAdapters.setVisible(this.iconFirst, item_selectedCount_1);
			BindingAdapters.setVisible(this.iconSecond, item_selectedCount_0);
			BindingAdapters.setVisible(this.iconThird, item_selectedCount_2);
			BindingAdapters.setSelected(this.firstText, item_selectedCount_1);
			BindingAdapters.setSelected(this.secondText, item_selectedCount_0);
			BindingAdapters.setSelected(this.thirdText, item_selectedCount_2);
		}

		if ((0x6L & dirtyFlags_local) != 0) {
			TextViewBindingAdapter.setText(this.firstText, item_filterOptions_0_second);
			TextViewBindingAdapter.setText(this.secondText, item_filterOptions_1_second);
			TextViewBindingAdapter.setText(this.thirdText, item_filterOptions_2_second);
		}

		// The listeners depend on no variable, so they are attached only on a full invalidation
		// such as the constructor's first pass.
		if ((0x4L & dirtyFlags_local) != 0) {
			BindingAdapters.setClickListener(this.firstText, 0, secondClickHandler);
			BindingAdapters.setClickListener(this.secondText, 0, thirdClickHandler);
			BindingAdapters.setClickListener(this.thirdText, 0, firstClickHandler);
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
			dirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChangeItemSelectedCount((MutableLiveData<Integer>) object, fieldId);
			default:
				return false;
		}
	}

	private boolean onChangeItemSelectedCount(MutableLiveData<Integer> ItemSelectedCount,
	                                          int fieldId) {
		switch (fieldId) {
			// Only fieldId 0 marks the selection bit and reports the change as handled.
			case 0: {
				synchronized (this) {
					dirtyFlags |= 0x1L;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, @Nullable Object variable) {
		boolean valueSet = true;
		// Only id 17 is accepted; it stores the item and sets 0x2 without going through a setter
		// method.
		if (17 == variableId) {
			this.mItem = (FilterDialog) variable;
			synchronized (this) {
				dirtyFlags |= 0x2L;
			}
			notifyPropertyChanged(17);
			super.requestRebind();
		} else {
			valueSet = false;
		}
		return valueSet;
	}
}
