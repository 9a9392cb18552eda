package com.meltarix.portal.android.lib.commands;

/**
 * A unit of work with a result, run synchronously by doCommand or asynchronously through
 * {@link RxCommandExecutor}.
 */
public interface Command<T> {

    T doCommand() throws CommandException;
}
