/*
 * Counts active traps against a cap that is read from kChinsScript.maxTrapsToSetConfig on the
 * first call to incrementActiveTraps or canPlaceTrap. The count and cap are static and shared, but
 * the read-once flag belongs to each instance, so every new instance reads the config again into
 * the shared cap.
 */
package obnoRo;

import helpers.Interfaces;

import main.kChinsScript;

public class ObnoRo {

    public static int activeTraps = 0;

    private  static int MAX_TRAPS = 1;

    private boolean hasSetMaxTraps = false;  // Track if the config value is set

    public void incrementActiveTraps() {
        if (!hasSetMaxTraps) {
            MAX_TRAPS = kChinsScript.maxTrapsToSetConfig;  // Only set it once
            hasSetMaxTraps = true;
        }
        // At the cap the increment is skipped without notice: with a cap of 1, two calls leave
        // activeTraps at 1.
        if (activeTraps < MAX_TRAPS) {
            Interfaces.Logger.log("Increasing Traps count");
            activeTraps++;
        }
    }


    public void decrementActiveTraps() {
        if (activeTraps > 0) {
            Interfaces.Logger.log("Decreasing Traps count");
            activeTraps--;
        }
    }

    public boolean canPlaceTrap() {
        if (!hasSetMaxTraps) {
            MAX_TRAPS = kChinsScript.maxTrapsToSetConfig;  // Only set it once
            hasSetMaxTraps = true;
        }
        return (activeTraps < MAX_TRAPS);
    }

}
