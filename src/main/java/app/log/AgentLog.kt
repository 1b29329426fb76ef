package app.log

/** The app's one logger (logging.AgentLog) under this package's name. */
typealias AgentLog = logging.AgentLog
