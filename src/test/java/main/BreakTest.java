/*
 * Checks how the script holds back a due account break while traps are out: it postpones, resumes
 * once breaks are enabled and no trap is out, and pauses placing while traps remain.
 */
package main;

import helpers.Interfaces.Client;
import helpers.Interfaces.Inventory;
import helpers.Interfaces.Script;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class BreakTest extends ScriptTest {

    @Test
    void activeTrapsHoldADueBreakBackUntilNoneAreLeft() {
        Inventory.items.put(10008, 5);
        Client.timeForBreak = true;
        start("Amount of Traps to place=5");
        // While account breaks are disabled, the due break is postponed on the first poll.
        poll(1);
        assertTrue(Client.breaksPostponed);

        // Once account breaks are enabled and no trap is out yet, the next poll resumes breaks.
        Script.accountBreaksEnabled = true;
        poll(1);
        assertFalse(Client.breaksPostponed);

        // A stack two below the baseline of 5 means two traps are out, so the break is held back
        // and no further trap is laid.
        Inventory.items.put(10008, 3);
        poll(3);
        assertTrue(Client.breaksPostponed);
        assertTrue(kChinsScript.pauseForBreak);
        assertTrue(log().contains("[PT] Do not place more traps.. preparing for break"));
        assertEquals(3, Inventory.items.get(10008));

        // Back at the full stack of 5, no trap is out, so breaks resume and the pause clears.
        Inventory.items.put(10008, 5);
        poll(1);
        assertFalse(Client.breaksPostponed);
        assertFalse(kChinsScript.pauseForBreak);
    }
}
