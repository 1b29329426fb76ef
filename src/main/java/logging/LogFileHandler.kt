package logging

import android.content.Context
import app.remote.ApiRepository
import app.settings.SettingsStore
import com.obdenor.agent.settings.FeatureEnum
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Keeps the app's log in one file under the app's files folder (`logs/agent.log`). While the
 * CLOUD_LOGGING feature is enabled, the lines are also sent to the server (car/cloud-logs) once a
 * minute.
 */
class LogFileHandler(private val context: Context) {

    private val dir = logDir(context)
    private val file = File(dir, "agent.log")
    private val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)
    private val pending = StringBuilder()

    fun start() {
        dir.mkdirs()
        active = this
        AgentLog.info("Log file: ${file.absolutePath}")
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            while (isActive) {
                delay(CLOUD_PERIOD)
                sendCloudLogs()
            }
        }
    }

    /** Sends the lines logged since the last call, when the CLOUD_LOGGING feature is enabled. */
    suspend fun sendCloudLogs() {
        val text = synchronized(this) { pending.toString().also { pending.setLength(0) } }
        if (text.isNotEmpty() && SettingsStore.getInstance(context).get().isFeatureEnabled(FeatureEnum.CLOUD_LOGGING)) {
            ApiRepository.getInstance().sendCloudLogs(text)
        }
    }

    @Synchronized
    internal fun append(priority: Int, tag: String, text: String) {
        try {
            val line = "${time.format(Date())} ${LEVELS.getOrElse(priority) { '?' }}/$tag: $text\n"
            file.appendText(line)
            pending.append(line)
        } catch (_: Exception) {
            // The log must never break its caller; android.util.Log already has the line.
        }
    }

    companion object {
        private const val CLOUD_PERIOD = 60_000L
        private const val LEVELS = "??VDIWEA"

        @Volatile
        internal var active: LogFileHandler? = null

        private fun logDir(context: Context) = File(context.filesDir, "logs")

        /** The files in the log folder, by name (what collect_logs sends). */
        @JvmStatic
        fun logFiles(context: Context): List<File> =
            logDir(context).listFiles()?.filter { it.isFile }?.sortedBy { it.name } ?: emptyList()
    }
}
