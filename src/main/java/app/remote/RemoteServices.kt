package app.remote

import app.lambda.ServiceProvider
import com.google.gson.Gson
import com.obdenor.agent.ObdenorApplication
import com.obdenor.agent.R
import com.obdenor.agent.network.ApiService
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the server's ApiService: the OkHttp client of ServiceProvider(16) and the wire Gson of
 * ServiceProvider(19).
 */
class RemoteServices {

    fun create(): ApiService = Retrofit.Builder()
        .baseUrl(baseUrl())
        .client(ServiceProvider(16).invoke() as OkHttpClient)
        .addConverterFactory(GsonConverterFactory.create(ServiceProvider(19).invoke() as Gson))
        .build()
        .create(ApiService::class.java)

    companion object {
        @JvmField
        val shared = RemoteServices()

        /** The system property obdenor.server.url, else the string resource server_url. */
        fun baseUrl(): String {
            val url = System.getProperty("obdenor.server.url")
                ?: checkNotNull(ObdenorApplication.instance) { "Application is not created" }.getString(R.string.server_url)
            return if (url.endsWith("/")) url else "$url/"
        }
    }
}
