package com.allarel.petsimulator;

import com.allarel.petsimulator.server.Server;

import java.io.IOException;

/**
 * The host's part for tests: one backend replacement per class loader, started by HostApplication before the app
 * builds its Retrofit clients, which read the setting {@code petsimulator.host}.
 */
public final class Backend {
    private static Server server;

    public static synchronized Server get() {
        if (server == null) {
            try {
                server = Server.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("petsimulator.host", server.url());
        }
        return server;
    }
}
