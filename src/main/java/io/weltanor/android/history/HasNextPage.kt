/*
 * RxJava predicate passing a changes response only while its next reference is non-null.
 */
package io.weltanor.android.history

import io.weltanor.android.patients.PatientChangesResponse
import io.reactivex.functions.Predicate

object HasNextPage : Predicate<PatientChangesResponse> {

    override fun test(it: PatientChangesResponse): Boolean =
        it.next != null

}
