package unnamed

import java.io.IOException

/**
 * Abstraction to read and write TLS-specific features of the underlying socket.
 */
interface SocketAdapter {
    /**
     * Returns true if this platform is supported.
     */
    val isSupported: Boolean

    /**
     * Returns true if this adapter can be used with the [sslSocket].
     */
    public fun matchesSocket(sslSocket: javax.net.ssl.SSLSocket): Boolean

    /**
     * Configures the socket.
     */
    @Throws(IOException::class, NoSuchMethodException::class)
    fun configureSocket(
        sslSocket: javax.net.ssl.SSLSocket,
        host: String,
        protocols: List<*>,
    )

    /**
     * Returns the negotiated protocol, if any. Returns null if no protocol was
     * negotiated.
     */
    @Throws(NoSuchMethodException::class)
    public fun getSelectedProtocol(sslSocket: javax.net.ssl.SSLSocket): String?
}
