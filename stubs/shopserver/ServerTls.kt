package shopserver

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.security.KeyStore
import javax.net.ssl.SSLSocketFactory
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate

/**
 * The server's TLS identity and the JVM trust that goes with it.
 *
 * RestClient's OkHttp client accepts only ConnectionSpec.MODERN_TLS, so the stand-in serves HTTPS
 * with a self-made certificate for "localhost" and 127.0.0.1. OkHttp takes its trust manager from
 * the platform (Platform.get().platformTrustManager()): on a JVM that is the default PKIX trust
 * manager, and under Robolectric, where Conscrypt is the first provider, Conscrypt copies the
 * accepted issuers of that same default trust manager. Both read the javax.net.ssl.trustStore
 * properties when a client is built, so a trust store holding the JDK's CAs plus this certificate,
 * named by those properties before the app builds its client, makes the run trust the server.
 *
 * One certificate serves the whole JVM: its PEM file is named by the system property
 * [CERT_PROPERTY], so a second class loader (another Robolectric sandbox) reuses it and a client
 * built earlier keeps trusting the server.
 */
internal object ServerTls {

    const val CERT_PROPERTY = "shopserver.certificate"
    private const val STORE_PASSWORD = "shopserver"

    @Synchronized
    fun serverCertificates(): HandshakeCertificates {
        val held = heldCertificate()
        trust(held)
        return HandshakeCertificates.Builder()
            .heldCertificate(held)
            .build()
    }

    /**
     * A socket factory that trusts this certificate and the platform's CAs, for clients that connect
     * through HttpsURLConnection (Branch's link service): its default factory, Conscrypt's under
     * Robolectric, does not read the trust store properties.
     */
    @Synchronized
    fun clientSocketFactory(): SSLSocketFactory = HandshakeCertificates.Builder()
        .addTrustedCertificate(heldCertificate().certificate)
        .addPlatformTrustedCertificates()
        .build()
        .sslSocketFactory()

    private fun heldCertificate(): HeldCertificate {
        val known = System.getProperty(CERT_PROPERTY)?.let { File(it) }
        if (known != null && known.isFile) {
            return HeldCertificate.decode(known.readText())
        }
        val held = HeldCertificate.Builder()
            .commonName("localhost")
            .addSubjectAlternativeName("localhost")
            .addSubjectAlternativeName("127.0.0.1")
            .duration(3650, java.util.concurrent.TimeUnit.DAYS)
            .build()
        val file = File.createTempFile("shopserver-cert", ".pem")
        file.deleteOnExit()
        file.writeText(held.certificatePem() + held.privateKeyPkcs8Pem())
        System.setProperty(CERT_PROPERTY, file.absolutePath)
        return held
    }

    /** Writes a PKCS12 trust store (the current CAs plus this certificate) and names it in the properties. */
    private fun trust(held: HeldCertificate) {
        val store = KeyStore.getInstance("PKCS12")
        store.load(null, null)
        val previous = currentTrustStore()
        if (previous != null) {
            for (alias in previous.aliases()) {
                if (previous.isCertificateEntry(alias)) {
                    store.setCertificateEntry(alias, previous.getCertificate(alias))
                }
            }
        }
        store.setCertificateEntry("shopserver-localhost", held.certificate)
        val file = File.createTempFile("shopserver-trust", ".p12")
        file.deleteOnExit()
        FileOutputStream(file).use { store.store(it, STORE_PASSWORD.toCharArray()) }
        System.setProperty("javax.net.ssl.trustStore", file.absolutePath)
        System.setProperty("javax.net.ssl.trustStorePassword", STORE_PASSWORD)
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
    }

    /** The trust store the JVM uses now: the one the properties name, else the JDK's cacerts. */
    private fun currentTrustStore(): KeyStore? {
        val named = System.getProperty("javax.net.ssl.trustStore")
        val path = if (!named.isNullOrEmpty() && named != "NONE") named else {
            val home = System.getProperty("java.home")
            listOf("$home/lib/security/jssecacerts", "$home/lib/security/cacerts")
                .firstOrNull { File(it).isFile } ?: return null
        }
        val password = if (path == named) System.getProperty("javax.net.ssl.trustStorePassword") else "changeit"
        val type = if (path == named) System.getProperty("javax.net.ssl.trustStoreType") else null
        return try {
            val store = KeyStore.getInstance(type ?: KeyStore.getDefaultType())
            FileInputStream(path).use { store.load(it, password?.toCharArray()) }
            store
        } catch (e: Exception) {
            System.err.println("shopserver: cannot read trust store $path: $e")
            null
        }
    }
}
