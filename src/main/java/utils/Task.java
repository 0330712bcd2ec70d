/*
 * Subclasses supply the guard, activate(), and the action, execute(), it gates.
 */
package utils;

/**
 * One step of the script. Each poll runs the first task of the list whose activate() is true.
 */
public abstract class Task {

    public abstract boolean activate();

    public abstract boolean execute();
}
