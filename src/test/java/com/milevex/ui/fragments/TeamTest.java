/*
 * Checks the dashboard's team tile through the shared test host: each test opens the tile, waits
 * for the team list to fill, then compares the adapter's row count and the screen's texts. The
 * first test uses the default signed-in user, who has two direct reports; the second signs in as
 * an employee who has none.
 */
package com.milevex.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.milevex.AppTest;
import com.milevex.ui.userprofile.OtherUserProfileActivity;

import java.util.Arrays;

import org.junit.Test;

/** Tile 3: the signed-in employee's direct reports. */
public class TeamTest extends AppTest {

    /**
     * Counts the adapter's items rather than the laid-out children, so rows that have not been
     * drawn yet still count.
     */
    private int rows() {
        return ((RecyclerView) host.view("rvTeam")).getAdapter().getItemCount();
    }

    @Test
    public void directReportsAreListedAndATapOpensTheirProfile() {
        // Waiting for the second row ensures both reports have arrived before the count is
        // checked.
        openTile(3).waitFor(() -> host.item("rvTeam", 1) != null);

        assertEquals(2, rows());
        assertTrue(host.texts().containsAll(Arrays.asList("Ali Raza", "Developer at Milevex Demo",
                "Hina Aslam", "Team Lead at Milevex Demo")));
        assertFalse(host.texts().contains("No team members found"));
        // Tapping the second row must open that person's profile, whose welcome note shows the
        // name listed second.
        host.item("rvTeam", 1).performClick();
        host.waitFor(OtherUserProfileActivity.class).waitFor(() -> host.text("tvWelcomeNote").equals("Hina Aslam"));
    }

    @Test
    public void employeeWithoutReportsSeesTheEmptyText() {
        signIn("ali.raza@example.com", "ali123");
        host.item("rvDashboard", 3).performClick();
        // The empty text shows that loading has finished; a count of zero alone would also hold
        // before the data came back.
        host.waitFor(() -> host.texts().contains("No team members found"));

        assertEquals(0, rows());
    }
}
