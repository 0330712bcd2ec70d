/*
 * Before each test it sends standard output into a buffer and resets every static field that the
 * stubs and tasks share, so no test sees another's state. Tests then paint colours onto the stub
 * screen, set stub fields such as the inventory, drive the script with start and poll, and read
 * what was printed through log().
 */
package main;

import helpers.Interfaces.Client;
import helpers.Interfaces.GameTabs;
import helpers.Interfaces.Inventory;
import helpers.Interfaces.Logout;
import helpers.Interfaces.Player;
import helpers.Interfaces.Script;
import helpers.Interfaces.Walker;
import helpers.ScriptRunner;
import helpers.utils.Tile;
import obnoRo.ObnoRo;
import org.junit.jupiter.api.BeforeEach;
import tasks.CheckForItems;
import tasks.setStartingTile;
import tasks.setTrapTiles;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** Does the host's part for a test: a fresh device, the script's options, onStart and polls. */
abstract class ScriptTest {

    /**
     * JUnit makes a new instance for each test method, so the script is new each time; only the
     * statics need the reset below.
     */
    final kChinsScript script = new kChinsScript();
    /**
     * Collects all printed lines, since the stubs and their Logger write to System.out.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @BeforeEach
    void resetDevice() {
        // Output printed during the test goes into this test's buffer, which log() reads.
        System.setOut(new PrintStream(out, true));
        // A new TYPE_INT_RGB image starts with every pixel black, so only what paint() draws can
        // match a trap colour.
        Client.screen = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
        Client.taps.clear();
        Client.timeForBreak = false;
        Script.stopped = false;
        Script.accountBreaksEnabled = false;
        Inventory.items.clear();
        GameTabs.openTab = null;
        Logout.loggedOut = false;
        Player.tile = new Tile(100, 200, 0);
        Walker.chunk = null;
        // Task flags and the trap counters are static, so each is put back to its state before
        // onStart.
        CheckForItems.checkedForItems = false;
        setStartingTile.needsToSetStartingTile = true;
        setTrapTiles.needsToSetTrapTiles = true;
        ObnoRo.activeTraps = 0;
        kChinsScript.pauseForBreak = false;
    }

    void start(String... options) {
        // Options not passed keep their @ScriptConfiguration defaults, because
        // ScriptRunner.options fills those in first.
        script.setConfigurations(ScriptRunner.options(options));
        script.onStart();
    }

    void poll(int times) {
        for (int i = 0; i < times; i++) {
            script.poll();
        }
    }

    /** Paints a small square of the colour inside the area, offset from its corner. */
    static void paint(Color color, Rectangle area, int offset) {
        Graphics graphics = Client.screen.getGraphics();
        graphics.setColor(color);
        // The square is 3x3 at (area.x + offset, area.y + offset): offset 0 puts it on the area's
        // corner and offset 10 puts it 10 px in on both axes, so two paints in one area don't
        // overlap.
        graphics.fillRect(area.x + offset, area.y + offset, 3, 3);
    }

    String log() {
        // Everything printed since the test began, decoded with the platform's default charset.
        return out.toString();
    }
}
