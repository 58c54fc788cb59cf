/*
 * Turns a DefaultError into user-facing text from string resources, inserting the error's own
 * message into the formatted strings for redirection, server and client errors.
 */
package android.weltanor.io.errors

import android.weltanor.io.R
import android.content.res.Resources
import io.weltanor.android.errors.ClientError
import io.weltanor.android.errors.DefaultError
import io.weltanor.android.errors.IllegalStateError
import io.weltanor.android.errors.NoInternetConnectionError
import io.weltanor.android.errors.NotAuthorizedError
import io.weltanor.android.errors.PusherError
import io.weltanor.android.errors.RedirectionError
import io.weltanor.android.errors.ServerError
import io.weltanor.android.errors.TimeoutError
import org.funktionale.option.getOrElse

fun DefaultError.toMessage(resources: Resources): String {
    // Branches are checked in order, so an error matching several types takes the first one. A
    // PusherError uses its own message when present and otherwise falls back to a generic string,
    // and unmatched types get the unknown text.
    return when (this) {
        is RedirectionError -> resources.getString(R.string.error_redirection_fmt, message().get())
        is ClientError -> parseClientError(resources, this)
        is ServerError -> resources.getString(R.string.error_server_fmt, message().get())
        is NoInternetConnectionError -> resources.getString(R.string.error_no_internet_connection)
        is TimeoutError -> resources.getString(R.string.error_timeout)
        is IllegalStateError -> resources.getString(R.string.error_unknown)
        is NotAuthorizedError -> resources.getString(R.string.error_not_authorized)
        is PusherError -> message().getOrElse { resources.getString(R.string.error_pusher_unknown) }
        else -> resources.getString(R.string.error_unknown)
    }
}

fun parseClientError(resources: Resources, error: ClientError): String {
    // A missing code counts as 400; 404, 422 and every other code all produce the same
    // error_client_fmt text with the message inserted.
    return when (error.code().getOrElse { 400 }) {
        404 -> resources.getString(R.string.error_client_fmt, error.message().get())
        422 -> resources.getString(R.string.error_client_fmt, error.message().get())
        else -> resources.getString(R.string.error_client_fmt, error.message().get())
    }
}
