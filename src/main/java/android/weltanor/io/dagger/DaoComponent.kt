/*
 * Lists the DAO and DAO-provider accessors that MainApplication.Component inherits, so they are
 * served from the application graph.
 */
package android.weltanor.io.dagger

import io.weltanor.android.dao.OrganizationDaoProvider
import io.weltanor.android.dao.PatientDaoProvider
import io.weltanor.android.dao.PusherDao
import io.weltanor.android.user.CurrentUserDao

interface DaoComponent {

    fun patientDaoProvider(): PatientDaoProvider

    fun organizationDaoProvider(): OrganizationDaoProvider

    fun currentUserDao(): CurrentUserDao

    fun pusherDao(): PusherDao

}
