package com.meltarix.davsync.syncframework.defaults;

import org.dmfs.jems.function.Function;
import org.dmfs.jems.predicate.Predicate;

/**
 * A {@link Switch.Case} of a predicate and a function.
 */
public final class Case<Argument, Result> implements Switch.Case<Argument, Result>
{
    private final Predicate<? super Argument> predicate;
    private final Function<? super Argument, ? extends Result> function;


    public Case(Predicate<? super Argument> predicate, Function<? super Argument, ? extends Result> function)
    {
        this.predicate = predicate;
        this.function = function;
    }


    @Override
    public boolean satisfiedBy(Argument argument)
    {
        return predicate.satisfiedBy(argument);
    }


    @Override
    public Result value(Argument argument)
    {
        return function.value(argument);
    }
}
