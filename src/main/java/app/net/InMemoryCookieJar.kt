/*
 * Keeps one list of cookies in memory and sends it with every request, whatever its url.
 */
package app.net

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class InMemoryCookieJar : CookieJar {
    private var cookies: List<Cookie> = emptyList()
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        return cookies
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        // An empty list leaves the earlier cookies in place rather than clearing them.
        if (cookies.isNotEmpty()) {
            this.cookies = cookies
        }
    }
}
