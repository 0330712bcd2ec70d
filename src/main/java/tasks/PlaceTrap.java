package tasks;

import helpers.Interfaces;
import helpers.utils.Tile;
import helpers.utils.UITabs;

import main.kChinsScript;

import obnoRo.ObnoRo;

import utils.BoxTrapStatusHelper;
import utils.RectanglesToSearch;
import utils.Task;

/**
 * Lays box traps on the eight tiles computed by setTrapTiles while ObnoRo allows more.
 */
public class PlaceTrap extends Task {

    private final ObnoRo obnoRo;

    public PlaceTrap(ObnoRo obnoRo) {
        this.obnoRo = obnoRo;
    }

    /**
     * Needs room for another trap, no red or green trap (those are left to CollectBoxTrap), and a
     * direction without a ground trap.
     */
    @Override
    public boolean activate() {

        // Set by poll when a break is due. It keeps the trap count falling so the break can
        // resume.
        if(kChinsScript.pauseForBreak){
            Interfaces.Logger.log("[PT] Do not place more traps.. preparing for break");
            return false;
        }

        // Check if a new trap can be placed, none are red or green, and a trap is missing
        return obnoRo.canPlaceTrap() && noTrapIsRedOrGreen() && anyTrapMissing();
    }

    private boolean noTrapIsRedOrGreen() {
        // Check if no box trap is red or green in all directions
        return !BoxTrapStatusHelper.isBoxTrapRedOrGreen("north") &&
                !BoxTrapStatusHelper.isBoxTrapRedOrGreen("south") &&
                !BoxTrapStatusHelper.isBoxTrapRedOrGreen("east") &&
                !BoxTrapStatusHelper.isBoxTrapRedOrGreen("west") &&
                !BoxTrapStatusHelper.isBoxTrapRedOrGreen("northeast") &&
                !BoxTrapStatusHelper.isBoxTrapRedOrGreen("northwest") &&
                !BoxTrapStatusHelper.isBoxTrapRedOrGreen("southeast") &&
                !BoxTrapStatusHelper.isBoxTrapRedOrGreen("southwest");
    }

    /**
     * Returns false only when all eight directions already show a ground trap.
     */
    private boolean anyTrapMissing() {
        // Iterate through all directions and check if any trap is missing
        for (String direction : RectanglesToSearch.allDirections) {
            if (!BoxTrapStatusHelper.isBoxTrapOnGround(direction)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean execute() {
        Interfaces.Logger.log("[PT] Setting up to place traps");

        // Check if the player is at the starting tile
        checkIfAtStartingTile();

        // Ensure the inventory tab is open
        checkIfTabOpen(UITabs.INVENTORY);

        // Iterate through all directions and place traps if needed
        for (String direction : RectanglesToSearch.allDirections) {
            // Recounted each iteration so ObnoRo.activeTraps reflects traps just laid before
            // the next canPlaceTrap check.
            kChinsScript.checkBoxTrapCount();
            // Orange, red or green means the direction already holds a trap, so it is skipped.
            if (obnoRo.canPlaceTrap() && anyTrapMissing() && !BoxTrapStatusHelper.isBoxTrapOrangeOrRedOrGreen(direction)) {
                Interfaces.Logger.log("[PT] Missing trap to the " + direction);
                if (!placeTrap(direction)) {
                    break;
                }
            }
        }
        return false;
    }

    private void checkIfAtStartingTile() {
        if (!Interfaces.Player.atTile(setStartingTile.startingTile)) {
            Interfaces.Logger.log("[PT] Moving to starting tile");
            Interfaces.Walker.step(setStartingTile.startingTile);
            Interfaces.Condition.wait(() -> Interfaces.Player.atTile(setStartingTile.startingTile), 500, 10);
        }
    }

    private void checkIfTabOpen(UITabs tab) {
        if (!Interfaces.GameTabs.isTabOpen(tab)) {
            Interfaces.Logger.log("[PT] Opening " + tab + " tab");
            Interfaces.GameTabs.openTab(tab);
            Interfaces.Condition.wait(() -> Interfaces.GameTabs.isTabOpen(tab), 500, 10);
        }
    }

    private boolean placeTrap(String direction) {
        moveToTrapTile(direction);

        //Check items contain required items
        if (!Interfaces.Inventory.contains(10008, 0.9)) {
            // The script stops when no box trap is left in the inventory.
            Interfaces.Logger.log("OUT OF TRAPS!");
            Interfaces.Script.stop();
            return false;
        }

        Interfaces.Logger.log("[PT] Placing box trap at " + direction);
        // The wait below takes leaving the trap tile as the sign that the trap was laid.
        Interfaces.Inventory.tapItem(10008, 0.9);

        // Wait to ensure that the player has moved away from the trap tile
        Interfaces.Condition.wait(() -> !Interfaces.Player.atTile(getTrapTile(direction)), 500, 10);

        Interfaces.Logger.log("[PT] Returning to starting tile");
        Interfaces.Walker.step(setStartingTile.startingTile);
        Interfaces.Condition.wait(() -> Interfaces.Player.atTile(setStartingTile.startingTile), 500, 10);

        // Pause after returning before the next direction is tried.
        Interfaces.Condition.sleep(1000);
        return true;
    }

    private void moveToTrapTile(String direction) {
        if (!Interfaces.Player.atTile(getTrapTile(direction))) {
            Interfaces.Logger.log("[PT] Moving to " + direction + " trap");
            Interfaces.Walker.step(getTrapTile(direction));
            Interfaces.Condition.wait(() -> Interfaces.Player.atTile(getTrapTile(direction)), 500, 10);
        }
    }

    /**
     * Names must match RectanglesToSearch.allDirections, and any other name throws. The tiles are
     * null until setTrapTiles has run.
     */
    private Tile getTrapTile(String direction) {
        switch (direction) {
            case "north":
                return setTrapTiles.northTrapTile;
            case "south":
                return setTrapTiles.southTrapTile;
            case "east":
                return setTrapTiles.eastTrapTile;
            case "west":
                return setTrapTiles.westTrapTile;
            case "northeast":
                return setTrapTiles.northEastTrapTile;
            case "northwest":
                return setTrapTiles.northWestTrapTile;
            case "southeast":
                return setTrapTiles.southEastTrapTile;
            case "southwest":
                return setTrapTiles.southWestTrapTile;
            default:
                throw new IllegalArgumentException("Invalid direction: " + direction);
        }
    }

}
