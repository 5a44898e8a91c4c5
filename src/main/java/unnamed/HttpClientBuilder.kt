/*
 * Collects OkHttp client settings in nullable fields and turns them into an OkHttpClient.
 * HttpClient copies each non-null field onto a fresh OkHttpClient.Builder and then builds it, so a
 * null field keeps OkHttp's default. The two interceptor lists are always appended. Durations
 * turns second counts into the Int milliseconds that the timeout fields hold.
 */
package unnamed

import java.net.Proxy
import java.net.ProxySelector
import java.util.concurrent.TimeUnit
import javax.net.SocketFactory
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Authenticator
import okhttp3.CertificatePinner
import okhttp3.ConnectionPool
import okhttp3.ConnectionSpec
import okhttp3.CookieJar
import okhttp3.Dispatcher
import okhttp3.Dns
import okhttp3.EventListener
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.internal.tls.CertificateChainCleaner

/**
 * OkHttp's client builder as the compiled Glide setup writes it: fields set one by one, then
 * HttpClient(builder) builds the real OkHttpClient through OkHttpClient.Builder. Unset fields keep
 * OkHttp's defaults; the chain cleaner follows from the trust manager, as in OkHttp.
 */
class HttpClientBuilder {
    var dispatcher: Dispatcher? = null
    var connectionPool: ConnectionPool? = null
    /**
     * Appended in this order to the fresh builder's empty lists, so OkHttp runs the interceptors
     * in the order they were added here.
     */
    val interceptors: MutableList<Interceptor> = mutableListOf()
    val networkInterceptors: MutableList<Interceptor> = mutableListOf()
    var retryOnConnectionFailure: Boolean? = null
    var authenticator: Authenticator? = null
    var followRedirects: Boolean? = null
    var followSslRedirects: Boolean? = null
    var cookieJar: CookieJar? = null
    var dns: Dns? = null
    var proxy: Proxy? = null
    var proxySelector: ProxySelector? = null
    var proxyAuthenticator: Authenticator? = null
    var socketFactory: SocketFactory? = null
    var sslSocketFactory: SSLSocketFactory? = null
    /**
     * Applied only together with sslSocketFactory; HttpClient sets neither of them when the other
     * is null.
     */
    var trustManager: X509TrustManager? = null
    var connectionSpecs: List<ConnectionSpec>? = null
    var protocols: List<Protocol>? = null
    var hostnameVerifier: HostnameVerifier? = null
    var certificatePinner: CertificatePinner? = null
    var certificateChainCleaner: CertificateChainCleaner? = null
    /**
     * Millisecond values; for example Durations.toTimeoutMillis(15) gives 15000 for a 15-second
     * timeout.
     */
    var callTimeoutMillis: Int? = null
    var connectTimeoutMillis: Int? = null
    var readTimeoutMillis: Int? = null
    var writeTimeoutMillis: Int? = null
    var pingIntervalMillis: Int? = null
    var minWebSocketMessageToCompress: Long? = null
    var eventListenerFactory: EventListener.Factory? = null
}

/** The trust manager of a built client, under the builder's field name. */
val OkHttpClient.trustManager: X509TrustManager? get() = x509TrustManager

/** Builds the real client from the fields set on the builder. */
fun HttpClient(fields: HttpClientBuilder): OkHttpClient = OkHttpClient.Builder().apply {
    fields.dispatcher?.let { dispatcher(it) }
    fields.connectionPool?.let { connectionPool(it) }
    // addAll appends to the builder's mutable lists, so an empty list here adds nothing and leaves
    // the builder without interceptors.
    interceptors().addAll(fields.interceptors)
    networkInterceptors().addAll(fields.networkInterceptors)
    fields.retryOnConnectionFailure?.let { retryOnConnectionFailure(it) }
    fields.authenticator?.let { authenticator(it) }
    fields.followRedirects?.let { followRedirects(it) }
    fields.followSslRedirects?.let { followSslRedirects(it) }
    fields.cookieJar?.let { cookieJar(it) }
    fields.dns?.let { dns(it) }
    fields.proxy?.let { proxy(it) }
    fields.proxySelector?.let { proxySelector(it) }
    fields.proxyAuthenticator?.let { proxyAuthenticator(it) }
    fields.socketFactory?.let { socketFactory(it) }
    val ssl = fields.sslSocketFactory
    val trust = fields.trustManager
    // OkHttp takes the socket factory and trust manager as a pair. With only one of them set,
    // neither is applied and OkHttp keeps its platform TLS setup.
    if (ssl != null && trust != null) sslSocketFactory(ssl, trust)
    fields.connectionSpecs?.let { connectionSpecs(it) }
    fields.protocols?.let { protocols(it) }
    fields.hostnameVerifier?.let { hostnameVerifier(it) }
    fields.certificatePinner?.let { certificatePinner(it) }
    fields.callTimeoutMillis?.let { callTimeout(it.toLong(), TimeUnit.MILLISECONDS) }
    fields.connectTimeoutMillis?.let { connectTimeout(it.toLong(), TimeUnit.MILLISECONDS) }
    fields.readTimeoutMillis?.let { readTimeout(it.toLong(), TimeUnit.MILLISECONDS) }
    fields.writeTimeoutMillis?.let { writeTimeout(it.toLong(), TimeUnit.MILLISECONDS) }
    fields.pingIntervalMillis?.let { pingInterval(it.toLong(), TimeUnit.MILLISECONDS) }
    fields.minWebSocketMessageToCompress?.let { minWebSocketMessageToCompress(it) }
    fields.eventListenerFactory?.let { eventListenerFactory(it) }
}.build()

/** Seconds as the milliseconds OkHttp's timeouts hold. */
object Durations {
    // SECONDS.toMillis multiplies by 1000, so 30 seconds gives 30000L, which is then narrowed to
    // Int for the timeout fields.
    fun toTimeoutMillis(seconds: Long): Int = TimeUnit.SECONDS.toMillis(seconds).toInt()
}
