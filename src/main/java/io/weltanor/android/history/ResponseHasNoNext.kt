/*
 * Returns true when the wrapped changes response's next value is null, the exact complement of
 * ResponseHasNext.
 */
package io.weltanor.android.history

import io.weltanor.android.patients.PatientChangesResponse

class ResponseHasNoNext(private val response: PatientChangesResponse) : () -> Boolean {

    override fun invoke(): Boolean = response.next == null
}
