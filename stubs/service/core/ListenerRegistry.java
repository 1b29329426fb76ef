// Stands in for the Firebase AnalyticsConnector interface that ServiceRegistry implements:
// createService is registerAnalyticsConnectorListener(origin, listener).
package service.core;

import subtitle.SubtitleController;

public interface ListenerRegistry {
    SubtitleController createService(String agentName, AnalyticsConnectorListener listener);
}
