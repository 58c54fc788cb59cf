/*
 * Converts any throwable into a DefaultError. toDefaultError tests the throwable's type in order
 * and hands HTTP failures to parseHttpException, which sorts them by status code.
 */
package io.weltanor.android.errors

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import retrofit2.HttpException

/**
 * Unwrap any arbitrary throwable and create a more sensible error
 * from it.
 */
@Suppress("RemoveWhenByCommasKotlin")
fun Throwable.toDefaultError(): DefaultError =
    when {
        // The first matching branch wins, so this check runs before the generic exception types
        // below.
        this is PusherThrowable ->
            PusherError(message)

        this is HttpException ->
            parseHttpException(this)

        this is UnknownHostException ->
            NoInternetConnectionError

        this is SocketTimeoutException ->
            TimeoutError

        this is IllegalStateException ->
            IllegalStateError

        else ->
            BaseError
    }

fun parseHttpException(exception: HttpException): DefaultError =
    when {
        // Codes outside every range, such as 200, 307 or 451, become UnknownServerError.
        exception.code() in 300..306 ->
            RedirectionError("Code ${exception.code()}")
        exception.code() in 400..403 ->
            ClientError("Code: ${exception.code()}", exception.code())
        // Only codes 404 to 450 reach this branch; for example, 404 gives ClientError("Code: 404",
        // 404).
        exception.code() in 400..450 ->
            ClientError("Code: ${exception.code()}", exception.code())
        exception.code() in 500..598 ->
            ServerError("Code: ${exception.code()}")
        else ->
            UnknownServerError
    }
