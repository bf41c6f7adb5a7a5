// Stand-in for Bukkit's Server: plugins, console and players online.
package org.bukkit;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public class Server {
    private final PluginManager pluginManager;
    private final Map<UUID, Player> onlinePlayers = new HashMap<>();
    private final CommandSender console = new CommandSender() {
        public void sendMessage(String message) {
            System.out.println(message);
        }

        public boolean hasPermission(String permission) {
            return true;
        }

        public String getName() {
            return "CONSOLE";
        }
    };

    public Server(File pluginsFolder) {
        pluginManager = new PluginManager(pluginsFolder);
        Bukkit.server = this;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    public Player getPlayer(UUID id) {
        return onlinePlayers.get(id);
    }

    /**
     * Unlike Bukkit, which returns a collection of players, this gives the map itself, which the
     * harness fills.
     */
    public Map<UUID, Player> getOnlinePlayers() {
        return onlinePlayers;
    }
}
