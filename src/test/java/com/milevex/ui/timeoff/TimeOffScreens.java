package com.milevex.ui.timeoff;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.milevex.AppTest;
import com.milevex.R;
import com.milevex.ui.activities.TimeOffActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;


/** What the time-off tests share: opening a grid action, reading rows and alerts, picking spinner items. */
abstract class TimeOffScreens extends AppTest {

    /** Spinners report a selection when laid out, as on a device, not also at once as Robolectric's shadow does. */
    @Before
    public void realSpinners() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void shadowSpinners() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /** Opens an action of the time-off grid (0 apply, 1 view/edit, 2 encash, 3 summary). */
    void action(int position) {
        host.waitFor(TimeOffActivity.class).waitFor(() -> host.item("rvTimeOffActions", 3) != null);
        host.item("rvTimeOffActions", position).performClick();
        host.idle(100).waitFor(TimeOffActionsActivity.class);
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }

    /** The texts of a row of the leave or encashment list. */
    List<String> row(int position) {
        host.waitFor(() -> host.item("rvTimeOffEncash", position) != null);
        return texts(host.item("rvTimeOffEncash", position));
    }

    void select(String spinner, String title) {
        Spinner sp = (Spinner) host.view(spinner);
        host.waitFor(() -> position(sp, title) >= 0);
        sp.setSelection(position(sp, title));
        host.idle(150);
    }

    private static int position(Spinner sp, String title) {
        for (int i = 0; i < sp.getCount(); i++) if (String.valueOf(sp.getItemAtPosition(i)).equals(title)) return i;
        return -1;
    }

    /** The message of the alert shown next (a progress dialog may come first). */
    String alert() {
        host.waitFor(() -> host.dialog() != null && host.dialog().findViewById(R.id.tvAlert) != null);
        return host.text("tvAlert");
    }
}
