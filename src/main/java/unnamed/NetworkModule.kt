package unnamed

import com.zenvitix.infoboard.network.ZenviTixApi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

/** Retrofit + OkHttp for the app's web API. The base URL is a setting; runs and tests point it elsewhere. */
object NetworkModule {
    @JvmStatic
    var baseUrl: String = BuildConfig.API_BASE_URL
        set(value) {
            field = value
            client = null
        }

    private var client: ZenviTixApi? = null

    val api: ZenviTixApi
        @Synchronized get() = client ?: Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build())
            .build()
            .create(ZenviTixApi::class.java)
            .also { client = it }
}
