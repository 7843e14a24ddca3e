/*
 * Mirrors BaseActivity for fragments. It registers with EventBus between onStart and onStop and
 * releases the ButterKnife bindings in onDestroyView. Its helpers forward to the host activity.
 * The host must therefore be a BaseActivity.
 */
package teldavio.khakhrani.miscellaneous.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Spinner;

import butterknife.Unbinder;

import teldavio.khakhrani.miscellaneous.util.BundleConstants;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of every fragment: EventBus registration while started, the view binding's release, and
 * the host activity's helpers. Alerts go through the host, which hands their id back through
 * onAlertDismiss.
 */
public class BaseFragment extends Fragment {

    protected Unbinder mUnbinder;

    @Override
    public void onStart() {
        super.onStart();
        // The guard keeps a restarted fragment from registering twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the Unbinder after unbinding keeps a later onDestroyView from calling unbind
        // again, which the generated bindings reject with IllegalStateException.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    protected BaseActivity getBaseActivity() {
        // Throws ClassCastException if the host is not a BaseActivity.
        return (BaseActivity) getActivity();
    }

    public void changeFragment(BaseFragment fragment, int containerId) {
        // The child fragment manager is used, so containerId must lie inside this fragment's own
        // view.
        getChildFragmentManager().beginTransaction().replace(containerId, fragment).commit();
    }

    public void launchActivity(Class<?> cls) {
        getBaseActivity().launchActivity(cls);
    }

    public void launchActivity(Class<?> cls, Bundle bundle) {
        getBaseActivity().launchActivity(cls, bundle);
    }

    public void launchActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(getActivity(), cls);
        intent.putExtra(BundleConstants.BUNDLE, bundle);
        // Started through the activity, so the result reaches the activity's onActivityResult
        // rather than this fragment's.
        getActivity().startActivityForResult(intent, requestCode);
    }

    public void showProgressDialog(int messageRes) {
        getBaseActivity().showProgressDialog(messageRes);
    }

    public void dismissProgress() {
        // The null check lets a late network result call this after the fragment has been
        // detached.
        if (getActivity() != null)
            getBaseActivity().dismissProgress();
    }

    public void showToast(String message) {
        getBaseActivity().showToast(message);
    }

    public void showToast(int messageRes) {
        getBaseActivity().showToast(messageRes);
    }

    public void showAlert(int id, String message, String buttonText) {
        getBaseActivity().showAlertDialog(id, message, buttonText);
    }

    /**
     * Hook for subclasses to act on a dismissed alert by its id.
     */
    public void onAlertDismiss(int id) {
    }

    public void spinnerError(Spinner spinner) {
        getBaseActivity().spinnerError(spinner);
    }
}
