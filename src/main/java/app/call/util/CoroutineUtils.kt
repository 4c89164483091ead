package app.call.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.torletor.http.FieldNameStrategy
import com.torletor.http.HandleApiResponseListener
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * The app's HTTP client: one OkHttp client and one Retrofit, built on first use, and each API
 * interface created once and shared by the repositories in app.remote and repo.
 *
 * The base URL is a setting read at start from the system property app.base.url (the start
 * command and the tests point it at the backend stand-in); without it the stand-in's default
 * address is used.
 */
object CoroutineUtils {

    const val BASE_URL_PROPERTY = "app.base.url"
    private const val DEFAULT_BASE_URL = "http://127.0.0.1:8080/"

    /**
     * Told about every answer that goes through ApiCallWrapper, failed or not.
     */
    @JvmField
    var responseListener: HandleApiResponseListener? = null

    /**
     * The app's interceptors (headers, token, common parameters); the app adds them at start,
     * before the first service is created.
     */
    @JvmField
    val interceptors: MutableList<Interceptor> = ArrayList()

    /**
     * The base URL setting, always ending in a slash.
     */
    @JvmStatic
    val baseUrl: String
        get() {
            val url = System.getProperty(BASE_URL_PROPERTY)?.trim().orEmpty().ifEmpty { DEFAULT_BASE_URL }
            return if (url.endsWith("/")) url else "$url/"
        }

    @JvmStatic
    val gson: Gson by lazy {
        GsonBuilder().setFieldNamingStrategy(FieldNameStrategy).create()
    }

    private fun newClient(interceptors: List<Interceptor>): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
        interceptors.forEach { builder.addInterceptor(it) }
        return builder.build()
    }

    /** The interceptors the current client was built with. */
    private var builtWith: List<Interceptor> = emptyList()

    private var retrofit: Retrofit? = null

    private val services = ConcurrentHashMap<Class<*>, Any>()

    /**
     * The one instance of the given API interface. Should the base URL setting or the interceptors
     * change (a test starting its own backend, the app starting again), Retrofit and the services are
     * built again.
     */
    @JvmStatic
    fun <T : Any> createService(service: Class<T>): T = synchronized(this) {
        val url = baseUrl
        val current = interceptors.toList()
        if (retrofit?.baseUrl()?.toString() != url || current != builtWith) {
            services.clear()
            builtWith = current
            retrofit = Retrofit.Builder()
                .baseUrl(url)
                .client(newClient(current))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
        }
        service.cast(services.getOrPut(service) { retrofit!!.create(service) })
    }

    /**
     * Rethrows the failure that a resumed value of a coroutine state machine carries (a kotlin.Result
     * failure); any other value passes. Result.success wraps the value as it is.
     */
    @JvmStatic
    fun throwOnFailure(value: Any?) {
        Result.success(value).getOrThrow()
    }
}
