// Stand-in for the host client's part: creates the script, hands it its options, calls onStart()
// once and poll() until the script stops or the polls run out.
package helpers;

import helpers.annotations.ScriptConfiguration;
import helpers.utils.Tile;
import main.kChinsScript;

import javax.imageio.ImageIO;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads the --screen, --item, --tile, --break-from and --polls pairs into the Interfaces state,
 * and builds the options from the annotation defaults, overridden by any NAME=VALUE arguments. A
 * break is reported as due from poll breakFrom onward, and at the end the Paint box at
 * kChinsScript.chinsIndex is printed.
 */
public class ScriptRunner {

    /** Each @ScriptConfiguration's default, then each NAME=VALUE argument that is not a -- option or its value. */
    public static Map<String, String> options(String... args) {
        Map<String, String> options = new HashMap<>();
        for (ScriptConfiguration option : kChinsScript.class.getAnnotation(ScriptConfiguration.List.class).value()) {
            options.put(option.name(), option.defaultValue());
        }
        for (int i = 0; i < args.length; i++) {
            if (args[i].startsWith("--")) {
                i++;
            } else {
                int equals = args[i].indexOf('=');
                options.put(args[i].substring(0, equals), args[i].substring(equals + 1));
            }
        }
        return options;
    }

    public static void main(String[] args) throws IOException {
        int polls = 10;
        int breakFrom = Integer.MAX_VALUE;
        for (int i = 0; i + 1 < args.length; i++) {
            if (!args[i].startsWith("--")) continue;
            String value = args[i + 1];
            switch (args[i++]) {
                case "--screen" -> Interfaces.Client.screen = ImageIO.read(new File(value));
                case "--item" -> {
                    String[] item = value.split("=");
                    Interfaces.Inventory.items.put(Integer.parseInt(item[0]), Integer.parseInt(item[1]));
                }
                case "--tile" -> {
                    String[] xyz = value.split(",");
                    Interfaces.Player.tile = new Tile(Integer.parseInt(xyz[0]), Integer.parseInt(xyz[1]), Integer.parseInt(xyz[2]));
                }
                case "--break-from" -> {
                    Interfaces.Script.accountBreaksEnabled = true;
                    breakFrom = Integer.parseInt(value);
                }
                case "--polls" -> polls = Integer.parseInt(value);
            }
        }

        kChinsScript script = new kChinsScript();
        script.setConfigurations(options(args));
        script.onStart();
        int poll = 0;
        while (!Interfaces.Script.stopped && poll < polls) {
            poll++;
            Interfaces.Client.timeForBreak = poll >= breakFrom;
            System.out.println("-- poll " + poll);
            script.poll();
        }
        System.out.println(Interfaces.Script.stopped
                ? "Stopped by the script after " + poll + " polls"
                : "Ran " + poll + " polls");
        System.out.println("Chins Caught: " + Interfaces.Paint.values.get(kChinsScript.chinsIndex));
    }
}
