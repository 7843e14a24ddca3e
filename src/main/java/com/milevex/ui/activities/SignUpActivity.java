/*
 * Shows a registration form with name, email, password, confirmation and contact fields, giving it
 * the registration title and hiding the person image at start. Pressing submit goes straight to
 * HomeActivity without reading the fields.
 */
package com.milevex.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milevex.R;
import com.milevex.ui.AppBaseActivity;

public class SignUpActivity extends AppBaseActivity {

    @BindView(R.id.imvPersonImage)
    protected ImageView personImage;
    @BindView(R.id.edtName)
    protected EditText edtName;
    @BindView(R.id.edtEmail)
    protected EditText edtEmail;
    @BindView(R.id.edtPassword)
    protected EditText edtPassword;
    @BindView(R.id.edtConfirmPassword)
    protected EditText edtConfirmPassword;
    @BindView(R.id.edtContactNo)
    protected EditText edtContactNo;
    @BindView(R.id.imvLogo)
    protected ImageView imvLogo;
    @BindView(R.id.tvMainTextInTitleBar)
    protected TextView tvMainText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.signup_activity);
        ButterKnife.bind(this);

        tvMainText.setText(R.string.registeration);
        // INVISIBLE keeps the image's space in the layout, unlike GONE.
        personImage.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.btnSubmit)
    public void onSubmitCLick() {
        launchActivity(HomeActivity.class);
        // Finishing removes the sign-up screen, so pressing back from HomeActivity does not return
        // here.
        finish();
    }

    @Override
    protected void setLang() {

    }
}
