// Stand-in for OkHttpClient built from a builder: a real OkHttpClient with the builder's settings.
package http;

import okhttp3.OkHttpClient;

public final class HttpClient extends OkHttpClient {
    public HttpClient(ClientBuilder builder) {
        super(builder.toOkHttp());
    }
}
