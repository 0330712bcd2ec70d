/*
 * Holds fixed sets of decoded shades, grouped by trap state as named, that screen checks match
 * within a tolerance. The lists come from Arrays.asList, so they are fixed-size: add or remove
 * throws, while set replaces an entry in place.
 */
package utils;

import java.awt.Color;
import java.util.Arrays;
import java.util.List;

public class BoxTrapColors {

    public static final List<Color> boxTrapColorOrange = Arrays.asList(
            Color.decode("#ceac23"));
    public static final List<Color> boxTrapColorRed = Arrays.asList(
            Color.decode("#d3332e"),
            Color.decode("#b72c14"),
            Color.decode("#d0312d")
    );

    public static final List<Color> boxTrapColorGreen = Arrays.asList(
            Color.decode("#43c449"),
            Color.decode("#43c349")
    );

    public static final List<Color> boxTrapOnGroundList = Arrays.asList(
            Color.decode("#9e8b68"),
            Color.decode("#9c8867"),
            Color.decode("#978362")
    );

    public static final List<Color> boxTrapStandingUpList = Arrays.asList(
            Color.decode("#8b785a")
    );

    /**
     * The two snare shades are single Color values rather than lists, so they cannot be passed
     * straight to list-based checks such as isAnyColorInRect.
     */
    public static final Color birdsSnareStandingUp = Color.decode("#b47e4f");
    public static final Color birdSnareOnGroundColor = Color.decode("#a4835a");

}
