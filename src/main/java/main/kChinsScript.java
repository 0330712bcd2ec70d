package main;

import helpers.AbstractScript;
import helpers.Interfaces;
import helpers.ScriptCategory;
import helpers.annotations.AllowedValue;
import helpers.annotations.ScriptConfiguration;
import helpers.annotations.ScriptManifest;
import helpers.utils.MapChunk;
import helpers.utils.OptionType;
import helpers.utils.UITabs;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import tasks.CheckForItems;
import tasks.CollectBoxTrap;
import tasks.PickUpFallenTrap;
import tasks.PlaceTrap;
import tasks.setStartingTile;
import tasks.setTrapTiles;

import obnoRo.Timer;
import obnoRo.ObnoRo;

import utils.Task;

/**
 * Runs the task list in priority order each poll. Only the first task whose activate() is true
 * executes, then the poll ends. It also holds breaks back until no traps are counted as active.
 */
@ScriptManifest(
        name = "kChins",
        description = "Catches red/grey the chins with box traps",
        version = "1.2",
        guideLink = "https://wiki.mufasaclient.com/docs/kchins/",
        categories = { ScriptCategory.Hunter, ScriptCategory.Moneymaking }
)
@ScriptConfiguration.List(
        {
                // These option names are the keys read in onStart and the strings matched in
                // getMapChunk. Renaming one without the other sends the location to the default
                // branch and a null chunk.
                @ScriptConfiguration(
                        name = "Location",
                        description = "Which location would you like to use?",
                        defaultValue = "Feldip Hunter area",
                        allowedValues = {
                                @AllowedValue(optionName = "Feldip Hunter area"),
                                @AllowedValue(optionName = "Gwenith Hunter area"),
                                @AllowedValue(optionName = "Red chinchompa hunting ground"),
                                @AllowedValue(optionName = "Kourend Woodland"),
                                @AllowedValue(optionName = "Piscatoris Hunter Area"),
                                @AllowedValue(optionName = "Isle of Souls"),
                        },
                        optionType = OptionType.STRING),
                @ScriptConfiguration(
                        name = "Amount of Traps to place",
                        description = "Max Traps to place down",
                        defaultValue = "1",
                        minMaxIntValues = {1, 5},
                        optionType = OptionType.INTEGER_SLIDER),
                @ScriptConfiguration(
                        name = "Use world hopper?",
                        description = "Would you like to hop worlds based on your hop profile settings?",
                        defaultValue = "true",
                        optionType = OptionType.WORLDHOPPER
                )
        }
)
public class kChinsScript extends AbstractScript {
    // This instance is handed to PlaceTrap, but activeTraps is static and is written by
    // checkBoxTrapCount.
    private final ObnoRo obnoRo = new ObnoRo();
    // Measures how long a due break has waited for traps to clear. It is reset only on the first
    // break-pending poll.
    private Timer timer = new Timer();
    //World Hop Settings
    public static String hopProfile;
    // Boolean.valueOf yields false for a missing or unrecognised value rather than throwing.
    public static Boolean hopEnabled;
    public static Boolean useWDH;

    //Config Settings
    public static int maxTrapsToSetConfig = 0;
    public static String LocationConfig;

    //Break Handler
    public static boolean pauseForBreak = false;
    // Handle returned by Paint.createBox and passed back to updateBox in updatePaint.
    public static int chinsIndex;

    @Override
    public void onStart() {
        // Retrieve configurations
        Map<String, String> configs = getConfigurations();
        // parseInt throws if the key is absent. The slider keeps the value within 1 to 5.
        maxTrapsToSetConfig = Integer.parseInt(configs.get("Amount of Traps to place"));
        LocationConfig = configs.get("Location");
        //World hop settings
        hopProfile = configs.get("Use world hopper?");
        // The world hopper option stores its sub-settings under the option name plus a suffix.
        hopEnabled = Boolean.valueOf(configs.get("Use world hopper?.enabled"));
        useWDH = Boolean.valueOf(configs.get("Use world hopper?.useWDH"));

        // Must come after LocationConfig is read, since getMapChunk switches on it.
        MapChunk mapChunk = getMapChunk();

        // Set up walker
        if (mapChunk != null) {
            Interfaces.Walker.setup(mapChunk);
            Interfaces.Logger.log("Map chunk loaded");
        } else {
            Interfaces.Logger.log("Failed to create map!");
            // A location with no chunk never reaches Walker.setup.
            Interfaces.Script.stop();
        }

        Interfaces.Paint.Create(null);
        Interfaces.Paint.setStatus("Set up item paint boxes");
        chinsIndex = Interfaces.Paint.createBox("Chins Caught", 9977, 0);

        Interfaces.Paint.setStatus("Start script");
    }

