/*
 * Blocks the later tasks until box traps are seen in the inventory: while checkedForItems is
 * false, activate returns true, and this task sits first in the script's list, so poll runs it
 * every loop.
 */
package tasks;

import helpers.Interfaces;
import helpers.utils.UITabs;

import utils.Task;

public class CheckForItems extends Task {
    public static boolean checkedForItems = false;

    @Override
    public boolean activate() {
        return !checkedForItems;
    }

    @Override
    public boolean execute() {
        Interfaces.Logger.log("[CFI]Checking your inventory for required items");

        //Make sure the inventory is open
        if (!Interfaces.GameTabs.isTabOpen(UITabs.INVENTORY)) {
            Interfaces.GameTabs.openTab(UITabs.INVENTORY);
            Interfaces.Condition.wait(() -> Interfaces.GameTabs.isTabOpen(UITabs.INVENTORY), 50, 10);
        }
        if (Interfaces.GameTabs.isTabOpen(UITabs.INVENTORY)) {
            // This match uses a looser 0.6 threshold than the 0.9 used by the other inventory
            // checks.
            boolean hasBoxTraps = Interfaces.Inventory.contains(10008, 0.6);

            if (hasBoxTraps) {
                checkedForItems = true;
                Interfaces.Logger.log("[CFI]Has box traps in Inventory");

            }
        }
        // Returns false whether or not traps were found; a failed check just runs again on the
        // next poll.
        return false;
    }
}
