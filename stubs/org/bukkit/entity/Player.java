// Stand-in for Bukkit's Player: holds the permissions it was given.
package org.bukkit.entity;

import java.util.Collection;
import java.util.UUID;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    private final String name;
    private final UUID id;
    private final Collection<String> permissions;

    public Player(String name, UUID id, Collection<String> permissions) {
        this.name = name;
        this.id = id;
        this.permissions = permissions;
    }

    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        return id;
    }

    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }

    /**
     * Only prints the name, unlike Bukkit, which keeps it as the player's display name.
     */
    public void setDisplayName(String displayName) {
        System.out.println(name + " is shown as " + displayName);
    }
}
