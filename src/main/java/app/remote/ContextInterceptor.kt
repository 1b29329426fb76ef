package app.remote

import android.content.Context
import app.settings.SettingsStore
import okhttp3.Interceptor
import okhttp3.Response

/** Sends the stored car id, once the car is registered, as the carId header of every request. */
class ContextInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val carId = SettingsStore.getInstance(context).get().carId
        val request = chain.request().newBuilder()
        if (!carId.isNullOrEmpty()) {
            request.header("carId", carId)
        }
        return chain.proceed(request.build())
    }
}
