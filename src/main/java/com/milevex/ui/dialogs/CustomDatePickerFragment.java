package com.milevex.ui.dialogs;

import android.os.Bundle;

import teldavio.khakhrani.miscellaneous.dialogs.DatePickerDialogFragment;

/**
 * The date picker shown for a leave's start date.
 */
public class CustomDatePickerFragment extends DatePickerDialogFragment {

    public static CustomDatePickerFragment getInstance(Bundle bundle) {
        CustomDatePickerFragment fragment = new CustomDatePickerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
