// Stand-in for Bukkit's ChatColor: the colours used, printed as § codes.
package org.bukkit;

public enum ChatColor {
    GREEN('a'), GOLD('6'), RED('c'), YELLOW('e'), WHITE('f'), RESET('r');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "§" + code;
    }
}
