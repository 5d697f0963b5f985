// Bukkit API stand-in: no registry here serves it.
package org.bukkit;

public enum Material {
    AIR, SIGN_POST, WALL_SIGN
}
