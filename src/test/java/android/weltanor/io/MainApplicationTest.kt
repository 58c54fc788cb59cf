/*
 * Checks, through the component of the app Robolectric creates, that the settings store keeps a
 * station id until it is cleared, and that the current-user stream reports NotAuthorizedError
 * while no user is stored.
 */
package android.weltanor.io

import androidx.test.core.app.ApplicationProvider
import io.weltanor.android.errors.NotAuthorizedError
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainApplicationTest {

    private val component = ApplicationProvider.getApplicationContext<MainApplication>().component()

    @Test
    fun settingsKeepTheStationUntilCleared() {
        val settings = component.settingsDatabase()
        // -1 is what getStationId gives when no station is stored, both before the put and again
        // after clear.
        assertEquals(-1, settings.getStationId())
        settings.putStationId(7)
        // The value is read back through a second settingsDatabase() call, so it has to be kept
        // beyond the one settings object that wrote it.
        assertEquals(7, component.settingsDatabase().getStationId())
        settings.clear()
        assertEquals(-1, settings.getStationId())
    }

    @Test
    fun withoutAStoredUserTheUserIsNotAuthorized() {
        val user = component.currentUserDao().currentUserObservable.blockingFirst()
        assertEquals(NotAuthorizedError, user.left().get())
    }
}
