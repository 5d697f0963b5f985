package me.SyviNix.xpcommands;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityExplodeEvent;

public class worldDestroy implements Listener{

    @EventHandler
    public void Explosion(EntityExplodeEvent e) {
        //Get all blocks within explosion
        List<Block> explodeRadius = e.blockList();
        //Loop through every single block
        for (Block block : explodeRadius) {
            //If the block is a sign
            if (block.getType() == Material.SIGN_POST || block.getType() == Material.WALL_SIGN) {
                //Cancel the explosion
                e.setCancelled(true);
            }
        }
    }
}
