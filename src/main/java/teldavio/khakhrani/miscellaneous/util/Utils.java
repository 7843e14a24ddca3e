/*
 * Static helpers for alert-dialog bundles, date and time parsing and formatting, month bounds,
 * TextView colon labels, view screenshots, font names and day/hour millisecond spans. Most parsers
 * use Locale.US, and on failure they print the stack trace and return a fallback value instead of
 * throwing.
 */
package teldavio.khakhrani.miscellaneous.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.view.View;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class Utils {

    public static Bundle getAlertOptionDialogBundle(int id, String title, String description,
                                                    String positiveBtnText, String negativeBtnText,
                                                    @ColorInt int positiveBtnColor,
                                                    @ColorInt int negativeBtnColor) {
        // The base five-argument bundle is built first, and the two color ints are added on top of
        // it.
        Bundle bundle = getAlertOptionDialogBundle(id, title, description,
                positiveBtnText, negativeBtnText);
        bundle.putInt(BundleConstants.POSITIVE_BTN_COLOR, positiveBtnColor);
        bundle.putInt(BundleConstants.NEGATIVE_BTN_COLOR, negativeBtnColor);
        return bundle;
    }

    public static Bundle getAlertOptionDialogBundle(int id, String title, String description,
                                                    String positiveBtnText, String negativeBtnText) {
        Bundle bundle = new Bundle();
        bundle.putInt(BundleConstants.ID, id);
        bundle.putString(BundleConstants.TITLE, title);
        bundle.putString(BundleConstants.DESCRIPTION, description);
        bundle.putString(BundleConstants.POSITIVE_BTN_TEXT, positiveBtnText);
        bundle.putString(BundleConstants.NEGATIVE_BTN_TEXT, negativeBtnText);
        return bundle;
    }

    /**
     * The string is parsed in the device's default time zone. Any exception, including an
     * unparsable string or a bad pattern, makes the method return 0, which is the epoch.
     */
    public static long getTimeInMillis(String time, String pattern) {
        long timeInMillis = 0;
        try {
            SimpleDateFormat timeFormat = new SimpleDateFormat(pattern, Locale.US);
            Date timeInDate = timeFormat.parse(time);
            timeInMillis = timeInDate.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeInMillis;
    }

    public static long getTimeInMillis(String time) {
        // The default pattern uses a 12-hour clock with an AM/PM marker, so a string in 24-hour
        // form fails to parse and gives 0.
        return getTimeInMillis(time, "MM/dd/yyyy hh:mm a");
    }

    public static long getTimeInMillisByTime(String time) {
        long timeInMillis = 0;
        try {
            // This uses a 24-hour clock with seconds and no AM/PM marker.
            SimpleDateFormat timeFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US);
            Date timeInDate = timeFormat.parse(time);
            timeInMillis = timeInDate.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeInMillis;
    }

    /**
     * A date-only pattern leaves the time fields unset, so the result is midnight of that day in
     * the default time zone. Failure returns 0.
     */
    public static long getMillisFromDateOnly(String time, String datePattern) {
        long timeInMillis = 0;
        try {
            SimpleDateFormat timeFormat = new SimpleDateFormat(datePattern, Locale.US);
            Date timeInDate = timeFormat.parse(time);
            timeInMillis = timeInDate.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeInMillis;
    }

    public static String millisToDate(long millis, String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        Date date = calendar.getTime();
        // No locale is passed here, so month and day names follow the device locale, unlike
        // getDate, which always uses Locale.US.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date);
    }

    /**
     * The current instant is formatted with the given pattern in the default time zone.
     */
    public static String getDateToday(String desirePattern) {
        Calendar calendar = Calendar.getInstance();
        DateFormat formatter = new SimpleDateFormat(desirePattern, Locale.US);
        Date currentDate = calendar.getTime();
        return formatter.format(currentDate);
    }

    /**
     * Only a ParseException is caught, and in that case the method returns null.
     */
    public static Date getDateFromString(String dateString, String expectedPattern) {
        DateFormat formatter = new SimpleDateFormat(expectedPattern, Locale.US);
        Date date = null;
        try {
            date = formatter.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * A label reading "Name" becomes "Name:".
     */
    public static void setTextWithColon(TextView tv) {
        tv.setText(tv.getText().toString() + ":");
    }

    /**
     * With colonAtEnd false, "Name" becomes ":Name".
     */
    public static void setTextWithColon(TextView tv, boolean colonAtEnd) {
        if (colonAtEnd) {
            tv.setText(tv.getText().toString() + ":");
        } else {
            tv.setText(":" + tv.getText().toString());
        }
    }

    public static String getDate(long time, String pattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.US);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return simpleDateFormat.format(calendar.getTime());
    }

    // Parses a UTC time string, re-formats it in the default time zone and returns its millis
    public static long convertUtcToLocal(String time, String pattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.US);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date utcTime = simpleDateFormat.parse(time);
            // From here on the formatter works in the default zone, so the string written below is
            // read back in that same zone.
            simpleDateFormat.setTimeZone(TimeZone.getDefault());
            String outputString = simpleDateFormat.format(utcTime);
            return simpleDateFormat.parse(outputString).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Only the day is changed to 1. The current hour, minute, second and millisecond are kept, so
     * the result is not midnight.
     */
    public static long getMonthFirstDateInMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1);
        return calendar.getTimeInMillis();
    }

    public static long getMonthLastDateInMillis() {
        Calendar calendar = Calendar.getInstance();
        // getActualMaximum gives the real length of the current month, for example 30 or 28/29.
        // The time of day is again kept from now.
        calendar.set(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return calendar.getTimeInMillis();
    }

    public static int getLastDayOfMonth(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public static long getMonthLastDateInMillis(int presentMonth, int year) {
        Calendar calendar = Calendar.getInstance();
        // The day is set to 1 first so that getActualMaximum measures the target month. If today's
        // day stayed, asking for February on the 31st would roll over into March. presentMonth is
        // 0-based, so 1 means February.
        calendar.set(year, presentMonth, 1);
        calendar.set(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return calendar.getTimeInMillis();
    }

    /**
     * For example, the pattern "yyyy-MM-dd" can be converted to "dd/MM/yyyy". If parsing fails,
     * the input string is returned unchanged.
     */
    public static String convertDateFormat(String dateStr, String currentFormat, String desiredFormat) {
        SimpleDateFormat inputFormat = new SimpleDateFormat(currentFormat, Locale.US);
        Date date;
        try {
            date = inputFormat.parse(dateStr);
            SimpleDateFormat destFormat = new SimpleDateFormat(desiredFormat, Locale.US);
            return destFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateStr;
    }

    /**
     * The body is the same as convertDateFormat: it parses with currentFormat, formats with
     * desiredFormat, and returns dateStr on a parse failure.
     */
    public static String dayDifferences(String dateStr, String currentFormat, String desiredFormat) {
        SimpleDateFormat inputFormat = new SimpleDateFormat(currentFormat, Locale.US);
        Date date;
        try {
            date = inputFormat.parse(dateStr);
            SimpleDateFormat destFormat = new SimpleDateFormat(desiredFormat, Locale.US);
            return destFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateStr;
    }

    public static Bitmap screenShot(View view) {
        // The view must already be laid out, because a width or height of 0 makes createBitmap
        // throw. With ARGB_8888 at 4 bytes per pixel, a 1080x1920 view takes about 8.3 MB.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Only what the view currently draws is captured, onto a bitmap that starts transparent.
        view.draw(canvas);
        return bitmap;
    }

    /**
     * These are font file names, and each call returns a new array, so a caller may modify its
     * copy.
     */
    public static String[] getFonts() {
        return new String[]{
                "avenir_lt_light_45.ttf",
                "avenir_lt_italic_light_45.ttf",
                "avenir_lt_medium_65.ttf",
                "avenir_lt_italic_medium_65.ttf",
                "alvenir_lt_std_bold.otf",
                "avenir_lt_italic_medium_85.ttf"
        };
    }

    public static long getMillisDaysOfN(int days) {
        // The 24L forces long arithmetic. Thirty days is 2,592,000,000 ms, which would overflow
        // int, whose maximum is 2,147,483,647.
        return days * 24L * 60 * 60 * 1000;
    }

    public static long getMillisHoursOfN(int hours) {
        // The 60L keeps the product in long, so one hour gives 3,600,000.
        return hours * 60L * 60 * 1000;
    }

}
