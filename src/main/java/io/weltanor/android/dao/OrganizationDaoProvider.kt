/*
 * Hands out OrganizationDao instances keyed by organization id, built on demand through a Cache
 * whose provider constructs each DAO from the injected user DAO, patient service, scheduler and
 * pusher DAO. A stream follows the current user and turns each user update into the DAO of that
 * user's first organization, using the same id-keyed lookup.
 */
package io.weltanor.android.dao

import io.weltanor.android.dagger.NetworkScheduler
import io.weltanor.android.errors.DefaultError
import io.weltanor.android.internal.Cache
import io.weltanor.android.reactive.cacheWithTimeout
import io.weltanor.android.reactive.mapRight
import io.weltanor.android.retrofit.PatientService
import io.weltanor.android.user.CurrentUserDao
import io.weltanor.android.user.UserData
import io.reactivex.Observable
import io.reactivex.Scheduler
import javax.inject.Inject
import javax.inject.Singleton
import org.funktionale.either.Either
import org.funktionale.option.getOrElse
import org.funktionale.option.toOption

@Singleton
class OrganizationDaoProvider @Inject constructor(
    private val currentUserDao: CurrentUserDao,
    private val patientService: PatientService,
    @NetworkScheduler private val networkScheduler: Scheduler,
    private val pusherDao: PusherDao
) {
    private val organizationCache = Cache(object : Cache.CacheProvider<Long, OrganizationDao> {
        override fun load(key: Long): OrganizationDao =
            OrganizationDao(key, currentUserDao, patientService, networkScheduler, pusherDao)
    })

    /**
     * Every call goes through organizationCache, so this is the only path by which callers obtain
     * an OrganizationDao here.
     */
    val organizationDao: (Long) -> OrganizationDao = { organizationId -> organizationCache.get(organizationId) }

    // Falls back to -1 when the user belongs to no organization
    private fun defaultOrganizationId(userData: UserData) =
        userData.userProfileData.organizations.firstOrNull().toOption().map { it.id }.getOrElse { -1L }

    /**
     * Errors from the user stream pass through unchanged. If the user's first organization has id
     * 7, the stream yields the DAO for 7; with no organizations it yields the DAO for -1.
     */
    val defaultOrganizationDaoObservable: Observable<Either<DefaultError, OrganizationDao>> =
        currentUserDao.currentUserObservable
            .mapRight { organizationDao(defaultOrganizationId(it.userData)) }
            .cacheWithTimeout(networkScheduler)
}
