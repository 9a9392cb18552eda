package com.meltarix.davsync.syncframework.defaults;

/**
 * A procedure of one argument that may throw.
 *
 * @param <A>
 *         the argument type
 * @param <E>
 *         the type of exception thrown
 */
@FunctionalInterface
public interface FragileProcedure<A, E extends Throwable>
{
    void process(A argument) throws E;
}