    public MapChunk getMapChunk() {
        // A switch on a null String throws NullPointerException, so a missing Location value fails
        // here instead of reaching default.
        switch (LocationConfig) {
            case "Feldip Hunter area":
                return new MapChunk(
                        new String[]{"39-45", "40-45"},
                        new String[]{"0"}
                );

            case "Gwenith Hunter area":
                return new MapChunk(
                        new String[]{"35-53"},
                        new String[]{"0"}
                );

            case "Kourend Woodland":
                return new MapChunk(
                        new String[]{"23-54", "24-54", "25-54", "23-53", "24-53", "25-53"},
                        new String[]{"0"}
                );

            case "Piscatoris Hunter Area":
                return new MapChunk(
                        new String[]{"35-56", "36-56", "37-56", "35-55", "36-55", "37-55"},
                        new String[]{"0"}
                );

            case "Isle of Souls":
                return new MapChunk(
                        new String[]{"34-43", "33-43", "33-44", "32-44", "32-45", "32-46", "33-46", "34-46", "35-46"},
                        new String[]{"0"}
                );

            case "Red chinchompa hunting ground":
                return new MapChunk(
                        new String[]{"30-31"},
                        new String[]{"0"}
                );

            // Any name outside the allowed values ends as null, which onStart treats as a failed
            // map.
            default:
                Interfaces.Logger.log("Incorrect script setup, please read script guide!");
                return null;
        }
    }


    // List order is the priority. Setup tasks come first, then picking up fallen traps, then
    // placing, then collecting. PlaceTrap declines while any trap is red or green, so
    // CollectBoxTrap still gets its turn.
    List<Task> tasks = Arrays.asList(
            new CheckForItems(),
            new setStartingTile(),
            new setTrapTiles(),
            new PickUpFallenTrap(),
            new PlaceTrap(obnoRo),
            new CollectBoxTrap()
    );
    // True means the next break-pending poll starts the timer afresh.
    private boolean timerNeedsToReset = true;

    @Override
    public void poll() {
        //check every loop
        Interfaces.Client.postponeBreaks();
        // Runs before the break logic so activeTraps reflects the current inventory.
        checkBoxTrapCount();
        updatePaint();

        //Check if breaks are turned on and it's time for a break
        if (Interfaces.Script.isAccountBreaksEnabled() && Interfaces.Client.isTimeForBreak()) {
            //Reset activeTraps after waiting more than 3 minutes so it forces a check for traps
            if(!timerNeedsToReset && timer.duration().toMinutes() > 3){
                ObnoRo.activeTraps = 0;
                onStartTrapCountChecked = false;
            }
            //If no active traps, resume breaks
            if (ObnoRo.activeTraps <= 0) {
                //Prepare for break is no longer needed
                pauseForBreak = false;
                //Resume breaks
                Interfaces.Client.resumeBreaks();
                // Ensures a later break wait measures from its own start.
                timerNeedsToReset = true;
                return;
            }
            //Reset timer if first loop it is true
            if(timerNeedsToReset){
                timer.reset();
                timerNeedsToReset = false;
            }
            //Prepare for break
            pauseForBreak = true;
            //Exclude return so script continues and tries to collect/setup traps
        }

        Interfaces.XpBar.getXP();

        Interfaces.Logger.log("Trap count: " + ObnoRo.activeTraps);
        for (Task task : tasks) {
            if (task.activate()) {
                task.execute();
                // One task per poll. Later tasks wait for the next poll.
                return;
            }
        }
        // Reached only when no task activated.
        Interfaces.Condition.sleep(1000);
    }

