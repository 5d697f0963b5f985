// Bukkit API stand-in: no registry here serves it.
package org.bukkit;

import org.bukkit.command.CommandSender;

public class Bukkit {
    static Server server;
    static final CommandSender console = new CommandSender("CONSOLE");

    public static Server getServer() {
        return server;
    }

    public static CommandSender getConsoleSender() {
        return console;
    }
}
