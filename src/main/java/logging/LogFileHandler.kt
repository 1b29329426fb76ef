package logging

import android.content.Context
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Keeps the app's log in a file under the app's files folder (`logs/agent.log`). At 1 MB the file
 * moves to `agent.1.log`, replacing the older one.
 */
class LogFileHandler(context: Context) {

    private val dir = logDir(context)
    private val file = File(dir, "agent.log")
    private val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)

    fun start() {
        dir.mkdirs()
        active = this
        AgentLog.info("Log file: ${file.absolutePath}")
    }

    @Synchronized
    internal fun append(priority: Int, tag: String, text: String) {
        try {
            if (file.length() > MAX_BYTES) {
                file.renameTo(File(dir, "agent.1.log"))
            }
            file.appendText("${time.format(Date())} ${LEVELS.getOrElse(priority) { '?' }}/$tag: $text\n")
        } catch (_: Exception) {
            // The log must never break its caller; android.util.Log already has the line.
        }
    }

    companion object {
        private const val MAX_BYTES = 1_000_000L
        private const val LEVELS = "??VDIWEA"

        @Volatile
        internal var active: LogFileHandler? = null

        private fun logDir(context: Context) = File(context.filesDir, "logs")

        /** The log files, oldest first (what collect_logs sends). */
        @JvmStatic
        fun logFiles(context: Context): List<File> =
            logDir(context).listFiles()?.filter { it.isFile }?.sortedBy { it.name } ?: emptyList()
    }
}
