/*
 * Animator listener that clears the behavior's currentAnimation field once an animation ends, so
 * the behavior keeps no reference to a finished animation.
 */
package ui.transform;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.transformation.ExpandableTransformationBehavior;

public final class ExpandableBehaviorListener extends AnimatorListenerAdapter {
    public final ExpandableTransformationBehavior behavior;

    public ExpandableBehaviorListener(ExpandableTransformationBehavior expandableTransformationBehavior) {
        this.behavior = expandableTransformationBehavior;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // Also reached after cancellation, since Animator calls onAnimationEnd after
        // onAnimationCancel.
        this.behavior.currentAnimation = null;
    }
}
