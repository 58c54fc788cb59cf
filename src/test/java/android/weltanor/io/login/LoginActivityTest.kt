/*
 * Drives the login screen against TestBackend's server and defines the Activity helpers that the
 * screen tests share: typing, reading text and the snackbar, and colour lookups. Colours are
 * compared as resource ids by matching the colour a view draws back to one of five known
 * resources. The activity is built lazily, so the rule has already started the backend before a
 * test first touches it.
 */
package android.weltanor.io.login

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.weltanor.io.R
import android.weltanor.io.TestBackend
import android.weltanor.io.patients.MainActivity
import android.weltanor.io.waitUntil
import androidx.core.content.ContextCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    @get:Rule
    val backend = TestBackend()

    private val activity by lazy { Robolectric.buildActivity(LoginActivity::class.java).setup().get() }

    @Test
    fun signingInOpensTheMainScreenAndStoresTheUser() {
        activity.type(R.id.activity_login_username, "anna")
        activity.type(R.id.activity_login_password, "anna-pass")
        activity.findViewById<View>(R.id.activity_login_action).performClick()

        waitUntil { activity.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The DAO now holds the signed-in user, so its stream reports Right.
        assertTrue(backend.app.component().currentUserDao().currentUserObservable.blockingFirst().isRight())
    }

    @Test
    fun aWrongPasswordShowsAnErrorUntilRetyped() {
        val action = activity.findViewById<View>(R.id.activity_login_action)
        activity.type(R.id.activity_login_username, "anna")
        // With only a username typed, the action stays disabled.
        assertFalse(action.isEnabled)
        activity.type(R.id.activity_login_password, "wrong")
        action.performClick()

        // The server answers the wrong password with 400, formatted into the client-error text.
        waitUntil { activity.snackbarText() == activity.getString(R.string.error_client_fmt, "Code: 400") }
        assertEquals(activity.getString(R.string.login_description_error), activity.text(R.id.activity_login_description))
        assertEquals(R.color.red, activity.colorOf(R.id.activity_login_password_underline))
        assertFalse(activity.isFinishing)

        activity.type(R.id.activity_login_password, "wrong again")
        assertEquals(activity.getString(R.string.login_description_refilled), activity.text(R.id.activity_login_description))
        // After retyping, the description text returns to gray.
        assertEquals(R.color.gray, activity.textColorOf(R.id.activity_login_description))
        assertEquals(R.color.blue, activity.colorOf(R.id.activity_login_password_underline))
    }

    @Test
    fun descriptionAndInputBackgroundsFollowTheFields() {
        assertEquals(activity.getString(R.string.login_description_default), activity.text(R.id.activity_login_description))
        assertEquals(R.color.light_gray, activity.colorOf(R.id.activity_login_username))

        activity.type(R.id.activity_login_username, "anna")
        // One character in each field is enough for the filled state.
        activity.type(R.id.activity_login_password, "x")
        assertEquals(activity.getString(R.string.login_description_filled), activity.text(R.id.activity_login_description))
        assertEquals(android.R.color.transparent, activity.colorOf(R.id.activity_login_username))

        activity.type(R.id.activity_login_username, "")
        assertEquals(activity.getString(R.string.login_description_default), activity.text(R.id.activity_login_description))
        assertEquals(R.color.light_gray, activity.colorOf(R.id.activity_login_username))
    }
}

/**
 * setText triggers the field's text watchers just as typing does, and the state assertions depend
 * on that.
 */
fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

/**
 * Null while no Material snackbar is in the view tree.
 */
fun Activity.snackbarText() = findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

/** The colour resource among those the screens use whose value the view's background has. */
fun Activity.colorOf(id: Int) = colorResource((findViewById<View>(id).background as ColorDrawable).color)

/**
 * Matches the current text colour instead of the background.
 */
fun Activity.textColorOf(id: Int) = colorResource(findViewById<TextView>(id).currentTextColor)

/**
 * first throws NoSuchElementException when the colour matches none of the five resources; if two
 * resources share a value, the earlier one in the list wins.
 */
private fun Activity.colorResource(color: Int) =
        listOf(R.color.blue, R.color.red, R.color.gray, R.color.light_gray, android.R.color.transparent)
                .first { ContextCompat.getColor(this, it) == color }
