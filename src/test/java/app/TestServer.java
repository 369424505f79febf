package app;

import com.ixvaria.util.Constants;

import java.net.URI;

import server.CatalogueServer;

/**
 * Starts the server stand-in once per test JVM, on the port that Constants.SERVER_BASE_URL names.
 * Robolectric gives each sandbox its own copy of this class, so the flag is a system property.
 */
public final class TestServer {

    private TestServer() {
    }

    public static synchronized void ensureStarted() {
        if (System.getProperty("ixvaria.testServer") == null) {
            CatalogueServer.start(URI.create(Constants.SERVER_BASE_URL).getPort());
            System.setProperty("ixvaria.testServer", "started");
        }
    }
}
