/*
 * Abstract binding for a settings layout with a list, a switch, and name, rating, overview and
 * date texts, fed by a view model and a ReminderTimeDialog variable. The super call sets three
 * observed local field slots.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.config2.UserCenterViewModel;

import dialog.ReminderTimeDialog;

public abstract class SettingsBinding extends ViewDataBinding {
    @Bindable
    public UserCenterViewModel feedbackViewModel;
    @Bindable
    public ReminderTimeDialog settings;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView overviewView;
    @NonNull
    public final TextView ratingView;
    @NonNull
    public final SwitchCompat switchView;
    @NonNull
    public final TextView dateView;

    /**
     * The four TextViews arrive as name, rating, overview, date; because they share a type, a
     * reordered call would compile yet put text in the wrong view.
     */
    public SettingsBinding(Object _bindingComponent, View _root, RecyclerView listView,
        SwitchCompat switchView, TextView nameView, TextView ratingView, TextView overviewView,
        TextView dateView) {
        super(_bindingComponent, _root, 3);
        this.listView = listView;
        this.nameView = nameView;
        this.overviewView = overviewView;
        this.ratingView = ratingView;
        this.switchView = switchView;
        this.dateView = dateView;
    }
}
