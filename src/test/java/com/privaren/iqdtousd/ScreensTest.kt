/*
 * Opens the main screen before each test and checks the drawer and the screens it leads to.
 * fromDrawer clicks the menu control, confirms the drawer is open, picks the item, confirms the
 * drawer closed, and builds the screen from the started intent. settle exists because the slide
 * only advances as frames are drawn: 50 frames of 16 ms each move about 800 ms of animation.
 * Further checks cover the About version, the Donate link span, the privacy WebView's progress
 * indicator, and the Settings and ad screens.
 */
package com.privaren.iqdtousd

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.text.Spanned
import android.text.style.URLSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import java.time.Duration
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    private lateinit var main: MainActivity
    /**
     * A getter, so the drawer is looked up anew on each use.
     */
    private val drawer get() = main.findViewById<DrawerLayout>(R.id.main_main)

    @Before
    fun start() {
        main = launch()
    }

    /** Opens the drawer with its control, picks the item, and opens the screen that it starts. */
    private fun <T : Activity> fromDrawer(item: Int, screen: Class<T>): T {
        main.findViewById<View>(R.id.menu).performClick()
        settle()
        assertTrue(drawer.isDrawerOpen(Gravity.START))
        main.findViewById<NavigationView>(R.id.nav).menu.performIdentifierAction(item, 0)
        settle()
        assertFalse(drawer.isDrawerOpen(Gravity.START))
        return started(main, screen)
    }

    /** Lets the drawer's slide run: it moves a step each time the screen is drawn. */
    private fun settle() {
        val screen = main.window.decorView
        val canvas = Canvas(Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888))
        // Each pass advances the looper clock by one frame and then draws, so the animation's next
        // step gets both time and a frame.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            screen.draw(canvas)
        }
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text

    /** The text of a layout that is a single TextView. */
    private fun shown(activity: Activity) = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as TextView).text

    @Test
    fun drawerControlOpensAndCloses() {
        main.findViewById<View>(R.id.menu).performClick()
        settle()
        assertTrue(drawer.isDrawerOpen(Gravity.START))
        // The same control closes an open drawer.
        main.findViewById<View>(R.id.menu).performClick()
        settle()
        assertFalse(drawer.isDrawerOpen(Gravity.START))
    }

    @Test
    fun aboutShowsTheVersion() {
        assertEquals("Version 1.0", text(fromDrawer(R.id.nav_about, About::class.java), R.id.appVersion).toString())
    }

    @Test
    fun donateLinksItsAddress() {
        val donation = text(fromDrawer(R.id.nav_donate, Donate::class.java), R.id.paypal_donate) as Spanned
        // single() fails unless the text carries exactly one URLSpan.
        assertEquals("https://www.paypal.com/donate", donation.getSpans(0, donation.length, URLSpan::class.java).single().url)
    }

    @Test
    fun privacyPolicyLoadsThenHidesItsProgress() {
        val policy = fromDrawer(R.id.nav_privacy, PrivacyPolicy::class.java)
        val web = policy.findViewById<WebView>(R.id.webView)
        assertEquals("https://policy.example/home", shadowOf(web).lastLoadedUrl)
        assertEquals(View.VISIBLE, policy.findViewById<View>(R.id.progress).visibility)
        // Robolectric's WebView loads nothing, so the client's onPageFinished is called directly,
        // and that call is what hides the progress.
        shadowOf(web).webViewClient.onPageFinished(web, "https://policy.example/home")
        assertEquals(View.GONE, policy.findViewById<View>(R.id.progress).visibility)
    }

    @Test
    fun settingsAndAdScreensShowTheirLayouts() {
        assertEquals(main.getString(R.string.no_settings), shown(fromDrawer(R.id.nav_settings, Settings::class.java)))
        // The ad control starts its screen directly, without the drawer.
        main.findViewById<View>(R.id.open_ad).performClick()
        assertEquals(main.getString(R.string.ad_space), shown(started(main, OpenAd::class.java)))
    }
}
