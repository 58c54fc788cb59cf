// Stand-in for funktionale's Either (org.funktionale:funktionale-either), which no registry serves:
// only the members this app calls.
package org.funktionale.either

sealed class Either<out L, out R> {

    data class Left<out L, out R>(val l: L) : Either<L, R>()

    data class Right<out L, out R>(val r: R) : Either<L, R>()

    class LeftProjection<out L>(private val either: Either<L, *>) {
        fun get(): L = when (either) {
            is Left -> either.l
            is Right -> throw NoSuchElementException("Either.left().get() on Right")
        }
    }

    class RightProjection<out R>(private val either: Either<*, R>) {
        fun get(): R = when (either) {
            is Right -> either.r
            is Left -> throw NoSuchElementException("Either.right().get() on Left")
        }
    }

    fun isLeft(): Boolean = this is Left

    fun isRight(): Boolean = this is Right

    fun left(): LeftProjection<L> = LeftProjection(this)

    fun right(): RightProjection<R> = RightProjection(this)

    inline fun <X> fold(fl: (L) -> X, fr: (R) -> X): X = when (this) {
        is Left -> fl(l)
        is Right -> fr(r)
    }

    companion object {
        fun <L> left(left: L): Left<L, Nothing> = Left(left)

        fun <R> right(right: R): Right<Nothing, R> = Right(right)
    }
}

fun <L, R> List<Either<L, R>>.eitherSequential(): Either<L, List<R>> =
    firstOrNull { it.isLeft() }?.let { Either.Left<L, List<R>>(it.left().get()) }
        ?: Either.Right(map { it.right().get() })
