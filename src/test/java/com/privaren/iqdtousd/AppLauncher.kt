/*
 * Starts the whole app under Robolectric without knowing its activity classes in advance. The
 * launch intent is resolved through the package manager and its class is loaded by name. The
 * activity that launcher starts is built the same way. The test then alternates short sleeps with
 * looper runs, so the background fetch can finish and post its result. Afterwards it walks the
 * visible view tree, printing texts, and draws the decor view into a bitmap sized by the
 * configured 411×891 dp screen.
 */
package com.privaren.iqdtousd

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast

/**
 * The app's start on its host, Robolectric; not a test, and left out of the test run. Opens the
 * launcher activity with the launcher intent, follows the activity it starts, lets the main looper
 * run until the rates page has answered, prints the texts on screen and writes target/main-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class AppLauncher {
    @Test
    fun start() {
        // Every media source gets a 500 ms length and no preparation delay, so the sounds the
        // activity creates can play and complete.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(500, 0) }
        val app = RuntimeEnvironment.getApplication()
        // The !! fails at once if the manifest declares no launcher activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        // setup runs the full create-start-resume sequence. nextStartedActivity is the intent the
        // launcher fired, and it must not be null for the next step.
        val next = shadowOf(Robolectric.buildActivity(launcher, launch).setup().get()).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val main = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next)
            .setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        // Two seconds pass the 1 s splash delay, which hides the splash and starts the first
        // fetch.
        looper.idleFor(Duration.ofSeconds(2))
        val end = System.currentTimeMillis() + 15000
        // loadState turns 1 once updatePrices has run, and a toast means the fetch failed. The 15
        // s wall-clock cap ends the wait otherwise. The cast throws if the launcher started some
        // other activity.
        while ((main as MainActivity).loadState == 0 && ShadowToast.getLatestToast() == null &&
            System.currentTimeMillis() < end) {
            Thread.sleep(100)
            looper.idle()
        }
        ShadowToast.getLatestToast()?.let { println("Toast: " + ShadowToast.getTextOfLatestToast()) }
        printTexts(main.window.decorView)
        val root = main.window.decorView
        // A zero-sized decor view would make createBitmap throw, which is why the activity must
        // already be set up and laid out.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory. If target does not exist there, opening
        // the stream throws.
        File("target/main-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written to target/main-screen.png")
    }

    /**
     * Depth-first. An INVISIBLE or GONE view skips its whole subtree. Buttons are TextViews, so
     * their labels print too.
     */
    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
