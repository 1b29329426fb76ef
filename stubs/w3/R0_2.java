// Stands in for the GMS measurement scion API interface (R8 name w3.R0_2) that AppMeasurementBridge implements:
// b logEvent, c generateEventId, d clearConditionalUserProperty, e/f current screen name/class,
// g getConditionalUserProperties, h setConditionalUserProperty, i getMaxUserProperties, j cachedAppInstanceId,
// k/n begin/endAdUnitExposure, l gmpAppId, m getUserProperties.
package w3;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface R0_2 {
    void b(String first, String second, Bundle bundle);

    long c();

    void d(String first, String second, Bundle bundle);

    String e();

    String f();

    List g(String first, String second);

    void h(Bundle bundle);

    int i(String value);

    String j();

    void k(String value);

    String l();

    Map m(String first, String second, boolean flag);

    void n(String value);
}
