// Stand-in for funktionale's Option (org.funktionale:funktionale-option), which no registry serves:
// only the members this app calls.
package org.funktionale.option

sealed class Option<out T> {

    object None : Option<Nothing>() {
        override fun toString() = "None"
    }

    data class Some<out T>(val t: T) : Option<T>()

    fun isEmpty(): Boolean = this is None

    fun isDefined(): Boolean = this is Some

    fun get(): T = when (this) {
        is Some -> t
        None -> throw NoSuchElementException("Option.None.get()")
    }

    fun orNull(): T? = when (this) {
        is Some -> t
        None -> null
    }

    inline fun <R> map(f: (T) -> R): Option<R> = when (this) {
        is Some -> Some(f(t))
        None -> None
    }

    inline fun <R> fold(ifEmpty: () -> R, some: (T) -> R): R = when (this) {
        is Some -> some(t)
        None -> ifEmpty()
    }

    inline fun filter(predicate: (T) -> Boolean): Option<T> = if (this is Some && predicate(t)) this else None

    companion object {
        fun <T> empty(): Option<T> = None
    }
}

fun <T> T?.toOption(): Option<T> = if (this != null) Option.Some(this) else Option.None

inline fun <T> Option<T>.getOrElse(default: () -> T): T = if (this is Option.Some) t else default()

inline fun <T> Iterable<T>.firstOption(predicate: (T) -> Boolean): Option<T> {
    for (element in this) if (predicate(element)) return Option.Some(element)
    return Option.None
}
