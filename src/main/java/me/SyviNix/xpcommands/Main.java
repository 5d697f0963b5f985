/*
 * Bukkit plugin entry point that registers the sign, sign-break and explosion listeners on enable
 * and handles the /xpcommand subcommands. The subcommands edit the "signs" config section, which
 * maps a name to a console command string that SignEvents later looks up from a sign's third line.
 * Create and remove call saveConfig right away so the file on disk stays in step with memory.
 */
package me.SyviNix.xpcommands;

import java.util.regex.Pattern;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{

    //When the plugin enables
	public void onEnable() {
        // copyDefaults plus saveConfig writes any bundled default keys into the config file that
        // are not already there.
        getServer().getLogger().info("XP commands enabled!");
        //Register events
        getServer().getPluginManager().registerEvents(new SignEvents(this), this);
        //Register events
        getServer().getPluginManager().registerEvents(new signBreak(this), this);
        //Register events
        getServer().getPluginManager().registerEvents(new worldDestroy(), this);
        //Copy default values into the config
        getConfig().options().copyDefaults(true);
        //Save the config file
        saveConfig();
	}

    //When server stops
	public void onDisable() {
        getServer().getLogger().info("XP commands disabled!");
	}

    //Handles the /xpcommand command
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {	
        // Non-player senders are ignored; returning true stops Bukkit from printing the command's
        // usage text.
        if (!(sender instanceof Player)) return true;

        Player player = (Player) sender;

        //If command is /xpcommand
        if (cmd.getName().equalsIgnoreCase("xpcommand")) {
            // Each branch is chosen only by argument count, so unknown subcommands or wrong counts
            // fall through with no reply.
            if (args.length == 0) {
                player.sendMessage(ChatColor.GREEN+"===XPcommand===");
                player.sendMessage("§a/xpcommand create <name> [your command]");
                player.sendMessage("§a/xpcommand remove <name>");
            }

            //If xpcommand reload
            if (args.length == 1) {
                if (args[0].equals("reload")) {
                    if (player.hasPermission("xpcommand.reload")){
                        // Rereads the file from disk so hand edits to the signs section take
                        // effect without a restart.
                        reloadConfig();
                        player.sendMessage(ChatColor.AQUA+"xpCommand reloaded!");
                    }else{
                        player.sendMessage(ChatColor.RED+"You got no permission to that command!");
                    }
                }
                //If xpcommand list
                if (args[0].equalsIgnoreCase("list")){
                    if (player.hasPermission("xpcommand.list")){
                        for(String key : getConfig().getConfigurationSection("signs").getKeys(false)) {
                            player.sendMessage(org.bukkit.ChatColor.GREEN+"- "+key);
                        }
                    }
                }
            }

            //If xpcommand remove
            if (args.length == 2) {
                if (args[0].equalsIgnoreCase("remove")) {
                    if(player.hasPermission("xpcommand.remove")){
                        String configPath = "signs."+args[1];
                        // Setting a path to null deletes that key, so removing a name that does
                        // not exist still reports success.
                        getConfig().set(configPath, null);
                        saveConfig();
                        player.sendMessage(ChatColor.GREEN+"Command has been removed!");
                    }else{
                        player.sendMessage(ChatColor.RED+"You don't have permission to use that command!");
                    }
                }
            }

            //If xpcommand create
            if (args.length > 2) {
                if (args[0].equalsIgnoreCase("create")) {
                    if (player.hasPermission("xpcommand.add")) {
                        // Rejoins all arguments with single spaces, then strips the first "create
                        // " and "<name> " occurrences; for example "create heal give %p diamond"
                        // becomes "give %p diamond", keeping %p for the sign to substitute.
                        StringBuilder sb = new StringBuilder();
                        for(int i = 0; i < args.length; i++) {
                            if (i > 0) sb.append(" ");
                            sb.append(args[i]);
                        }
                        // Pattern.quote lets names with regex characters be stripped literally.
                        String configPath = "signs." + args[1];
                        //Strip the leading "create" and name words, keeping the rest of the command intact
                        getConfig().set(configPath, sb.toString().replaceFirst(Pattern.quote(args[0]+" "), "").replaceFirst(Pattern.quote(args[1]+" "), ""));
                        saveConfig();
                        player.sendMessage(ChatColor.GREEN+"New command has been added to the config file!");
                    } else {
                        player.sendMessage(ChatColor.RED+"You don't have permission to use that command!");
                        return true;
                    }
                }
            }
        }
        return true;
	}


}
