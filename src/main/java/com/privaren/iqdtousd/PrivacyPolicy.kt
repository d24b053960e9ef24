/*
 * Shows the privacy policy page in a WebView. A progress layout stays visible until the first page
 * finishes loading. The client loads every navigated URL in the same WebView and returns true, so
 * links open inside the WebView. The progress layout is hidden in onPageFinished and is never
 * shown again.
 */
package com.privaren.iqdtousd

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity

class PrivacyPolicy : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_policy)

        findViewById<LinearLayout>(R.id.progress).visibility = View.VISIBLE
        findViewById<WebView>(R.id.webView).webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                findViewById<LinearLayout>(R.id.progress).visibility = View.GONE
            }

            // The !! on view and url throws if either one arrives null.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?) = true.also {
                view!!.loadUrl(url!!)
            }
        }
        findViewById<WebView>(R.id.webView).loadUrl("https://policy.example/home")
    }

}
