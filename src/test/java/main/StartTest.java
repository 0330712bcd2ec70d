/*
 * Checks onStart: each supported location gives the walker a map chunk and adds the chins paint
 * box, an unknown location stops the script, and the box shows how much item 9977 was gained.
 */
package main;

import helpers.Interfaces.Inventory;
import helpers.Interfaces.Paint;
import helpers.Interfaces.Script;
import helpers.Interfaces.Walker;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import static org.junit.jupiter.api.Assertions.*;

class StartTest extends ScriptTest {

    @ParameterizedTest
    @ValueSource(strings = {"Feldip Hunter area", "Gwenith Hunter area", "Red chinchompa hunting ground",
            "Kourend Woodland", "Piscatoris Hunter Area", "Isle of Souls"})
    void eachLocationGivesItsMapChunkToTheWalker(String location) {
        // Only onStart runs here; the walker and the paint box are set up without any poll.
        start("Location=" + location);
        assertNotNull(Walker.chunk);
        assertTrue(log().contains("Map chunk loaded"));
        // chinsIndex is the index createBox returned, so it selects this box in the Paint lists.
        assertEquals("Chins Caught", Paint.names.get(kChinsScript.chinsIndex));
        assertFalse(Script.stopped);
    }

    @Test
    void unknownLocationStopsTheScript() {
        start("Location=Nowhere");
        // The walker gets no chunk, and both setup errors are logged before the stop.
        assertNull(Walker.chunk);
        assertTrue(log().contains("Incorrect script setup, please read script guide!"));
        assertTrue(log().contains("Failed to create map!"));
        assertTrue(Script.stopped);
    }

    @Test
    void chinsBoxShowsWhatWasGainedNeverBelowZero() {
        Inventory.items.put(9977, 10);
        start();
        // The first poll takes 10 as the starting count, so 13 then shows 3 gained.
        poll(1);
        Inventory.items.put(9977, 13);
        poll(1);
        assertEquals(3, Paint.values.get(kChinsScript.chinsIndex));
        // A drop below the start, 5 - 10 = -5, shows as 0.
        Inventory.items.put(9977, 5);
        poll(1);
        assertEquals(0, Paint.values.get(kChinsScript.chinsIndex));
    }
}
