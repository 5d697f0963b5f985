/*
 * Builds the simulated server afresh in a temporary folder before each test, feeds it
 * console-style lines through run, and checks what was printed, the saved config.yml, block types
 * and player experience. Steve is made an operator with OP before his admin commands take effect,
 * while Alex stays a plain player.
 */
package me.SyviNix.xpcommands;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Material;
import org.bukkit.Server;
import org.junit.*;

public class XPCommandsTest {
    static final String OP = "op Steve", CREATE = "Steve /xpcommand create heal give %p diamond 1";
    /**
     * SIGN writes [xpcommand], 10 and heal on the first three lines of a sign post at 0 64 0.
     */
    static final String SIGN = "Steve sign 0 64 0 [xpcommand]|10|heal", EMPTY = "signs: {}\n";
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    Server server;
    File config;

    //Starts the plug-in from plugin.yml as the stand-in server does
    @Before
    public void start() throws Exception {
        // Redirected before the server is built so the enable message lands in out, which
        // enableAndDisable reads without calling run.
        System.setOut(new PrintStream(out));
        File root = Files.createTempDirectory("xp").toFile();
        server = new Server(root);
        config = new File(root, "plugins/XPCommands/config.yml");
    }

    //Types console lines and returns what was printed
    String run(String... lines) {
        // Only this reset clears earlier output, so run and see check just the lines they were
        // given.
        out.reset();
        for (String line : lines) server.run(line);
        return out.toString();
    }

    void see(String text, String... lines) {
        assertTrue(run(lines).contains(text));
    }

    String config() throws Exception {
        return new String(Files.readAllBytes(config.toPath()));
    }

    Material sign() {
        return server.getBlockAt(0, 64, 0).getType();
    }

    @Test
    public void enableAndDisable() throws Exception {
        assertTrue(out.toString().contains("enabled!"));
        assertEquals(EMPTY, config());
        server.stop();
        assertTrue(out.toString().contains("disabled!"));
    }

    @Test
    public void help() {
        see("/xpcommand remove", "Alex /xpcommand");
    }

    @Test
    public void create() throws Exception {
        run(CREATE);
        // Steve is not yet an operator, so the create is refused and the file stays empty.
        assertEquals(EMPTY, config());
        run(OP, CREATE);
        assertEquals("signs:\n  heal: give %p diamond 1\n", config());
    }

    @Test
    public void remove() throws Exception {
        run(OP, CREATE, "Steve /xpcommand remove heal");
        assertEquals(EMPTY, config());
    }

    @Test
    public void list() {
        String list = run(OP, CREATE, "Steve /xpcommand create feed say", "Steve /xpcommand list");
        assertTrue(list.contains("- heal") && list.contains("- feed"));
    }

    @Test
    public void reload() throws Exception {
        Files.write(config.toPath(), "signs:\n  feed: say\n".getBytes());
        see("- feed", OP, "Steve /xpcommand reload", "Steve /xpcommand list");
    }

    @Test
    public void createSign() {
        run(OP, CREATE, SIGN);
        assertEquals("§1[xpcommand]", server.getBlockAt(0, 64, 0).getState().getLine(0));
        // Each case is player|cost|command|expected text: a non-number cost, an unknown command,
        // an empty cost and a non-operator; in Steve||heal|NOT the empty cost survives the split.
        for (String c : new String[] {"Steve|x|heal|number", "Steve|1|feed|not exist", "Steve||heal|NOT", "Alex|1|heal|perm"}) {
            String[] p = c.split("\\|");
            see(p[3], p[0] + " sign 0 64 0 [xpcommand]|" + p[1] + "|" + p[2]);
            // Every rejected sign is turned back into air.
            assertEquals(Material.AIR, sign());
        }
    }

    @Test
    public void useSign() {
        run(OP, CREATE, SIGN, "Steve xp 20");
        // Each click costs 10 of Steve's 20 experience, so two clicks run give twice and leave 0.
        see("CONSOLE issued server command: /give Steve diamond 1", "Steve click 0 64 0", "Steve click 0 64 0");
        assertEquals(0, server.getPlayer("Steve").getTotalExperience());
        // With 0 experience left, the third click runs nothing.
        assertFalse(run("Steve click 0 64 0").contains("CONSOLE"));
        see("perm", "Alex click 0 64 0");
        // Once heal is removed, clicking the sign charges nothing and the 10 stays.
        run("Steve xp 10", "Steve /xpcommand remove heal", "Steve click 0 64 0");
        assertEquals(10, server.getPlayer("Steve").getTotalExperience());
    }

    @Test
    public void breakSign() {
        run(OP, CREATE, SIGN);
        // Alex, not an operator, can break neither the block under the sign post nor the sign
        // itself.
        see("cancelled", "Alex break 0 63 0");
        run("Alex break 0 64 0");
        assertEquals(Material.SIGN_POST, sign());
        assertFalse(run("Steve break 0 63 0", "Steve break 0 64 0").contains("cancelled"));
        assertEquals(Material.AIR, sign());
        run("Steve wallsign 0 64 0 [xpcommand]|10|heal");
        see("cancelled", "Alex break 0 64 0");
    }

    @Test
    public void explosion() {
        // Explosions touching any sign, whether plain or blank, are cancelled; one touching only
        // the bare block at 1 64 0 goes ahead.
        run("Steve sign 0 64 0 plain");
        server.getBlockAt(5, 64, 5).setType(Material.WALL_SIGN);
        see("cancelled", "explode 1 64 0 0 64 0");
        see("cancelled", "explode 5 64 5");
        assertFalse(run("explode 1 64 0").contains("cancelled"));
    }
}
