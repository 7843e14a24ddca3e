/*
 * Callback reporting a chosen action option together with the list position it applies to.
 */
package com.milevex.AppUtils;

public interface OnActionSelectionListener {
    public void onActionSelected(int option, int position);
}
