package com.meltarix.davsync.syncframework.model;

import java.util.Iterator;


/**
 * The operations that turn one tree into another, in the order they are to be applied. A target {@link Directory}
 * turns each into a {@link Transaction}.
 */
public interface TreeTransformation<T> extends Iterator<TreeOperation<T>>
{
    /**
     * A {@link TreeTransformation} of the given operations.
     */
    final class DelegatingTreeTransformation<T> implements TreeTransformation<T>
    {
        private final Iterator<? extends TreeOperation<T>> operations;


        @SafeVarargs
        public DelegatingTreeTransformation(TreeOperation<T>... operations)
        {
            this(java.util.Arrays.asList(operations).iterator());
        }


        public DelegatingTreeTransformation(Iterator<? extends TreeOperation<T>> operations)
        {
            this.operations = operations;
        }


        @Override
        public boolean hasNext()
        {
            return operations.hasNext();
        }


        @Override
        public TreeOperation<T> next()
        {
            return operations.next();
        }
    }
}
