// Bukkit API stand-in: no registry here serves it.
package org.bukkit.event.block;

public enum Action {
    RIGHT_CLICK_BLOCK
}
