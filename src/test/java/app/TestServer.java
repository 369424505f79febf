package app;

import com.ixvaria.util.Constants;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.ServerSocket;
import java.net.URI;

import server.CatalogueServer;

/**
 * Starts the server stand-in once per test JVM, on the port that Constants.SERVER_BASE_URL names.
 * Robolectric gives each sandbox its own copy of this class, so the flag is a system property.
 * Without an "ixvaria.server" setting a free loopback port is chosen, so that test runs side by
 * side do not meet on one port; it is set before Constants is first read.
 */
public final class TestServer {

    static {
        // An address given from outside is kept as it is, and no port is chosen.
        if (System.getProperty("ixvaria.server") == null) {
            // Port 0 lets the system pick a free port. The socket closes at the end of the try,
            // leaving the port for the server.
            try (ServerSocket socket = new ServerSocket(0)) {
                System.setProperty("ixvaria.server", "http://127.0.0.1:" + socket.getLocalPort() + "/api/");
                System.setProperty(h.b.a.c.VIDEO_HOST_PROPERTY, "http://127.0.0.1:" + socket.getLocalPort() + "/video/");
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    private static CatalogueServer server;

    private TestServer() {
    }

    public static synchronized void ensureStarted() {
        if (System.getProperty("ixvaria.testServer") == null) {
            server = CatalogueServer.start(URI.create(Constants.SERVER_BASE_URL).getPort());
            // The flag is set only after start returns, so a start that throws leaves it unset and
            // a later call tries again.
            System.setProperty("ixvaria.testServer", "started");
        }
    }

    // Runs the task with the server stand-in stopped, as a phone without network meets it, then
    // starts it again on its port with the catalogue as at its start.
    public static synchronized void offline(Runnable task) {
        ensureStarted();
        server.stop();
        try {
            task.run();
        } finally {
            server = CatalogueServer.start(URI.create(Constants.SERVER_BASE_URL).getPort());
        }
    }
}
