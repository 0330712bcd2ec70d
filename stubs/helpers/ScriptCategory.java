// Stand-in for the host client's script API: only what the script calls.
package helpers;

public enum ScriptCategory {
    Hunter,
    Moneymaking
}
