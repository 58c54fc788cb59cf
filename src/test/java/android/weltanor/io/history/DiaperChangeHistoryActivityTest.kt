/*
 * Drives the diaper-change history screen under Robolectric against the backend replacement that
 * TestBackend starts for each test, after signing in the seeded user. Each test opens the screen
 * for one resident through open(), then compares what is laid out with the changes the server
 * returns to serverChanges' own HTTP calls: month headers, day labels, entry rows, icons and
 * alpha. The helpers read RecyclerView children, so they see only rows that are laid out. The
 * checks are repeated through waitUntil, which keeps running the main looper while answers arrive
 * on other threads. Popups and dialogs are reached through Robolectric's latest-popup and
 * latest-dialog shadows, so every helper acts on whatever opened last.
 */
package android.weltanor.io.history

import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import android.weltanor.io.R
import android.weltanor.io.TestBackend
import android.weltanor.io.waitUntil
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonParser
import io.weltanor.android.internal.day
import io.weltanor.android.internal.month
import io.weltanor.android.internal.time
import io.weltanor.android.patients.DiaperChange
import io.weltanor.android.patients.StoolConsistencyItem
import io.reactivex.subjects.PublishSubject
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DiaperChangeHistoryActivityTest {

    @get:Rule
    val backend = TestBackend()

    /**
     * Signs in before building the activity so the screen can load the resident's changes.
     * createMode goes into the intent; in the create test it shows an edit row at once. Returns
     * only after at least one entry row is laid out and the initial scroll has settled.
     */
    private fun open(residentId: Long, createMode: Boolean = false): DiaperChangeHistoryActivity {
        backend.signIn()
        val activity = Robolectric.buildActivity(DiaperChangeHistoryActivity::class.java,
                DiaperChangeHistoryActivity.newIntent(backend.app, residentId, "Anna Schmidt", createMode)).setup().get()
        waitUntil { activity.rows().isNotEmpty() }
        // Past the scroll to the top that the initial filters ask for: its 250 ms delay runs on
        // the computation scheduler, in real time.
        Thread.sleep(500)
        // The simulated second lets the scroll posted after the sleep reach the list before any
        // test reads positions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return activity
    }

    private fun DiaperChangeHistoryActivity.recycler() = findViewById<RecyclerView>(R.id.change_history_recycler)

    /** The laid-out entry rows (not placeholders), top to bottom. */
    private fun DiaperChangeHistoryActivity.rows() = recycler().children
            .flatMap { it.findViewById<RecyclerView>(R.id.item_change_history_recycler)?.children ?: emptySequence() }
            .filter { it.findViewById<View>(R.id.item_change_history_data_hour) != null }.toList()

    /**
     * The time text of each laid-out entry row, in the same top-to-bottom order as rows().
     */
    private fun DiaperChangeHistoryActivity.hours() = rows().map { it.text(R.id.item_change_history_data_hour) }

    /** Whether the laid-out rows are the first of these changes. */
    private fun DiaperChangeHistoryActivity.showsFirstOf(changes: List<DiaperChange>) =
            hours().isNotEmpty() && hours() == changes.map { it.timestampInMillis().time() }.take(hours().size)

    /**
     * Null when no row shows its edit container, and also when several do, because singleOrNull
     * gives null for more than one match; the tests read null as editing having ended.
     */
    private fun DiaperChangeHistoryActivity.editRow() = rows().singleOrNull { it.findViewById<View>(R.id.item_change_history_edit_container).isVisible }

    /**
     * Adapter position of the first visible item, which is 0 once the list is at the top. The cast
     * holds only while the list uses a LinearLayoutManager.
     */
    private fun DiaperChangeHistoryActivity.firstVisible() = (recycler().layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

    /** Month headers, day labels, entry times and placeholder texts as listed. */
    private fun DiaperChangeHistoryActivity.outline() = recycler().children.flatMap { row ->
        val day = row.findViewById<TextView>(R.id.item_change_history_day_label)
        // A row without a day label adds its month text, or nothing. A row with one is a day
        // group: its inner list holds entry rows, or a bare TextView placeholder that the elvis
        // falls back to.
        if (day == null) listOfNotNull(row.findViewById<TextView>(R.id.item_change_history_month_label)?.text?.toString()).asSequence()
        else sequenceOf(day.text.toString()) + row.findViewById<RecyclerView>(R.id.item_change_history_recycler).children
                .map { (it.findViewById<TextView>(R.id.item_change_history_data_hour) ?: it as TextView).text.toString() }
    }.toList()

    /** The same outline built from the server's changes: every day from the newest to the oldest. */
    private fun expectedOutline(changes: List<DiaperChange>): List<String> {
        // Days are taken in the JVM default zone, both when a timestamp becomes a date and when a
        // date becomes the start-of-day millis used for its labels.
        fun date(millis: Long) = Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate()
        fun millis(day: LocalDate) = day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        // Needs a non-empty list ordered newest first, as serverChanges returns it; first() throws
        // on an empty list.
        val newest = date(changes.first().timestampInMillis())
        val oldest = date(changes.last().timestampInMillis())
        // Steps back one day at a time, oldest day included. For example, newest on the 3rd and
        // oldest on the 1st gives the 3rd, 2nd and 1st. A day with no change gets its labels plus
        // the single text No events.
        return generateSequence(newest) { it.minusDays(1) }.takeWhile { !it.isBefore(oldest) }
                .flatMap { day ->
                    val times = changes.filter { date(it.timestampInMillis()) == day }.map { it.timestampInMillis().time() }
                    // A month header goes before the newest day and before any day that is the
                    // last of its month, because stepping back from the 1st of a month lands on
                    // that last day.
                    listOfNotNull(millis(day).month().takeIf { day == newest || day.dayOfMonth == day.lengthOfMonth() },
                            millis(day).day()) + times.ifEmpty { listOf("No events") }
                }.toList()
    }

    /** The resident's changes as the server holds them, newest first. */
    private fun serverChanges(residentId: Long): List<DiaperChange> {
        // Asks the server directly, not through the app, so the assertions compare the screen with
        // what the backend holds after each action.
        val http = OkHttpClient()
        fun call(request: Request.Builder) =
                JsonParser.parseString(http.newCall(request.build()).execute().body()!!.string()).asJsonObject
        val base = backend.server.baseUrl()
        // Fetches a fresh token for the seeded user on every call, apart from the app's own
        // session.
        val token = call(Request.Builder().url("$base/v1/auth/token/").post(RequestBody.create(
                MediaType.get("application/json"), """{"username":"anna","password":"anna-pass"}""")))["access_token"].asString
        // The tests take this single page of up to 100 as the resident's whole history, including
        // changes the screen loads only after paging.
        val results = call(Request.Builder().url("$base/v1/residents/changes/?resident=$residentId&page_size=100")
                .header("Authorization", "Bearer $token"))["results"]
        // Gson maps each element of the results array onto a DiaperChange.
        return Gson().fromJson(results, Array<DiaperChange>::class.java).toList()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun View.click(id: Int) = findViewById<View>(id).performClick()

    private fun DiaperChangeHistoryActivity.click(id: Int) = findViewById<View>(id).performClick()

    /**
     * The popup shown most recently anywhere in the app; straight after a click that opens one,
     * that is this popup.
     */
    private fun popup(): PopupWindow = shadowOf(backend.app).latestPopupWindow

    /** The rows of the latest popup's list, once it has laid out this many. */
    private fun popupItems(recyclerId: Int, count: Int): List<View> {
        val list = popup().contentView.findViewById<RecyclerView>(recyclerId)
        // The popup's list lays out its rows after it is shown; waitUntil throws if the count
        // never matches.
        waitUntil { list.childCount == count }
        return list.children.toList()
    }

    private fun DiaperChangeHistoryActivity.snackbarText() =
            findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    /**
     * The resource id the drawable was created from, so icons are compared by resource and not by
     * pixels.
     */
    private fun icon(row: View, id: Int) = shadowOf(row.findViewById<ImageView>(id).drawable).createdFromResId

    /**
     * Works on the latest dialog, so the date field must have been clicked just before.
     * DatePickerDialog takes zero-based months, hence monthValue - 1.
     */
    private fun pickDate(day: LocalDate) = (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
        updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
        getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /**
     * The tall h3000dp window lets all entry rows lay out at once, since the helpers see only
     * laid-out rows.
     */
    @Test
    @Config(qualifiers = "h3000dp")
    fun changesAreListedNewestFirstByMonthAndDayWithTheirDetails() {
        val activity = open(105)
        val changes = serverChanges(105)
        // Waits for the full 28 rows before comparing the outline.
        waitUntil { activity.rows().size == 28 }
        assertEquals("Anna Schmidt", activity.findViewById<TextView>(R.id.change_history_title).text.toString())
        assertEquals(expectedOutline(changes), activity.outline())
        // zip pairs rows with server changes by position, which holds because both are newest
        // first. Pending entries are dimmed to 0.3, stool and urine get different cause icons, a
        // null orgIkp shows the toilet icon, and the description is the capitalised stool texture
        // or Volume with the humidity level.
        changes.zip(activity.rows()).forEach { (change, row) ->
            assertEquals(if (change.isPending) 0.3f else 1f, row.findViewById<View>(R.id.item_change_history_data_container).alpha)
            assertEquals(if (change.cause == "STOOL") R.drawable.ic_event_stool else R.drawable.ic_event_liquid,
                    icon(row, R.id.item_change_history_data_cause_icon))
            assertEquals(if (change.orgIkp == null) R.drawable.ic_toilet else R.drawable.ic_product_diaper,
                    icon(row, R.id.item_change_history_ikp_icon))
            assertEquals(change.isLeakage, row.findViewById<View>(R.id.item_change_history_leakage_icon).isVisible)
            assertEquals(if (change.cause == "STOOL") change.stoolTexture.replaceFirstChar { it.uppercase() } else "Volume ${change.humidityLevel}",
                    row.text(R.id.item_change_history_data_description))
        }
    }

    @Test
    @Config(qualifiers = "h3000dp")
    fun daysWithoutChangesArePlaceholderRows() {
        val activity = open(102)
        val expected = expectedOutline(serverChanges(102))
        // Makes sure the expected outline has at least one empty day, so the comparison below
        // covers placeholder rows.
        assertTrue(expected.contains("No events"))
        // Waits for equality instead of asserting once, as the later rows may be laid out after
        // the first ones.
        waitUntil { activity.outline() == expected }
    }

    @Test
    fun scrollingToTheEndLoadsTheNextPage() {
        val activity = open(105)
        val recycler = activity.recycler()
        // Item count of the first loaded page, before any further page is requested.
        val firstPage = recycler.adapter!!.itemCount
        recycler.scrollToPosition(firstPage - 1)
        // At the end of a loaded page the last row is the progress item while the next page loads;
        // after that the item count grows.
        waitUntil { recycler.children.last().findViewById<View>(R.id.item_progress) != null }
        waitUntil { recycler.adapter!!.itemCount > firstPage }
        recycler.scrollToPosition(recycler.adapter!!.itemCount - 1)
        // A last row holding shadow_container marks the end of the list. Its last hour must then
        // match the oldest change the server holds.
        waitUntil { recycler.children.last().findViewById<View>(R.id.shadow_container) != null }
        assertEquals(serverChanges(105).last().timestampInMillis().time(), activity.hours().last())
    }

    @Test
    fun filtersByCauseAndDayRequeryAndScrollToTheTop() {
        val activity = open(105)
        val changes = serverChanges(105)
        // Scrolls away from the top first, so the later firstVisible() == 0 checks show that the
        // filter scrolled back.
        activity.recycler().scrollToPosition(activity.recycler().adapter!!.itemCount - 1)
        waitUntil { activity.firstVisible() > 0 }

        activity.click(R.id.change_history_cause_filter)
        val filters = popup()
        // The cause popup lists four options in this order; index 1 below is Leakage and index 3
        // is Stool.
        assertEquals(listOf("All events", "Leakage", "Urine", "Stool"),
                popupItems(R.id.popup_change_history_filters_recycler, 4).map { it.text(R.id.item_change_cause_label) })
        popupItems(R.id.popup_change_history_filters_recycler, 4)[1].performClick()
        // The popup must close, and the list must return to the top showing the leakage changes
        // first.
        waitUntil { !filters.isShowing && activity.firstVisible() == 0 && activity.showsFirstOf(changes.filter { it.isLeakage }) }

        activity.click(R.id.change_history_cause_filter)
        // A new popup opens on each click, so its rows are looked up again.
        popupItems(R.id.popup_change_history_filters_recycler, 4)[3].performClick()
        val stools = changes.filter { it.cause == "STOOL" }
        waitUntil { activity.showsFirstOf(stools) }

        activity.click(R.id.change_history_date_filter)
        // Uses the day of the third stool change, so the chosen day has at least one stool change.
        // stools must hold at least three entries.
        val day = Instant.ofEpochSecond(stools[2].timestampInSeconds).atZone(ZoneId.systemDefault()).toLocalDate()
        pickDate(day)
        val ofDay = stools.filter { Instant.ofEpochSecond(it.timestampInSeconds).atZone(ZoneId.systemDefault()).toLocalDate() == day }
        // The day filter works together with the stool filter, so only that day's stool changes
        // are expected, with the list at the top.
        waitUntil { activity.hours() == ofDay.map { it.timestampInMillis().time() } && activity.firstVisible() == 0 }
    }

    @Test
    fun createModeEntryCanBeCancelledAndTheCreateButtonEntryIsSaved() {
        val activity = open(101, createMode = true)
        waitUntil { activity.editRow() != null }
        activity.editRow()!!.click(R.id.item_change_history_edit_cancel)
        // Cancelling drops the draft row and leaves the resident's four existing rows.
        waitUntil { activity.editRow() == null && activity.rows().size == 4 }

        activity.click(R.id.change_history_create)
        waitUntil { activity.editRow() != null }
        val row = activity.editRow()!!
        val yesterday = LocalDate.now().minusDays(1)
        row.click(R.id.item_change_history_edit_date)
        pickDate(yesterday)
        row.click(R.id.item_change_history_edit_time)
        (ShadowDialog.getLatestDialog() as TimePickerDialog).run {
            updateTime(6, 30)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        waitUntil { row.text(R.id.item_change_history_edit_time) == "06:30" }
        row.click(R.id.item_change_history_edit_product_container)
        // The product list has five items, and the second is the one whose orgIkp is asserted
        // below.
        popupItems(R.id.popup_product_recycler, 5)[1].performClick()
        row.click(R.id.item_change_history_edit_description)
        // The last consistency item opens a dialog for free text instead of choosing a listed
        // texture.
        popupItems(R.id.popup_stool_consistencies_recycler, 5).last().performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<EditText>(R.id.dialog_custom_stool) != null }
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.dialog_custom_stool).setText("Mushy")
        dialog.findViewById<View>(R.id.dialog_custom_stool_positive_action).performClick()
        waitUntil { row.text(R.id.item_change_history_edit_description) == "Mushy" }
        row.click(R.id.item_change_history_edit_save)

        // Saving closes the edit row and adds one entry, five rows in all.
        waitUntil { activity.editRow() == null && activity.rows().size == 5 }
        // single fails unless exactly one server change has the texture Mushy, so the entry was
        // stored exactly once.
        val created = serverChanges(101).single { it.stoolTexture == "Mushy" }
        // Checks the stored cause, product, the picked day in the default zone, and the picked
        // time.
        assertEquals(listOf("STOOL", 12, yesterday, "06:30"), listOf(created.cause, created.orgIkp,
                Instant.ofEpochSecond(created.timestampInSeconds).atZone(ZoneId.systemDefault()).toLocalDate(), created.timestampInMillis().time()))
        waitUntil { activity.rows().any { it.text(R.id.item_change_history_data_description) == "Mushy" } }
    }

    @Test
    fun anEntryIsEditedThroughItsActionsPopup() {
        val activity = open(101)
        val stool = serverChanges(101)[2]
        // Row 2 and the server's third change are the same entry, as both lists are newest first.
        activity.rows()[2].click(R.id.item_change_history_data_actions)
        popup().contentView.click(R.id.popup_diaper_change_actions_edit)
        waitUntil { activity.editRow() != null }
        val row = activity.editRow()!!
        row.click(R.id.item_change_history_edit_cause)
        // Once urine is chosen, the description opens volume choices instead of stool textures.
        popup().contentView.click(R.id.popup_event_urine)
        row.click(R.id.item_change_history_edit_description)
        popup().contentView.click(R.id.popup_volume_3)
        row.click(R.id.item_change_history_edit_product_container)
        // The last product item is the choice that leaves orgIkp null on the server.
        popupItems(R.id.popup_product_recycler, 5).last().performClick()
        row.click(R.id.item_change_history_edit_save)

        waitUntil { activity.editRow() == null && activity.rows()[2].text(R.id.item_change_history_data_description) == "Volume 3" }
        val edited = serverChanges(101).single { it.id == stool.id }
        assertEquals(listOf("URINE", 3, null), listOf(edited.cause, edited.humidityLevel, edited.orgIkp))
        // A null orgIkp has to show the toilet icon on the refreshed row.
        assertEquals(R.drawable.ic_toilet, icon(activity.rows()[2], R.id.item_change_history_ikp_icon))
    }

    @Test
    fun anEntryIsDeletedAfterTheConfirmation() {
        val activity = open(101)
        val newest = serverChanges(101).first()
        activity.rows()[0].click(R.id.item_change_history_data_actions)
        popup().contentView.click(R.id.popup_diaper_change_actions_delete)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Delete this entry?", dialog.findViewById<TextView>(R.id.dialog_title).text.toString())
        dialog.findViewById<View>(R.id.dialog_positive_action).performClick()
        // The rows drop from four to three once the confirmation dialog is gone.
        waitUntil { activity.rows().size == 3 && !dialog.isShowing }
        assertFalse(serverChanges(101).any { it.id == newest.id })
    }

    @Test
    fun aPendingEntryIsResetAndAnEntrysLeakageToggled() {
        val activity = open(102)
        // The first two server changes: the newest is pending, and the second has no leakage yet.
        val (pending, urine) = serverChanges(102)
        // A lambda, so each call looks up the current first row after the list refreshes.
        val alpha = { activity.rows()[0].findViewById<View>(R.id.item_change_history_data_container).alpha }
        assertEquals(0.3f, alpha())
        activity.rows()[0].click(R.id.item_change_history_data_actions)
        popup().contentView.click(R.id.popup_diaper_change_pending_actions_reset)
        waitUntil { alpha() == 1f }
        assertFalse(serverChanges(102).single { it.id == pending.id }.isPending)

        activity.rows()[1].click(R.id.item_change_history_data_actions)
        // The toggle's label reads Mark leakage while the entry has no leakage.
        assertEquals("Mark leakage", popup().contentView.text(R.id.popup_diaper_change_actions_toggle_leakage_label))
        popup().contentView.click(R.id.popup_diaper_change_actions_toggle_leakage)
        waitUntil { activity.rows()[1].findViewById<View>(R.id.item_change_history_leakage_icon).isVisible }
        assertTrue(serverChanges(102).single { it.id == urine.id }.isLeakage)
    }

    @Test
    fun aFailedActionShowsASnackbarAndCloseFinishes() {
        val activity = open(101)
        // With the server stopped the next request fails, and the screen shows the generic
        // unknown-error text.
        backend.server.stop()
        activity.rows()[0].click(R.id.item_change_history_data_actions)
        popup().contentView.click(R.id.popup_diaper_change_actions_toggle_leakage)
        waitUntil { activity.snackbarText() != null }
        assertEquals(activity.getString(R.string.error_unknown), activity.snackbarText())
        activity.click(R.id.change_history_close)
        // Close finishes the activity even while the error snackbar is showing.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aStoolConsistencyItemWithoutAChangeSucceedsAndLeavesThePopupOpen() {
        val closePopup = PublishSubject.create<Unit>()
        val closes = closePopup.test()
        // Built directly, without the screen. With these arguments updateSingle emits Unit and
        // completes, and closePopup gets no value, so a popup would stay open.
        StoolConsistencyItem("Mushy", false, null, closePopup, PublishSubject.create()).updateSingle.test().assertResult(Unit)
        closes.assertNoValues()
    }
}
