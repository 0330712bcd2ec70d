/*
 * Checks checkBoxTrapCount: active traps are the stack of item 10008 at start less the current
 * stack, a larger stack becomes the new baseline, and nothing is counted while logged out.
 */
package main;

import helpers.Interfaces.Inventory;
import helpers.Interfaces.Logout;
import obnoRo.ObnoRo;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class TrapCountTest extends ScriptTest {

    @Test
    void activeTrapsAreTheBaselineLessTheInventory() {
        Inventory.items.put(10008, 5);
        start();
        poll(2);
        Inventory.items.put(10008, 3);
        poll(1);
        // Baseline 5 and stack 3 give 5 - 3 = 2 active traps.
        assertEquals(2, ObnoRo.activeTraps);

        // A count above the baseline takes a new one, and counting goes on from it.
        Inventory.items.put(10008, 6);
        kChinsScript.checkBoxTrapCount();
        kChinsScript.checkBoxTrapCount();
        Inventory.items.put(10008, 5);
        kChinsScript.checkBoxTrapCount();
        // New baseline 6 and stack 5 give 6 - 5 = 1.
        assertEquals(1, ObnoRo.activeTraps);

        Logout.loggedOut = true;
        Inventory.items.put(10008, 2);
        kChinsScript.checkBoxTrapCount();
        // While logged out, the stack of 2 is not counted, so the count stays at 1.
        assertEquals(1, ObnoRo.activeTraps);
    }
}
