package com.meltarix.davsync.syncframework.defaults;

/**
 * A {@link FragileProcedure} that throws the exception it is given.
 */
public final class Throw<E extends Exception> implements FragileProcedure<E, E>
{
    @Override
    public void process(E exception) throws E
    {
        throw exception;
    }
}
