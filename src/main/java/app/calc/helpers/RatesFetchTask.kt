/*
 * Fetches a page in the background and returns the text of fourteen elements found by a CSS class
 * selector. onPreExecute runs first and swaps the last_up image for the refreshing drawable and
 * hides update_since. doInBackground loads the URL given as the first execute argument with Jsoup,
 * and it returns null on any failure. onPostExecute puts the icon and label back and then passes
 * the list to MainActivity.updatePrices, or calls MainActivity.showConnectionError when the result
 * is null.
 */
package app.calc.helpers

import android.os.AsyncTask
import android.view.View
import android.widget.TextView
import com.privaren.iqdtousd.MainActivity
import com.privaren.iqdtousd.R
import org.jsoup.Jsoup
import pl.droidsonroids.gif.GifImageView

class RatesFetchTask(val activity: MainActivity) : AsyncTask<String, Void, ArrayList<String>?>() {
    override fun doInBackground(vararg params: String?): ArrayList<String>? {
        var aU: ArrayList<String>? = null
        try {
            // Jsoup's timeout is in milliseconds, so 500000 allows up to 500 seconds. If execute
            // gets no URL, params[0]!! throws, and the catch turns that into a null result.
            val doc = Jsoup
                    .connect(params[0]!!)
                    .userAgent("https://www.google.com")
                    .timeout(500000)
            val inputValue = doc.get()

            aU = ArrayList()
            // Indexes 0 to 13 of the same selector fill the list in document order. If fewer than
            // 14 elements match, get throws and the catch sets the result to null, so a partial
            // list is never returned.
            aU.add(inputValue.select(".zfr3Q").get(0).text())
            aU.add(inputValue.select(".zfr3Q").get(1).text())
            aU.add(inputValue.select(".zfr3Q").get(2).text())
            aU.add(inputValue.select(".zfr3Q").get(3).text())
            aU.add(inputValue.select(".zfr3Q").get(4).text())
            aU.add(inputValue.select(".zfr3Q").get(5).text())
            aU.add(inputValue.select(".zfr3Q").get(6).text())
            aU.add(inputValue.select(".zfr3Q").get(7).text())
            aU.add(inputValue.select(".zfr3Q").get(8).text())
            aU.add(inputValue.select(".zfr3Q").get(9).text())
            aU.add(inputValue.select(".zfr3Q").get(10).text())
            aU.add(inputValue.select(".zfr3Q").get(11).text())
            aU.add(inputValue.select(".zfr3Q").get(12).text())
            aU.add(inputValue.select(".zfr3Q").get(13).text())

        } catch (e: Exception) {
            aU = null
        }
        return aU
    }

    override fun onPostExecute(result: ArrayList<String>?) {
        super.onPostExecute(result)
        // This runs on the main thread. The icon and label are restored for both outcomes, and any
        // exception, such as a view that is not found, is only printed.
        try { /* Find views */
            activity.findViewById<GifImageView>(R.id.last_up).setImageResource(R.drawable.ic_update)
            activity.findViewById<TextView>(R.id.update_since).visibility = View.VISIBLE

            if(result != null) {
                MainActivity.updatePrices(activity, result)
            } else {
                MainActivity.showConnectionError(activity)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPreExecute() {
        super.onPreExecute()
        activity.findViewById<GifImageView>(R.id.last_up).setImageResource(R.drawable.refreshing)
        activity.findViewById<TextView>(R.id.update_since).visibility = View.GONE
    }


}
