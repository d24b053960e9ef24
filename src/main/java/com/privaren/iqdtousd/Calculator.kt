/*
 * Converts an amount typed on an on-screen keypad between US dollars and Iraqi dinars and shows
 * the formatted result. onCreate reads the sale and buy rates from the launching intent. It wires
 * each key, currency icon and buy/sell option to helper listeners that receive this activity, and
 * it attaches a watcher to the input view. Every change to req_price goes through that watcher,
 * which chooses the conversion direction from currencyCode. The activity also loads a banner ad at
 * start and an interstitial that is shown on Back, and it sets FLAG_SECURE on its window.
 */
package com.privaren.iqdtousd

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.Display
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.calc.helpers.BackspaceClick
import app.calc.helpers.ClearInputClick
import app.calc.helpers.CommaClick
import app.calc.helpers.CopyResultListener
import app.calc.helpers.DotClick
import app.calc.helpers.IqdSelectClick
import app.calc.helpers.Key0Click
import app.calc.helpers.Key1Click
import app.calc.helpers.Key2Click
import app.calc.helpers.Key3Click
import app.calc.helpers.Key4Click
import app.calc.helpers.Key5Click
import app.calc.helpers.Key6Click
import app.calc.helpers.Key7Click
import app.calc.helpers.Key8Click
import app.calc.helpers.Key9Click
import app.calc.helpers.UsdSelectClick
import app.calc.helpers.WantBuyClick
import app.calc.helpers.WantSellClick
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import java.text.NumberFormat
import java.util.Locale
import me.grantland.widget.AutofitTextView

class Calculator : AppCompatActivity() {

    /**
     * These are public JVM fields so the helper listeners given this activity can read and set
     * them.
     */
    @JvmField var saleRate: Double? = 0.0
    @JvmField var buyRate: Double? = 0.0
    /**
     * Nothing in this class assigns a value after the 0.0 start. Both show methods read it with
     * !!, so a null value ends in their catch block.
     */
    @JvmField var conversionRate: Double? = 0.0
    /**
     * In the text watcher, "USD" converts the input to dinars and "IQD" converts it to dollars.
     * Any other value leaves the result untouched.
     */
    @JvmField var currencyCode = "USD"
    /**
     * onCreate sets this to zero saturation, so a filter built from it draws an image in
     * grayscale. The IQD icon starts that way.
     */
    @JvmField val saturationMatrix = ColorMatrix()
    lateinit var adView: AdView
    /**
     * This stays null until the load callback delivers an ad and goes back to null if loading
     * fails. While it is null, the ?. call in onBackPressed shows nothing.
     */
    var mInterstitialAd: InterstitialAd? = null

    fun appendInput(input: String) {
        // Input is capped at 15 characters, and keys pressed after that are ignored without any
        // message.
        if (findViewById<AutofitTextView>(R.id.req_price).length() < 15) {
            // On an empty field, a leading dot or separator is refused with a toast and nothing is
            // appended.
            if (findViewById<AutofitTextView>(R.id.req_price).text.length == 0 && input == ".") {
                Toast.makeText(this, "Can't start with dot", Toast.LENGTH_SHORT).show()
            } else {
                if (findViewById<AutofitTextView>(R.id.req_price).text.length == 0 && input == ","){
                    Toast.makeText(this, "Can't start with separator", Toast.LENGTH_SHORT).show()
                } else {
                    // If the last character is a dot or separator and the new key is also one, the
                    // btn_del click listener set in onCreate runs first. The new character is then
                    // appended to whatever text is left. For example, "12." followed by "," runs
                    // that handler before "," is added.
                    if (findViewById<AutofitTextView>(R.id.req_price).length() > 0) {
                        val lastChar = findViewById<AutofitTextView>(R.id.req_price).text.toString().last().toString()
                        if (lastChar == "," && input == "," || lastChar == "," && input == "." || lastChar == "." && input == "." || lastChar == "." && input == ",") {
                            findViewById<Button>(R.id.btn_del).performClick()
                        }
                    }
                    // Setting the text fires the TextWatcher added in onCreate, so the result
                    // refreshes on every key.
                    findViewById<AutofitTextView>(R.id.req_price).text = findViewById<AutofitTextView>(R.id.req_price).text.toString() + input
                }
            }
        }
    }

