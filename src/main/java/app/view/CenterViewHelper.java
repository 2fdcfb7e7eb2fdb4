/*
 * Adds a child view to a RelativeLayout or FrameLayout parent and centers it there, sizing it to
 * wrap its content when the video player's show type is not the default and to fill the parent
 * otherwise.
 */
package app.view;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

public final class CenterViewHelper {
    public View view;

    public static void centerView(ViewGroup viewGroup, View centeredView) {
        int size = GSYVideoType.getShowType() != GSYVideoType.SCREEN_TYPE_DEFAULT? ViewGroup.LayoutParams.WRAP_CONTENT:
                ViewGroup.LayoutParams.MATCH_PARENT;
        // For any other parent type nothing happens and the view is not added.
        if (viewGroup instanceof RelativeLayout) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            viewGroup.addView(centeredView, params);
        } else if (viewGroup instanceof FrameLayout) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
            params.gravity = Gravity.CENTER;
            viewGroup.addView(centeredView, params);
        }
    }
}
