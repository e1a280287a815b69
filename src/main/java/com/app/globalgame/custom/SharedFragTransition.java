/*
 * ORDERING_TOGETHER starts all three child transitions at once, so a shared view moves, scales and
 * updates its image matrix in one motion instead of one step after another.
 */
package com.app.globalgame.custom;

import android.transition.ChangeBounds;
import android.transition.ChangeImageTransform;
import android.transition.ChangeTransform;
import android.transition.TransitionSet;

/**
 * Shared-element transition for fragments: bounds, transform and image matrix change together.
 */
public class SharedFragTransition extends TransitionSet {

    public SharedFragTransition() {
        setOrdering(ORDERING_TOGETHER);
        addTransition(new ChangeBounds())
                .addTransition(new ChangeTransform())
                .addTransition(new ChangeImageTransform());
    }
}
