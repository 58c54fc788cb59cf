/*
 * Builds new lists and sequences without changing the receiver, by replacing the first element
 * that matches a predicate or by adding or removing an item when a boolean lambda allows it. The
 * replace functions find the first match with firstOrNull, wrap it as an Option and map it to the
 * rebuilt list. getOrElse supplies the result when nothing matches.
 */
package io.weltanor.android.internal

import org.funktionale.option.getOrElse
import org.funktionale.option.toOption

fun <T> List<T>.replaceIf(item: T, f: (T) -> Boolean): List<T> {
    val old = this.firstOrNull(f)
                   .toOption()
                   .map { toReplace ->
                       this.minus(toReplace)
                           .plus(item)
                   }
    return old.getOrElse { this }
}

fun <T> List<T>.replaceOrAddIf(item: T, f: (T) -> Boolean): List<T> {
    val old = this.firstOrNull(f)
                   .toOption()
                   .map { toReplace ->
                       this.minus(toReplace)
                           .plus(item)
                   }
    return old.getOrElse { this.plus(item) }
}

fun <T> List<T>.replaceOrAddAtStart(item: T, f: (T) -> Boolean): List<T> {
    val old = this.firstOrNull(f)
                   .toOption()
                   .map { toReplace ->
                       listOf(item)
                           .plus(this.minus(toReplace))
                   }
    return old.getOrElse { listOf(item).plus(this) }
}

fun <T> List<T>.replaceOrAdd(item: T, f: (T) -> Boolean): List<T> {
    val old = this.firstOrNull(f)
                   .toOption()
                   .map { toReplace ->
                       emptyList<T>()
                           .plus(this.subList(0, indexOf(toReplace)))
                           .plus(item)
                           .plus(this.subList(indexOf(toReplace) + 1, this.size))
                   }

    return old.getOrElse { listOf(item).plus(this) }
}

fun <T> List<T>.plusIf(item: T, f: () -> Boolean): List<T> {
    return if (f()) {
        plus(item)
    } else {
        this
    }
}

fun <T> List<T>.plusAllIf(items: List<T>, f: () -> Boolean): List<T> {
    return if (f()) {
        plus(items)
    } else {
        this
    }
}

fun <T> Sequence<T>.plusIf(item: T, f: () -> Boolean): Sequence<T> {
    return if (f()) {
        plus(item)
    } else {
        this
    }
}

/**
 * item is only evaluated when f returns true.
 */
fun <T> Sequence<T>.plusIf(item: () -> T, f: () -> Boolean): Sequence<T> {
    return if (f()) {
        plus(item())
    } else {
        this
    }
}

fun <T> List<T>.minusIf(item: () -> T, f: () -> Boolean): List<T> {
    return if (f()) {
        minus(item())
    } else {
        this
    }
}
