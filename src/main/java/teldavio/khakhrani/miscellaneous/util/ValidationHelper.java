/*
 * Checks form fields in place: each check reads the EditText's current text, and on failure sets
 * the given message as the field's error and returns false.
 */
package teldavio.khakhrani.miscellaneous.util;

import android.content.Context;
import android.util.Patterns;
import android.widget.EditText;

/**
 * Field checks for forms: a failed check puts its message on the field and returns false.
 */
public class ValidationHelper {

    private static final int MIN_PASSWORD_LENGTH = 6;
    public ValidationHelper(Context context) {
    }

    public boolean isEmailValid(EditText editText, String errorMessage) {
        // The email is trimmed, so surrounding spaces pass, while the password below is checked
        // untrimmed.
        String email = editText.getText().toString().trim();
        if (email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            editText.setError(errorMessage);
            return false;
        }
        return true;
    }

    public boolean isPasswordValid(EditText editText, String emptyMessage, String tooShortMessage) {
        String password = editText.getText().toString();
        if (password.isEmpty()) {
            editText.setError(emptyMessage);
            return false;
        }
        // Example: "abc12" has 5 characters, under 6, so it gets tooShortMessage; the empty case
        // is caught first and gets its own message.
        if (password.length() < MIN_PASSWORD_LENGTH) {
            editText.setError(tooShortMessage);
            return false;
        }
        return true;
    }
}
