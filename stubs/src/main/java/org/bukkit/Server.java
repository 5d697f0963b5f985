// Minecraft server stand-in: loads the plug-in, plays console lines as players.
package org.bukkit;

import java.io.*;
import java.util.*;
import java.util.logging.*;

import org.bukkit.block.Block;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    final Logger logger = new Logger("Minecraft", null) {
        public void log(LogRecord record) {
            System.out.println(record.getLevel() + ": " + record.getMessage());
        }
    };
    final PluginManager pluginManager = new PluginManager();
    final Map<String, Player> players = new HashMap<>();
    final Map<String, Block> blocks = new HashMap<>();
    final Map<?, ?> commands;
    final JavaPlugin plugin;

    //Enables the plug-in that plugin.yml names, with its data in root/plugins
    public Server(File root) throws ReflectiveOperationException {
        Bukkit.server = this;
        Map<?, ?> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        commands = (Map<?, ?>) description.get("commands");
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.dataFolder = new File(root, "plugins/" + description.get("name"));
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null && !line.equals("stop")) server.run(line);
        server.stop();
    }

    public void stop() {
        plugin.onDisable();
    }

    public void run(String line) {
        String[] w = line.trim().split(" +");
        try {
            if (w[0].equals("op")) {
                getPlayer(w[1]).setOp(true);
            } else if (w[0].equals("explode")) {
                List<Block> list = new ArrayList<>();
                for (int i = 1; i + 2 < w.length; i += 3) list.add(block(w, i));
                if (!call(new EntityExplodeEvent(list)).isCancelled()) list.forEach(b -> b.setType(Material.AIR));
            } else if (w[1].startsWith("/")) {
                dispatchCommand(getPlayer(w[0]), line.substring(line.indexOf('/') + 1));
            } else if (w[1].equals("xp")) {
                getPlayer(w[0]).setTotalExperience(Integer.parseInt(w[2]));
            } else if (w[1].matches("(wall)?sign")) {
                //The four lines, the missing ones empty
                String[] lines = Arrays.copyOf((line.trim().split(" +", 6)[5] + "|||").split("\\|", -1), 4);
                Block b = block(w, 2);
                b.setType(w[1].equals("sign") ? Material.SIGN_POST : Material.WALL_SIGN);
                SignChangeEvent e = call(new SignChangeEvent(getPlayer(w[0]), b, lines));
                // A cancelled SignChangeEvent still gets its lines written here unless the block
                // became air, whereas Bukkit leaves the sign text unchanged when the event is
                // cancelled.
                for (int i = 0; i < 4 && b.getType() != Material.AIR; i++) b.getState().setLine(i, e.getLine(i));
            } else if (w[1].equals("click")) {
                call(new PlayerInteractEvent(getPlayer(w[0]), Action.RIGHT_CLICK_BLOCK, block(w, 2)));
            } else if (w[1].equals("break")) {
                Block b = block(w, 2);
                if (!call(new BlockBreakEvent(getPlayer(w[0]), b)).isCancelled()) b.setType(Material.AIR);
            } else {
                throw new IllegalArgumentException();
            }
        } catch (RuntimeException ex) {
            logger.warning("Cannot run '" + line + "': " + ex);
        }
    }

    Block block(String[] w, int i) {
        return getBlockAt(Integer.parseInt(w[i]), Integer.parseInt(w[i + 1]), Integer.parseInt(w[i + 2]));
    }

    <E extends Event> E call(E event) {
        pluginManager.callEvent(event);
        if (event.isCancelled()) logger.info(event.getClass().getSimpleName() + " cancelled");
        return event;
    }

    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(x + " " + y + " " + z, k -> new Block(x, y, z));
    }

    public Player getPlayer(String name) {
        // Any name yields a player, made on first use; Bukkit's getPlayer returns null when no
        // online player matches.
        return players.computeIfAbsent(name, Player::new);
    }

    public Logger getLogger() {
        return logger;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    //Only plugin.yml commands run
    public boolean dispatchCommand(CommandSender sender, String line) {
        logger.info(sender.getName() + " issued server command: /" + line);
        String[] words = line.split(" ");
        if (!commands.containsKey(words[0])) return false;
        return plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
    }
}
