/*
 * Wraps a platform DatePickerDialog in a DialogFragment. onCreateDialog builds the picker on
 * today's date and applies any minimum set through disablePastDate. onDateSet forwards the chosen
 * date to the registered OnDateSelected. The minimum is read only when the dialog is built, so
 * disablePastDate must come before showing. The listener is read at pick time, and with none set
 * the pick is ignored.
 */
package teldavio.khakhrani.miscellaneous.dialogs;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date picker opening on today. A pick reaches OnDateSelected with a 0-based month and the date
 * formatted "MM/dd/yyyy".
 */
public class DatePickerDialogFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    private OnDateSelected onDateSelected;
    /**
     * Zero means no minimum is applied.
     */
    private long minDate = 0;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar today = Calendar.getInstance();
        // Calendar months are 0-based, matching what DatePickerDialog expects.
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), this, today.get(Calendar.YEAR),
                today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        if (minDate != 0)
            dialog.getDatePicker().setMinDate(minDate);
        return dialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        if (onDateSelected == null)
            return;
        Calendar date = Calendar.getInstance();
        date.set(year, month, dayOfMonth);
        // The month passes through still 0-based, while the formatted text shows it 1-based: month
        // 0 prints as "01". Locale.US keeps the digits and separators fixed whatever the device
        // language.
        onDateSelected.onAppDate(year, month, dayOfMonth, new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(date.getTime()));
    }

    public void setOnDateSelected(OnDateSelected onDateSelected) {
        this.onDateSelected = onDateSelected;
    }

    /**
     * Days before the given time can't be picked.
     */
    public void disablePastDate(long millis) {
        minDate = millis;
    }

    public interface OnDateSelected {
        void onAppDate(int year, int month, int dayOfMonth, String formattedDate);
    }
}
