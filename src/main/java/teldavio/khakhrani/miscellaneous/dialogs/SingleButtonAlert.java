/*
 * Shows a one-button alert built from a Bundle made by one of three newInstance overloads, which
 * differ in whether they add a button color or an id. onViewCreated reads the arguments into the
 * views and, when an id is present, into alertId. The button press goes to onClickDone, which
 * closes the dialog and notifies the optional AlertActionListener.
 */
package teldavio.khakhrani.miscellaneous.dialogs;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import teldavio.khakhrani.miscellaneous.R;
import teldavio.khakhrani.miscellaneous.customviews.ButtonRoundedCorner;
import teldavio.khakhrani.miscellaneous.util.BundleConstants;

public class SingleButtonAlert extends DialogFragment {

    protected ButtonRoundedCorner btnAlert;
    protected TextView tvAlert;
    /**
     * -1 means no id. Only the id overload of newInstance sets one, and onClickDone uses it to
     * decide whether to send the id callback.
     */
    private int alertId = -1;
    private AlertActionListener alertActionListener;

    public static SingleButtonAlert newInstance(String desc, int color, String buttonText) {

        Bundle args = new Bundle();
        args.putString(BundleConstants.DESCRIPTION, desc);
        args.putInt(BundleConstants.ALERT_BTN_COLOR, color);
        args.putString(BundleConstants.ALERT_BTN_TEXT, buttonText);
        SingleButtonAlert fragment = new SingleButtonAlert();
        fragment.setArguments(args);
        return fragment;
    }

    public static SingleButtonAlert newInstance(String desc, String buttonText) {

        Bundle args = new Bundle();
        args.putString(BundleConstants.DESCRIPTION, desc);
        args.putString(BundleConstants.ALERT_BTN_TEXT, buttonText);
        SingleButtonAlert fragment = new SingleButtonAlert();
        fragment.setArguments(args);
        return fragment;
    }

    public static SingleButtonAlert newInstance(int id, String desc, String buttonText) {

        Bundle args = new Bundle();
        args.putString(BundleConstants.DESCRIPTION, desc);
        args.putString(BundleConstants.ALERT_BTN_TEXT, buttonText);
        args.putInt(BundleConstants.ID, id);
        SingleButtonAlert fragment = new SingleButtonAlert();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_single_btn, container);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        btnAlert = view.findViewById(R.id.btnAlert);
        tvAlert = view.findViewById(R.id.tvAlert);

        // Each optional key is applied only when present, so the layout's own label and background
        // stay otherwise; unlike AlertOptionDialog, a supplied color of 0 is still applied.
        if (getArguments() != null) {
            tvAlert.setText(getArguments().getString(BundleConstants.DESCRIPTION));
            if (getArguments().containsKey(BundleConstants.ALERT_BTN_TEXT)) {
                String value = getArguments().getString(BundleConstants.ALERT_BTN_TEXT);
                btnAlert.setText(value);
            }
            if (getArguments().containsKey(BundleConstants.ALERT_BTN_COLOR)) {
                int value = getArguments().getInt(BundleConstants.ALERT_BTN_COLOR);
                btnAlert.setBackgroundColor(value);
            }
            if (getArguments().containsKey(BundleConstants.ID)) {
                alertId = getArguments().getInt(BundleConstants.ID);
            }
        }


        btnAlert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickDone();
            }
        });


    }

    @Override
    public void onStart() {
        super.onStart();

    }

    public void onClickDone() {
        // Dismisses before notifying. With a listener set, onActionDone() always fires and
        // onActionDone(id) follows only when an id was stored: newInstance(5, "Saved", "OK") gives
        // onActionDone() and then onActionDone(5), while an id of -1 gives only the first call.
        dismiss();
        if (alertActionListener != null) {
            alertActionListener.onActionDone();
            if (alertId != -1) {
                alertActionListener.onActionDone(alertId);
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public AlertActionListener getAlertActionListener() {
        return alertActionListener;
    }

    public void setAlertActionListener(AlertActionListener alertActionListener) {
        this.alertActionListener = alertActionListener;
    }

    /**
     * For an alert that carries an id, implementers receive both methods on one press, so work
     * placed in both runs twice.
     */
    public interface AlertActionListener {
        void onActionDone();

        void onActionDone(int id);
    }
}
