/*
 * Wraps one ApiRepository, rejecting null through Intrinsics.checkNotNullParameter; ProviderTask
 * kind 4 builds it.
 */
package app.charge;

import kotlin.jvm.internal.Intrinsics;

import app.remote.ApiRepository;

public final class HttpClientHolder {

    public final ApiRepository apiRepository;
    public HttpClientHolder(ApiRepository httpClientManager) {
        Intrinsics.checkNotNullParameter(httpClientManager, "httpClientManager");
        this.apiRepository = httpClientManager;
    }
}
