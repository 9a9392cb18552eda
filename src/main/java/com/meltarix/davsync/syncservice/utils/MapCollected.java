package com.meltarix.davsync.syncservice.utils;

import java.util.HashMap;
import java.util.Map;

import org.dmfs.jems.function.Function;
import org.dmfs.jems.single.Single;

/**
 * The values of an {@link Iterable} collected into a {@link Map}, keyed by the given function. A later value with the
 * same key replaces an earlier one.
 */
public final class MapCollected<K, V> implements Single<Map<K, V>>
{
    private final Function<? super V, ? extends K> keyFunction;
    private final Iterable<? extends V> values;


    public MapCollected(Function<? super V, ? extends K> keyFunction, Iterable<? extends V> values)
    {
        this.keyFunction = keyFunction;
        this.values = values;
    }


    @Override
    public Map<K, V> value()
    {
        Map<K, V> result = new HashMap<>();
        for (V value : values)
        {
            result.put(keyFunction.value(value), value);
        }
        return result;
    }
}
