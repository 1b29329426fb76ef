package com.obdenor.agent.network

import com.obdenor.agent.jobs.tasks.how_do_you_do.HowDoYouDoResult
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Each call returns a Retrofit Response, so HTTP error codes come back as values rather than
 * exceptions. Network failures still throw.
 */
interface ApiService {

    @GET("car/get-tasks")
    suspend fun getTasks(): Response<List<TaskItemResponse>>


    // Same endpoint as getTasks, but also sends the report in the request body
    @POST("car/get-tasks")
    suspend fun getTasksAndSendReport(
        @Body request: HowDoYouDoResult
    ): Response<List<TaskItemResponse>>

    /**
     * The reply is read as a raw body with no parsing.
     */
    @POST("car/send-event")
    suspend fun sendEvent(@Body request: SendEventRequest): Response<ResponseBody>

    @POST("car/update-task")
    suspend fun updateTask(@Body request: UpdateTaskRequest): Response<ResponseBody>

    @POST("car/register")
    suspend fun registerCar(@Body request: RegisterCarRequest): Response<RegisterCarResponse>

    @POST("car/cloud-logs")
    suspend fun sendCloudLogs(@Body logMessage: String) : Response<Unit>

}