    override fun onBackPressed(){
        super.onBackPressed()

        // super handles Back first. The interstitial appears only if one has already finished
        // loading.
        mInterstitialAd?.show(this@Calculator)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // FLAG_SECURE keeps this window's content out of screenshots and off non-secure displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        setContentView(R.layout.activity_calculator)
        // The !! throws if the theme has no action bar. The bar is hidden straight away, so the
        // settings after that only show if it is displayed later.
        val ac = supportActionBar!!
        ac.hide()
        ac.elevation = 0f
        ac.setDisplayHomeAsUpEnabled(true)
        ac.setDisplayUseLogoEnabled(true)
        ac.setDisplayShowHomeEnabled(true)


        // Load an ad into the InterstitialAd.
        InterstitialAd.load(this, "INTERSTITIAL_AD_UNIT_ID", AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                mInterstitialAd = null
            }

            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                mInterstitialAd = interstitialAd
            }
        })


        MobileAds.initialize(this)



        adView = AdView(this)
        val adContainer: FrameLayout = findViewById<FrameLayout>(R.id.advCalc)
        adContainer.addView(adView)
        adView.setAdUnitId("BANNER_AD_UNIT_ID")


        // Determine the screen width (less decorations) to use for the ad width.
        val display: Display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density

        // During onCreate the container has normally not been laid out yet, so its width reads as
        // 0 and the fallback below is used.
        var adWidthPixels: Float = findViewById<FrameLayout>(R.id.advCalc).width.toFloat()

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }

        // Pixels are converted to dp for the adaptive banner size. For example, 1080 px at density
        // 2.625 gives 411 dp after truncation.
        val adWidth = (adWidthPixels / density).toInt()
        val adSize: AdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        adView.setAdSize(adSize)

        val adRequest: AdRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)

        saleRate = intent?.getStringExtra("exSale")!!.toDouble()/100
        buyRate = intent?.getStringExtra("exBuy")!!.toDouble()/100

        saturationMatrix.setSaturation(0f)
        findViewById<ImageView>(R.id.cIqd).colorFilter = ColorMatrixColorFilter(saturationMatrix)

        findViewById<ImageView>(R.id.cUsd).setOnClickListener(UsdSelectClick(this))
        findViewById<ImageView>(R.id.cIqd).setOnClickListener(IqdSelectClick(this))

        findViewById<TextView>(R.id.want_buy).setOnClickListener(WantBuyClick(this))
        findViewById<TextView>(R.id.want_sell).setOnClickListener(WantSellClick(this))
        // This runs the WantSellClick handler during onCreate, as if the user had tapped
        // want_sell.
        findViewById<TextView>(R.id.want_sell).performClick()

        findViewById<AutofitTextView>(R.id.req_price).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // This fires on every edit, including when resetInput clears the field. Both show
            // methods skip empty text.
            override fun afterTextChanged(editable: Editable) {
                if (currencyCode == "USD") {
                    showResultInIqd()
                } else if (currencyCode == "IQD") {
                    showResultInUsd()
                }
            }
        })

        findViewById<Button>(R.id.btn_del).setOnClickListener(BackspaceClick(this))
        findViewById<ImageView>(R.id.copyResult).setOnClickListener(CopyResultListener(this))
        findViewById<Button>(R.id.clear).setOnClickListener(ClearInputClick(this))

        findViewById<Button>(R.id.btn_dot).setOnClickListener(DotClick(this))
        findViewById<Button>(R.id.btn_0).setOnClickListener(Key0Click(this))
        findViewById<Button>(R.id.btn_1).setOnClickListener(Key1Click(this))
        findViewById<Button>(R.id.btn_2).setOnClickListener(Key2Click(this))
        findViewById<Button>(R.id.btn_3).setOnClickListener(Key3Click(this))
        findViewById<Button>(R.id.btn_4).setOnClickListener(Key4Click(this))
        findViewById<Button>(R.id.btn_5).setOnClickListener(Key5Click(this))
        findViewById<Button>(R.id.btn_6).setOnClickListener(Key6Click(this))
        findViewById<Button>(R.id.btn_7).setOnClickListener(Key7Click(this))
        findViewById<Button>(R.id.btn_8).setOnClickListener(Key8Click(this))
        findViewById<Button>(R.id.btn_9).setOnClickListener(Key9Click(this))

        findViewById<Button>(R.id.btn_sep).setOnClickListener(CommaClick(this))
    }

    override fun onDestroy() {
        super.onDestroy()

        // The interstitial is shown on Back only; the banner is released with the activity.
        adView.destroy()
    }

    fun resetInput() {
        // Clearing req_price fires the watcher, which leaves the result alone because the text is
        // empty. The result is then set to "0" on the next line.
        findViewById<AutofitTextView>(R.id.req_price).text = ""
        findViewById<AutofitTextView>(R.id.result).text = "0"
    }

    fun showResultInUsd() {

        try {
            val converted: String
            if (findViewById<AutofitTextView>(R.id.req_price).text.length > 0) {
                // Commas are removed before parsing. For example, "1,500,000" with conversionRate
                // 1500 gives 1000.0.
                converted = findViewById<AutofitTextView>(R.id.req_price).text.toString().replace(",", "").toDouble().div(conversionRate!!).toString()
                var calc = NumberFormat.getCurrencyInstance(Locale("EN", "US")).format(converted.toDouble())
                // The US currency format yields "$1,000.00". The symbol is stripped and then put
                // back with a space, giving "$ 1,000.00".
                calc = "$ ${calc.replace("$", "")}"
                findViewById<AutofitTextView>(R.id.result).text = calc

            }

        } catch (e : Exception) {
            // Parse failures and a null conversionRate end up here, and the result view keeps its
            // previous text.
            Toast.makeText(this, "Error code #50", Toast.LENGTH_SHORT).show()
        }
    }

    fun showResultInIqd() {

        try {
            var converted: String?

            if (findViewById<AutofitTextView>(R.id.req_price).text.length > 0) {
                // For example, "1,000" with conversionRate 1500 gives 1500000.0. That is formatted
                // as "1,500,000.00" followed by the iqd string.
                converted = findViewById<AutofitTextView>(R.id.req_price).text.toString().replace(",", "").toDouble().times(conversionRate!!).toString()
                converted = NumberFormat.getCurrencyInstance(Locale("EN", "US")).format(converted.toDouble())
                converted = "${converted.replace("$", "")} ${getString(R.string.iqd)}"

                findViewById<AutofitTextView>(R.id.result).text = converted
            }
        } catch (e : Exception) {
            Toast.makeText(this, "Error code #50", Toast.LENGTH_SHORT).show()
        }

    }
}
