package com.milevex;

import stubserver.StubServer;

/**
 * Starts the stubs/ server once per Robolectric sandbox, before the app first reads its company
 * lookup address, and points that address at it.
 */
public final class TestServer {

    private static StubServer server;

    public static StubServer start() throws Exception {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("milevex.company_validation_url", "http://127.0.0.1:" + server.port() + "/api/");
        }
        return server;
    }
}
