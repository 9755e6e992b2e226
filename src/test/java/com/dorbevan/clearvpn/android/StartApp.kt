/*
 * Runs the app's launch under Robolectric as a scripted session. The network is marked online,
 * windows count as visible, and frames are paused to a 16 ms cadence before MainActivity is built.
 * The screen is printed after a quarter-second settle. Each step then acts, settles, prints the
 * visible views and reports any activity it started. Time passes on the device clock and in real
 * time together, so background threads progress while the looper does.
 */
package com.dorbevan.clearvpn.android

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.work.TestWorkManager
import com.dorbevan.clearvpn.android.presentation.MainActivity
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/**
 * The README's start command: launches MainActivity as the launcher does, through the real
 * Application and manifest, prints what the screen shows (and a dialog shown over it), then runs
 * the user's steps given in -Dsteps="tap:view_id;type:view_id=text;wait:ms;link:url" (wait advances the
 * device's clock by ms), printing the screen after each.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        TestWorkManager.online(context) // a device's validated network
        System.setProperty("robolectric.areWindowsMarkedVisible", "true") // a device's window is shown: timers on it run
        // Frames come as a device's do, one each 16 ms of its clock. (Unpaused, a frame runs at once and moves the clock,
        // so a view that redraws each frame never lets the looper idle: this host's scroll bar fade never ends.)
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: Intent(Intent.ACTION_MAIN).setClassName(context, MainActivity::class.java.name)
        val controller = Robolectric.buildActivity(MainActivity::class.java, launch).setup()
        val activity = controller.get()
        settle()
        print("start", activity.window.decorView)
        for (step in System.getProperty("steps").orEmpty().split(';').filter { it.isNotBlank() }) {
            // Only the first colon splits, so an argument may itself contain colons; given then
            // replaces any @/path in it.
            val (verb, arg) = step.split(':', limit = 2).let { it[0] to given(it.getOrElse(1) { "" }) }
            val root = activity.window.decorView
            when (verb) {
                "tap" -> find(root, arg).let { v -> // a text's link span, as a finger on it, else the view
                    ((v as? TextView)?.text as? Spanned)?.let { it.getSpans(0, it.length, ClickableSpan::class.java).lastOrNull() }?.onClick(v) ?: v.performClick()
                }
                "type" -> (find(root, arg.substringBefore('=')) as EditText).setText(arg.substringAfter('='))
                "wait" -> pass(arg.toLongOrNull() ?: 500L)
                // A link opened while the app runs: Android hands it to the running (singleTask) activity.
                "link" -> controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(arg)))
                else -> error("unknown step $step")
            }
            settle()
            print(step, activity.window.decorView)
            // nextStartedActivity removes the recorded intent, so each step reports only what it
            // opened itself. The data URI is shown, or else the component class.
            shadowOf(activity).nextStartedActivity?.let { println("  opened: ${it.dataString ?: it.component?.className}") } // a page or another app's screen
        }
        System.clearProperty("robolectric.areWindowsMarkedVisible")
    }

    /** "@/path" in a step: the last word of the file's last line (the code the backend replacement printed, as mailed). */
    private fun given(text: String) = Regex("@(/\\S+)").replace(text) { File(it.groupValues[1]).readLines().last().substringAfterLast(' ') }

    /** The screen settles as a device's does, for a quarter second. */
    private fun settle() = pass(250)

    /** ms pass on the device's clock, with real time. */
    private fun pass(ms: Long) = repeat((ms / 50).toInt()) {
        // ms/50 whole rounds: 250 gives 5, 120 gives 2 (100 ms), and anything under 50 gives none.
        // Each round runs the looper tasks due in the next 50 ms, then sleeps 50 ms of real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50)
    }

    private fun find(root: View, name: String): View {
        // An id name not found in the app's package fails the step with that name.
        val id = root.resources.getIdentifier(name, "id", root.context.packageName)
        return root.findViewById<View>(id) ?: error("no view with id $name on the screen")
    }

    private fun print(title: String, root: View) {
        println("== screen after $title ==")
        // The activity starts at depth 0; a showing dialog is walked from depth 1 under its own
        // heading.
        walk(root, 0)
        // A dialog or bottom sheet shown over the screen is its own window.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { println("  -- dialog --"); walk(it.window!!.decorView, 1) }
    }

    private fun walk(view: View, depth: Int) {
        // A view that isn't VISIBLE is skipped along with all its children.
        if (view.visibility != View.VISIBLE) return
        // Only positive ids are named. An id with no resource entry throws, and runCatching turns
        // that into null.
        val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        // EditText and Button extend TextView, so they are tested first. A blank text, and a view
        // that is neither clickable nor named, print nothing.
        val label = when (view) {
            is EditText -> "input${id?.let { " #$it" } ?: ""}: \"${view.text}\" (hint \"${view.hint ?: ""}\")"
            is Button -> "button${id?.let { " #$it" } ?: ""}: \"${view.text}\""
            is TextView -> if (view.text.isNullOrBlank()) null else "text${id?.let { " #$it" } ?: ""}: \"${view.text}\""
            else -> if (view.isClickable && id != null) "clickable #$id" else null
        }
        label?.let { println("  ".repeat(depth.coerceAtMost(8)) + it) }
        // Children are walked even when their parent printed nothing.
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i), depth + 1)
    }
}
