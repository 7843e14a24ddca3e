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

public class SingleButtonAlert extends DialogFragment {

    protected ButtonRoundedCorner btnAlert;
    protected TextView tvAlert;
    private int alertId = -1;
    private AlertActionListener alertActionListener;

    public static SingleButtonAlert newInstance(String desc, int color, String buttonText) {

        Bundle args = new Bundle();
        args.putString("description", desc);
        args.putInt("alert_btn_color", color);
        args.putString("alert_btn_text", buttonText);
        SingleButtonAlert fragment = new SingleButtonAlert();
        fragment.setArguments(args);
        return fragment;
    }

    public static SingleButtonAlert newInstance(String desc, String buttonText) {

        Bundle args = new Bundle();
        args.putString("description", desc);
        args.putString("alert_btn_text", buttonText);
        SingleButtonAlert fragment = new SingleButtonAlert();
        fragment.setArguments(args);
        return fragment;
    }

    public static SingleButtonAlert newInstance(int id, String desc, String buttonText) {

        Bundle args = new Bundle();
        args.putString("description", desc);
        args.putString("alert_btn_text", buttonText);
        args.putInt("id", id);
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

        if (getArguments() != null) {
            tvAlert.setText(getArguments().getString("description"));
            if (getArguments().containsKey("alert_btn_text")) {
                String value = getArguments().getString("alert_btn_text");
                btnAlert.setText(value);
            }
            if (getArguments().containsKey("alert_btn_color")) {
                int value = getArguments().getInt("alert_btn_color");
                btnAlert.setBackgroundColor(value);
            }
            if (getArguments().containsKey("id")) {
                alertId = getArguments().getInt("id");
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

    public interface AlertActionListener {
        void onActionDone();

        void onActionDone(int id);
    }
}
