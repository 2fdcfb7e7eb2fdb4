package app.view2;

import android.app.Application;
import android.view.Gravity;
import android.view.View;

public interface ViewFactory<V extends View> {
    /**
     * Create a view according to the provided context.
     */
    V createView(Application application);

    default float getHorizontalMargin() {
        return 0f;
    }

    default float getVerticalMargin() {
        return 0f;
    }

    default int getGravity() {
        return Gravity.CENTER;
    }

    default int getOffsetX() {
        return 0;
    }

    default int getOffsetY() {
        return 0;
    }
}
