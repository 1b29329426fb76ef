package logging

/**
 * The app's logger. Every line goes to android.util.Log under [tag] and, once a [LogFileHandler]
 * has been started, to the app's log file as well.
 */
open class AgentLogger(private val tag: String = "ObdenorAgent") {

    fun debug(msg: String) = write(android.util.Log.DEBUG, tag, msg, null)
    fun info(msg: String) = write(android.util.Log.INFO, tag, msg, null)
    fun warn(msg: String) = write(android.util.Log.WARN, tag, msg, null)
    fun warn(e: Throwable?, msg: String) = write(android.util.Log.WARN, tag, msg, e)
    fun error(msg: String) = write(android.util.Log.ERROR, tag, msg, null)
    fun error(e: Throwable?, msg: String) = write(android.util.Log.ERROR, tag, msg, e)
    fun report(e: Throwable) = error(e, e.message ?: e.toString())

    fun v(msg: String) = write(android.util.Log.VERBOSE, tag, msg, null)
    fun d(msg: String) = debug(msg)
    fun d(tag: String, msg: String) = write(android.util.Log.DEBUG, tag, msg, null)
    fun i(msg: String) = info(msg)
    fun i(tag: String, msg: String) = write(android.util.Log.INFO, tag, msg, null)
    fun w(msg: String) = warn(msg)
    fun e(msg: String) = error(msg)
    fun e(e: Throwable?, msg: String) = error(e, msg)

    private fun write(priority: Int, tag: String, msg: String, e: Throwable?) {
        // A call whose message was left empty logs nothing.
        if (msg.isEmpty() && e == null) return
        val text = if (e == null) msg else msg + '\n' + android.util.Log.getStackTraceString(e)
        android.util.Log.println(priority, tag, text)
        LogFileHandler.active?.append(priority, tag, text)
    }
}

/** The one logger instance; Java callers reach it as `AgentLog.logger`. */
object AgentLog : AgentLogger() {
    @JvmField
    val logger: AgentLogger = this
}

/** The same logger under the name logging.Log (`Log.d(...)`). */
typealias Log = AgentLog
