/*
 * Robolectric UI tests for ResidentInformationActivity, which shows one resident's header, clips,
 * notes and last events, run against the local test backend. start() signs in, opens the activity
 * for a resident id and waits until the header name is shown. text() returns null for a view that
 * is missing or hidden, so null in an expected list means the row is not shown. call() reaches the
 * server directly, to check saved notes or to make changes from outside the app. tap() idles the
 * looper after clicks that animate the FAB.
 */
package android.weltanor.io.patients

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.weltanor.io.R
import android.weltanor.io.TestBackend
import android.weltanor.io.history.DiaperChangeHistoryActivity
import android.weltanor.io.waitUntil
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.time.Duration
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
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The tall screen keeps all sections laid out, so their views can be found and counted as shown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1280dp")
class ResidentInformationActivityTest {

    @get:Rule
    val backend = TestBackend()

    /**
     * Every test goes through here, so every test runs signed in and starts after the first load
     * has filled the header.
     */
    private fun start(id: Long): ResidentInformationActivity {
        backend.signIn()
        // The id reaches the activity through the intent built by newIntent.
        return Robolectric.buildActivity(ResidentInformationActivity::class.java,
                ResidentInformationActivity.newIntent(backend.app, id)).setup().get()
                .also { activity -> waitUntil { activity.text(R.id.view_full_patient_name) != null } }
    }

    /** Text of the shown view with this id, or null. */
    private fun View.text(id: Int) = findViewById<TextView>(id)?.takeIf { it.isShown }?.text?.toString()

    /**
     * Searches the whole window, so views outside the content area, such as the snackbar, are
     * found too.
     */
    private fun ResidentInformationActivity.text(id: Int) = window.decorView.text(id)

    /**
     * Unlike text(), this fails with a NullPointerException when the view is missing.
     */
    private fun ResidentInformationActivity.click(id: Int) = findViewById<View>(id).performClick()

    /**
     * Only the clip rows that are currently laid out.
     */
    private fun ResidentInformationActivity.clips() =
            findViewById<RecyclerView>(R.id.item_clips_recycler).children.toList()

