/*
 * Checks the setup tasks: without item 10008 the script only keeps checking the inventory, and
 * with it the script records the starting tile and then the eight trap tiles around it.
 */
package main;

import helpers.Interfaces.GameTabs;
import helpers.Interfaces.Inventory;
import helpers.Interfaces.Player;
import helpers.utils.Tile;
import helpers.utils.UITabs;
import org.junit.jupiter.api.Test;
import tasks.CheckForItems;
import tasks.setStartingTile;
import tasks.setTrapTiles;

import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class SetupTest extends ScriptTest {

    @Test
    void withoutBoxTrapsEachPollOnlyChecksTheInventory() {
        start();
        poll(3);
        // The check opens the inventory tab but, with no item 10008, never marks itself done, so
        // the starting tile is never set.
        assertTrue(GameTabs.isTabOpen(UITabs.INVENTORY));
        assertFalse(CheckForItems.checkedForItems);
        assertTrue(setStartingTile.needsToSetStartingTile);
        // Splitting on the message gives one piece more than it occurs, as long as text follows
        // its last occurrence, so 3 means one check per poll.
        assertEquals(3, log().split("\\[CFI]Checking your inventory").length - 1);
    }

    @Test
    void recordsTheStartingTileThenTheEightTrapTiles() {
        Inventory.items.put(10008, 5);
        // The player stands on plane 1: the starting tile keeps it, but every trap tile is on
        // plane 0.
        Player.tile = new Tile(100, 200, 1);
        start();
        poll(3);
        assertEquals(new Tile(100, 200, 1), setStartingTile.startingTile);
        // Trap tiles lie 4 tiles from the start: north and south at y ± 4, east and west at x ± 4,
        // and the diagonals combine both, as north-east (104, 204).
        assertEquals(List.of(new Tile(100, 204, 0), new Tile(100, 196, 0), new Tile(104, 200, 0),
                        new Tile(96, 200, 0), new Tile(104, 204, 0), new Tile(96, 204, 0),
                        new Tile(104, 196, 0), new Tile(96, 196, 0)),
                List.of(setTrapTiles.northTrapTile, setTrapTiles.southTrapTile, setTrapTiles.eastTrapTile,
                        setTrapTiles.westTrapTile, setTrapTiles.northEastTrapTile, setTrapTiles.northWestTrapTile,
                        setTrapTiles.southEastTrapTile, setTrapTiles.southWestTrapTile));
    }
}
