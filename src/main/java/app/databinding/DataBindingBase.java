/*
 * Abstract binding base that keeps typed references to a layout's two image views and three text
 * views, along with a bindable ShowDetails value; concrete subclasses implement setData and the
 * rebinding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import model.ShowDetails;

public abstract
class DataBindingBase extends ViewDataBinding {

	@NonNull
	public final ShapeableImageView coverView;
	@NonNull
	public final ShapeableImageView posterView;
	@NonNull
	public final TextView typeView;
	@Bindable
	public ShowDetails data;
	@NonNull
	public final TextView nameView;
	@NonNull
	public final TextView timeView;

	/**
	 * Passes zero as the count of observed local fields, so nothing is observed at this level; the
	 * last argument is stored as typeView.
	 */
	public DataBindingBase(Object bindingComponent, View root, ShapeableImageView posterView, ShapeableImageView coverView, TextView nameView, TextView timeView, TextView countView) {
		super(bindingComponent, root, 0);
		this.posterView = posterView;
		this.coverView = coverView;
		this.nameView = nameView;
		this.timeView = timeView;
		this.typeView = countView;
	}

	public abstract void setData(@Nullable ShowDetails data);

}
