/*
 * Runs MainActivity against a local RatesPage whose 14th value is a timestamp two hours old. The
 * tests cover the first fetch and its sound, both refresh controls, fetch failures, store links
 * with their web fallback, the exit dialog, and TimeAgoFormatter's labels. page stays null in
 * tests that need no server, so their fetches fail. The @After close runs only when a page was
 * created. prices reads back the text of each row that updatePrices added.
 */
package com.privaren.iqdtousd

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.calc.helpers.TimeAgoFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private var page: RatesPage? = null

    @After
    fun stop() {
        page?.close()
    }

    private fun prices(main: MainActivity) = main.findViewById<LinearLayout>(R.id.prices).let { list ->
        (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
    }

    @Test
    fun startShowsThePagesRatesAndPlaysASound() {
        page = RatesPage()
        val main = launch()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.main_splash).visibility)
        // Two seconds pass the 1 s splash delay. The splash is gone and the first fetch has
        // started.
        idle(2)
        assertEquals(View.GONE, main.findViewById<View>(R.id.main_splash).visibility)
        fetched(main)
        val shown = prices(main)
        assertEquals(13, shown.size)
        assertEquals("Central bank sale: 132,000", shown[0])
        assertEquals("Market 6 buy: 149,700", shown[12])
        assertEquals(listOf(1, 132000, 150000, 149000), listOf(main.loadState, main.cbiSale, main.exSale, main.exBuy))
        // The page's timestamp is 7200 seconds old, which gives two hours.
        assertEquals("since 2 hour(s)", main.findViewById<TextView>(R.id.update_since).text.toString())
        val player = main.mediaPlayer!!
        assertTrue(player.isPlaying)
        // Media lasts 500 ms here, so one second later the sound has ended and the player is IDLE
        // again.
        idle(1)
        assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(player).state)

        main.findViewById<View>(R.id.open_calc).performClick()
        val calc = shadowOf(main).nextStartedActivity
        assertEquals(Calculator::class.java.name, calc.component!!.className)
        // The rates travel as strings without grouping commas.
        assertEquals("150000" to "149000", calc.getStringExtra("exSale") to calc.getStringExtra("exBuy"))
    }

    @Test
    fun bothRefreshControlsFetchThePageAgain() {
        page = RatesPage()
        val main = loaded()
        // Each control gets its own sale value, so the row shows which fetch answered.
        for ((control, sale) in listOf(R.id.last_up to "151,000", R.id.refresh to "152,000")) {
            page!!.values = listOf("132,000", sale) + page!!.values.drop(2)
            main.findViewById<View>(control).performClick()
            val icon = main.findViewById<ImageView>(R.id.last_up)
            // Drawables are compared by constantState because getDrawable returns a new object on
            // each call. The icon shows refreshing while the fetch runs and ic_update afterwards.
            assertSame(main.getDrawable(R.drawable.refreshing)!!.constantState, icon.drawable.constantState)
            fetched(main)
            assertSame(main.getDrawable(R.drawable.ic_update)!!.constantState, icon.drawable.constantState)
            assertEquals("Market 1 sale: $sale", prices(main)[1])
        }
        // One request from loading plus one per control.
        assertEquals(3, page!!.requests.get())
    }

    @Test
    fun failedFetchesLeaveTheScreenAsItWas() {
        // No server is listening, so the first fetch fails with the error toast and the failure
        // sound.
        val main = launch()
        idle(2)
        fetched(main)
        assertEquals("Could not load the rates. Check your connection.", ShadowToast.getTextOfLatestToast())
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(main.mediaPlayer).state)
        idle(1)
        assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(main.mediaPlayer).state)
        assertEquals(0, main.loadState)
        main.findViewById<View>(R.id.open_calc).performClick()
        // With loadState still 0, the calculator control starts nothing.
        assertNull(shadowOf(main).nextStartedActivity)

        page = RatesPage()
        main.findViewById<View>(R.id.refresh).performClick()
        fetched(main)
        val shown = prices(main)
        ShadowToast.reset()
        // Dropping the timestamp leaves 13 values. That fetch is reported as a failure, while the
        // rows and loadState from the previous fetch stay.
        page!!.values = page!!.values.dropLast(1)
        main.findViewById<View>(R.id.refresh).performClick()
        fetched(main)
        assertEquals("Could not load the rates. Check your connection.", ShadowToast.getTextOfLatestToast())
        assertEquals(shown, prices(main))
        assertEquals(1, main.loadState)
    }

    @Test
    fun storePagesAndExit() {
        val main = launch()
        val app = RuntimeEnvironment.getApplication()
        main.findViewById<View>(R.id.rate_app).performClick()
        // rate_app opens this app's store entry and pro_app opens another app's entry.
        assertEquals("market://details?id=com.privaren.iqdtousd", shadowOf(main).nextStartedActivity.dataString)
        main.findViewById<View>(R.id.pro_app).performClick()
        assertEquals("market://details?id=com.example.iqtousdpro", shadowOf(main).nextStartedActivity.dataString)
        // With no store app to take the market intent, the web page opens.
        shadowOf(app).checkActivities(true)
        val web = "http://play.google.com/store/apps/details?id=com.privaren.iqdtousd"
        val browser = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } }
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser)
        main.findViewById<View>(R.id.rate_app).performClick()
        assertEquals(web, shadowOf(main).nextStartedActivity.dataString)

        main.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // Showing the dialog does not finish the screen. Only the positive button does, once the
        // looper has run.
        assertFalse(main.isFinishing)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(main.isFinishing)
    }

    @Test
    fun timeAgoLabels() {
        val app = RuntimeEnvironment.getApplication()
        // Seconds, as the page's timestamp is.
        val now = System.currentTimeMillis() / 1000
        fun ago(seconds: Long) = TimeAgoFormatter().formatTimeAgo(now - seconds, app)
        // 30 seconds reads as "now". 90 seconds gives the count-free minute label, and 310 seconds
        // gives 5 minutes.
        assertEquals("now", ago(30))
        assertEquals("since minute(s)", ago(90))
        assertEquals("since 5 minute(s)", ago(5 * 60 + 10))
        assertEquals("since hour(s)", ago(60 * 60))
        assertEquals("since 3 hour(s)", ago(3 * 3600 + 60))
        // 30 hours gives "yesterday" rather than a day count.
        assertEquals("since yesterday", ago(30 * 3600))
        assertEquals("since 3 day(s)", ago(3 * 86400 + 60))
        // The same moment in milliseconds gives the same label.
        assertEquals("since 3 day(s)", TimeAgoFormatter().formatTimeAgo((now - 3 * 86400 - 60) * 1000, app))
        // A time ten minutes ahead, or zero, gives no label at all.
        assertNull(ago(-600))
        assertNull(TimeAgoFormatter().formatTimeAgo(0, app))
    }
}
