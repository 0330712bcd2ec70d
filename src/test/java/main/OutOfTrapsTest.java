/*
 * Checks that with one item 10008 but two traps wanted, the script logs being out of traps and
 * stops.
 */
package main;

import helpers.Interfaces.Inventory;
import helpers.Interfaces.Script;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class OutOfTrapsTest extends ScriptTest {

    @Test
    void runningOutOfBoxTrapsStopsTheScript() {
        Inventory.items.put(10008, 1);
        start("Amount of Traps to place=2");
        poll(4);
        assertTrue(log().contains("OUT OF TRAPS!"));
        assertTrue(Script.stopped);
    }
}
