package com.meltarix.davsync.syncframework.defaults;

import org.dmfs.jems.function.Function;

/**
 * A {@link Function} that hands every call to the function given at construction.
 */
public abstract class DelegatingFunction<Argument, Result> implements Function<Argument, Result>
{
    private final Function<Argument, Result> delegate;


    public DelegatingFunction(Function<Argument, Result> delegate)
    {
        this.delegate = delegate;
    }


    @Override
    public final Result value(Argument argument)
    {
        return delegate.value(argument);
    }
}
