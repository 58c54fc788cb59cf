/*
 * RxJava mapper that discards a paired changes response and stations response. It always yields an
 * empty Option of DiaperChange, so downstream receives no diaper change whatever either response
 * holds.
 */
package io.weltanor.android.history

import io.weltanor.android.patients.DiaperChange
import io.weltanor.android.patients.PatientChangesResponse
import io.weltanor.android.patients.StationsResponse
import io.reactivex.functions.Function
import kotlin.Pair
import org.funktionale.option.Option

object EmptyOptionFromPair : Function<Pair<PatientChangesResponse, StationsResponse>,
        Option<DiaperChange>> {

    override fun apply(it: Pair<PatientChangesResponse, StationsResponse>): Option<DiaperChange> =
            Option.empty()
}
