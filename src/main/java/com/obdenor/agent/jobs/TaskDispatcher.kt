/*
 * Polls the server for tasks and runs each one by its name. execute() sends the car report from
 * CarReportDaemon along with the request when one exists; otherwise it asks for tasks alone. Each
 * task then passes through runTask in list order. handle() parses the task's JSON args into its
 * args class and calls CarTaskHandler, BrateNixController or CarFunctionService. Its return value
 * becomes the DONE result of update-task, and any other exception becomes a FAILED update.
 */
package com.obdenor.agent.jobs

import android.content.Context
import app.car.CarTaskHandler
import app.climate.bratenix.BrateNixController
import app.bratenix.CarFunctionService
import app.lambda.ServiceProvider
import app.remote.ApiRepository
import car.report.CarReportDaemon
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obdenor.agent.ObdenorApplication
import com.obdenor.agent.carUtils.SetFunctionResult
import com.obdenor.agent.carUtils.SetFunctionValueArgs
import com.obdenor.agent.carUtils.SetFunctionValueResult
import com.obdenor.agent.jobs.tasks.collect_logs.CollectLogsArgs
import com.obdenor.agent.jobs.tasks.how_do_you_do.HowDoYouDoArgs
import com.obdenor.agent.jobs.tasks.toggle_auto_guard.ToggleAutoGuardArgs
import com.obdenor.agent.jobs.tasks.toggle_features.ToggleFeaturesArgs
import com.obdenor.agent.jobs.tasks.toggle_holiday_mode.ToggleHolidayModeArgs
import com.obdenor.agent.jobs.tasks.turn_on_climate_or_book_travel.TurnOnClimateOrBrateNixArgs
import com.obdenor.agent.jobs.tasks.update_feature_settings.UpdateFeatureSettingsArgs
import com.obdenor.agent.jobs.tasks.where_car.WhereCarArgs
import com.obdenor.agent.network.TaskItemResponse
import com.obdenor.agent.network.UpdateTaskRequest
import kotlin.coroutines.cancellation.CancellationException
import logging.AgentLog

/**
 * The agent's task dispatcher (AgentService.taskDispatcher): asks the server for tasks, runs each one by
 * its name and reports its outcome with update-task.
 */
class TaskDispatcher(private val context: Context) {

    /**
     * The wire Gson from ServiceProvider(19), the same one RemoteServices gives Retrofit.
     */
    private val gson: Gson = ServiceProvider(19).invoke() as Gson

    private val handler: CarTaskHandler by lazy {
        // The handler is built on first use. It prefers the context's application and falls back
        // to the static instance, and it fails only if neither is an ObdenorApplication.
        val app = context.applicationContext as? ObdenorApplication ?: ObdenorApplication.instance
        CarTaskHandler(checkNotNull(app) { "Application is not created" }, 0)
    }

    /** One poll: the server is sent the daemon's car report when it has one; tasks run one after the other. */
    suspend fun execute() {
        val api = ApiRepository.getInstance()
        val report = CarReportDaemon.instance?.buildResult()
        // When no report is built, tasks are fetched without one.
        val response = if (report != null) api.getTasksAndSendReport(report) else api.getTasks()
        val tasks = response.getOrNull()
        // A failed fetch is logged and this poll ends; no tasks run until the next call.
        if (tasks == null) {
            AgentLog.logger.warn("Failed to get tasks: ${response.exceptionOrNull()?.message}")
            return
        }
        // Tasks run one after another, and each update is sent before the next task starts.
        for (task in tasks) {
            runTask(task)
        }
    }

