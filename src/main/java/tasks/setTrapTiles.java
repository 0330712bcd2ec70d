/*
 * Computes eight trap tiles in a square ring four tiles out from the starting tile, once per run
 * of the flags. activate waits until setStartingTile has cleared its flag, so the offsets use the
 * captured position. execute then clears needsToSetTrapTiles, which stops this task and lets
 * CollectBoxTrap check traps. PlaceTrap walks to these tiles.
 */
package tasks;

import helpers.Interfaces;
import helpers.utils.Tile;

import utils.Task;

public class setTrapTiles extends Task {
    public static boolean needsToSetTrapTiles = true;
    public static Tile northTrapTile;
    public static Tile eastTrapTile;
    public static Tile southTrapTile;
    public static Tile westTrapTile;
    public static Tile northEastTrapTile;
    public static Tile northWestTrapTile;
    public static Tile southEastTrapTile;
    public static Tile southWestTrapTile;
    @Override
    public boolean activate() {
        // Both flags are checked so the ring is never built around the initial (0, 0, 0) tile.
        return setTrapTiles.needsToSetTrapTiles && !setStartingTile.needsToSetStartingTile;
    }

    @Override
    public boolean execute() {

            // For example, a starting tile (3200, 3400) gives north (3200, 3404), southeast (3204,
            // 3396) and northwest (3196, 3404): y grows northward and x grows eastward. Each tile
            // gets plane 0 whatever the start's plane is.
            northTrapTile = new Tile(setStartingTile.startingTile.x(), setStartingTile.startingTile.y()+4, 0);
            southTrapTile = new Tile(setStartingTile.startingTile.x(), setStartingTile.startingTile.y()-4, 0);
            eastTrapTile = new Tile(setStartingTile.startingTile.x()+4, setStartingTile.startingTile.y(), 0);
            westTrapTile = new Tile(setStartingTile.startingTile.x()-4, setStartingTile.startingTile.y(), 0);
            southEastTrapTile = new Tile(setStartingTile.startingTile.x()+4, setStartingTile.startingTile.y()-4, 0);
            northEastTrapTile = new Tile(setStartingTile.startingTile.x()+4, setStartingTile.startingTile.y()+4, 0);
            southWestTrapTile = new Tile(setStartingTile.startingTile.x()-4, setStartingTile.startingTile.y()-4, 0);
            northWestTrapTile = new Tile(setStartingTile.startingTile.x()-4, setStartingTile.startingTile.y()+4, 0);

            Interfaces.Logger.log("North: " + northTrapTile);
            Interfaces.Logger.log("South: " + southTrapTile);
            Interfaces.Logger.log("East: " + eastTrapTile);
            Interfaces.Logger.log("West: " + westTrapTile);
            Interfaces.Logger.log("NorthEast: " + northEastTrapTile);
            Interfaces.Logger.log("NorthWest: " + northWestTrapTile);
            Interfaces.Logger.log("SouthEast: " + southEastTrapTile);
            Interfaces.Logger.log("SouthWest: " + southWestTrapTile);

            // Cleared only after all eight tiles are assigned, so later readers never see a
            // partial ring.
            setTrapTiles.needsToSetTrapTiles = false;
        return false;
    }
}
