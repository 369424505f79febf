/*
 * Holds the shared server address; AppLauncher reads its port with URI.getPort, so an override
 * must keep an explicit port.
 */
package com.ixvaria.util;

public class Constants {

    /**
     * The app's server: the system property "ixvaria.server", else the server stand-in on loopback.
     * Ends with "/".
     */
    public static final String SERVER_BASE_URL = System.getProperty("ixvaria.server", "http://127.0.0.1:8089/api/");
}
