/*
 * Runs a two-step sign-in: a company name is sent first to fetch that company's API and
 * file-server base URLs, and only then are email and password sent. Requests go out through
 * NetworkController, and results return as bus events to the two onEvent methods, which move the
 * screen forward. The isCompanyView flag must stay in step with the ViewFlipper page. The
 * companyBaseUrls value set by the base-URL reply is what a successful login later saves.
 */
package com.milevex.ui.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.milevex.AppUtils.AppConstants;
import com.milevex.R;
import com.milevex.data.AppSession;
import com.milevex.data.events.EventsIds;
import com.milevex.data.events.SimpleEvent;
import com.milevex.data.events.SingleDataEvent;
import com.milevex.data.local.AppSharedPreferences;
import com.milevex.data.models.CompanyBaseUrls;
import com.milevex.data.network.NetworkController;
import com.milevex.ui.AppBaseActivity;

import teldavio.khakhrani.miscellaneous.util.NetworkConnection;
import teldavio.khakhrani.miscellaneous.util.ValidationHelper;

import org.greenrobot.eventbus.Subscribe;

public class LoginActivity extends AppBaseActivity {

    @BindView(R.id.btnLogin)
    protected Button btnLogin;
    private ValidationHelper mValidationHelper;
    private CompanyBaseUrls companyBaseUrls;
    @BindView(R.id.imvLoginLogo)
    protected ImageView imvLoginLogo;
    @BindView(R.id.tvGetStarted)
    protected TextView tvGetStarted;
    @BindView(R.id.userNameLayout)
    protected View userNameLayout;
    @BindView(R.id.edtUserName)
    protected EditText edtEmail;
    @BindView(R.id.edtCompanyName)
    protected EditText edtCompanyName;
    @BindView(R.id.passwordLayout)
    protected View passwordLayout;
    @BindView(R.id.edtPassword)
    protected EditText edtPassword;
    @BindView(R.id.viewFlipper)
    protected ViewFlipper viewFlipper;

    /**
     * True while the company page shows, and changed only together with a flipper step.
     */
    boolean isCompanyView = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);
        ButterKnife.bind(this);
        mValidationHelper = new ValidationHelper(this);

        // The token is read here only for logging; requestLogin fetches it again when it sends the
        // login.
        String deviceToken = FirebaseInstanceId.getInstance().getToken();
        if (deviceToken == null || deviceToken.isEmpty())
            deviceToken = "-1";

        Log.d("Login", "device Token " + deviceToken);


    }

    @OnClick(R.id.btnLogin)
    public void onLoginClick(View v) {
        hideKeyboard(v);

        // One button serves both steps, so this flag picks the action; a blank company name stops
        // with an inline error and no request.
        if (isCompanyView) {
            if (edtCompanyName.getText().toString().isEmpty()) {
                edtCompanyName.setError(getString(R.string.required));
                return;
            }

            requestCompanyUrl();
        } else {


            if (areFieldsValidated()) {
                // requestLogin dismisses this itself when there is no connection; otherwise the
                // LOGIN event handler dismisses it.
                showProgressDialog(R.string.please_wait);

                requestLogin(edtEmail.getText().toString(), edtPassword.getText().toString());
            }
        }

    }

    private boolean areFieldsValidated() {
        // Both fields are validated so that each shows its own error
        boolean emailValid = mValidationHelper.isEmailValid(edtEmail, "Enter Valid Email");
        // Returns true only when both checks pass; the password check takes separate messages for
        // an empty value and a too-short one.
        if (!mValidationHelper.isPasswordValid(edtPassword, "Enter Password",
                "Enter Min. Character 6"))
            return false;

        return emailValid;
    }

    @OnClick(R.id.tvSignUpPrompt)
    public void onSignUpPromptClick() {
        launchActivity(SignUpActivity.class);
    }


    private void moveToLoginView() {
        viewFlipper.showNext();
        btnLogin.setText(R.string.sign_in);
        isCompanyView = false;
    }

    private void requestLogin(String email, String password) {
        if (NetworkConnection.isConnection(this)) {

            String deviceToken = FirebaseInstanceId.getInstance().getToken();

            // A missing or empty token is sent as the literal "-1", so the login call always
            // receives a value.
            if (deviceToken == null || deviceToken.isEmpty()) {
                deviceToken = "-1";
            }

            NetworkController.getInstance().login(email, password,AppConstants.DEVICE_TYPE,deviceToken);

            Log.d("Login", "device Token " + deviceToken);

        } else {
            dismissProgress();
            showAlertDialog(getString(R.string.no_internet), getString(R.string.ok));
        }

    }

    private void requestCompanyUrl() {
        if (NetworkConnection.isConnection(this)) {
            // The progress dialog is shown only when a request actually goes out, and the
            // BASE_URLS handler dismisses it on success and failure alike.
            showProgressDialog(R.string.please_wait);
            NetworkController.getInstance().getBaseUrlsByCompanyName(edtCompanyName.getText().toString());
        } else {
            showAlertDialog(getString(R.string.no_internet), getString(R.string.ok));
        }
    }

    @Override
    protected void setLang() {

    }

    @Override
    public void onBackPressed() {
        if (isCompanyView)
            super.onBackPressed();
        else {
            // Calls showNext, not showPrevious, so the return relies on the flipper wrapping
            // around to its first child; the typed credentials are cleared so they don't reappear.
            isCompanyView = true;
            btnLogin.setText(R.string._continue);
            viewFlipper.showNext();
            edtEmail.setText("");
            edtPassword.setText("");

        }
    }

    // Events
    @Subscribe
    public void onEvent(SimpleEvent simpleEvent) {
        switch (simpleEvent.getEventId()) {
            case EventsIds.LOGIN:
                dismissProgress();
                if (simpleEvent.getStatus()) {
                    // The URL set kept since the BASE_URLS reply is saved as JSON only after a
                    // successful login, for SplashActivity to restore on later launches;
                    // initApiService runs before HomeActivity starts, and finish drops this screen
                    // from the back stack.
                    AppSharedPreferences.getInstance(this).saveBaseUrl(new Gson().toJson(companyBaseUrls));
                    NetworkController.getInstance().initApiService();

                    launchActivity(HomeActivity.class);
                    finish();
                } else {
                    showAlertDialog(simpleEvent.getMessage(), getString(R.string.ok));
                }
        }
    }

    @Subscribe
    public void onEvent(SingleDataEvent singleDataEvent) {
        switch (singleDataEvent.getEventId()) {
            case EventsIds.BASE_URLS:
                if (singleDataEvent.getStatus()) {
                    companyBaseUrls = (CompanyBaseUrls) singleDataEvent.data;
                    // A server value of base becomes base/api/; the saved copy keeps this suffix,
                    // which is why SplashActivity does not add it again.
                    companyBaseUrls.instanceAPIURL = companyBaseUrls.instanceAPIURL + "/api/";
                    AppSession.getInstance().setBaseUrl(companyBaseUrls.instanceAPIURL);
                    AppSession.getInstance().setFileBaseUrl(companyBaseUrls.instanceFileServerURL);
                    moveToLoginView();
                } else {
                  // A failed lookup without a server message falls back to a fixed text.
                  if(singleDataEvent.getMessage() == null || singleDataEvent.getMessage().isEmpty())
                      showAlertDialog("No record found against this company name",getString(R.string.ok));
                  else
                        showAlertDialog(singleDataEvent.getMessage(),getString(R.string.ok));
                }

                dismissProgress();
                break;
        }
    }
}
