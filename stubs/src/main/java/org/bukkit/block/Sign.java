// Bukkit API stand-in: no registry here serves it.
package org.bukkit.block;

public class Sign {
    final String[] lines = {"", "", "", ""};

    public String getLine(int index) {
        return lines[index];
    }

    public void setLine(int index, String line) {
        lines[index] = line;
    }
}
