/*
 * Stand-in for the DiscreteScrollView library (com.yarolegovich.discretescrollview), which isn't
 * served by any registry here; written from the app's callers. Changes an item's look by its
 * distance from the centre: position 0 is the current item, -1 and 1 its neighbours.
 */
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public interface DiscreteScrollItemTransformer {
    void transformItem(View item, float position);
}
