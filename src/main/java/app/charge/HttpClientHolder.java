package app.charge;

import app.remote.ApiRepository;

/**
 * Wraps one ApiRepository that is fixed at construction and never replaced.
 */
public final class HttpClientHolder {

    public final ApiRepository httpClient;
    public HttpClientHolder(ApiRepository httpClientManager) {
        v5.l_2.e(httpClientManager, "httpClientManager");
        this.httpClient = httpClientManager;
    }
}
