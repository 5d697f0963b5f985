// Bukkit API stand-in: no registry here serves it.
package org.bukkit.block;

import org.bukkit.Bukkit;
import org.bukkit.Material;

public class Block {
    final int x, y, z;
    Material type = Material.AIR;
    Sign state = new Sign();

    public Block(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Material getType() {
        return type;
    }

    //A new type clears what was written on the block
    public void setType(Material type) {
        this.type = type;
        state = new Sign();
    }

    //UP is the only face
    public Block getRelative(BlockFace face) {
        return Bukkit.getServer().getBlockAt(x, y + 1, z);
    }

    public Sign getState() {
        return state;
    }

    public void breakNaturally() {
        setType(Material.AIR);
    }
}
