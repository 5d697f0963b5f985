// Bukkit API stand-in: no registry here serves it.
package org.bukkit;

public enum ChatColor {
    GREEN;

    public String toString() {
        return "\u00a7a";
    }
}
