package com.meltarix.portal.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Keeps, in each emitted list, only the elements that match [predicate]. */
fun <T> Flow<Iterable<T>>.filterIterable(predicate: (T) -> Boolean): Flow<List<T>> =
    map { items -> items.filter(predicate) }

/** Maps every element of each emitted list with [transform]. */
fun <T, R> Flow<Iterable<T>>.mapIterable(transform: (T) -> R): Flow<List<R>> =
    map { items -> items.map(transform) }
