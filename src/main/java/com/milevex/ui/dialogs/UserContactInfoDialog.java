/*
 * getInstance attaches the given bundle as arguments, although this dialog's view reads nothing
 * from them. onCreateView inflates the layout. onViewCreated fills four TextViews from
 * AppSession's profile data, using text() to turn null fields into empty strings, and wires the
 * close button.
 */
package com.milevex.ui.dialogs;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.milevex.R;
import com.milevex.data.AppSession;
import com.milevex.data.models.network.ProfileData;

/**
 * Shows the signed-in user's contact details from the session: name, mobile, email and location.
 */
public class UserContactInfoDialog extends DialogFragment {

    public static UserContactInfoDialog getInstance(Bundle bundle) {
        UserContactInfoDialog dialog = new UserContactInfoDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_user_contact_info, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Expects a signed-in session: if getUserData returns null, the first field read below
        // throws.
        ProfileData profileData = AppSession.getInstance().getUserData();
        ((TextView) view.findViewById(R.id.tvContactName)).setText(text(profileData.mEmployeeName));
        ((TextView) view.findViewById(R.id.tvContactMobile)).setText(text(profileData.mMobile));
        ((TextView) view.findViewById(R.id.tvContactEmail)).setText(text(profileData.mEmail));
        ((TextView) view.findViewById(R.id.tvContactLocation)).setText(text(profileData.mLocation));
        view.findViewById(R.id.btnContactClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // DialogFragment.dismiss closes the dialog and removes the fragment from its
                // manager.
                dismiss();
            }
        });
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }
}
