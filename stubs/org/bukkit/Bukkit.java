// Stand-in for Bukkit: the one server in this process.
package org.bukkit;

public final class Bukkit {
    /**
     * Every new Server overwrites this; Bukkit refuses a second server.
     */
    static Server server;

    public static Server getServer() {
        return server;
    }
}
