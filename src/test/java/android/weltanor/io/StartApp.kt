package android.weltanor.io

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start in its host, Robolectric, as Android would start it: the backend replacement is
 * started, then the manifest's launcher activity, following each activity it opens. The screen it
 * lands on is written to target/start-screen.png and its texts are printed.
 * Run with `mvn -B test -Dtest=StartApp`; `mvn -B test` does not run it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @get:Rule
    val backend = TestBackend()

    @Test
    fun start() {
        // Null when the manifest has no launcher activity. The loop then never runs, and reading
        // activity below throws.
        var intent: Intent? = backend.app.packageManager.getLaunchIntentForPackage(backend.app.packageName)
        lateinit var activity: Activity
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(type, intent).setup().get()
            // Lets the screen load for up to three seconds, or until it opens the next one.
            runCatching { waitUntil(3_000) { shadowOf(activity).peekNextStartedActivity() != null } }
            // The wait's timeout is swallowed above, so a screen that opens no other activity ends
            // the loop here with null.
            intent = shadowOf(activity).nextStartedActivity
        }
        val screen = activity.window.decorView
        // The size follows the qualifiers: 360×640 dp at xhdpi (factor 2) gives a 720×1280 pixel
        // bitmap.
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: ${activity.javaClass.simpleName} (target/start-screen.png)")
        printTexts(screen)
    }

    private fun printTexts(view: View) {
        // Hidden or gone views are skipped with their whole subtree, so only texts on screen are
        // printed.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
