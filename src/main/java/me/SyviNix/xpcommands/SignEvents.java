package me.SyviNix.xpcommands;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class SignEvents implements Listener{

    //Get main
    private final Main main;

    public SignEvents(Main main) {
        this.main = main;
    }

    //When the sign is created
    @EventHandler
    public void signCreate(SignChangeEvent e){

        Player player = e.getPlayer();

        //If sign is a viable sign
        if (e.getLine(0).contains("[xpcommand]")){

            //If player has permission to create xp commandsigns
            if(player.hasPermission("xpcommand.sign.create")){

                if (e.getLine(1).length() != 0 && e.getLine(2).length() != 0){

                    //Check if line 2 is a number
                    try{
                        Integer.parseInt(e.getLine(1));
                    }catch (Exception e2){
                        e.getBlock().breakNaturally();
                        player.sendMessage("§cThe second line has to be a number!");
                        return;
                    }

                    //Variable to check if config contains sign name
                    String configPath = "signs."+e.getLine(2);

                    //If config doesnt have sign name
                    if (!main.getConfig().contains(configPath)){
                        player.sendMessage("§cThat sign does not exist in your config!");
                        e.getBlock().breakNaturally();
                        return;
                    }

                    player.sendMessage("§2Sign created and linked!");
                    e.setLine(0, "§1[xpcommand]");

                }else {
                    e.getBlock().breakNaturally();
                    player.sendMessage("§cMake sure line 2 and 3 are NOT empty!");
                }
            }else{
                player.sendMessage("§cYou don't have permission to create that sign!");
                e.getBlock().breakNaturally();
            }
        }
    }

    //When player clicks on the sign
    @EventHandler
    public void SignClick(PlayerInteractEvent e){
        //Get action
        Action action = e.getAction();

        //Get block
        Block clickedBlock = e.getClickedBlock();

        //Get player
        Player player = e.getPlayer();

        //If player right clicks on a sign
        if(action == Action.RIGHT_CLICK_BLOCK && (clickedBlock.getType() == Material.SIGN_POST
                || clickedBlock.getType() == Material.WALL_SIGN)){

            //Get the sign
            Sign sign = (Sign) e.getClickedBlock().getState();

            //If the sign is an xpcommand sign
            if (sign.getLine(0).contains("[xpcommand]")){

                //If the player has permission to use an xpcommand sign
                if(player.hasPermission("xpcommand.sign.use")){

                    //Check if line 2 is a number
                    try{
                        //Read the required experience from line 2
                        int expRequired = Integer.parseInt(sign.getLine(1));

                        //If player has required xp
                        if(player.getTotalExperience() >= expRequired){

                            String commandContent = main.getConfig().getString("signs."+sign.getLine(2)).replace("%p", player.getName());

                            player.setTotalExperience(player.getTotalExperience()-expRequired);
                            player.sendMessage("§aYou used some of your xp!");

                            Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), commandContent);

                        //Player doesnt have enough xp
                        }else{
                            player.sendMessage("§cYou don't have enough experience for that!");
                        }
                    }catch (Exception e2){
                        player.sendMessage("§cSomething went wrong using the experience!");
                    }

                //If player has no permission
                }else{
                    player.sendMessage("§cYou don't have permission to use this sign!");
                }
            }
        }
    }

}
