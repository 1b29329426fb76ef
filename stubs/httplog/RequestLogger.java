// Stand-in for OkHttp's HttpLoggingInterceptor under the name the app's code uses; level is the
// Level in its unboxed form, ordinal + 1 (1 NONE, 2 BASIC, 3 HEADERS, 4 BODY).
package httplog;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;
import sinks.LogSink;

public final class RequestLogger implements Interceptor {
    public int level = 1;
    private final HttpLoggingInterceptor delegate;

    public RequestLogger(LogSink sink) {
        this.delegate = new HttpLoggingInterceptor(sink);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        delegate.setLevel(HttpLoggingInterceptor.Level.values()[level - 1]);
        return delegate.intercept(chain);
    }
}