    /** Clicks and lets the FAB animators end. */
    private fun ResidentInformationActivity.tap(id: Int) {
        click(id)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    /**
     * A null json sends no body, as OkHttp requires for GET; it rejects a missing body for POST
     * and PATCH.
     */
    private fun call(method: String, path: String, json: String? = null, token: String? = null): JsonObject {
        val request = Request.Builder().url(backend.server.baseUrl() + path)
                .method(method, json?.let { RequestBody.create(MediaType.parse("application/json"), it) })
        token?.let { request.header("Authorization", "Bearer $it") }
        return Gson().fromJson(OkHttpClient().newCall(request.build()).execute().body()!!.string(), JsonObject::class.java)
    }

    /**
     * Each call signs in again with the seed user's credentials and gets a fresh token.
     */
    private fun token() = call("POST", "/v1/auth/token/", """{"username": "anna", "password": "anna-pass"}""")
            .get("access_token").asString

    /**
     * Reads the notes from the server rather than from the screen, to check what was actually
     * stored.
     */
    private fun serverNotes(id: Long) = call("GET", "/v1/residents/$id/", token = token())
            .getAsJsonObject("profile").get("notes").asString

    @Test
    fun showsHeaderClipsProtocolAndLastEvents() {
        val activity = start(101)
        // Each value must be shown, because text() gives null for hidden views.
        assertEquals(listOf("Erna Bauer", "Rosengarten", "101", "60 / 100 %", "Prefers the Slip L at night.",
                "Slip L", "L", "2 hours ago", "1 day ago", "Normal"),
                listOf(R.id.view_full_patient_name, R.id.view_full_patient_station, R.id.view_full_patient_room,
                        R.id.view_full_patient_mil, R.id.item_notes_notes, R.id.item_change_protocol_size_label,
                        R.id.item_change_protocol_size, R.id.item_last_diaper_change_value,
                        R.id.item_last_stool_event_time, R.id.item_last_stool_event_consistency).map { activity.text(it) })
        // single() fails if Erna Bauer has anything other than one laid-out clip row.
        val clip = activity.clips().single()
        assertEquals(listOf("Clip 1", "82%", "RB-0501"),
                listOf(R.id.item_clip_redesigned_name, R.id.item_clip_battery, R.id.item_clip_redesigned_id).map { clip.text(it) })
        // The start drawable on the clip id marks its status; createdFromResId tells which
        // resource it was built from.
        val status = clip.findViewById<TextView>(R.id.item_clip_redesigned_id).compoundDrawablesRelative[0]
        assertEquals(R.drawable.ic_diaper_on, shadowOf(status).createdFromResId)
    }

    @Test
    fun residentWithoutChangesShowsPlaceholderAndNoOptionalRows() {
        val activity = start(103)
        assertEquals(activity.getString(R.string.patient_still_no_change), activity.text(R.id.item_last_diaper_change_value))
        // Each optional row is absent or hidden for a resident with no such data.
        assertEquals(listOf(null, null, null, null, null), listOf(R.id.view_full_patient_mil, R.id.item_notes_notes,
                R.id.item_change_protocol_size, R.id.item_last_stool_event_time, R.id.item_events_history_container)
                .map { activity.text(it) })
        // The clip still shows even with a battery of 0%.
        assertEquals("0%", activity.clips().single().text(R.id.item_clip_battery))
    }

    @Test
    fun notesAreCreatedEditedAndDeletedOnTheServer() {
        val activity = start(103)
        // The FAB must be expanded before its create-notes action can be clicked.
        activity.tap(R.id.patient_fab)
        activity.click(R.id.patient_create_notes_action)
        // An empty input shows that the notes editor has opened.
        waitUntil { activity.text(R.id.item_notes_notes_input) == "" }
        // The FAB is hidden while notes are being edited and shows again after a save.
        assertFalse(activity.findViewById<View>(R.id.patient_fab).isShown)

        fun save(text: String) {
            activity.findViewById<EditText>(R.id.item_notes_notes_input).setText(text)
            activity.click(R.id.item_notes_notes_save_action)
            waitUntil { activity.text(R.id.item_notes_notes) == text }
            assertEquals(text, serverNotes(103))
        }
        fun menu(action: Int) {
            activity.click(R.id.item_notes_action_more)
            // The more action opens a popup, and its edit and delete actions are looked up in the
            // latest popup window.
            shadowOf(backend.app).latestPopupWindow.contentView.findViewById<View>(action).performClick()
        }
        save("Needs help at night.")
        assertTrue(activity.findViewById<View>(R.id.patient_fab).isShown)

        menu(R.id.popup_item_actions_edit_action)
        waitUntil { activity.text(R.id.item_notes_notes_input) == "Needs help at night." }
        save("Needs help in the morning.")
        // A reload shows the server's notes, not the last local save.
        call("PATCH", "/v1/residents/103/", """{"profile": {"notes": "Changed elsewhere"}}""", token())
        // The refresh reloads from the server, which now holds notes the activity never saw.
        activity.click(R.id.patient_refresh)
        waitUntil { activity.text(R.id.item_notes_notes) == "Changed elsewhere" }

        menu(R.id.popup_item_actions_delete_action)
        // After delete, the notes row is gone entirely, and the server holds an empty string.
        waitUntil { activity.findViewById<View>(R.id.item_notes_notes) == null }
        assertEquals("", serverNotes(103))
    }

    @Test
    fun failedNoteSaveShowsSnackbar() {
        val activity = start(103)
        activity.tap(R.id.patient_fab)
        activity.click(R.id.patient_create_notes_action)
        waitUntil { activity.text(R.id.item_notes_notes_input) == "" }
        // The server is stopped only after the editor opens, so the save is the only thing that
        // fails.
        backend.server.stop()
        activity.findViewById<EditText>(R.id.item_notes_notes_input).setText("Lost")
        activity.click(R.id.item_notes_notes_save_action)
        // This wait has a longer limit, since the failing request can take time before the
        // snackbar appears.
        waitUntil(20_000) { activity.text(R.id.snackbar_text) != null }
    }

    @Test
    fun historyRowAndStoolActionOpenTheHistory() {
        val activity = start(101)
        // nextStartedActivity takes each intent off the queue, so each call reads the activity
        // started by the click just before it.
        fun opened() = shadowOf(activity).nextStartedActivity.let {
            listOf(it.component?.className, it.getLongExtra("patient_id", 0), it.getStringExtra("patient_name"),
                    it.getBooleanExtra("create_mode", true))
        }
        activity.click(R.id.item_events_history_container)
        // The history row opens the history for viewing (create_mode false); the stool action
        // opens it for creating (true).
        assertEquals(listOf(DiaperChangeHistoryActivity::class.java.name, 101L, "Erna Bauer", false), opened())
        activity.tap(R.id.patient_fab)
        activity.click(R.id.patient_create_stool_action)
        assertEquals(listOf(DiaperChangeHistoryActivity::class.java.name, 101L, "Erna Bauer", true), opened())
    }

    @Test
    fun fabAndMaskExpandAndCollapseTheActions() {
        val activity = start(101)
        fun shown() = listOf(R.id.patient_create_stool_action, R.id.patient_create_notes_action, R.id.patient_fab_mask)
                .map { activity.findViewById<View>(it).isShown }
        // At start, the actions and the mask are all hidden.
        assertEquals(listOf(false, false, false), shown())
        activity.tap(R.id.patient_fab)
        assertEquals(listOf(true, true, true), shown())
        // Tapping the mask collapses the actions just as the FAB does.
        activity.tap(R.id.patient_fab_mask)
        assertEquals(listOf(false, false, false), shown())
        activity.tap(R.id.patient_fab)
        // A second FAB tap collapses what the first one expanded.
        activity.tap(R.id.patient_fab)
        assertEquals(listOf(false, false, false), shown())
    }

    @Test
    fun refreshReloadsAndBackFinishes() {
        val activity = start(101)
        // The status view is hidden while the channel is connected and shows once the server
        // stops.
        waitUntil { activity.text(R.id.patient_pusher_status) == null }
        backend.server.stop()
        waitUntil { activity.text(R.id.patient_pusher_status) != null }
        // Losing the channel alone shows no error view.
        assertNull(activity.text(R.id.error_handler_global_error))
        activity.click(R.id.patient_refresh)
        // The refresh fails against the stopped server, so the error view replaces the header.
        waitUntil(20_000) { activity.text(R.id.error_handler_global_error) != null && activity.text(R.id.view_full_patient_name) == null }

        activity.click(R.id.patient_back)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun patientUpdateOnTheChannelReloads() {
        val activity = start(101)
        val token = token()
        // Starting at 0 makes the first poll send at once; after that, at most one PATCH is sent
        // per second, all reusing the same token.
        var sentAt = 0L
        // An event sent before the channel subscription is lost, so the change is sent again each second.
        waitUntil {
            if (System.currentTimeMillis() - sentAt > 1000) {
                sentAt = System.currentTimeMillis()
                call("PATCH", "/v1/residents/101/", """{"profile": {"notes": "Changed elsewhere"}}""", token)
            }
            activity.text(R.id.item_notes_notes) == "Changed elsewhere"
        }
    }
}
