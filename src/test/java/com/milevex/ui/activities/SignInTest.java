/*
 * Drives the launcher's company step, sign-in, session restore and sign-up prompt through the
 * shared host, and checks both what is on screen and the AppSession singleton. Each test starts
 * from the company step, a full sign-in or a plain launch. It then waits on a view, a dialog or an
 * activity before asserting on texts, field errors, the session's base URL or the security
 * header's employee code. The restore test closes the host and calls newProcess, so it only passes
 * if the signed-in session outlives that restart.
 */
package com.milevex.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.milevex.AppHost;
import com.milevex.AppTest;
import com.milevex.data.AppSession;

import org.junit.Test;

/** Company step, sign-in, session restore and sign-up prompt, from the launcher. */
public class SignInTest extends AppTest {

    /**
     * Returns the inline error of the EditText with that id name as a String, or null when none is
     * set, so tests can assert that a field is clean.
     */
    private String error(String idName) {
        CharSequence error = ((EditText) host.view(idName)).getError();
        return error == null ? null : error.toString();
    }

    @Test
    public void knownCompanyLeadsToTheCredentialsWithItsServer() {
        // The user-name field only shows once the company lookup has succeeded and the credentials
        // step is on screen.
        companyStep(COMPANY).waitFor(() -> host.view("edtUserName").isShown());

        assertEquals("Sign In", host.text("btnLogin"));
        // Only the "/api/" ending is checked, so the assertion does not depend on the server's
        // host or port.
        assertTrue(AppSession.getInstance().getBaseUrl().endsWith("/api/"));
    }

    @Test
    public void unknownCompanyShowsNoRecordAlert() {
        companyStep("Nobody Ltd").waitFor(() -> host.dialog() != null);

        assertTrue(host.texts().contains("No record found against this company name"));
        assertTrue(host.view("edtCompanyName").isShown());
    }

    @Test
    public void emptyCompanyMarksTheFieldWithoutAsking() {
        // A blank name is expected to be rejected without a request, so a short idle is enough
        // instead of waiting on a dialog.
        companyStep("").idle(300);

        assertEquals("Required", error("edtCompanyName"));
        assertNull(host.dialog());
        // An empty base URL means the lookup never set a server for the session.
        assertEquals("", AppSession.getInstance().getBaseUrl());
    }

    @Test
    public void seededUserSignsInToTheDashboard() {
        signIn("sara.khan@example.com", "sara123");

        // Either casing of the tile label is accepted.
        assertTrue(host.texts().contains("TIME OFF") || host.texts().contains("Time Off"));
        assertEquals("E002", AppSession.getInstance().getUserSecurityHeader().mEmployeeCode);
    }

    @Test
    public void wrongPasswordIsRefused() {
        companyStep(COMPANY).waitFor(() -> host.view("edtUserName").isShown());
        host.type("edtUserName", "sara.khan@example.com").type("edtPassword", "wrong12").click("btnLogin");
        host.waitFor(() -> host.dialog() != null);

        assertTrue(host.texts().contains("Email or Password incorrect"));
        assertTrue(host.current() instanceof LoginActivity);
    }

    @Test
    public void invalidEmailAndShortPasswordShowFieldErrors() {
        companyStep(COMPANY).waitFor(() -> host.view("edtUserName").isShown());
        // "sara.khan" has no domain and "abc" is shorter than the six characters the error names,
        // so both fields fail locally and no dialog is expected.
        host.type("edtUserName", "sara.khan").type("edtPassword", "abc").click("btnLogin").idle(300);

        assertEquals("Enter Valid Email", error("edtUserName"));
        assertEquals("Enter Min. Character 6", error("edtPassword"));
        assertNull(host.dialog());
    }

    @Test
    public void nextStartRestoresTheSession() throws Exception {
        signIn("sara.khan@example.com", "sara123");
        host.close();
        // The host is closed first; the launch below must then land on HomeActivity with the same
        // employee code and a server still set, without signing in again.
        newProcess();

        host = AppHost.launch().waitFor(HomeActivity.class);
        assertEquals("E002", AppSession.getInstance().getUserSecurityHeader().mEmployeeCode);
        assertTrue(AppSession.getInstance().getBaseUrl().endsWith("/api/"));
    }

    @Test
    public void signUpPromptOpensRegistrationWhoseSubmitGoesHome() {
        host = AppHost.launch().waitFor(LoginActivity.class);
        host.click("tvSignUpPrompt").waitFor(SignUpActivity.class);

        assertEquals("Registration", host.text("tvMainTextInTitleBar"));
        // The only check on registration is that submitting opens HomeActivity.
        host.click("btnSubmit").waitFor(HomeActivity.class);
    }
}
