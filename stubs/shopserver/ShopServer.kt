package shopserver

import io.branch.referral.Branch
import java.net.InetAddress
import java.util.concurrent.CountDownLatch
import javax.net.ssl.HttpsURLConnection
import okhttp3.Protocol
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

/**
 * A small working stand-in for the shop's REST API, on loopback over HTTPS.
 *
 * [start] serves on 127.0.0.1 (a free port), makes the JVM trust its certificate (see [ServerTls])
 * and sets the system property [URL_PROPERTY] to its base URL; RestClient then sends every call to
 * `<base URL><original host>/<path>`; it points Branch's link service at `<base URL>api2.branch.io/`
 * (see [RoutesBranch]), whose HttpsURLConnection trusts the server too. Start it before the app builds its HTTP client.
 *
 * The catalogue comes from catalog.json; accounts, tokens, sessions, wishlists, carts and orders
 * live in memory ([state]) for as long as the server runs. Payment is not taken: orders wait for
 * payment until a test calls [markOrderPaid].
 */
class ShopServer private constructor() {

    private val lock = Any()
    private val server = MockWebServer()
    val state = ShopState(ShopData.load())
    private val routes = Routes(state)

    /** The port the server listens on. */
    val port: Int

    /** The value of [URL_PROPERTY]: "https://127.0.0.1:PORT/". */
    val baseUrl: String

    init {
        server.protocols = listOf(Protocol.HTTP_1_1)
        server.useHttps(ServerTls.serverCertificates().sslSocketFactory(), false)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val call = ApiCall.from(request)
                return try {
                    synchronized(lock) { routes.dispatch(call) }
                } catch (e: Exception) {
                    System.err.println("shopserver: ${call.method} /${call.path} failed: $e")
                    Reply.error(500, "Internal server error", "INTERNAL_ERROR")
                }
            }
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        port = server.port
        baseUrl = "https://127.0.0.1:$port/"
    }

    /** The billing service's word that an order is paid; false when no such order awaits payment. */
    fun markOrderPaid(orderId: String): Boolean = synchronized(lock) { state.markOrderPaid(orderId) }

    /** Clears the in-memory state (accounts back to the seed users), e.g. between tests. */
    fun reset() = synchronized(lock) { state.reset() }

    /** Runs [block] on the state while no request is being answered. */
    fun <T> withState(block: (ShopState) -> T): T = synchronized(lock) { block(state) }

    /** Stops the server and clears the settings, so the app and Branch go back to their own hosts. */
    fun shutdown() {
        synchronized(ShopServer::class.java) {
            if (running === this) {
                running = null
                if (System.getProperty(URL_PROPERTY) == baseUrl) System.clearProperty(URL_PROPERTY)
                Branch.setAPIUrl(null)
            }
        }
        server.shutdown()
    }

    companion object {

        /** The setting RestClient reads: when set, every base URL becomes `<setting><original host>/`. */
        const val URL_PROPERTY = "soco.api.url"

        @Volatile
        private var running: ShopServer? = null

        /** Starts the server once (later calls return the running one) and points the app and Branch at it. */
        @JvmStatic
        fun start(): ShopServer = synchronized(ShopServer::class.java) {
            val server = running ?: ShopServer().also { running = it }
            System.setProperty(URL_PROPERTY, server.baseUrl)
            Branch.setAPIUrl(server.baseUrl + RoutesBranch.HOST + "/")
            HttpsURLConnection.setDefaultSSLSocketFactory(ServerTls.clientSocketFactory())
            server
        }

        /** Starts the server alone, prints its URL and serves until the process is killed. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = start()
            println(server.baseUrl)
            println("certificate (PEM): " + System.getProperty(ServerTls.CERT_PROPERTY))
            println("example: curl --cacert <certificate> ${server.baseUrl}api.shopapp.example/countries")
            System.out.flush()
            CountDownLatch(1).await()
        }
    }
}
