package service.core;

import common.Guards;

import java.util.concurrent.ConcurrentHashMap;

import listener.AnalyticsListener;

import measurement.MeasurementSdk;

import origins.OriginRules;

import store.TaskStore;

import subtitle.SubtitleController;

public final class ServiceRegistry implements ListenerRegistry {
    /**
     * Shared instance; volatile so a thread that reads it after assignment sees the fully built
     * registry.
     */
    public static volatile ServiceRegistry instance;
    public final MeasurementSdk sdk;
    public final ConcurrentHashMap listeners;

    public ServiceRegistry(MeasurementSdk sdk) {
        Guards.checkNotNull(sdk);
        this.sdk = sdk;
        this.listeners = new ConcurrentHashMap<>();
    }

    public final SubtitleController createService(String agentName, AnalyticsConnectorListener listener) {
        // Excluded names never get a listener, whether or not one is already registered.
        if (OriginRules.excluded.contains(agentName)) return null;
        // An already registered, non-null listener for this name is kept
        if (!agentName.isEmpty() && this.listeners.containsKey(agentName) && this.listeners.get(agentName) != null)
            return null;
        Object obj = null;
        if ("fiam".equals(agentName)) {
            obj = new AnalyticsListener(this.sdk, listener);
        } else if ("clx".equals(agentName)) {
            obj = new TaskStore(this.sdk, listener);
        }
        // Only "fiam" and "clx" build an object; any other name returns null and leaves the map
        // unchanged.
        if (obj != null) {
            // The put happens only after construction succeeds, so a throwing constructor leaves
            // no entry.
            this.listeners.put(agentName, obj);
            return new SubtitleController(6);
        }
        return null;
    }
}
