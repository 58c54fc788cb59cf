/*
 * Robolectric UI tests for MainActivity, the resident list screen, run against a local test
 * backend that the JUnit rule starts and stops around each test. Each test builds the activity
 * with start() and then drives it by view id. Loads arrive asynchronously, so results are checked
 * by polling with waitUntil rather than asserted at once. The row helpers read only the
 * RecyclerView's laid-out children, so what they see depends on the configured screen height. The
 * paging test runs on a second backend seeded with 60 residents, passed in through withBackend.
 */
package android.weltanor.io.patients

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.weltanor.io.R
import android.weltanor.io.TestBackend
import android.weltanor.io.drawables.AnimatedLineDrawable
import android.weltanor.io.internals.AvatarPlaceholderDrawable
import android.weltanor.io.login.LoginActivity
import android.weltanor.io.reactive.ViewSize
import android.weltanor.io.reactive.sizeObservable
import android.weltanor.io.waitUntil
import androidx.core.view.GravityCompat
import androidx.core.view.children
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.nio.file.Files
import java.nio.file.Path
import java.time.Duration
import kotlin.io.path.readText
import kotlin.io.path.writeText
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.Description
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The tall 360x1280dp screen keeps enough rows laid out for names() to see all eight seed
 * residents at once, since rows() reads attached children, not adapter items.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1280dp")
class MainActivityTest {

    /**
     * Tests call signIn() on this backend before start() so that the activity finds a stored user;
     * the login test leaves it out on purpose.
     */
    @get:Rule
    val backend = TestBackend()

    // The seed's residents by priority, then id.
    private val all = listOf("Hans Keller", "Greta Fischer", "Erna Bauer", "Anna Schmidt",
            "Karl Lehmann", "Paul Becker", "Otto Wagner", "Ilse Vogel")

    /**
     * setup() runs the activity through create, start, resume and visible, so its first loads are
     * already requested on return; their results still come later, hence the waits after each
     * start.
     */
    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Only the rows currently laid out; the paging test reads the adapter's itemCount to count
     * items that are not on screen.
     */
    private fun MainActivity.rows() = findViewById<RecyclerView>(R.id.activity_main_recycler).children.toList()

    /**
     * mapNotNull skips rows without a name view, such as the leading empty item, the load-more row
     * or the placeholder text, so the list holds resident names only.
     */
    private fun MainActivity.names() = rows().mapNotNull { it.findViewById<TextView>(R.id.view_patient_name)?.text?.toString() }

    /**
     * first() throws NoSuchElementException when no laid-out row carries this name, which fails
     * the test instead of returning null.
     */
    private fun MainActivity.row(name: String) = rows().first { it.findViewById<TextView>(R.id.view_patient_name)?.text == name }

    /**
     * The view must exist: a missing id makes the text access throw a NullPointerException.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * peekNextStartedActivity leaves the intent queued, so repeated polls keep seeing the same
     * started activity; null means nothing was started.
     */
    private fun MainActivity.startedClass() = shadowOf(this).peekNextStartedActivity()?.component?.className

