package app.calc.helpers

import com.privaren.iqdtousd.MainActivity

class RefreshTicker(val activity: MainActivity) : Runnable {
    override fun run() {
        // Refreshes and reposts itself each run, then cancels when selectedIndex is 0, so the loop
        // stops on the next tick.
        activity.refresh()
        activity.handler.postDelayed(this, activity.refreshIntervalMillis)
        if (activity.selectedIndex == 0) {
            activity.handler.removeCallbacks(this)
        }
    }
}
