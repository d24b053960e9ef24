package com.privaren.iqdtousd

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.net.InetSocketAddress
import java.net.URI
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

/** A rates page, in the form RatesFetchTask reads, served where the rates_url setting points. */
class RatesPage : Closeable {
    /**
     * 13 prices, then Unix seconds two hours back; volatile because the server thread reads this
     * while tests replace it.
     */
    @Volatile var values = listOf("132,000", "150,000", "149,000", "150,500", "150,000", "150,300", "149,800",
        "150,400", "149,900", "150,600", "150,100", "150,200", "149,700", "${System.currentTimeMillis() / 1000 - 7200}")
    /**
     * Counts every request, on any path.
     */
    val requests = AtomicInteger()
    private val server = HttpServer.create(
        InetSocketAddress("127.0.0.1", URI(RuntimeEnvironment.getApplication().getString(R.string.rates_url)).port), 0)

    init {
        server.createContext("/") { exchange ->
            requests.incrementAndGet()
            // Each value sits in its own span with nothing between them.
            val body = values.joinToString("") { "<span class=\"zfr3Q\">$it</span>" }.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
    }

    /**
     * Stops at once; each test must close the page so the next one can bind the port.
     */
    override fun close() = server.stop(0)
}

/**
 * With 0 seconds, only tasks already due run.
 */
fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

/** Runs the main looper until the condition holds; the rates are fetched on a thread of their own. */
fun idleUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10000
    while (!condition()) {
        // Fails after 10 s of real time.
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
        idle()
    }
}

/** Opens the screen that the activity started last, after checking that the intent names it. */
fun <T : Activity> started(from: Activity, screen: Class<T>): T {
    val intent = shadowOf(from).nextStartedActivity
    assertEquals(screen.name, intent.component!!.className)
    return Robolectric.buildActivity(screen, intent).setup().get()
}

/** Opens the app as its launcher does: Startup, by the launcher intent, then the activity it starts. */
fun launch(): MainActivity {
    ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(500, 0) }
    val app = RuntimeEnvironment.getApplication()
    val startup = Robolectric.buildActivity(Startup::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName))
        .setup().get()
    // Startup finishes once it has started the main screen.
    assertTrue(startup.isFinishing)
    return started(startup, MainActivity::class.java)
}

/** Waits for the fetch that a refresh started: onPostExecute shows update_since again. */
fun fetched(main: MainActivity) = idleUntil { main.findViewById<TextView>(R.id.update_since).visibility == View.VISIBLE }

/** The main screen once the splash is gone and the first fetch has finished. */
fun loaded(): MainActivity {
    val main = launch()
    idle(2)
    fetched(main)
    return main
}
