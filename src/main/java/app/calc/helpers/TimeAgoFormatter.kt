/*
 * Turns a timestamp into a localized "time ago" phrase built from string resources. The timestamp
 * can be in seconds or milliseconds. It returns null for future or non-positive times. Longer gaps
 * fall into coarser buckets: minutes, then hours, then "yesterday", then days.
 */
package app.calc.helpers

import android.content.Context
import com.privaren.iqdtousd.R

class TimeAgoFormatter {
    fun formatTimeAgo(timeSec: Long, ctx: Context): String? {

        val now: Long = System.currentTimeMillis()
        var time = timeSec
        // A value under 10^12 is taken as seconds, so 5000 becomes 5,000,000 ms.
        if (time < 1000000000000L) {
            time *= 1000
        }

        if (time > now || time <= 0) {
            return null
        }

        val diff = now - time

        return when {
            diff < MINUTE_MILLIS -> ctx.getString(R.string.now)
            diff < 2 * MINUTE_MILLIS -> ctx.getString(R.string.since) + " " + ctx.getString(R.string.minute)
            // From 2 to 49 minutes the count is floored, so a 150,000 ms gap shows 2 minutes.
            diff < 50 * MINUTE_MILLIS -> ctx.getString(R.string.since) + " " + (diff / MINUTE_MILLIS).toString() + " " + ctx.getString(R.string.minute)
            diff < 90 * MINUTE_MILLIS -> ctx.getString(R.string.since) + " " + ctx.getString(R.string.hour)
            // Hours are floored too, so anything from 90 to 119 minutes shows 1, and 150 minutes
            // shows 2.
            diff < 24 * HOUR_MILLIS -> ctx.getString(R.string.since) + " " + (diff / HOUR_MILLIS).toString() + " " + ctx.getString(R.string.hour)
            diff < 48 * HOUR_MILLIS -> ctx.getString(R.string.since) + " " + ctx.getString(R.string.yesterday)
            else -> ctx.getString(R.string.since) + " " + (diff / DAY_MILLIS).toString() + " " + ctx.getString(R.string.day)
        }
    }

    companion object {
        private const val MINUTE_MILLIS = 60000L
        private const val HOUR_MILLIS = 3600000L
        private const val DAY_MILLIS = 86400000L
    }
}
