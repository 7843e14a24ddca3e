package com.milevex;

import stubserver.StubServer;

/**
 * The stubs/ server for tests: one port per Robolectric sandbox, set as the app's company lookup
 * address before the app first reads it; each test gets a server freshly seeded on that port.
 */
public final class TestServer {

    private static StubServer server;

    public static StubServer fresh() throws Exception {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("milevex.company_validation_url", "http://127.0.0.1:" + server.port() + "/api/");
        } else {
            int port = server.port();
            server.stop();
            server = StubServer.start(port);
        }
        return server;
    }

    public static String url() {
        return "http://127.0.0.1:" + server.port();
    }
}
