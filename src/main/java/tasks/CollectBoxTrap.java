package tasks;

import static utils.BoxTrapStatusHelper.COLOR_THRESHOLD;

import helpers.Interfaces;

import java.awt.Color;
import java.awt.Rectangle;

import utils.BoxTrapColors;
import utils.BoxTrapStatusHelper;
import utils.RectanglesToSearch;
import utils.Task;

public class CollectBoxTrap extends Task {
    @Override
    public boolean activate() {
        // Check if the starting tile and trap tiles need to be set
        if (setStartingTile.needsToSetStartingTile || setTrapTiles.needsToSetTrapTiles) {
            // Trap areas and the starting tile are not set yet, and collecting steps back to the
            // starting tile.
            return false; // Don't run this task if tiles are not set
        }

        // Check if any box trap is red or green (indicating it's ready to collect)
        return BoxTrapStatusHelper.isBoxTrapRedOrGreen("north") ||
                BoxTrapStatusHelper.isBoxTrapRedOrGreen("south") ||
                BoxTrapStatusHelper.isBoxTrapRedOrGreen("east") ||
                BoxTrapStatusHelper.isBoxTrapRedOrGreen("west") ||
                BoxTrapStatusHelper.isBoxTrapRedOrGreen("southeast") ||
                BoxTrapStatusHelper.isBoxTrapRedOrGreen("northeast") ||
                BoxTrapStatusHelper.isBoxTrapRedOrGreen("northwest") ||
                BoxTrapStatusHelper.isBoxTrapRedOrGreen("southwest");
    }

    @Override
    public boolean execute() {
        // The states are re-read after this pause, so a trap that changed since activate is
        // skipped.
        Interfaces.Condition.sleep(1000);

        // Iterate through each direction to check for traps
        for (String direction : new String[]{"north", "south", "east", "west", "southeast", "northeast", "southwest", "northwest"}) {
            // Only the first red or green trap found is handled this poll.
            if (BoxTrapStatusHelper.isBoxTrapRedOrGreen(direction)) {
                // Collect trap if it's red or green
                collectFromTrap(direction);
                break; // Stop after collecting from one trap
            }
        }
        return false;
    }

    /**
     * Taps the first standing-up colour found in the direction's area. If none of those colours
     * shows, nothing is tapped even when red or green is present.
     */
    private void collectFromTrap(String direction) {
        // Screen area to search for this direction
        Rectangle area = RectanglesToSearch.getAreaForDirection(direction);

        // Scan the area using isAnyColorInRect
        if (Interfaces.Client.isAnyColorInRect(BoxTrapColors.boxTrapColorGreen, area, COLOR_THRESHOLD) ||
                Interfaces.Client.isAnyColorInRect(BoxTrapColors.boxTrapColorRed, area, COLOR_THRESHOLD)) {

            // Check if trap is standing up, then tap it
            for (Color color : BoxTrapColors.boxTrapStandingUpList) {
                if (Interfaces.Client.isColorInRect(color, area, COLOR_THRESHOLD)) {
                    // Polls up to 10 times, 500 ms apart, for the tapped colour to disappear.
                    Interfaces.Client.tap(color, area, COLOR_THRESHOLD);

                    // Wait for the trap to be tapped
                    Interfaces.Condition.wait(() -> !Interfaces.Client.isColorInRect(color, area, COLOR_THRESHOLD), 500, 10);

                    // Step back to starting tile if necessary
                    if (!Interfaces.Player.atTile(setStartingTile.startingTile)) {
                        // The trap tiles are offsets from the starting tile, so the player returns
                        // there before the next action.
                        Interfaces.Walker.step(setStartingTile.startingTile);
                    }
                    break;
                }
            }
        }
    }
}
