package com.milevex;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric, as README says: the launcher from the manifest, then the
 * person's steps from the property app.do, separated by ';':
 * "type ID TEXT", "click ID", "back", "wait MS", "shot NAME". The screen after each step is
 * written to target/screenshots/NN.png and its texts are printed.
 * Not part of the test run; start it with mvn -q test -Dtest=RunApp [-Dapp.do="..."].
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class RunApp {

    @Test
    public void run() throws Exception {
        AppHost host = AppHost.launch().idle(2500);
        show(host, "start");
        int n = 0;
        for (String step : System.getProperty("app.do", "").split(";")) {
            String[] words = step.trim().split(" ", 3);
            switch (words[0]) {
                case "type": host.type(words[1], words.length > 2 ? words[2] : ""); break;
                case "click": host.click(words[1]); break;
                case "back": host.back(); break;
                case "wait": host.idle(Long.parseLong(words[1])); break;
                case "shot": host.screenshot(words[1] + ".png"); break;
                default: continue;
            }
            host.idle(1500);
            show(host, String.format("%02d", ++n));
        }
        host.close();
    }

    private static void show(AppHost host, String name) throws Exception {
        System.out.println("RunApp: " + host.current().getClass().getSimpleName() + " "
                + host.texts() + " -> " + host.screenshot(name + ".png"));
    }
}
