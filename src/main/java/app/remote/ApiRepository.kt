package app.remote

import app.lambda.ServiceProvider
import com.obdenor.agent.ObdenorApplication
import com.obdenor.agent.jobs.tasks.how_do_you_do.HowDoYouDoResult
import com.obdenor.agent.network.ApiService
import com.obdenor.agent.network.RegisterCarRequest
import com.obdenor.agent.network.RegisterCarResponse
import com.obdenor.agent.network.SendEventRequest
import com.obdenor.agent.network.TaskItemResponse
import com.obdenor.agent.network.UpdateTaskRequest
import kotlin.coroutines.cancellation.CancellationException
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

/**
 * The server's calls as Results: a 2xx answer gives success with its body (null when there is
 * none), any other status gives failure with an HttpException, and a transport error gives
 * failure with that exception.
 */
class ApiRepository(private val api: ApiService) {

    suspend fun registerCar(request: RegisterCarRequest): Result<RegisterCarResponse?> = call { api.registerCar(request) }

    suspend fun sendEvent(request: SendEventRequest): Result<ResponseBody?> = call { api.sendEvent(request) }

    suspend fun getTasks(): Result<List<TaskItemResponse>?> = call { api.getTasks() }

    suspend fun getTasksAndSendReport(report: HowDoYouDoResult): Result<List<TaskItemResponse>?> =
        call { api.getTasksAndSendReport(report) }

    suspend fun updateTask(request: UpdateTaskRequest): Result<ResponseBody?> = call { api.updateTask(request) }

    suspend fun sendCloudLogs(logMessage: String): Result<Unit?> = call { api.sendCloudLogs(logMessage) }

    private suspend fun <T> call(block: suspend () -> Response<T>): Result<T?> = try {
        val response = block()
        if (response.isSuccessful) Result.success(response.body()) else Result.failure(HttpException(response))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }

    companion object {
        @Volatile
        private var shared: ApiRepository? = null
        private var builtFor: Pair<Any?, String>? = null

        /**
         * The ApiService of ServiceProvider(8). It is built again when the application or the
         * server URL has changed since.
         */
        @JvmStatic
        fun getInstance(): ApiRepository = synchronized(this) {
            val key = Pair<Any?, String>(ObdenorApplication.instance, RemoteServices.baseUrl())
            shared?.takeIf { builtFor == key }
                ?: ApiRepository(ServiceProvider(8).invoke() as ApiService).also {
                    shared = it
                    builtFor = key
                }
        }
    }
}
