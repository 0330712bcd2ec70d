/*
 * Checks that a trap in the north search area is collected by tapping its standing-up colour
 * rather than its red colour.
 */
package main;

import helpers.Interfaces.Client;
import helpers.Interfaces.Inventory;
import org.junit.jupiter.api.Test;
import utils.BoxTrapColors;

import java.awt.Color;
import java.awt.Point;

import static org.junit.jupiter.api.Assertions.*;
import static utils.RectanglesToSearch.areaToSearchInNorth;

class CollectBoxTrapTest extends ScriptTest {

    @Test
    void redTrapNorthGetsItsStandingUpColourTapped() {
        Color standingUp = BoxTrapColors.boxTrapStandingUpList.get(0);
        Inventory.items.put(10008, 5);
        // A red pixel sits on the area's corner and a standing-up pixel 10 px further in, so the
        // tap has to pick the standing-up one.
        paint(BoxTrapColors.boxTrapColorRed.get(0), areaToSearchInNorth, 0);
        paint(standingUp, areaToSearchInNorth, 10);
        start();
        poll(4);
        Point tap = Client.taps.get(0);
        assertTrue(areaToSearchInNorth.contains(tap));
        assertEquals(standingUp.getRGB(), Client.screen.getRGB(tap.x, tap.y));
        // The stack of item 10008 stays at 5, so no trap was laid during these polls.
        assertEquals(5, Inventory.items.get(10008));
    }
}
