package utils;

import static helpers.Interfaces.*;
import helpers.utils.Tile;

import java.awt.Rectangle;

import tasks.setStartingTile;
import tasks.setTrapTiles;

public class BoxTrapStatusHelper {

    public static final int COLOR_THRESHOLD = 5; // Tolerance used when matching trap colors

    // Get the rectangle area to search based on direction
    private static Rectangle getAreaToSearch(String direction) {
        // Case-insensitive. An unknown direction is logged and yields null, unlike
        // RectanglesToSearch.getAreaForDirection, which throws; a null direction throws here.
        switch (direction.toLowerCase()) {
            case "north":
                return RectanglesToSearch.areaToSearchInNorth;
            case "east":
                return RectanglesToSearch.areaToSearchInEast;
            case "south":
                return RectanglesToSearch.areaToSearchInSouth;
            case "west":
                return RectanglesToSearch.areaToSearchInWest;
            case "northeast":
                return RectanglesToSearch.areaToSearchInNorthEast;
            case "northwest":
                return RectanglesToSearch.areaToSearchInNorthWest;
            case "southeast":
                return RectanglesToSearch.areaToSearchInSouthEast;
            case "southwest":
                return RectanglesToSearch.areaToSearchInSouthWest;
            default:
                Logger.log("[BSC]Invalid direction: " + direction);
                return null;
        }
    }

    // Get the trap tile based on direction
    public static Tile getTileForDirection(String direction) {
        // Same matching as the area lookup; callers get null for an unknown direction and must
        // check it.
        switch (direction.toLowerCase()) {
            case "north":
                return setTrapTiles.northTrapTile;
            case "east":
                return setTrapTiles.eastTrapTile;
            case "south":
                return setTrapTiles.southTrapTile;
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
                Logger.log("[BSC]Invalid direction: " + direction);
                return null;
        }
    }

    /**
     * isOrangeRedOrGreenInDirection becomes true as soon as any orange, red or green shade is
     * found, and all three checks always run. An unknown direction returns false, the same as
     * finding no color.
     */
    public static boolean isBoxTrapOrangeOrRedOrGreen(String direction) {
        Rectangle areaToSearch = getAreaToSearch(direction);
        if (areaToSearch == null) return false;

        boolean isOrangeRedOrGreenInDirection = false;
        // Check if any orange, red, or green trap color is in the search area
        if (Client.isAnyColorInRect(BoxTrapColors.boxTrapColorOrange, areaToSearch, COLOR_THRESHOLD)) {
            isOrangeRedOrGreenInDirection = true;
        }

        if (Client.isAnyColorInRect(BoxTrapColors.boxTrapColorRed, areaToSearch, COLOR_THRESHOLD)) {
            isOrangeRedOrGreenInDirection = true;
        }

        if (Client.isAnyColorInRect(BoxTrapColors.boxTrapColorGreen, areaToSearch, COLOR_THRESHOLD)) {
            isOrangeRedOrGreenInDirection = true;
        }

        return isOrangeRedOrGreenInDirection;
    }

    /**
     * Like the check above but ignores orange, so an orange-only area returns false.
     */
    public static boolean isBoxTrapRedOrGreen(String direction) {
        Rectangle areaToSearch = getAreaToSearch(direction);
        if (areaToSearch == null) return false;

        boolean isRedOrGreenInDirection = false;

        if (Client.isAnyColorInRect(BoxTrapColors.boxTrapColorRed, areaToSearch, COLOR_THRESHOLD)) {
            isRedOrGreenInDirection = true;
        }

        if (Client.isAnyColorInRect(BoxTrapColors.boxTrapColorGreen, areaToSearch, COLOR_THRESHOLD)) {
            isRedOrGreenInDirection = true;
        }

        return isRedOrGreenInDirection;
    }


    /**
     * When the player is off the starting tile, this steps toward it, waits for arrival and
     * returns false even if a trap is present, so callers must ask again.
     */
    public static boolean isBoxTrapOnGround(String direction) {
        // Ensure the player is at the starting position before proceeding
        if (!Player.atTile(setStartingTile.startingTile)) {
            Logger.log("BSC]Not at starting position yet.");
            Walker.step(setStartingTile.startingTile);
            Condition.wait(() -> Player.atTile(setStartingTile.startingTile), 500, 10);
            return false;
        }

        Rectangle areaToSearch = getAreaToSearch(direction);
        if (areaToSearch == null) return false;

        // Check if any trap-on-ground color is in the search area, without orange, red or green
        boolean isGroundColor = false;
        // A ground-colored area counts only when no orange, red or green shade is also present, so
        // a trap in one of those states is not reported as lying on the ground.
        if(Client.isAnyColorInRect(BoxTrapColors.boxTrapOnGroundList, areaToSearch, COLOR_THRESHOLD)) {
            if(!isBoxTrapOrangeOrRedOrGreen(direction)) {
                Logger.log("[BSC]Found trap on ground, with no orange red or green to " + direction);
                isGroundColor = true;
            }
        }
        return isGroundColor;
    }
}
