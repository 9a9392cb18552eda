package com.meltarix.davsync.syncframework.defaults;

import org.dmfs.jems.function.Function;

/**
 * The {@link Switch.Case} that matches every argument; it belongs last.
 */
public final class Default<Argument, Result> implements Switch.Case<Argument, Result>
{
    private final Function<? super Argument, ? extends Result> function;


    public Default(Function<? super Argument, ? extends Result> function)
    {
        this.function = function;
    }


    @Override
    public boolean satisfiedBy(Argument argument)
    {
        return true;
    }


    @Override
    public Result value(Argument argument)
    {
        return function.value(argument);
    }
}
