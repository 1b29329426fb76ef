package app.logging

/** The app's one logger (logging.AgentLog) under this package's name. */
typealias AgentLogger = logging.AgentLog
