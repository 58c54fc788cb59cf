/*
 * Returns true when the wrapped changes response has a non-null next value, and reads it again on
 * each call.
 */
package io.weltanor.android.history

import io.weltanor.android.patients.PatientChangesResponse

class ResponseHasNext(private val response: PatientChangesResponse) : () -> Boolean {

    override fun invoke(): Boolean = response.next != null
}
