// Bukkit API stand-in: no registry here serves it.
package org.bukkit.command;

public class CommandSender {
    final String name;
    boolean op;

    public CommandSender(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    //Operators hold every node
    public boolean hasPermission(String node) {
        return op;
    }

    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }
}
