// Stands in for the Firebase AnalyticsConnector interface that ServiceRegistry implements.
package service.core;

public interface AnalyticsConnector {
    AnalyticsConnectorHandle registerAnalyticsConnectorListener(String origin, AnalyticsConnectorListener listener);
}
