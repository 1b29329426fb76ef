// Stands in for Firebase AnalyticsConnector.AnalyticsConnectorListener, the listener given to
// ServiceRegistry.registerAnalyticsConnectorListener.
package service.core;

import android.os.Bundle;

public interface AnalyticsConnectorListener {
    void onMessageTriggered(int id, Bundle extras);
}
