/*
 * Opens a two-button AlertOptionDialog and routes the user's choice to a caller-supplied listener.
 */
package teldavio.khakhrani.miscellaneous.util;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import teldavio.khakhrani.miscellaneous.dialogs.AlertOptionDialog;

public class DialogUtils {

    /**
     * The id, titles and button texts are packed into a bundle with
     * Utils.getAlertOptionDialogBundle, then the dialog is shown through the activity's support
     * fragment manager with no tag, and only then is the listener attached.
     */
    public static void showChoiceDialog(AppCompatActivity activity,
                                        int id, String title, String description,
                                        String positiveBtnText, String negativeBtnText,
                                        AlertOptionDialog.DialogActionSelectedListener listener) {

        Bundle bundle = Utils.getAlertOptionDialogBundle(id, title, description, positiveBtnText, negativeBtnText);

        AlertOptionDialog dialog = AlertOptionDialog.getInstance(bundle);
        dialog.show(activity.getSupportFragmentManager(), null);
        dialog.setDialogActionSelectedListener(listener);
    }
}
