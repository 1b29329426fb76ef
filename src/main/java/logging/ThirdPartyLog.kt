package logging

/** The logger that library-side code logs through: the app's one logger. */
object ThirdPartyLog {
    @JvmField
    val DEFAULT: AgentLogger = AgentLog
}
