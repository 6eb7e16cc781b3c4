package com.belvarel.soco.start

/**
 * Starts the shop server stand-in (stubs/shopserver, `shopserver.ShopServer.start()`, which points
 * the app's RestClient at it through the system property soco.api.url) when the build holds it.
 * Named by string, so the start also runs without it: the app then meets a server it cannot reach.
 */
object ShopServerLink {
    private var server: Any? = null

    fun start(say: (String) -> Unit) {
        try {
            val cls = Class.forName("shopserver.ShopServer")
            val server = cls.getMethod("start").invoke(null)
            this.server = server
            val url = cls.getMethod("getBaseUrl").invoke(server)
            say("shop server stand-in: $url")
        } catch (e: ClassNotFoundException) {
            say("shop server stand-in: not in the build; the app's calls go to its own hosts, which cannot be reached")
        } catch (e: ReflectiveOperationException) {
            say("shop server stand-in: failed to start (${e.cause ?: e}); the app's server cannot be reached")
        }
    }

    /** How many requests the stand-in has answered (its MockWebServer's count), or null without it. */
    fun requestCount(): Int? = try {
        server?.let { s ->
            val field = s.javaClass.getDeclaredField("server").apply { isAccessible = true }
            val mock = field.get(s)
            mock.javaClass.getMethod("getRequestCount").invoke(mock) as Int
        }
    } catch (e: ReflectiveOperationException) {
        null
    }
}
