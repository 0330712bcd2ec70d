/*
 * Checks how a fallen trap is found by its on-ground colour in a direction's search area and
 * picked up, and how the status helpers answer for mixed colours, an unknown direction and a
 * player away from the starting tile.
 */
package main;

import helpers.Interfaces.Client;
import helpers.Interfaces.Inventory;
import helpers.Interfaces.Player;
import helpers.utils.Tile;
import org.junit.jupiter.api.Test;
import tasks.setStartingTile;
import utils.BoxTrapColors;
import utils.RectanglesToSearch;

import java.awt.Color;

import static org.junit.jupiter.api.Assertions.*;
import static utils.BoxTrapStatusHelper.*;
import static utils.RectanglesToSearch.*;

class PickUpFallenTrapTest extends ScriptTest {

    private final Color ground = BoxTrapColors.boxTrapOnGroundList.get(0);

    @Test
    void fallenTrapEastIsPickedUpOnlyWhileTrapsAreActive() {
        Inventory.items.put(10008, 5);
        paint(ground, areaToSearchInEast, 0);
        start();
        // Through four polls no trap is out, so the fallen trap is left alone; the drop from 5 to
        // 4 shows one trap was laid.
        poll(4);
        assertTrue(Client.taps.isEmpty());
        assertEquals(4, Inventory.items.get(10008));
        // With one trap now active, the next poll taps the fallen trap inside the east area.
        poll(1);
        assertTrue(areaToSearchInEast.contains(Client.taps.get(0)));
    }

    @Test
    void onlyGroundColoursAloneAreAFallenTrap() {
        // The helpers are called without onStart or polls, so the starting tile is set by hand to
        // where the player stands.
        setStartingTile.startingTile = Player.tile;
        paint(BoxTrapColors.boxTrapColorOrange.get(0), areaToSearchInNorth, 0);
        // An orange pixel with an on-ground pixel beside it counts as orange, red or green, but
        // neither as red or green nor as a trap on the ground.
        paint(ground, areaToSearchInNorth, 10);
        assertTrue(isBoxTrapOrangeOrRedOrGreen("north"));
        assertFalse(isBoxTrapRedOrGreen("north"));
        assertFalse(isBoxTrapOnGround("north"));
        // An unknown direction gives false from isBoxTrapOnGround, while getAreaForDirection
        // throws for it.
        assertFalse(isBoxTrapOnGround("up"));
        assertThrows(IllegalArgumentException.class, () -> RectanglesToSearch.getAreaForDirection("up"));
    }

    @Test
    void offTheStartingTileItStepsBackAndAnswersFalse() {
        setStartingTile.startingTile = Player.tile;
        // Off the starting tile, the first check steps back to it and answers false, and only the
        // next check sees the fallen trap.
        Player.tile = new Tile(1, 1, 0);
        paint(ground, areaToSearchInSouth, 0);
        assertFalse(isBoxTrapOnGround("south"));
        assertEquals(setStartingTile.startingTile, Player.tile);
        assertTrue(isBoxTrapOnGround("south"));
    }
}
