package com.meltarix.davsync.syncframework.defaults;

import java.util.Arrays;
import java.util.NoSuchElementException;

import org.dmfs.jems.function.Function;
import org.dmfs.jems.predicate.Predicate;

/**
 * A {@link Function} that applies the function of the first {@link Case} whose condition the argument satisfies.
 *
 * @throws NoSuchElementException
 *         from {@link #value(Object)} if no case matches (add a {@link Default} last to avoid that)
 */
public final class Switch<Argument, Result> implements Function<Argument, Result>
{
    private final Iterable<? extends Case<? super Argument, ? extends Result>> cases;


    @SafeVarargs
    public Switch(Case<? super Argument, ? extends Result>... cases)
    {
        this.cases = Arrays.asList(cases);
    }


    @Override
    public Result value(Argument argument)
    {
        for (Case<? super Argument, ? extends Result> c : cases)
        {
            if (c.satisfiedBy(argument))
            {
                return c.value(argument);
            }
        }
        throw new NoSuchElementException("No case matches " + argument);
    }


    /**
     * A condition and the function to apply when it holds.
     */
    public interface Case<Argument, Result> extends Predicate<Argument>, Function<Argument, Result>
    {
    }
}
