/*
 * Drives the forgot-password screen under Robolectric against TestBackend's server. It covers the
 * path from the login screen through to the success screen, and the error shown for an address the
 * server rejects. Field state is read through the colour and text helpers defined in
 * LoginActivityTest.kt.
 */
package android.weltanor.io.login

import android.view.View
import android.weltanor.io.R
import android.weltanor.io.TestBackend
import android.weltanor.io.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ForgotPasswordActivityTest {

    @get:Rule
    val backend = TestBackend()

    @Test
    fun aKnownEmailOpensTheSuccessScreenWhoseBackFinishesIt() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.activity_login_forgot_password_action).performClick()
        // Robolectric only records the intent the login screen started, so the test builds the
        // next activity from it.
        val intent = shadowOf(login).nextStartedActivity
        assertEquals(ForgotPasswordActivity::class.java.name, intent.component!!.className)

        val activity = Robolectric.buildActivity(ForgotPasswordActivity::class.java, intent).setup().get()
        assertEquals(R.color.light_gray, activity.colorOf(R.id.activity_forgot_password_email))
        activity.type(R.id.activity_forgot_password_email, "a")
        // Typing and then clearing leaves the underline transparent, so an emptied field shows no
        // error state.
        activity.type(R.id.activity_forgot_password_email, "")
        assertEquals(android.R.color.transparent, activity.colorOf(R.id.activity_forgot_password_email_underline))
        activity.type(R.id.activity_forgot_password_email, "anna@sonnenblick.example")
        assertEquals(android.R.color.transparent, activity.colorOf(R.id.activity_forgot_password_email))
        assertEquals(activity.getString(R.string.forgot_password_description_filled), activity.text(R.id.activity_forgot_password_description))
        activity.findViewById<View>(R.id.activity_forgot_password_action).performClick()

        // The screen finishes once the server answers, and the backend replacement records every
        // address it was asked to reset.
        waitUntil { activity.isFinishing }
        assertEquals(listOf("anna@sonnenblick.example"), backend.server.passwordResetEmails())
        // The success screen is built from the intent the finished screen started.
        val success = Robolectric.buildActivity(ForgotPasswordSuccessActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        success.findViewById<View>(R.id.activity_forgot_password_success_back_action).performClick()
        assertTrue(success.isFinishing)
    }

    @Test
    fun anUnknownEmailShowsAnErrorUntilRetyped() {
        val activity = Robolectric.buildActivity(ForgotPasswordActivity::class.java).setup().get()
        activity.type(R.id.activity_forgot_password_email, "nobody@example.com")
        activity.findViewById<View>(R.id.activity_forgot_password_action).performClick()

        // The server answers an unknown address with 400, which is shown in the client-error
        // snackbar text.
        waitUntil { activity.snackbarText() == activity.getString(R.string.error_client_fmt, "Code: 400") }
        assertEquals(activity.getString(R.string.forgot_password_description_error), activity.text(R.id.activity_forgot_password_description))
        assertEquals(R.color.red, activity.colorOf(R.id.activity_forgot_password_email_underline))

        // Any retyping brings back the blue underline and the refilled description.
        activity.type(R.id.activity_forgot_password_email, "nobody@example.org")
        assertEquals(activity.getString(R.string.forgot_password_description_refilled), activity.text(R.id.activity_forgot_password_description))
        assertEquals(R.color.blue, activity.colorOf(R.id.activity_forgot_password_email_underline))
    }
}
