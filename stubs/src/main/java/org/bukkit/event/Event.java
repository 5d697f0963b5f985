// Bukkit API stand-in: no registry here serves it.
package org.bukkit.event;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class Event {
    final Player player;
    final Block block;
    /**
     * Every event here can be cancelled, while in Bukkit only Cancellable events can.
     */
    boolean cancelled;

    public Event(Player player, Block block) {
        this.player = player;
        this.block = block;
    }

    public Player getPlayer() {
        return player;
    }

    public Block getBlock() {
        return block;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