    private suspend fun runTask(task: TaskItemResponse) {
        AgentLog.logger.info("Task ${task.taskId}: ${task.name}")
        val request = try {
            UpdateTaskRequest(task.taskId, STATUS_DONE, handle(task.name, task.args))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AgentLog.logger.error(e, "Task ${task.taskId} (${task.name}) failed")
            // The failure text is the exception message, or its toString() when the message is
            // null.
            UpdateTaskRequest(task.taskId, STATUS_FAILED, e.message ?: e.toString())
        }
        // A failed update is only logged; the task is not run or reported again here.
        val sent = ApiRepository.getInstance().updateTask(request)
        if (sent.isFailure) {
            AgentLog.logger.warn("Failed to update task ${task.taskId}: ${sent.exceptionOrNull()?.message}")
        }
    }

    /** Runs the task of this name with its args parsed into that task's args class. */
    private suspend fun handle(name: String, args: JsonElement?): Any? = when (name) {
        HOW_DO_YOU_DO -> handler.howDoYouDo(parse(args, HowDoYouDoArgs::class.java))
        TOGGLE_FEATURES -> handler.toggleFeatures(parse(args, ToggleFeaturesArgs::class.java))
        TOGGLE_HOLIDAY_MODE -> handler.toggleHolidayMode(parse(args, ToggleHolidayModeArgs::class.java))
        UPDATE_FEATURE_SETTINGS -> handler.updateFeatureSettings(parse(args, UpdateFeatureSettingsArgs::class.java))
        // Unlike the other tasks, missing args here fall back to a default WhereCarArgs() instead
        // of failing.
        WHERE_CAR -> handler.whereCar(gson.fromJson(args, WhereCarArgs::class.java) ?: WhereCarArgs())
        TURN_ON_CLIMATE_OR_BOOK_TRAVEL ->
            BrateNixController().turnOnClimateOrBrateNix(parse(args, TurnOnClimateOrBrateNixArgs::class.java))
        TOGGLE_AUTO_GUARD -> handler.toggleAutoGuard(parse(args, ToggleAutoGuardArgs::class.java))
        COLLECT_LOGS -> handler.collectLogs(parse(args, CollectLogsArgs::class.java))
        SET_FUNCTION_VALUES -> setFunctionValues(parse(args, SetFunctionValueArgs::class.java))
        else -> throw IllegalArgumentException("Unknown task: $name")
    }

    /**
     * Gson gives null for null args, and that null becomes an IllegalArgumentException. runTask
     * reports it as FAILED with the text "Task args are missing".
     */
    private fun <T> parse(args: JsonElement?, type: Class<T>): T =
        gson.fromJson(args, type) ?: throw IllegalArgumentException("Task args are missing")

    /**
     * For example, three results with two SUCCESS give success=false, totalCount=3 and
     * successCount=2. An empty function list gives success=true, because 0 equals 0.
     */
    private fun setFunctionValues(args: SetFunctionValueArgs): SetFunctionValueResult {
        val results = CarFunctionService.setFunctionValues(args.functions)
        val successCount = results.count { it.s == SetFunctionResult.SUCCESS }
        return SetFunctionValueResult(
            name = args.name,
            success = successCount == results.size,
            totalCount = results.size,
            successCount = successCount,
            results = results
        )
    }

    companion object {
        // Task names on the wire (the names of the task packages) and update-task statuses.
        const val HOW_DO_YOU_DO = "how_do_you_do"
        const val TOGGLE_FEATURES = "toggle_features"
        const val TOGGLE_HOLIDAY_MODE = "toggle_holiday_mode"
        const val UPDATE_FEATURE_SETTINGS = "update_feature_settings"
        const val WHERE_CAR = "where_car"
        const val TURN_ON_CLIMATE_OR_BOOK_TRAVEL = "turn_on_climate_or_book_travel"
        const val TOGGLE_AUTO_GUARD = "toggle_auto_guard"
        const val COLLECT_LOGS = "collect_logs"
        const val SET_FUNCTION_VALUES = "set_function_values"

        /**
         * These are the statuses that runTask sends in update-task.
         */
        const val STATUS_DONE = "DONE"
        const val STATUS_FAILED = "FAILED"
    }
}
