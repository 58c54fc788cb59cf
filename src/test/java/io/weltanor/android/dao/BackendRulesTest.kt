/*
 * Robolectric tests of the app's data layer against the local test backend, with no UI involved:
 * access-token refresh and retry, sign-out when the refresh is refused, a channel event after a
 * write, and UTC parsing of server timestamps. Each test takes DAOs from the app component and
 * blocks on their observables. Left and right on these streams separate errors from values.
 */
package io.weltanor.android.dao

import android.weltanor.io.TestBackend
import io.weltanor.android.errors.NotAuthorizedError
import io.weltanor.android.internal.millis
import io.weltanor.android.internal.parseDate
import io.weltanor.android.patients.DiaperChange
import io.weltanor.android.reactive.PusherChannelEvent
import java.time.Instant
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BackendRulesTest {

    @get:Rule
    val backend = TestBackend()

    private val component get() = backend.app.component()

    @Test
    fun anExpiredAccessTokenIsRefreshedAndTheCallRetried() {
        backend.signIn()
        // right().get() throws if the stream holds an error, so this also confirms the sign-in.
        val oldToken = component.currentUserDao().tokenObservable.blockingFirst().right().get()
        // From here on, the server refuses the current access token.
        backend.server.expireAccessTokens()

        // blockingFirst waits for the first emission, so the refresh and the retry both happen
        // inside this call.
        val resident = component.patientDaoProvider().patientDao(101).patientResponse.blockingFirst()

        assertEquals("Erna Bauer", resident.right().get().name)
        assertNotEquals(oldToken, component.currentUserDao().tokenObservable.blockingFirst().right().get())
    }

    @Test
    fun aRefusedRefreshSignsTheUserOut() {
        backend.signIn()
        backend.server.expireAccessTokens()
        // With the refresh token refused as well, the refresh cannot succeed.
        backend.server.revokeRefreshTokens()

        val resident = component.patientDaoProvider().patientDao(101).patientResponse.blockingFirst()

        assertTrue(resident.isLeft())
        // Sign-out shows as NotAuthorizedError on the left of the user stream.
        assertEquals(NotAuthorizedError, component.currentUserDao().currentUserObservable.blockingFirst().left().get())
    }

    @Test
    fun aChangeThroughPatientDaoBringsAnEventOnTheOrganisationChannel() {
        backend.signIn()
        val organizationDao = component.organizationDaoProvider().defaultOrganizationDaoObservable.blockingFirst().right().get()
        // test() subscribes and records emissions; Subscribed must arrive before the change is
        // sent, or the event could be missed.
        val events = organizationDao.pusherChannelObservable.test()
        events.awaitCount(1)
        assertEquals(PusherChannelEvent.Subscribed, events.values().first().right().get())

        // The timestamp is in epoch seconds, taken as milliseconds divided by 1000.
        val change = DiaperChange(-1, System.currentTimeMillis() / 1000, 2, "", 11, "URINE", false, false, false)
        component.patientDaoProvider().patientDao(101).createDiaperChange(change).blockingFirst()

        events.awaitCount(2)
        assertEquals(PusherChannelEvent.Event, events.values()[1].right().get())
        // Disposing ends the channel subscription started by test().
        events.dispose()
    }

    @Test
    fun aServerTimestampIsReadInUtcWhateverTheDeviceZone() {
        val zone = TimeZone.getDefault()
        // A zone that differs from UTC, so reading the time in local time would give a different
        // value.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"))
        try {
            assertEquals(Instant.parse("2021-03-05T10:00:00Z").toEpochMilli(), parseDate("2021-03-05T10:00:00.000Z").millis())
        } finally {
            // The default zone is JVM-wide, so it is restored for the tests that follow.
            TimeZone.setDefault(zone)
        }
    }
}
