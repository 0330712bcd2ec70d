/*
 * Captures the player's current position once, as the anchor that the trap tiles are offset from
 * and that other tasks walk back to. Clearing the flag lets setTrapTiles activate next.
 */
package tasks;

import helpers.Interfaces;
import helpers.utils.Tile;

import utils.Task;

public class setStartingTile extends Task {
    public static boolean needsToSetStartingTile = true;
    public static Tile startingTile = new Tile(0, 0, 0);
    @Override
    public boolean activate() {

        if(setStartingTile.needsToSetStartingTile){
            Interfaces.Logger.log("Setting staring tile");
        }

        return setStartingTile.needsToSetStartingTile;
    }

    @Override
    public boolean execute() {
        if(setStartingTile.needsToSetStartingTile){
            //Set the starting tile
            setStartingTile.startingTile = Interfaces.Walker.getPlayerPosition();

            Interfaces.Logger.log("Starting tile set");
            // With the flag cleared, this task never activates again unless something sets it back
            // to true.
            setStartingTile.needsToSetStartingTile = false;
        }
        return false;
    }
}
