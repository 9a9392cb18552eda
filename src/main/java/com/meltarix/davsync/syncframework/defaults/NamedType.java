package com.meltarix.davsync.syncframework.defaults;

import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Type;

import org.dmfs.jems.function.Function;

/**
 * A {@link Type} identified by its name, with the function that gives a node of this type its id.
 */
public final class NamedType<T> implements Type<T>
{
    private final String name;
    private final Function<? super T, ? extends Id<T>> idFunction;


    public NamedType(String name, Function<? super T, ? extends Id<T>> idFunction)
    {
        this.name = name;
        this.idFunction = idFunction;
    }


    @Override
    public Id<T> idOf(T node)
    {
        return idFunction.value(node);
    }


    @Override
    public boolean equals(Object o)
    {
        return o instanceof NamedType && ((NamedType<?>) o).name.equals(name);
    }


    @Override
    public int hashCode()
    {
        return name.hashCode();
    }


    @Override
    public String toString()
    {
        return name;
    }
}
