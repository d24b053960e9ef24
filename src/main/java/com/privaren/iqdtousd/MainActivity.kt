/*
 * Fetches exchange rates from the rates_url page, lists them, and refreshes them on request or on
 * a timer chosen in a spinner. onCreate posts the splash fade on the main-thread handler, starts
 * ad initialisation and a native ad request, gives each control a helper listener that holds this
 * activity, and restores the stored refresh period. refresh hands the URL to RatesFetchTask, and a
 * finished fetch is rendered by the companion functions updatePrices or showConnectionError. Both
 * end by playing a sound through the one shared mediaPlayer. The handler's posts and the player
 * are released in onDestroy.
 */
package com.privaren.iqdtousd

import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.calc.helpers.AdsInitializedListener
import app.calc.helpers.DrawerToggleClick
import app.calc.helpers.ExitDialogClick
import app.calc.helpers.LastUpdateClick
import app.calc.helpers.MainAdListener
import app.calc.helpers.MediaReleaseListener
import app.calc.helpers.MediaStopListener
import app.calc.helpers.NavigationListener
import app.calc.helpers.OpenAdClick
import app.calc.helpers.OpenCalculatorClick
import app.calc.helpers.RateAppClick
import app.calc.helpers.RatesFetchTask
import app.calc.helpers.RefreshClick
import app.calc.helpers.RefreshTicker
import app.calc.helpers.SettingsDatabase
import app.calc.helpers.SplashFadeRunnable
import app.calc.helpers.StoreLinkClick
import app.calc.helpers.TimeAgoFormatter
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.material.navigation.NavigationView

class MainActivity : AppCompatActivity() {

    @JvmField var mediaPlayer: MediaPlayer? = null
    /**
     * The splash fade and the refresh ticker are both posted here, so
     * removeCallbacksAndMessages(null) in onDestroy cancels both.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * The spinner entry's minutes times 60000. For example, position 3 is 15 minutes, which gives
     * 900000. It stays 0 until the spinner first reports a selection.
     */
    var refreshIntervalMillis = 0L
    /**
     * Position 0 turns automatic refresh off, because no tick is then posted.
     */
    var selectedIndex = 0
    // Dinars per 100 dollars, without grouping commas; the calculator divides them by 100.
    @JvmField var cbiSale = 0
    /**
     * The market rates, in the same units as cbiSale. The calculator receives them as string
     * extras: 150000 and 149000 for the test page.
     */
    @JvmField var exSale = 0
    @JvmField var exBuy = 0
    // 1 once prices have been shown; the calculator opens only then.
    @JvmField var loadState = 0
    /**
     * A single instance, so removeCallbacks(ticker) can find and cancel the pending tick before a
     * new one is posted.
     */
    private val ticker = RefreshTicker(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // The splash fades after a second, then hides and triggers the first refresh.
        handler.postDelayed(SplashFadeRunnable(this), 1000)

        MobileAds.initialize(this, AdsInitializedListener.INSTANCE)
        AdLoader.Builder(this, "NATIVE_AD_UNIT_ID").forNativeAd(MainAdListener(this)).build()
            .loadAd(AdRequest.Builder().build())

        findViewById<View>(R.id.last_up).setOnClickListener(LastUpdateClick(this))
        findViewById<View>(R.id.refresh).setOnClickListener(RefreshClick(this))
        findViewById<View>(R.id.open_calc).setOnClickListener(OpenCalculatorClick(this))
        findViewById<View>(R.id.rate_app).setOnClickListener(RateAppClick(this))
        findViewById<View>(R.id.pro_app).setOnClickListener(StoreLinkClick(this))
        findViewById<View>(R.id.open_ad).setOnClickListener(OpenAdClick(this))
        findViewById<View>(R.id.menu).setOnClickListener(DrawerToggleClick(this))
        findViewById<NavigationView>(R.id.nav).setNavigationItemSelectedListener(NavigationListener(this))

        // The stored period is selected; the spinner reports it once laid out, which starts the ticker.
        val periods = findViewById<Spinner>(R.id.auto_refresh)
        periods.setSelection(SettingsDatabase(this).use { it.getAup() })
        periods.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                selectedIndex = position
                // Multiplying by 60000L makes the product a Long. Position 1 gives 60000, and
                // position 3 (15 minutes) gives 900000.
                refreshIntervalMillis = resources.getIntArray(R.array.refresh_minutes)[position] * 60000L
                // Cancelling first means that changing the period leaves only one tick pending,
                // not two timers.
                handler.removeCallbacks(ticker)
                // Choosing position 0 stops refreshing: the old tick is already removed and no new
                // one is posted.
                if (selectedIndex != 0) {
                    handler.postDelayed(ticker, refreshIntervalMillis)
                }
                // Each report is stored, including the first one after layout, so a new main
                // screen selects the same period.
                SettingsDatabase(this@MainActivity).use { it.updateAup(position) }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
    }

