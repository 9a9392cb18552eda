package com.meltarix.davsync.syncframework.defaults;

/**
 * A procedure of two arguments that may throw either of two exception types.
 */
@FunctionalInterface
public interface FragileBiProcedure<A, B, E1 extends Throwable, E2 extends Throwable>
{
    void process(A first, B second) throws E1, E2;
}
