/*
 * Walks the org hierarchy screen opened from dashboard tile 2 while signed in as Sara. Each level
 * is a fragment in fragmentContainer showing a head card and a team carousel. top reads views from
 * the fragment now in that container. level polls until the head, the item count and the count
 * label agree, and optionally waits for a given member to sit centred. tap and swipe move between
 * levels, and each test checks the head, team and centred member after every move.
 */
package com.milevex.orghierarchy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.milevex.AppTest;
import com.milevex.R;
import com.milevex.ui.fragments.OrgHierarchyFragment;
import com.milevex.ui.userprofile.OtherUserProfileActivity;

import org.junit.Test;

/** The org hierarchy from tile 2: a head card, its team in a carousel, walking up and down. */
public class OrgHierarchyTest extends AppTest {

    /** The view with this id on the level shown on top. */
    private View top(int id) {
        // findFragmentById gives the fragment last added to the container, so the lookups read the
        // level shown on top.
        return ((FragmentActivity) host.current()).getSupportFragmentManager()
                .findFragmentById(R.id.fragmentContainer).getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) top(id)).getText().toString();
    }

    private RecyclerView carousel() {
        return (RecyclerView) top(R.id.dsTeam);
    }

    /** Waits for a level with this head and this many members; centred: the member in the middle, or null. */
    private void level(String head, int members, String centred) {
        // Head, adapter count and count label are required together, so the level is read only
        // once all three show the new data.
        host.waitFor(() -> text(R.id.tvHead).equals(head) && carousel().getAdapter().getItemCount() == members
                && text(R.id.tvTeamCount).equals(String.valueOf(members)));
        if (centred != null) host.waitFor(() -> centred.equals(centred()));
    }

    private String names() {
        StringBuilder names = new StringBuilder();
        // Only laid-out children are read, so the names cover the members currently on screen, in
        // child order.
        for (int i = 0; i < carousel().getChildCount(); i++)
            names.append(((TextView) carousel().getChildAt(i).findViewById(R.id.tvUserName)).getText()).append(';');
        return names.toString();
    }

    /** The name on the carousel item nearest its middle. */
    private String centred() {
        RecyclerView list = carousel();
        View best = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            // left + right − width is twice the offset of the child's centre from the list's
            // centre: a child at 100..300 in a 411 px list gives 400 − 411 = −11, an offset of 5.5
            // px.
            if (best == null || Math.abs(child.getLeft() + child.getRight() - list.getWidth())
                    < Math.abs(best.getLeft() + best.getRight() - list.getWidth())) best = child;
        }
        return best == null ? null : ((TextView) best.findViewById(R.id.tvUserName)).getText().toString();
    }

    /** A quick vertical fling over the shown level: up (to the centred member) or down (to the manager). */
    private void swipe(boolean up) {
        // The touches go to the parent of the up arrow, the level's container, as a 500 px
        // vertical move over 40 ms; up runs from y 600 to 100.
        View level = (View) top(R.id.imvTop).getParent();
        long t = SystemClock.uptimeMillis();
        float from = up ? 600 : 100, to = up ? 100 : 600;
        level.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, from, 0));
        level.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, (from + to) / 2, 0));
        level.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 100, to, 0));
        host.idle(50);
    }

    private void tap(int id) {
        top(id).performClick();
        host.idle(50);
    }

    @Test
    public void tileShowsTheSignedInManagerWithHerTeam() {
        openTile(2).waitFor(OrgHierarchyActivity.class);
        level("Sara Khan", 2, null);

        assertTrue(names().contains("Ali Raza;Hina Aslam;"));
        assertEquals(View.VISIBLE, top(R.id.imvTop).getVisibility());
    }

    @Test
    public void upGoesToTheManagerAndDownToTheCentredMemberEachLevelFromTheServer() {
        openTile(2).waitFor(OrgHierarchyActivity.class);
        level("Sara Khan", 2, "Ali Raza");

        // imvTop goes up one level, where Sara's manager heads a team with Sara centred, and the
        // up arrow is hidden at that top level.
        tap(R.id.imvTop);
        level("Omar Farooq", 1, "Sara Khan");
        assertEquals(View.INVISIBLE, top(R.id.imvTop).getVisibility());
        tap(R.id.imvBottom);
        level("Sara Khan", 2, "Ali Raza");

        // imvEndNavigate moves the carousel to its last member, Hina, so the upward swipe then
        // opens her level.
        tap(R.id.imvEndNavigate);
        host.waitFor(() -> "Hina Aslam".equals(centred()));
        swipe(true);
        level("Hina Aslam", 1, "Bilal Ahmed");
        // Swiping down returns to her manager's level, with Hina still centred.
        swipe(false);
        level("Sara Khan", 2, "Hina Aslam");
    }

    @Test
    public void levelsLeftBelowKeepTheirOwnHeadAfterAProfileWasOpened() {
        openTile(2).waitFor(OrgHierarchyActivity.class);
        level("Sara Khan", 2, "Ali Raza");
        tap(R.id.imvTop);
        level("Omar Farooq", 1, "Sara Khan");
        tap(R.id.imvHead);
        host.waitFor(OtherUserProfileActivity.class).back().waitFor(OrgHierarchyActivity.class);
        tap(R.id.imvBottom);
        level("Sara Khan", 2, "Ali Raza");
        tap(R.id.imvBottom);
        // Ali Raza heads an empty level, so no centred member is awaited.
        level("Ali Raza", 0, null);

        // findFirst takes the earliest OrgHierarchyFragment in the manager's list, not the one on
        // top that top reads.
        View first = ((FragmentActivity) host.current()).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OrgHierarchyFragment).findFirst().get().getView();
        assertEquals("Sara Khan", ((TextView) first.findViewById(R.id.tvHead)).getText().toString());
    }
}
