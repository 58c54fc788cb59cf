/*
 * Selector that returns the DAO's stations stream, whose items are either a DefaultError or a
 * StationsResponse, usable wherever an (OrganizationDao) -> Observable function is expected.
 */
package io.weltanor.android.history

import io.weltanor.android.dao.OrganizationDao
import io.weltanor.android.errors.DefaultError
import io.weltanor.android.patients.StationsResponse
import io.reactivex.Observable
import org.funktionale.either.Either

object StationsObservableSelector : (OrganizationDao) -> Observable<Either<DefaultError, StationsResponse>> {

    override fun invoke(it: OrganizationDao): Observable<Either<DefaultError, StationsResponse>> {
        return it.stationsObservable
    }

}
