/*
 * Checks the order traps are laid in and the cap on active traps that ObnoRo keeps.
 */
package main;

import helpers.Interfaces.Inventory;
import obnoRo.ObnoRo;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class PlaceTrapTest extends ScriptTest {

    @Test
    void laysTwoOfFiveTrapsNorthThenSouth() {
        Inventory.items.put(10008, 5);
        start("Amount of Traps to place=2");
        // Four polls take the stack of item 10008 from 5 to 3, so two traps were laid, with north
        // logged before south.
        poll(4);
        assertEquals(3, Inventory.items.get(10008));
        int north = log().indexOf("[PT] Placing box trap at north");
        assertTrue(north >= 0 && north < log().indexOf("[PT] Placing box trap at south"));
        // With the cap of 2 reached, two more polls lay nothing.
        poll(2);
        assertEquals(3, Inventory.items.get(10008));
    }

    @Test
    void capIsReadOnceAndTheCountStaysWithinIt() {
        kChinsScript.maxTrapsToSetConfig = 1;
        ObnoRo obnoRo = new ObnoRo();
        // The cap comes from the config at the first increment (1); raising the config to 5
        // afterwards still leaves the count capped at 1.
        obnoRo.incrementActiveTraps();
        kChinsScript.maxTrapsToSetConfig = 5;
        obnoRo.incrementActiveTraps();
        assertEquals(1, ObnoRo.activeTraps);
        assertFalse(obnoRo.canPlaceTrap());
        // Two decrements from 1 stop at 0 rather than going to -1.
        obnoRo.decrementActiveTraps();
        obnoRo.decrementActiveTraps();
        assertEquals(0, ObnoRo.activeTraps);
    }
}
