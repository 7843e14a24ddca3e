/*
 * Screen that lists goals from AppUtils.getGoals in a vertical RecyclerView under a title bar.
 * Search and row taps only show an in-progress toast. The view fields are bound by ButterKnife
 * after the layout is set.
 */
package com.milevex.ui.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milevex.R;
import com.milevex.data.models.Dummy_Data_Models.LearningTopic;
import com.milevex.local.AppUtils;
import com.milevex.ui.Adapter.GoalsAdapter;
import com.milevex.ui.AppBaseActivity;

import java.util.ArrayList;

import teldavio.khakhrani.miscellaneous.listeners.RecyclerViewItemSelectedListener;

public class GoalsActivity extends AppBaseActivity{

    @BindView(R.id.tvMainTextInTitleBar)
    protected TextView tvMainText;
    @BindView(R.id.imvSearchIcon)
    protected ImageView imvSearchIcon;
    @BindView(R.id.rvGoals)
    protected RecyclerView rvGoals;

    ArrayList<LearningTopic> learnings;
    GoalsAdapter adapter;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goals_activity);
        // Must run after setContentView. Earlier, the views do not exist yet and the required
        // lookups would throw.
        ButterKnife.bind(this);
        tvMainText.setText(R.string.goals);
        imvSearchIcon.setVisibility(View.VISIBLE);
        // The adapter keeps this same list object, so learnings and the adapter's data are one
        // list.
        learnings = AppUtils.getGoals();
        adapter = new GoalsAdapter(this,learnings);
        rvGoals.setAdapter(adapter);
        // A RecyclerView shows no rows without a layout manager. A LinearLayoutManager here stacks
        // the goals vertically.
        rvGoals.setLayoutManager(new LinearLayoutManager(this));
        // Any row tap, whatever the data or pos, only shows the in-progress toast.
        adapter.setItemSelectedListener(new RecyclerViewItemSelectedListener() {
            @Override
            public void onItemSelected(Object data, int pos) {
                showToast(R.string.in_progress);
            }
        });
    }

    /**
     * Called through the debounced listener in GoalsActivity_ViewBinding, not directly by the
     * view.
     */
    @OnClick(R.id.imvSearchIcon)
    public void onSearchClick(){
        showToast(R.string.in_progress);
    }

    /**
     * Left empty: nothing on this screen is re-localized.
     */
    @Override
    protected void setLang() {

    }
}
