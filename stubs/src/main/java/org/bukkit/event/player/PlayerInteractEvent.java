// Bukkit API stand-in: no registry here serves it.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;

public class PlayerInteractEvent extends Event {
    final Action action;

    public PlayerInteractEvent(Player player, Action action, Block block) {
        super(player, block);
        this.action = action;
    }

    public Action getAction() {
        return action;
    }

    public Block getClickedBlock() {
        // Always the block given, where Bukkit gives null for clicks that hit no block.
        return getBlock();
    }
}
