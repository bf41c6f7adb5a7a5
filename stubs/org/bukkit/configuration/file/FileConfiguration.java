// Stand-in for Bukkit's FileConfiguration: the plugin sets and reads no key.
package org.bukkit.configuration.file;

public class FileConfiguration {
    private boolean copyDefaults;

    public FileConfiguration options() {
        return this;
    }

    public FileConfiguration copyDefaults(boolean copyDefaults) {
        this.copyDefaults = copyDefaults;
        return this;
    }

    public boolean copyDefaults() {
        return copyDefaults;
    }
}
