/*
 * Checked exception that a command throws from doCommand, built from a message, a cause, or both.
 */
package com.meltarix.portal.android.lib.commands;

/**
 * A command could not be carried out.
 */
public class CommandException extends Exception {

    public CommandException(String message) {
        super(message);
    }

    public CommandException(String message, Throwable cause) {
        super(message, cause);
    }

    public CommandException(Throwable cause) {
        super(cause);
    }
}
