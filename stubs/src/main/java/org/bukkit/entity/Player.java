// Bukkit API stand-in: no registry here serves it.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
    int totalExperience;

    public Player(String name) {
        super(name);
    }

    public int getTotalExperience() {
        return totalExperience;
    }

    public void setTotalExperience(int exp) {
        totalExperience = exp;
        // Also prints the new total, which Bukkit's setter does not.
        System.out.println(getName() + " has " + exp + " experience");
    }
}
