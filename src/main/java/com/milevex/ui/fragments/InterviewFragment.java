/*
 * Shows the interview list screen: it inflates the shared fixed-list layout, then after binding
 * shows the back button, sets the title and fills a vertical RecyclerView with an
 * InterviewTakerAdapter over AppUtils.getInterviewTakers.
 */
package com.milevex.ui.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milevex.R;
import com.milevex.local.AppUtils;
import com.milevex.ui.Adapter.InterviewTakerAdapter;

/**
 * Lists the interview takers with their decisions.
 */
public class InterviewFragment extends AppBaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fixed_list_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Keeping the Unbinder in mUnbinder lets BaseFragment.onDestroyView release these bindings
        // when the view goes.
        mUnbinder = ButterKnife.bind(this, view);
        iBtnBack.setVisibility(View.VISIBLE);
        ((TextView) view.findViewById(R.id.tvMainTextInTitleBar)).setText(R.string.appr_interviews);
        RecyclerView rvInterviews = view.findViewById(R.id.rvList);
        rvInterviews.setLayoutManager(new LinearLayoutManager(getContext()));
        rvInterviews.setAdapter(new InterviewTakerAdapter(getContext(), AppUtils.getInterviewTakers()));
    }
}
