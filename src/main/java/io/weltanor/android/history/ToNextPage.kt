/*
 * RxJava mapper wrapping a changes response's next reference in a Next page value. It copies next
 * as is, so HasNextPage can drop responses where it is null.
 */
package io.weltanor.android.history

import io.weltanor.android.dao.PatientDiaperChangePage
import io.weltanor.android.patients.PatientChangesResponse
import io.reactivex.functions.Function

object ToNextPage : Function<PatientChangesResponse, PatientDiaperChangePage.Next> {

    override fun apply(it: PatientChangesResponse): PatientDiaperChangePage.Next =
        PatientDiaperChangePage.Next(it.next)

}
