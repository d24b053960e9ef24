/*
 * Shows the about screen with a flat action bar and an up button. It fills appVersion with the
 * version label followed by the package's versionName from the package manager.
 */
package com.privaren.iqdtousd

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class About : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)

        // The !! throws if the activity's theme provides no action bar.
        val ac = supportActionBar!!
        ac.elevation = 0f
        ac.setDisplayHomeAsUpEnabled(true)

        val versionName = packageManager.getPackageInfo(packageName, 0).versionName
        val versionText = getString(R.string.version)
        findViewById<TextView>(R.id.appVersion).text = "$versionText $versionName"
    }

}