    private int startChinCount = 0;
    private int currentChinCount = 0;
    // Stays false until the first updatePaint records the starting stack.
    private boolean paintSetup = false;

    // Method to gather/update the paint stats
    private void updatePaint() {
        //Make sure the inventory is open
        if (!Interfaces.GameTabs.isTabOpen(UITabs.INVENTORY)) {
            Interfaces.GameTabs.openTab(UITabs.INVENTORY);
            Interfaces.Condition.wait(() -> Interfaces.GameTabs.isTabOpen(UITabs.INVENTORY), 50, 10);
        }

        // Setup starting count
        if (!paintSetup) {
            // 9976 is checked before 9977. If both are present, only the 9976 stack is used, both
            // here and for the current count.
            if (Interfaces.Inventory.contains(9976, 0.9)) {
                startChinCount = Interfaces.Inventory.stackSize(9976);
                Interfaces.Logger.log("Start chin count" + startChinCount);
            } else if (Interfaces.Inventory.contains(9977, 0.9)) {
                startChinCount = Interfaces.Inventory.stackSize(9977);
                Interfaces.Logger.log("Start chin count" + startChinCount);
            }else{
                startChinCount = 0;
                Interfaces.Logger.log("Start chin count" + startChinCount);
            }
            paintSetup = true;
        }

        // Update current count
        if (Interfaces.Inventory.contains(9976, 0.9)) {
            currentChinCount = Interfaces.Inventory.stackSize(9976);
        } else if (Interfaces.Inventory.contains(9977, 0.9)) {
            currentChinCount = Interfaces.Inventory.stackSize(9977);
        }

        // Calc difference
        int newChins = currentChinCount - startChinCount;

        //Never show a negative count
        if(newChins < 0){
            // Covers a stack that shrank below the baseline.
            newChins = 0;
        }
        Interfaces.Paint.updateBox(chinsIndex, newChins);
        Interfaces.Logger.log("New chin count: " + newChins);
    }

    // Boolean to ensure single check of initial inventory
    private static boolean onStartTrapCountChecked = false;
    // Stores how many traps were in the inventory when the script started
    private static int trapCountInInventoryOnStart = 0;
    // Stores the number of box traps currently active
    private static int trapsActive = 0;

    //Use inventory to check for box traps and convert to in game active traps
    public static void checkBoxTrapCount() {
        //Make sure user is logged in
        if (!Interfaces.Logout.isLoggedOut()) {
            //Check if inventory is open
            if (!Interfaces.GameTabs.isTabOpen(UITabs.INVENTORY)) {
                // Open the inventory tab if it's not already open
                Interfaces.GameTabs.openTab(UITabs.INVENTORY);
                // Counting is skipped on the call that opens the tab. The next call does it.
                Interfaces.Condition.wait(() -> Interfaces.GameTabs.isTabOpen(UITabs.INVENTORY), 500, 10);
            } else {
                // trapsActive is the baseline minus the current inventory count. For example, 5 at
                // baseline and 3 now gives 2 active. A count of 6 gives -1, so a new baseline is
                // taken here. The call that takes a baseline leaves ObnoRo.activeTraps
                // unchanged.
                if (trapsActive < 0) {
                    Interfaces.Logger.log("Checking for traps again");
                    onStartTrapCountChecked = false;
                    trapsActive = 0;
                }
                // Check if we've already counted the initial traps
                if (!onStartTrapCountChecked) {
                    // Count how many box traps are currently in the inventory
                    trapCountInInventoryOnStart = Interfaces.Inventory.count(10008, 0.9);
                    // Mark the initial count as checked
                    onStartTrapCountChecked = true;
                } else {
                    // Re-count how many box traps are currently in the inventory
                    int currentInventoryTrapCount = Interfaces.Inventory.count(10008, 0.9);
                    // Calculate the difference between the initial count and the current count
                    trapsActive = trapCountInInventoryOnStart - currentInventoryTrapCount;

                    //Set the traps active for the trap manager
                    ObnoRo.activeTraps = trapsActive;
                }
            }
        } else {
            // While logged out, neither the baseline nor the count changes.
            Interfaces.Logger.log("Waiting to login first");
        }
    }

}
