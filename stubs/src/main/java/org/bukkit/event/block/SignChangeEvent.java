// Bukkit API stand-in: no registry here serves it.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class SignChangeEvent extends Event {
    final String[] lines;

    /**
     * Takes the player before the block, unlike Bukkit, whose constructor takes the block first.
     */
    public SignChangeEvent(Player player, Block block, String[] lines) {
        super(player, block);
        this.lines = lines;
    }

    public String getLine(int index) {
        return lines[index];
    }

    public void setLine(int index, String line) {
        lines[index] = line;
    }
}
