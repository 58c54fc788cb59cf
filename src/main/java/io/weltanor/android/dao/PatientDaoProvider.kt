/*
 * Hands out PatientDao instances by patient id through a Cache whose provider builds each DAO from
 * the injected scheduler, user DAO, patient service and pusher DAO. The patientDao function is the
 * only public entry, and every lookup goes through that cache.
 */
package io.weltanor.android.dao

import io.weltanor.android.dagger.NetworkScheduler
import io.weltanor.android.internal.Cache
import io.weltanor.android.retrofit.PatientService
import io.weltanor.android.user.CurrentUserDao
import io.reactivex.Scheduler
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PatientDaoProvider @Inject constructor(
    @NetworkScheduler private val networkScheduler: Scheduler,
    private val currentUserDao: CurrentUserDao,
    private val patientService: PatientService,
    private val pusherDao: PusherDao
) {
    private val cache = Cache(object : Cache.CacheProvider<Long, PatientDao> {
        override fun load(key: Long): PatientDao =
            PatientDao(key, networkScheduler, currentUserDao, patientService, pusherDao)
    })

    val patientDao: (Long) -> PatientDao = { patientId -> cache.get(patientId) }
}
