/*
 * Screen that inflates the about-profile layout and binds four text views, but fills none of them
 * itself.
 */
package com.milevex.ui.userprofile;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milevex.R;
import com.milevex.ui.AppBaseActivity;

public class AboutProfileActivity extends AppBaseActivity {
    @BindView(R.id.tvJoiningDate)
    protected TextView tvJoiningDate;
    @BindView(R.id.tvType)
    protected TextView tvType;
    @BindView(R.id.tvDate)
    protected TextView tvDate;
    @BindView(R.id.tvAmount)
    protected TextView tvCompensationAmount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_profile_activity);
        // Must follow setContentView, because binding looks the views up in the layout that was
        // just set.
        ButterKnife.bind(this);
    }

    @Override
    protected void setLang() {

    }
}
