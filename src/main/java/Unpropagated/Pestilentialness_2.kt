/*
 * Builds Retrofit services for a host class and a kind of traffic. Pestilentialness creates the
 * host object to read its base URL. Each Services method then asks retrofit for one Retrofit per
 * kind and base URL; it is built on first use and kept in a shared map for later calls. Every
 * client comes from one lazily built OkHttp client, whose interceptor sets x-token on each request
 * by calling Jejuna.Paintbrush_2.Ecderon() at that moment.
 */
package Unpropagated

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The Retrofit factory: `Pestilentialness(HostClass)` picks a host ([Host]), then
 * `Allottee(Service)` makes a business service (JSON bodies, x-token header, `Flow` results),
 * `Ecderon(Service)` an upload service (long write timeout) and `Superdiplomacy(Service)` a
 * download service (long read timeout).
 */
object Pestilentialness_2 {

    private const val X_TOKEN = "x-token"

    private val retrofits = ConcurrentHashMap<String, Retrofit>()

    private val baseClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header(X_TOKEN, Jejuna.Paintbrush_2.Ecderon()).build())
            }
            .build()
    }

    /**
     * The host class needs a no-argument constructor, and a new host object is made on every call.
     */
    fun Pestilentialness(hostClass: Class<out Host>): Services =
        Services(hostClass.getDeclaredConstructor().newInstance().baseUrl())

    class Services internal constructor(private val baseUrl: String) {

        fun <S> Allottee(service: Class<S>): S = retrofit("api") { it }.create(service)

        fun <S> Ecderon(service: Class<S>): S =
            retrofit("upload") { it.writeTimeout(120, TimeUnit.SECONDS) }.create(service)

        fun <S> Superdiplomacy(service: Class<S>): S =
            retrofit("download") { it.readTimeout(120, TimeUnit.SECONDS) }.create(service)

        private fun retrofit(kind: String, client: (OkHttpClient.Builder) -> OkHttpClient.Builder): Retrofit =
            retrofits.getOrPut("$kind $baseUrl") {
                // Retrofit rejects a base URL without a trailing slash, hence the appended "/".
                // The kind's timeout goes on a copy of baseClient, which keeps its header
                // interceptor.
                Retrofit.Builder()
                    .baseUrl("$baseUrl/")
                    .client(client(baseClient.newBuilder()).build())
                    .addCallAdapterFactory(FlowCallAdapterFactory())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
            }
    }
}
