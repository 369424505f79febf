package app;

import com.ixvaria.util.Constants;

import java.net.URI;

import server.CatalogueServer;

/** Starts the server stand-in once per test JVM, on the port that Constants.SERVER_BASE_URL names. */
public final class TestServer {
    private static CatalogueServer server;

    private TestServer() {
    }

    public static synchronized CatalogueServer ensureStarted() {
        if (server == null) {
            server = CatalogueServer.start(URI.create(Constants.SERVER_BASE_URL).getPort());
        }
        return server;
    }
}
