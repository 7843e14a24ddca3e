package com.milevex;

import android.content.Context;

/**
 * Holder of the org hierarchy carousel's options. The carousel sets its options in code, so there
 * is nothing to read at start.
 */
public class DiscreteScrollViewOptions {

    public static void init(Context context) {
    }
}
