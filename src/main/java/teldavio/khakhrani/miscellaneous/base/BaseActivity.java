/*
 * Gives every screen a shared lifecycle and shared UI helpers. onCreate calls the subclass's
 * setLang right after super.onCreate. Between onStart and onStop the activity is an EventBus
 * subscriber. The progressDialog field holds at most one progress dialog at a time. Fragments
 * reach these helpers through BaseFragment.
 */
package teldavio.khakhrani.miscellaneous.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Spinner;
import android.widget.Toast;

import com.milevex.R;

import teldavio.khakhrani.miscellaneous.dialogs.SingleButtonAlert;
import teldavio.khakhrani.miscellaneous.util.BundleConstants;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of every screen: EventBus registration while started, launching screens with their extras
 * nested under "bundle", fragment changes, and the progress, alert and toast helpers.
 */
public abstract class BaseActivity extends AppCompatActivity implements SingleButtonAlert.AlertActionListener {

    protected BaseFragment mCurrentFragment;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLang();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The isRegistered check avoids EventBus throwing on a second registration; EventBus also
        // throws for a class with no @Subscribe method, so every subclass needs one.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    protected abstract void setLang();

    public void changeFragment(BaseFragment fragment, int containerId) {
        // commit throws IllegalStateException once the activity has saved its state, so fragment
        // changes must happen before that.
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commit();
    }

    public void launchActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void launchActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        intent.putExtra(BundleConstants.BUNDLE, bundle);
        startActivity(intent);
    }

    public void showProgressDialog(int messageRes) {
        // Any dialog already showing is closed first, so a second call replaces it instead of
        // stacking a new one on top.
        dismissProgress();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(messageRes));
        // The user cannot dismiss it, so each path that shows it must reach dismissProgress,
        // including failures.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        // The field is reset even when the dialog was not showing, so repeated calls are harmless.
        progressDialog = null;
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int messageRes) {
        Toast.makeText(this, messageRes, Toast.LENGTH_SHORT).show();
    }

    public void showAlertDialog(String message, String buttonText) {
        // This variant registers no listener, so no callback follows its dismissal.
        SingleButtonAlert.newInstance(message, buttonText).show(getSupportFragmentManager(), null);
    }

    public void showAlertDialog(int id, String message, String buttonText) {
        SingleButtonAlert alert = SingleButtonAlert.newInstance(id, message, buttonText);
        // With this activity as listener, the alert's id can come back through onActionDone(int).
        alert.setAlertActionListener(this);
        alert.show(getSupportFragmentManager(), null);
    }

    @Override
    public void onActionDone() {
    }

    /**
     * Empty hooks; subclasses override them to act on a dismissed alert.
     */
    @Override
    public void onActionDone(int id) {
    }

    public void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden for the window that holds the given view.
        if (manager != null)
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void spinnerError(Spinner spinner) {
        // The error background stays until the caller sets another one.
        spinner.setBackgroundResource(R.drawable.spinner_error_background);
        spinner.requestFocus();
    }
}
