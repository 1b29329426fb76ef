package sinks;

import logging.AgentLog;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * The HTTP logging interceptor's output: kind 13 for the client with the context interceptor
 * (ServiceProvider(16)), kind 12 for the plain client (ServiceProvider(17)). Each line goes to the
 * app's log.
 */
public final class LogSink implements HttpLoggingInterceptor.Logger {
    public final int kind;

    public LogSink(int kind) {
        this.kind = kind;
    }

    @Override
    public void log(String message) {
        AgentLog.logger.debug(message);
    }
}
