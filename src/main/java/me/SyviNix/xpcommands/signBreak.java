package me.SyviNix.xpcommands;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class signBreak implements Listener{

    final Main main;

    public signBreak(Main main){
        this.main = main;
    }

    //Break event when sign is selected
    @EventHandler
    public void SignBreak(BlockBreakEvent e){

        Block block = e.getBlock();
        Player player = e.getPlayer();

        //If sign is above block being destroyed
        if (block.getRelative(BlockFace.UP).getType() == Material.SIGN_POST){

            //Get the sign
            Sign sign = (Sign) e.getBlock().getRelative(BlockFace.UP).getState();

            //If sign is xpcommand
            if (sign.getLine(0).contains("[xpcommand]")) {
                //If player doesnt have permission to break the sign
                if (!player.hasPermission("xpcommand.sign.break")) {
                    //Send player message they cant break the sign
                    player.sendMessage("§cYou cannot break this block!");
                    //Cancel breaking the block
                    e.setCancelled(true);
                } else {
                    //Player has permission to break sign and breaks the block
                    player.sendMessage("§aYou destroyed the block and so is the sign!");
                }
            }
        }

        //If sign is being destroyed
        if (block.getType() == Material.SIGN_POST || block.getType() == Material.WALL_SIGN){
            //Get the sign
            Sign sign = (Sign) e.getBlock().getState();

            if (sign.getLine(0).contains("[xpcommand]")) {
                //If player doesnt have permission to break the sign
                if (!player.hasPermission("xpcommand.sign.break")) {
                    //Cancel from breaking the sign
                    e.setCancelled(true);
                    //Send player message he cant destroy sign
                    player.sendMessage("§cYou can't destroy this sign!");
                } else {
                    //Player destroys sign
                    player.sendMessage("§aThe sign is destroyed!");
                }
            }
        }
    }
}
