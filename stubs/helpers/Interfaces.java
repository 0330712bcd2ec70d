// Stand-in for the host client's script API: only what the script calls. It holds the device's
// state (screen, inventory, player's tile, flags) in static fields that the runner and the tests
// set, and answers from that state.
package helpers;

import helpers.utils.MapChunk;
import helpers.utils.Tile;
import helpers.utils.UITabs;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Answers the script's calls from static fields, so one call's effect shows up in later calls:
 * Walker.step moves Player.tile, which atTile and getPlayerPosition then read, and
 * Inventory.tapItem lowers a count by one but not below zero. Paint.createBox appends a name and
 * value and returns its index for updateBox. Client.find scans the screen row by row, clipped to
 * the image bounds, and returns the first pixel whose red, green and blue each lie within the
 * tolerance; tap records that point in taps. Condition.wait checks its supplier up to the given
 * number of times, sleeping between checks but not after the last.
 */
public class Interfaces {

    public static class Logger {
        public static void log(String line) {
            System.out.println(line);
        }
    }

    public static class Condition {
        /** A stopped script has ended, so it no longer waits. */
        public static void sleep(int ms) {
            if (Script.stopped) return;
            try {
                Thread.sleep(ms);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }

        public static boolean wait(BooleanSupplier condition, int intervalMs, int attempts) {
            for (int i = 0; i < attempts; i++) {
                if (condition.getAsBoolean()) return true;
                if (i < attempts - 1) sleep(intervalMs);
            }
            return false;
        }
    }

    public static class Client {
        /** The screen the colour checks read; null is a blank screen. */
        public static BufferedImage screen;
        public static boolean timeForBreak;
        /** True when postponeBreaks was called last, false when resumeBreaks was. */
        public static boolean breaksPostponed;
        public static final List<Point> taps = new ArrayList<>();

        private static Point find(Color color, Rectangle rect, int tolerance) {
            if (screen == null) return null;
            Rectangle area = rect.intersection(new Rectangle(screen.getWidth(), screen.getHeight()));
            for (int y = area.y; y < area.y + area.height; y++) {
                for (int x = area.x; x < area.x + area.width; x++) {
                    Color pixel = new Color(screen.getRGB(x, y));
                    if (Math.abs(pixel.getRed() - color.getRed()) <= tolerance
                            && Math.abs(pixel.getGreen() - color.getGreen()) <= tolerance
                            && Math.abs(pixel.getBlue() - color.getBlue()) <= tolerance) {
                        return new Point(x, y);
                    }
                }
            }
            return null;
        }

        public static boolean isColorInRect(Color color, Rectangle rect, int tolerance) {
            return find(color, rect, tolerance) != null;
        }

        public static boolean isAnyColorInRect(List<Color> colors, Rectangle rect, int tolerance) {
            return colors.stream().anyMatch(color -> isColorInRect(color, rect, tolerance));
        }

        public static void tap(Color color, Rectangle rect, int tolerance) {
            Point point = find(color, rect, tolerance);
            System.out.println("Tap " + color + " at " + point);
            if (point != null) taps.add(point);
        }

        public static void postponeBreaks() {
            breaksPostponed = true;
            System.out.println("Breaks postponed");
        }

        public static void resumeBreaks() {
            breaksPostponed = false;
            System.out.println("Breaks resumed");
        }

        public static boolean isTimeForBreak() {
            return timeForBreak;
        }
    }

    public static class Script {
        public static boolean stopped;
        public static boolean accountBreaksEnabled;

        public static void stop() {
            stopped = true;
        }

        public static boolean isAccountBreaksEnabled() {
            return accountBreaksEnabled;
        }
    }

    /** Item id to count. */
    public static class Inventory {
        public static final Map<Integer, Integer> items = new HashMap<>();

        public static boolean contains(int id, double threshold) {
            return count(id, threshold) > 0;
        }

        public static int count(int id, double threshold) {
            return stackSize(id);
        }

        public static int stackSize(int id) {
            return items.getOrDefault(id, 0);
        }

        /** Uses one of the item, as laying a trap takes it from the inventory. */
        public static void tapItem(int id, double threshold) {
            System.out.println("Tap item " + id);
            items.put(id, Math.max(0, stackSize(id) - 1));
        }
    }

    public static class GameTabs {
        public static UITabs openTab;

        public static boolean isTabOpen(UITabs tab) {
            return openTab == tab;
        }

        public static void openTab(UITabs tab) {
            openTab = tab;
        }
    }

    public static class Logout {
        public static boolean loggedOut;

        public static boolean isLoggedOut() {
            return loggedOut;
        }
    }

    public static class Player {
        public static Tile tile = new Tile(0, 0, 0);

        public static boolean atTile(Tile other) {
            return tile.equals(other);
        }
    }

    public static class Walker {
        public static MapChunk chunk;

        public static Tile getPlayerPosition() {
            return Player.tile;
        }

        public static void step(Tile tile) {
            System.out.println("Step to " + tile);
            Player.tile = tile;
        }

        public static void setup(MapChunk mapChunk) {
            chunk = mapChunk;
            System.out.println("Walker set up for chunks " + Arrays.toString(mapChunk.chunks()));
        }
    }

    public static class Paint {
        public static final List<String> names = new ArrayList<>();
        public static final List<Integer> values = new ArrayList<>();

        public static void Create(String logo) {
        }

        public static void setStatus(String status) {
            System.out.println("Status: " + status);
        }

        public static int createBox(String name, int itemId, int value) {
            names.add(name);
            values.add(value);
            return names.size() - 1;
        }

        public static void updateBox(int index, int value) {
            values.set(index, value);
        }
    }

    public static class XpBar {
        public static int xp;

        public static int getXP() {
            return xp;
        }
    }
}
