/*
 * Shows a two-button confirmation dialog whose title, message, button labels and button colors
 * come from the arguments Bundle passed to getInstance. onCreate copies those arguments into
 * fields, and onViewCreated binds them to the inflated layout and wires both buttons to onClick.
 * onClick routes each press to clickedOk or clickedCancel, which dismiss the dialog and then
 * notify the optional DialogActionSelectedListener set by the caller.
 */
package teldavio.khakhrani.miscellaneous.dialogs;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import teldavio.khakhrani.miscellaneous.R;
import teldavio.khakhrani.miscellaneous.customviews.ButtonRoundedCorner;
import teldavio.khakhrani.miscellaneous.util.BundleConstants;

public class AlertOptionDialog extends DialogFragment implements View.OnClickListener {

    protected TextView tvTitle;
    protected TextView tvAlert;
    protected ButtonRoundedCorner btnOk;
    protected ButtonRoundedCorner btnCancel;
    /**
     * These start as empty strings, but onCreate overwrites them with Bundle.getString, which
     * yields null when a key is absent, so later code must allow null.
     */
    private String mTitle = "";
    private String mMessage = "";
    private DialogActionSelectedListener dialogActionSelectedListener;
    private int alertId;
    private String yesBtnText;
    private String noBtnText;
    /**
     * Zero means no color was supplied, and onViewCreated then keeps the layout's own background.
     * startBtnColor paints the cancel button (btnAlertStart) and endBtnColor the OK button
     * (btnAlertEnd).
     */
    private int startBtnColor = 0;
    private int endBtnColor = 0;

    public static AlertOptionDialog getInstance(Bundle bundle) {
        AlertOptionDialog alertOptionDialog = new AlertOptionDialog();
        alertOptionDialog.setArguments(bundle);
        return alertOptionDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mTitle = getArguments().getString(BundleConstants.TITLE);
            mMessage = getArguments().getString(BundleConstants.DESCRIPTION);
            alertId = getArguments().getInt(BundleConstants.ID);
            if (getArguments().containsKey(BundleConstants.POSITIVE_BTN_TEXT)) {
                yesBtnText = getArguments().getString(BundleConstants.POSITIVE_BTN_TEXT);
            }
            if (getArguments().containsKey(BundleConstants.NEGATIVE_BTN_TEXT)) {
                noBtnText = getArguments().getString(BundleConstants.NEGATIVE_BTN_TEXT);
            }
            // The containsKey checks keep the field defaults (null text, color 0) when a key is
            // missing; a supplied color of 0 cannot be told apart from no color.
            if (getArguments().containsKey(BundleConstants.POSITIVE_BTN_COLOR)) {
                endBtnColor = getArguments().getInt(BundleConstants.POSITIVE_BTN_COLOR, 0);
            }
            if (getArguments().containsKey(BundleConstants.NEGATIVE_BTN_COLOR)) {
                startBtnColor = getArguments().getInt(BundleConstants.NEGATIVE_BTN_COLOR, 0);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_choice_alert, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvTitle = view.findViewById(R.id.tv_title);
        tvAlert = view.findViewById(R.id.tvAlert);
        btnCancel = view.findViewById(R.id.btnAlertStart);
        btnOk = view.findViewById(R.id.btnAlertEnd);
        tvTitle.setText(mTitle);
        tvAlert.setText(mMessage);
        // A missing or empty title hides the title view instead of leaving a blank gap; for
        // example, an absent TITLE key gives mTitle null and the view becomes GONE.
        if (mTitle == null || mTitle.isEmpty()) {
            tvTitle.setVisibility(View.GONE);
        }

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (yesBtnText != null)
            btnOk.setText(yesBtnText);
        if (noBtnText != null)
            btnCancel.setText(noBtnText);
        if (startBtnColor != 0) {
            btnCancel.setBackgroundColor(startBtnColor);
        }
        if (endBtnColor != 0) {
            btnOk.setBackgroundColor(endBtnColor);
        }
        btnOk.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // With the dialog not cancelable, the back key and touches outside don't close it, so
        // closing goes through clickedOk or clickedCancel.
        getDialog().setCancelable(false);
    }

    void clickedOk() {
        // Dismisses first and then calls the listener; with no listener set, the press only closes
        // the dialog.
        dismiss();
        if (dialogActionSelectedListener != null) {
            dialogActionSelectedListener.onSelectedPositive();
        }
    }

    void clickedCancel() {
        dismiss();
        if (dialogActionSelectedListener != null) {
            dialogActionSelectedListener.onSelectedNegative();
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The start button means cancel and the end button means OK; any other id is ignored.
        if (id == R.id.btnAlertStart) {
            clickedCancel();
        } else if (id == R.id.btnAlertEnd) {
            clickedOk();
        }
    }

    public DialogActionSelectedListener getDialogActionSelectedListener() {
        return dialogActionSelectedListener;
    }

    public void setDialogActionSelectedListener(DialogActionSelectedListener dialogActionSelectedListener) {
        this.dialogActionSelectedListener = dialogActionSelectedListener;
    }

    /**
     * Each button press calls exactly one of these on the registered listener.
     */
    public interface DialogActionSelectedListener {
        void onSelectedPositive();

        void onSelectedNegative();
    }
}
