package android.weltanor.io

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import io.weltanor.android.dagger.StagingServer
import io.weltanor.android.login.LoginRequest
import io.weltanor.android.stubs.BackendReplacement
import java.nio.file.Path
import java.time.Duration
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/**
 * Starts the backend and Pusher replacement for one test and points the app at it.
 */
class TestBackend(private val seedFile: Path = Path.of("stubs", "server", "seed.json")) : ExternalResource() {

    lateinit var server: BackendReplacement

    val app: MainApplication get() = ApplicationProvider.getApplicationContext()

    override fun before() {
        // Uses the same Pusher key as StagingServer, so both sides agree on one key. A new server
        // per test starts again from the seed file.
        server = BackendReplacement(StagingServer().pusherApiKey(), "test-secret", seedFile).start()
        server.pointAppHere()
    }

    override fun after() {
        // Stopped after every test, so no changes made by one test reach the next.
        server.stop()
    }

    /**
     * Signs a seeded user in through the app's own CurrentUserDao, as the sign-in screen does.
     */
    fun signIn(username: String = "anna", password: String = "anna-pass") {
        app.component().currentUserDao().loginSingle(LoginRequest(username, password)).blockingGet()
        // Returns only once the current user is a right, so callers continue signed in.
        waitUntil { app.component().currentUserDao().currentUserObservable.blockingFirst().isRight() }
    }
}

/**
 * Runs the main looper, with its clock moving on, until the condition holds, as network answers arrive on other threads.
 */
fun waitUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        // Moves the looper clock on by 20 ms per round, so delayed main-thread tasks run too, not
        // only those due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (condition()) return
        // Checked after the condition, so a condition that holds at the deadline still passes.
        if (System.currentTimeMillis() > end) throw AssertionError("Condition not met in $timeoutMillis ms")
        Thread.sleep(20)
    }
}
