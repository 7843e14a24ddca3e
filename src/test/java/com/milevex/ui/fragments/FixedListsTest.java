/*
 * Checks three screens whose lists the app builds itself: interviews and alerts, opened from
 * dashboard tiles 9 and 10 on TimeOffActivity, and GoalsActivity, which the test builds directly
 * with Robolectric. Rows are read by view id, and images are compared through the drawable
 * resource id the shadow recorded. The goals controller is kept in a field so the After method can
 * pause, stop and destroy the activity.
 */
package com.milevex.ui.fragments;

import static org.junit.Assert.assertEquals;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.milevex.AppTest;
import com.milevex.R;
import com.milevex.ui.activities.GoalsActivity;
import com.milevex.ui.activities.TimeOffActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Interviews (tile 9), alerts (tile 10) and goals: the fixed lists the app builds. */
public class FixedListsTest extends AppTest {

    /**
     * Stays null unless the goals test ran, in which case closeGoals does nothing.
     */
    private ActivityController<GoalsActivity> goalsScreen;

    @After
    public void closeGoals() {
        if (goalsScreen != null) goalsScreen.pause().stop().destroy();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int image(View row, int id) {
        // getCreatedFromResId returns the resource the drawable came from, so icons can be
        // compared with R.drawable ids.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void interviewsListTheTakersWithTheirDecisions() {
        openTile(9).waitFor(TimeOffActivity.class).waitFor(() -> host.item("rvList", 2) != null);

        assertEquals("Interviews", host.text("tvMainTextInTitleBar"));
        assertEquals(3, ((RecyclerView) host.view("rvList")).getAdapter().getItemCount());
        View row = host.item("rvList", 0);
        assertEquals("Willium", text(row, R.id.tvInterviewTakerName));
        assertEquals("I am here for taking interview.", text(row, R.id.tvInterviewTakerDesc));
        int[] decisions = {R.drawable.hire_t, R.drawable.pass_t, R.drawable.wait_t};
        // Each row position has a fixed decision icon: hire, pass, then wait.
        for (int i = 0; i < 3; i++) assertEquals(decisions[i], image(host.item("rvList", i), R.id.imvInterViewTakerDecision));
    }

    @Test
    public void alertsListTheAlerts() {
        openTile(10).waitFor(TimeOffActivity.class).waitFor(() -> host.item("rvList", 0) != null);

        assertEquals("Alerts", host.text("tvMainTextInTitleBar"));
        View row = host.item("rvList", 0);
        assertEquals("John Doe", text(row, R.id.tvTitle));
        assertEquals("Hi! There is an alert for you today.", text(row, R.id.tvMessage));
    }

    @Test
    public void goalsListAndTapsShowTheInProgressToast() {
        // nothing in the app starts it: opened here as the system would from its manifest entry
        goalsScreen = Robolectric.buildActivity(GoalsActivity.class).setup();
        GoalsActivity goals = goalsScreen.get();
        RecyclerView list = goals.findViewById(R.id.rvGoals);
        // The list is measured and laid out by hand at 1080x1920 so the RecyclerView creates view
        // holders; otherwise findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Status About Task 1", text(row, R.id.tvLearingTopic));
        assertEquals("Today", text(row, R.id.tvLearningDay));
        row.performClick();
        assertEquals("Coming soon", ShadowToast.getTextOfLatestToast());
        // Resetting makes the next assertion see only a toast from the search icon, not the one
        // left by the row.
        ShadowToast.reset();
        goals.findViewById(R.id.imvSearchIcon).performClick();
        // the bound click blocks further clicks until the main looper runs
        shadowOf(getMainLooper()).idle();
        assertEquals("Coming soon", ShadowToast.getTextOfLatestToast());
    }
}
