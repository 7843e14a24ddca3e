/*
 * Signs in, opens the user's own profile through imvPersonImage and the manager's profile through
 * its manager card, then checks the shown record, the contact section's expand and collapse, the
 * full-screen picture, the org hierarchy and the call and e-mail hand-over. The helpers wait until
 * the profile's userData is loaded, so later reads and edits act on a loaded record. The last test
 * writes bad numbers and addresses straight into that record and reads the toasts the buttons
 * raise.
 */
package com.milevex.ui.userprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.milevex.AppTest;
import com.milevex.data.AppSession;
import com.milevex.orghierarchy.OrgHierarchyActivity;

import java.util.Arrays;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import teldavio.khakhrani.miscellaneous.dialogs.FullScreenImageDialog;

/** My profile and a colleague's profile, with its call and e-mail hand-over. */
public class ProfileTest extends AppTest {

    private UserProfileBaseActivity profile() {
        // Casts whatever activity is current, so it is only valid after a profile screen has been
        // waited for.
        return (UserProfileBaseActivity) host.current();
    }

    private void openMyProfile() {
        signIn("sara.khan@example.com", "sara123");
        host.click("imvPersonImage").waitFor(PersonalProfileActivity.class).waitFor(() -> profile().userData != null);
    }

    /** Opens the manager's (Omar's) profile from my profile's manager card. */
    private void openManagerProfile() {
        openMyProfile();
        host.click("viewManager").waitFor(OtherUserProfileActivity.class).waitFor(() -> profile().userData != null);
    }

    /** Taps the view and returns the intent it handed to another app. */
    private Intent handedOn(String idName) {
        host.view(idName).performClick();
        // Robolectric's shadow keeps a queue of started activities and taking the next one removes
        // it, so each tap's intent is read once.
        Intent intent = shadowOf(host.current()).getNextStartedActivityForResult().intent;
        host.idle(50);
        return intent;
    }

    @Test
    public void myProfileShowsMyRecordAndLeadsToManagerHierarchyAndPicture() {
        openMyProfile();
        assertEquals("Sara Khan", host.text("tvWelcomeNote"));
        assertEquals("Engineering Manager at Milevex Demo", host.text("tvBasicIntro"));
        assertEquals("Jul 23, 1984", host.text("tvDob"));
        assertEquals("sara.khan@example.com", host.text("tvEmailAddress"));
        assertEquals("+92 300 1110002", host.text("tvPhoneNumber"));
        assertEquals("Karachi", host.text("tvAddress"));
        assertEquals("Omar Farooq", host.text("tvManagerName"));
        // Besides the shown text, the session's security header must carry the same employee name.
        assertEquals("Sara Khan", AppSession.getInstance().getUserSecurityHeader().mEmployeeName);

        ExpandableLayout contact = (ExpandableLayout) host.view("expandable_layout");
        // Each tap on the label toggles the expandable contact section.
        host.click("tvContactInfoLabel");
        assertTrue(contact.isExpanded());
        host.click("tvContactInfoLabel");
        assertFalse(contact.isExpanded());

        host.click("imvUserProfile");
        // get() throws NoSuchElementException if no FullScreenImageDialog fragment is attached,
        // which fails the test at this point.
        Fragment picture = ((FragmentActivity) host.current()).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FullScreenImageDialog).findFirst().get();
        assertTrue(picture.getArguments().getString("url").endsWith("/files/Profile/"));
        assertTrue(host.dialog().isShowing());
        // Back dismisses the picture dialog before the hierarchy is opened.
        host.back();

        host.click("viewOrgHierarchy").waitFor(OrgHierarchyActivity.class)
                .waitFor(() -> host.texts().containsAll(Arrays.asList("Sara Khan", "Ali Raza", "Hina Aslam")));
        // Going back lands on the own profile, whose manager card then opens the manager's
        // profile.
        host.back().waitFor(PersonalProfileActivity.class);
        host.click("viewManager").waitFor(OtherUserProfileActivity.class)
                .waitFor(() -> host.text("tvWelcomeNote").equals("Omar Farooq"));
    }

    @Test
    public void colleaguesCallAndEmailGoToThePhoneAndMailApps() {
        openManagerProfile();

        Intent call = handedOn("btnCall");
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The number goes into the tel: URI with its spaces, as it is shown on screen.
        assertEquals("tel:+92 300 1110001", call.getDataString());
        Intent mail = handedOn("imvEmail");
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:omar.farooq@example.com", mail.getDataString());
    }

    @Test
    public void missingOrMalformedNumberAndAddressAreRefusedWithAMessage() {
        openManagerProfile();
        // Each case gives a mobile number, the toast the call button must raise, an e-mail address
        // and the toast the mail button must raise; an empty value gives a "No ... found" message,
        // and any other bad value is repeated after the colon.
        String[][] cases = {
                {"", "No contact number found", "", "No email address found"},
                {"12ab34", "Invalid contact number :12ab34", "omar@", "Invalid email address :omar@"},
                {"+92 3", "Invalid contact number :+92 3", "omar farooq@example.com", "Invalid email address :omar farooq@example.com"},
        };
        for (String[] c : cases) {
            // The loaded record is edited in place, so the button handlers read these values, not
            // the server's.
            profile().userData.userInfo.mobileNo = c[0];
            profile().userData.userInfo.email = c[2];
            host.click("imvCall");
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
            host.click("btnSendEmail");
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // After all six refused taps, no started activity may have been recorded.
        assertNull(shadowOf(host.current()).getNextStartedActivity());
    }
}
