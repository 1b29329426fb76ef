/*
 * Keeps at most one wrapped analytics listener per origin name in a concurrent map, each wrapper
 * built around the measurement SDK given at construction. Registration returns a handle on success
 * and null otherwise.
 */
package service.core;

import common.Guards;

import java.util.concurrent.ConcurrentHashMap;

import measurement.MeasurementSdk;

import origins.OriginRules;

public final class ServiceRegistry implements AnalyticsConnector {
    public static volatile ServiceRegistry instance;
    public final MeasurementSdk sdk;
    public final ConcurrentHashMap listeners;

    public ServiceRegistry(MeasurementSdk sdk) {
        Guards.checkNotNull(sdk);
        this.sdk = sdk;
        this.listeners = new ConcurrentHashMap<>();
    }

    /**
     * Returns null in three cases: the origin is in the excluded set, a listener is already stored
     * under it, or it is neither "fiam" nor "clx". An empty origin skips the duplicate check but
     * then matches neither name.
     */
    public final AnalyticsConnectorHandle registerAnalyticsConnectorListener(String origin, AnalyticsConnectorListener listener) {
        if (OriginRules.excluded.contains(origin)) return null;
        // An already registered, non-null listener for this name is kept
        if (!origin.isEmpty() && this.listeners.containsKey(origin) && this.listeners.get(origin) != null)
            return null;
        Object wrapper = null;
        if ("fiam".equals(origin)) {
            wrapper = new FiamListenerWrapper(this.sdk, listener);
        } else if ("clx".equals(origin)) {
            wrapper = new ClxListenerWrapper(this.sdk, listener);
        }
        if (wrapper != null) {
            this.listeners.put(origin, wrapper);
            return new AnalyticsConnectorHandle(6);
        }
        return null;
    }
}
