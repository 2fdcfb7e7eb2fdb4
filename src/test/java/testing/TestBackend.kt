package testing

import android.os.Looper
import app.config2.AppConfig
import app.net.Repository
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import java.nio.file.Path

/** Starts the backend replacement on 127.0.0.1 (on [data], else the served data) and points the app at it through the api_url setting. */
fun startBackend(isB: Boolean = true, data: Path? = null): BackendServer {
    val server = if (data == null) BackendServer(isB) else BackendServer(data, isB)
    AppConfig.apiUrl = server.start(0)
    Repository.api = Repository.createApi()
    return server
}

/** Runs the main looper until [condition] holds; requests run on their own threads meanwhile. */
fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(10)
    }
    throw AssertionError("not reached within $timeoutMs ms")
}
