package com.meltarix.portal.android.lib.util;

import java.util.NoSuchElementException;

/**
 * A value that may be absent. Unlike java.util.Optional it can travel through RxJava streams,
 * which do not accept null items.
 */
public final class Optional<T> {

    private static final Optional<?> EMPTY = new Optional<>(null);

    private final T value;

    private Optional(T value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static <T> Optional<T> empty() {
        return (Optional<T>) EMPTY;
    }

    public static <T> Optional<T> of(T value) {
        if (value == null) {
            throw new NullPointerException("Optional.of needs a value");
        }
        return new Optional<>(value);
    }

    public static <T> Optional<T> ofNullable(T value) {
        return value == null ? empty() : new Optional<>(value);
    }

    public boolean isPresent() {
        return value != null;
    }

    /**
     * @throws NoSuchElementException if no value is present
     */
    public T getValue() {
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }

    /** Hands the value to [action] when there is one. */
    public void ifPresent(java.util.function.Consumer<? super T> action) {
        if (value != null) {
            action.accept(value);
        }
    }

    /** Hands the value to [action] when there is one, else runs [emptyAction]. */
    public void ifPresentOrElse(java.util.function.Consumer<? super T> action, Runnable emptyAction) {
        if (value != null) {
            action.accept(value);
        } else {
            emptyAction.run();
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Optional && java.util.Objects.equals(value, ((Optional<?>) o).value);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(value);
    }
}
