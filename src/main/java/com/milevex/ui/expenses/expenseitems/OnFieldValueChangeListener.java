package com.milevex.ui.expenses.expenseitems;

/**
 * This interface will update the control value ,i.e 2 EachControl have its own control ID, EachValue must be paired with its own control ID so the you can match with mapping entity field ID and its own field ID
 */

public interface OnFieldValueChangeListener {
    /**
     * Receives the changed field's control id and its new value, so receivers can match it against
     * their own mapping.
     */
    void onValueChanged(long controlId, String controlValue);
}