    /**
     * Calls the test server directly with a blocking OkHttp request, bypassing the app; the reply
     * body must parse as a JSON object, and a token adds a Bearer header for endpoints that need
     * one.
     */
    private fun post(path: String, json: String, token: String? = null): JsonObject {
        val request = Request.Builder().url(backend.server.baseUrl() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json))
        token?.let { request.header("Authorization", "Bearer $it") }
        return Gson().fromJson(OkHttpClient().newCall(request.build()).execute().body()!!.string(), JsonObject::class.java)
    }

    // A backend seeded from the given file, pointed at after the rule's, for this test.
    private fun withBackend(seed: Path, test: (TestBackend) -> Unit) = TestBackend(seed).let {
        // Running the rule by hand gives this backend the same before and after steps that JUnit
        // gives the class rule; the lambda gets this backend, so the body must use that parameter
        // and not the class field.
        it.apply(object : Statement() { override fun evaluate() = test(it) }, Description.EMPTY).evaluate()
    }

    // The seed's residents plus 52 copies, "Copy 0" to "Copy 51": more than the app's page of 50.
    private fun sixtyResidents(): Path {
        // The path is relative, so it resolves against the working directory, which must contain
        // stubs/server.
        val seed = JsonParser.parseString(Path.of("stubs", "server", "seed.json").readText()).asJsonObject
        val residents = seed.getAsJsonArray("residents")
        // i % 8 only indexes the first eight entries, which the added copies never move: for
        // example, i = 10 clones residents[2] as Copy 10 with id 1010. All other fields come from
        // the cloned resident.
        for (i in 0 until 52) residents.add(residents[i % 8].deepCopy().asJsonObject.apply { addProperty("id", 1000 + i); addProperty("name", "Copy $i") })
        // The temporary file is deleted when the JVM exits, not when the test ends.
        return Files.createTempFile("seed", ".json").apply { writeText(seed.toString()); toFile().deleteOnExit() }
    }

    @Test
    fun firstStartWithoutAUserOpensLogin() {
        val activity = start()
        // With no stored user, the activity hands over to LoginActivity and finishes itself.
        waitUntil { activity.startedClass() == LoginActivity::class.java.name }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun storedUserStaysOnTheResidentsInServerOrder() {
        backend.signIn()
        val activity = start()
        // The whole list is compared, so both the order and the absence of any extra row are
        // checked.
        waitUntil { activity.names() == all }
        val erna = activity.row("Erna Bauer")
        assertEquals(listOf("101", "Rosengarten", "2 hours ago"),
                listOf(R.id.view_patient_room, R.id.view_patient_station, R.id.view_patient_change).map { erna.text(it) })
        // Staying signed in must not start any other activity.
        assertNull(activity.startedClass())
        // A laid-out view's size comes at once, after onSubscribe, so take(1) can end the stream.
        erna.sizeObservable().take(1).test().assertResult(ViewSize(erna.width, erna.height))
    }

    @Test
    fun signOutFromTheDrawerDialogClearsUserAndSettings() {
        backend.signIn()
        // A stored station that sign-out is expected to clear, as checked at the end.
        backend.app.component().settingsDatabase().putStationId(2)
        val activity = start()
        // This is null until the logout action shows the dialog, and null again after the dialog
        // is dismissed.
        fun dialog() = activity.supportFragmentManager.findFragmentByTag("logout") as LogoutDialog?
        fun answer(action: Int) {
            activity.findViewById<View>(R.id.activity_main_logout_action).performClick()
            // The fragment's view appears asynchronously after the click, so the button is looked
            // up only once it exists.
            waitUntil { dialog()?.view != null }
            dialog()!!.requireView().findViewById<View>(action).performClick()
        }
        // The negative answer comes first, because the user stays signed in and the same dialog
        // can then be opened a second time.
        answer(R.id.dialog_logout_negative_action)
        waitUntil { dialog() == null }
        // Right holds a signed-in user; after sign-out the value is on the left.
        assertTrue(backend.app.component().currentUserDao().currentUserObservable.blockingFirst().isRight())
        assertNull(activity.startedClass())

        answer(R.id.dialog_logout_positive_action)
        waitUntil { activity.startedClass() == LoginActivity::class.java.name }
        assertTrue(activity.isFinishing)
        assertTrue(backend.app.component().currentUserDao().currentUserObservable.blockingFirst().isLeft())
        // Sign-out clears the station set at the start, which then reads as -1.
        assertEquals(-1, backend.app.component().settingsDatabase().getStationId())
    }

    @Test
    fun searchListsMatchesByNameAndClosingBringsBackTheList() {
        backend.signIn()
        val activity = start()
        val input = activity.findViewById<EditText>(R.id.activity_main_search_input)
        val bar = activity.findViewById<View>(R.id.activity_main_search_bar)
        waitUntil { activity.names() == all }
        activity.findViewById<View>(R.id.activity_main_search_action).performClick()
        assertTrue(bar.isShown)
        // The search progress line animates its width.
        val progress = activity.findViewById<AnimatedLineDrawable>(R.id.activity_main_search_progress)
        progress.startProgressAnimation()
        // idleFor moves the main looper's clock by 100 ms, which is not enough for the animated
        // value to reach 1f.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(progress.value < 1f)
        progress.stopProgressAnimation()
        input.setText("er")
        // Every name containing "er" is listed, in alphabetical order rather than the priority
        // order of the full list.
        waitUntil { activity.names() == listOf("Erna Bauer", "Greta Fischer", "Hans Keller", "Otto Wagner", "Paul Becker") }
        input.setText("zzz")
        // With no match, the list holds a single plain TextView with the placeholder string
        // instead of resident rows.
        waitUntil { (activity.rows().singleOrNull() as? TextView)?.text == activity.getString(R.string.patients_feed_placeholder) }

        // Closing clears the input and hides the bar, and the full list comes back in its original
        // order.
        activity.findViewById<View>(R.id.activity_main_search_close).performClick()
        assertEquals("", input.text.toString())
        assertFalse(bar.isShown)
        waitUntil { activity.names() == all }
    }

    @Test
    fun stationFilterFiltersClosesLabelsAndIsKeptForTheNextStart() {
        backend.signIn()
        val activity = start()
        val filter = activity.findViewById<TextView>(R.id.activity_main_filter_action)
        waitUntil { activity.names() == all }
        // This is the label shown while no station is stored.
        assertEquals("All stations", filter.text.toString())
        filter.performClick()
        // The station picker is the last popup shown by the application.
        val popup = shadowOf(backend.app).latestPopupWindow
        val stations = popup.contentView.findViewById<RecyclerView>(R.id.popup_stations_recycler)
        waitUntil { stations.children.map { it.text(R.id.item_station_label) }.toList() == listOf("All stations", "Rosengarten", "Lindenhof") }
        // Child 0 is "All stations", so child 2 is Lindenhof.
        stations.getChildAt(2).performClick()

        // Lindenhof's residents keep the order they have in the full list.
        val lindenhof = listOf("Greta Fischer", "Anna Schmidt", "Paul Becker", "Otto Wagner")
        waitUntil { activity.names() == lindenhof && filter.text == "Lindenhof" }
        assertFalse(popup.isShowing)
        // A second activity on the same backend reads the stored station, so both the filter and
        // its label survive a restart.
        val next = start()
        waitUntil { next.names() == lindenhof && next.findViewById<TextView>(R.id.activity_main_filter_action).text == "Lindenhof" }
    }

    @Test
    fun scrollingToTheEndLoadsAndAppendsTheNextPageAndASearchStartsAtItsFirstPage() = withBackend(sixtyResidents()) { backend ->
        backend.signIn()
        val activity = start()
        val recycler = activity.findViewById<RecyclerView>(R.id.activity_main_recycler)
        // Counts adapter items, including ones not laid out on screen.
        fun count() = recycler.adapter!!.itemCount
        // The scroll is repeated on every poll because the target position may not exist yet, or
        // layout may not have reached it.
        fun scrollTo(position: Int, condition: () -> Boolean) = waitUntil { recycler.scrollToPosition(position); condition() }
        // The leading empty item, the first page's 50 residents and the load-more row.
        waitUntil { count() == 52 }
        // The presenter listens for load-more a second after start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Position 51 is the load-more row (1 empty item + 50 residents before it); once it is
        // laid out with its progress view, the next page is fetched.
        scrollTo(51) { activity.rows().last().findViewById<View>(R.id.item_progress) != null }
        // All 60 residents after the empty item, and no load-more row after the last page.
        waitUntil { count() == 61 }
        // Position 60 is the last of the 60 residents, since the empty item sits at 0.
        scrollTo(60) { activity.names().last() == "Copy 50" }

        // After a load-more, a search lists its own first page, not the page reached before.
        scrollTo(0) { activity.names().first() == all.first() }
        // 52 copies match "copy", more than one page of 50, so the search gives the empty item, 50
        // copies and a load-more row: 52 items in all.
        activity.findViewById<EditText>(R.id.activity_main_search_input).setText("copy")
        waitUntil { count() == 52 && activity.names().first() == "Copy 0" }
    }

    @Test
    fun refreshWithTheServerDownShowsTheErrorViewAndATapOnItLoadsAgain() {
        backend.signIn()
        val activity = start()
        fun error() = activity.findViewById<TextView>(R.id.error_handler_global_error)
        waitUntil { activity.names() == all }
        // While HTTP is paused, the refresh below cannot load.
        backend.server.pauseHttp()
        activity.findViewById<View>(R.id.activity_main_refresh_action).performClick()
        // The error view replaces the list, so no names remain on screen.
        waitUntil { error() != null && activity.names().isEmpty() }
        // HTTP is resumed before the tap, so the retry can succeed.
        backend.server.resumeHttp()
        // The whole error view, the text's parent, takes the tap.
        (error().parent as View).performClick()
        waitUntil { error() == null && activity.names() == all }
    }

    @Test
    fun tapOnAResidentOpensTheirInformation() {
        backend.signIn()
        val activity = start()
        waitUntil { activity.names() == all }
        activity.row("Erna Bauer").performClick()
        // nextStartedActivity takes the intent off the queue, unlike the peek in startedClass().
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(ResidentInformationActivity::class.java.name, intent.component!!.className)
        // The default of -1 makes a missing extra fail against Erna Bauer's id of 101.
        assertEquals(101L, intent.getLongExtra(ResidentInformationActivity.EXTRA_PATIENT_ID, -1))
    }

    @Test
    fun drawerShowsTheSignedInUserAndCloses() {
        backend.signIn()
        val activity = start()
        val drawer = activity.findViewById<DrawerLayout>(R.id.activity_main_drawer)
        activity.findViewById<View>(R.id.activity_main_menu_action).performClick()
        // computeScroll() moves the drawer's slide animation on, as drawing would on a device.
        waitUntil { drawer.computeScroll(); drawer.isDrawerOpen(GravityCompat.START) && activity.findViewById<TextView>(R.id.activity_main_name).text == "anna" }
        // The drawer shows the seed user's name and email; with no avatar image, the placeholder
        // drawable is set.
        assertEquals("anna@sonnenblick.example", activity.findViewById<TextView>(R.id.activity_main_email).text.toString())
        assertTrue(activity.findViewById<ImageView>(R.id.activity_main_avatar).drawable is AvatarPlaceholderDrawable)
        activity.findViewById<View>(R.id.activity_main_drawer_close).performClick()
        waitUntil { drawer.computeScroll(); !drawer.isDrawerVisible(GravityCompat.START) }
    }

    @Test
    fun patientUpdateReloadsTheListAndTheIndicatorShowsTheConnection() {
        backend.signIn()
        val activity = start()
        val indicator = activity.findViewById<View>(R.id.activity_main_pusher_status)
        // Any background colour other than green counts as disconnected.
        fun connected() = (indicator.background as ColorDrawable).color == activity.getColor(R.color.green)
        waitUntil { activity.names() == all && connected() }
        // Ilse Vogel has no change before the post to resident 103.
        assertEquals("No change yet", activity.row("Ilse Vogel").text(R.id.view_patient_change))

        // Posted again each second until it lands after the app's channel subscription.
        val token = post("/v1/auth/token/", """{"username":"anna","password":"anna-pass"}""")["access_token"].asString
        // Starting at 0 makes the first poll post at once; after that, at most one post is made
        // per second.
        var postedAt = 0L
        waitUntil {
            if (System.currentTimeMillis() - postedAt > 1000) {
                postedAt = System.currentTimeMillis()
                // The timestamp is in epoch seconds: for example, a postedAt of 5000 ms sends 5.
                post("/v1/residents/103/changes/", """{"timestamp":${postedAt / 1000}}""", token)
            }
            activity.row("Ilse Vogel").text(R.id.view_patient_change) == "Just now"
        }
        // Stopping the whole server drops the channel connection, so the indicator leaves green.
        backend.server.stop()
        waitUntil { !connected() }
    }
}
