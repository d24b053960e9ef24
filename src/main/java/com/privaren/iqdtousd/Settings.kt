/*
 * Shows the settings layout; this class defines no behavior beyond inflating it.
 */
package com.privaren.iqdtousd

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class Settings : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
    }

}
