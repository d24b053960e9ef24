/*
 * Shows the donate layout and puts the paypal string into its text view. Linkify then turns the
 * web URLs in that text into clickable links.
 */
package com.privaren.iqdtousd

import android.os.Bundle
import android.text.util.Linkify
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class Donate : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.donate)

        findViewById<TextView>(R.id.paypal_donate).text = getString(R.string.paypal)
        Linkify.addLinks(findViewById<TextView>(R.id.paypal_donate), Linkify.WEB_URLS)

    }
}