    /**
     * Only starts the fetch, which runs off the main thread. Its result reaches the screen later
     * through updatePrices or showConnectionError.
     */
    fun refresh() {
        RatesFetchTask(this).execute(getString(R.string.rates_url))
    }

    /**
     * super is not called, so Back alone never closes the screen. Only the dialog's positive
     * button, through ExitDialogClick, exits; "no" just dismisses the dialog.
     */
    override fun onBackPressed() {
        AlertDialog.Builder(this)
            .setMessage(R.string.exit_message)
            .setPositiveButton(R.string.yes, ExitDialogClick(this))
            .setNegativeButton(R.string.no, null)
            .show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending splash fade or refresh tick, so none of them runs after the screen is
        // gone.
        handler.removeCallbacksAndMessages(null)
        mediaPlayer?.release()
    }

    /**
     * The completion listener decides what happens once the sound ends. A successful fetch passes
     * MediaStopListener and a failure passes MediaReleaseListener. If MediaPlayer.create returns
     * null, the ?. calls do nothing and no sound plays.
     */
    private fun playSound(sound: Int, listener: MediaPlayer.OnCompletionListener) {
        mediaPlayer?.release()
        mediaPlayer = MediaPlayer.create(this, sound)
        mediaPlayer?.setOnCompletionListener(listener)
        mediaPlayer?.start()
    }

    companion object {
        /**
         * Shows the page's 13 prices under their labels and the age of value 13 (Unix seconds), and
         * keeps the rates that the calculator needs.
         */
        fun updatePrices(activity: MainActivity, values: ArrayList<String>) {
            // "132,000" loses its commas and parses to 132000. Text that is not a whole number
            // throws NumberFormatException before anything on screen changes.
            activity.cbiSale = values[0].replace(",", "").toInt()
            activity.exSale = values[1].replace(",", "").toInt()
            activity.exBuy = values[2].replace(",", "").toInt()
            val labels = activity.resources.getStringArray(R.array.price_labels)
            val prices = activity.findViewById<LinearLayout>(R.id.prices)
            // Clearing first makes each refresh replace the rows instead of appending 13 more.
            prices.removeAllViews()
            // One row per label, so the label count decides how many values are shown. With 13
            // labels these are values[0] to values[12], for example "Central bank sale: 132,000".
            for (i in labels.indices) {
                val price = TextView(activity)
                price.text = "${labels[i]}: ${values[i]}"
                price.textSize = 18f
                prices.addView(price)
            }
            activity.loadState = 1
            activity.findViewById<TextView>(R.id.update_since).text =
                TimeAgoFormatter().formatTimeAgo(values[13].toLong(), activity)
            activity.playSound(R.raw.updated, MediaStopListener(activity))
        }

        /** The prices already shown stay as they are. */
        fun showConnectionError(activity: MainActivity) {
            // loadState and the rate fields are not touched, so the calculator's availability
            // stays as it was.
            Toast.makeText(activity, R.string.connection_error, Toast.LENGTH_LONG).show()
            activity.playSound(R.raw.failed, MediaReleaseListener(activity))
        }
    }
}
