/*
 * The launch step that shows the startup layout and sets up the StartApp SDK by turning off its
 * splash and turning on test ads. It starts MainActivity and then calls finish, so pressing Back
 * from MainActivity does not come back to this screen.
 */
package com.privaren.iqdtousd

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.StartAppSDK

class Startup : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityOptions.makeCustomAnimation(this, android.R.anim.fade_in, android.R.anim.fade_out).toBundle()
        setContentView(R.layout.activity_startup)

        // Disable Splash
        StartAppAd.disableSplash()
        // Enable StartApp test ads
        StartAppSDK.setTestAdsEnabled(true)

        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

}
