/*
 * Opens Calculator the way the main screen does, after a fetch from RatesPage with a sell rate of
 * 150,000 and a buy rate of 149,000 dinars per 100 dollars. The test then presses its buttons.
 * type maps each character to a button: '.' to the dot, ',' to the separator, and digits to keys
 * by their offset from '0'. A server is opened before each test and closed after it. The tests
 * cover conversion in both directions, input limits, copying, the banner, and the interstitial
 * shown around Back.
 */
package com.privaren.iqdtousd

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CalculatorTest {
    private lateinit var page: RatesPage
    private lateinit var calc: Calculator
    private val keys = intArrayOf(R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.btn_6,
        R.id.btn_7, R.id.btn_8, R.id.btn_9)

    /** The calculator as the main screen opens it, with the page's rates 150,000 (sell) and 149,000 (buy). */
    @Before
    fun open() {
        page = RatesPage()
        val main = loaded()
        main.findViewById<View>(R.id.open_calc).performClick()
        calc = started(main, Calculator::class.java)
    }

    @After
    fun close() = page.close()

    private fun click(id: Int) = calc.findViewById<View>(id).performClick()
    /**
     * Any other character gives a bad index. For example, 'a' - '0' is 49 and throws
     * ArrayIndexOutOfBoundsException.
     */
    private fun type(text: String) = text.forEach { click(if (it == '.') R.id.btn_dot else if (it == ',') R.id.btn_sep else keys[it - '0']) }
    private fun text(id: Int) = calc.findViewById<TextView>(id).text.toString()

    @Test
    fun convertsBothWaysAtSellAndBuyRates() {
        type("100")
        // 100 dollars at 150,000 per 100 gives 150,000.00 dinars. After want_buy, the 149,000 rate
        // applies.
        assertEquals("150,000.00 IQD", text(R.id.result))
        click(R.id.want_buy)
        assertEquals("149,000.00 IQD", text(R.id.result))
        click(R.id.want_sell)
        click(R.id.cIqd)
        assertEquals("Dollar", text(R.id.dinar))
        click(R.id.clear)
        type("150,000")
        // 150,000 dinars divided by 1,500 per dollar gives 100.00 dollars.
        assertEquals("$ 100.00", text(R.id.result))
        click(R.id.cUsd)
        assertEquals("Dinar", text(R.id.dinar))
        // Switching direction keeps the typed 150,000 and reads it as dollars: 150,000 × 1,500 =
        // 225,000,000.
        assertEquals("225,000,000.00 IQD", text(R.id.result))
    }

    @Test
    fun inputRules() {
        type(".")
        assertEquals("Can't start with dot", ShadowToast.getTextOfLatestToast())
        type(",")
        assertEquals("Can't start with separator", ShadowToast.getTextOfLatestToast())
        // The rejected dot and separator leave the field empty.
        assertEquals("", text(R.id.req_price))
        type("1,.")
        assertEquals("1.", text(R.id.req_price))
        type("99999999999999999")
        // Input stops growing at 15 characters here: "1." plus thirteen nines. The remaining keys
        // are ignored.
        assertEquals("1.9999999999999", text(R.id.req_price))
        click(R.id.btn_del)
        assertEquals("1.999999999999", text(R.id.req_price))
        click(R.id.clear)
        assertEquals("" to "0", text(R.id.req_price) to text(R.id.result))
        type("5")
        click(R.id.btn_del)
        // Deleting the only digit empties the field and resets the result to "0".
        assertEquals("" to "0", text(R.id.req_price) to text(R.id.result))
    }

    @Test
    fun copiesTheResult() {
        type("2")
        click(R.id.copyResult)
        val clipboard = calc.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // 2 dollars × 1,500 gives 3,000.00 dinars, copied with its unit.
        assertEquals("3,000.00 IQD", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("Result copied", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun bannerAndBack() {
        assertTrue(calc.findViewById<FrameLayout>(R.id.advCalc).getChildAt(0) is AdView)
        var shown = 0
        // The interstitial is replaced by one that only counts show calls.
        calc.mInterstitialAd = object : InterstitialAd() { override fun show(activity: Activity) { shown++ } }
        calc.onBackPressed()
        assertTrue(calc.isFinishing)
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(calc)
        // The count is checked only after destruction, so a show from either the back press or
        // onDestroy passes. A second show fails the test.
        assertEquals(1, shown)
    }
}
