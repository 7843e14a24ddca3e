package com.milevex;

import android.view.View;

import com.milevex.data.AppSession;
import com.milevex.data.local.AppSharedPreferences;
import com.milevex.data.network.NetworkController;
import com.milevex.ui.activities.HomeActivity;
import com.milevex.ui.activities.LoginActivity;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the job tests: each test is a new process of the app (its singletons start empty)
 * against a freshly seeded stubs/ server, and runs from the app's own start.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    public static final String COMPANY = "Milevex Demo";
    protected AppHost host;

    @Before
    public void newProcess() throws Exception {
        TestServer.fresh();
        Constructor<AppSession> session = AppSession.class.getDeclaredConstructor();
        session.setAccessible(true);
        set(AppSession.class, "appSession", session.newInstance());
        set(NetworkController.class, "sNetworkController", null);
        set(AppSharedPreferences.class, "uniqInstance", null);
        set(EventBus.class, "defaultInstance", null);
    }

    private static void set(Class<?> cls, String name, Object value) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    @After
    public void closeApp() {
        if (host != null) host.close();
    }

    /** Starts the app and takes the company step. */
    protected AppHost companyStep(String company) {
        host = AppHost.launch().waitFor(LoginActivity.class);
        host.type("edtCompanyName", company).click("btnLogin");
        return host;
    }

    /** Starts the app and signs in through the login screen, up to the dashboard. */
    protected AppHost signIn(String user, String password) {
        companyStep(COMPANY).waitFor(() -> host.view("edtUserName").isShown());
        host.type("edtUserName", user).type("edtPassword", password).click("btnLogin");
        return host.waitFor(HomeActivity.class).waitFor(() -> host.item("rvDashboard", 0) != null);
    }

    /** Signs in as a manager with a team (Sara) and opens a dashboard tile. */
    protected AppHost openTile(int position) {
        signIn("sara.khan@example.com", "sara123");
        View tile = host.item("rvDashboard", position);
        tile.performClick();
        return host.idle(100);
    }
}
