// Stands in for androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest (R8 name G2.h_2):
// the registration URIs of its web trigger params.
package androidx.privacysandbox.ads.adservices.measurement

import android.net.Uri

class WebTriggerRegistrationRequest(val triggerUris: List<Uri>)
