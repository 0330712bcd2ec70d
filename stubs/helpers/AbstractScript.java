// Stand-in for the host client's script API: only what the script calls.
package helpers;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractScript {

    private Map<String, String> configurations = new HashMap<>();

    public abstract void onStart();

    public abstract void poll();

    /** The options the host handed in, picked from the class's @ScriptConfiguration list. */
    public Map<String, String> getConfigurations() {
        return configurations;
    }

    public void setConfigurations(Map<String, String> configurations) {
        this.configurations = configurations;
    }
}
