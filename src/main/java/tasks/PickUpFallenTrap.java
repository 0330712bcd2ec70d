package tasks;

import static utils.BoxTrapStatusHelper.COLOR_THRESHOLD;

import helpers.Interfaces;

import java.awt.Color;
import java.awt.Rectangle;

import obnoRo.ObnoRo;

import utils.BoxTrapColors;
import utils.BoxTrapStatusHelper;
import utils.RectanglesToSearch;
import utils.Task;

/**
 * Picks up traps lying on the ground. In the task order it runs before PlaceTrap, so a collapsed
 * trap is cleared before a new one is laid.
 */
public class PickUpFallenTrap extends Task {

    /**
     * With no active traps, ground colours are not treated as a fallen trap.
     */
    @Override
    public boolean activate() {
        // Check if any trap is on the ground while traps are active
        return (BoxTrapStatusHelper.isBoxTrapOnGround("north") ||
                BoxTrapStatusHelper.isBoxTrapOnGround("south") ||
                BoxTrapStatusHelper.isBoxTrapOnGround("east") ||
                BoxTrapStatusHelper.isBoxTrapOnGround("west") ||
                BoxTrapStatusHelper.isBoxTrapOnGround("southeast") ||
                BoxTrapStatusHelper.isBoxTrapOnGround("northeast") ||
                BoxTrapStatusHelper.isBoxTrapOnGround("southwest") ||
                BoxTrapStatusHelper.isBoxTrapOnGround("northwest")) &&
                ObnoRo.activeTraps > 0;
    }

    @Override
    public boolean execute() {
        // Iterate through each direction to collect any fallen trap
        String[] directions = {"north", "south", "east", "west", "southeast", "northeast", "southwest", "northwest"};
        for (String direction : directions) {
            if (collectTrapInDirection(direction)) {
                break; // Stop after collecting
            }
        }
        return false;
    }

    private boolean collectTrapInDirection(String direction) {
        Rectangle area = RectanglesToSearch.getAreaForDirection(direction);

        // Orange, red or green means the trap is set or has a catch, so those directions are left
        // alone.
        if (Interfaces.Client.isAnyColorInRect(BoxTrapColors.boxTrapOnGroundList, area, COLOR_THRESHOLD) &&
                !BoxTrapStatusHelper.isBoxTrapOrangeOrRedOrGreen(direction)) {

            // Both conditions are checked again after 2 s, so a trap that changes state during the
            // pause is not picked up.
            Interfaces.Condition.sleep(2000); //Pause
            // Check if the trap is still lying flat in the same direction after the sleep and no color change
            if (Interfaces.Client.isAnyColorInRect(BoxTrapColors.boxTrapOnGroundList, area, COLOR_THRESHOLD) &&
                    !BoxTrapStatusHelper.isBoxTrapOrangeOrRedOrGreen(direction)) {

                Interfaces.Logger.log("[PUFT] Collect fallen Trap");

                // Identify which specific color is present and tap it
                for (Color color : BoxTrapColors.boxTrapOnGroundList) {
                    // The first colour matched, in list order, is the one tapped.
                    if (Interfaces.Client.isColorInRect(color, area, COLOR_THRESHOLD)) {
                        Interfaces.Logger.log(color.toString());
                        Interfaces.Client.tap(color, area, COLOR_THRESHOLD);

                        // After this pause, the wait allows up to 20 checks 500 ms apart for the
                        // player to leave the trap tile.
                        Interfaces.Condition.sleep(1000); // Sleep for a moment to allow the action to take effect

                        // Wait for condition to be met (i.e., not at the trap tile)
                        Interfaces.Condition.wait(() -> !Interfaces.Player.atTile(BoxTrapStatusHelper.getTileForDirection(direction)), 500, 20);

                        // Step back to starting tile if necessary
                        if (!Interfaces.Player.atTile(setStartingTile.startingTile)) {
                            Interfaces.Walker.step(setStartingTile.startingTile);
                        }
                        // True stops the direction loop, so only one trap is picked up per poll.
                        return true; //Stop after collecting
                    }
                }
            }
        }
        return false;
    }
}
