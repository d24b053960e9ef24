/*
 * Checks the spinner-driven timer against a local RatesPage. Choosing position 1 sets a one-minute
 * interval, and each minute of looper time brings exactly one more request. Choosing 0 stops
 * further requests. The stored choice also comes back in a fresh MainActivity. choose idles after
 * setSelection so that the selection listener runs before the assertions.
 */
package com.privaren.iqdtousd

import android.widget.Spinner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AutoRefreshTest {
    private fun choose(main: MainActivity, index: Int) {
        main.findViewById<Spinner>(R.id.auto_refresh).setSelection(index)
        idle()
    }

    @Test
    fun chosenPeriodRefreshesUntilOff() {
        RatesPage().use { page ->
            val main = loaded()
            choose(main, 1)
            assertEquals(60000L, main.refreshIntervalMillis)
            // The count starts at 2 because loaded() already made the first request.
            for (fetches in 2..3) {
                idle(60)
                fetched(main)
                assertEquals(fetches, page.requests.get())
            }
            choose(main, 0)
            idle(300)
            // Real time for any stray background fetch to reach the server before the count is
            // checked.
            Thread.sleep(500)
            assertEquals(3, page.requests.get())
        }
    }

    @Test
    fun storedChoiceIsBackInANewMainScreen() {
        choose(launch(), 3)
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        assertEquals(3, again.findViewById<Spinner>(R.id.auto_refresh).selectedItemPosition)
        assertEquals(3 to 15 * 60000L, again.selectedIndex to again.refreshIntervalMillis)
    }
}
