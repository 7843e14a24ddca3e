package com.milevex.ui.fragments;

import android.os.Bundle;

import com.milevex.ui.reports.ReportsListActivity;

/**
 * The reports menu is ReportsListActivity: this tile opens it in place of its host.
 */
public class ReportFragment extends AppBaseFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        launchActivity(ReportsListActivity.class);
        getActivity().finish();
    }
}
