/*
 * Shows the open_ad layout; no other behavior is defined in this activity.
 */
package com.privaren.iqdtousd

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class OpenAd : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.open_ad)
    }

}
