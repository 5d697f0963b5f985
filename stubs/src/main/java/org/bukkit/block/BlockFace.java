// Bukkit API stand-in: no registry here serves it.
package org.bukkit.block;

public enum BlockFace {
    UP
}
