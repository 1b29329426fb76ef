// Stands in for androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest (R8 name G2.h_2):
// the registration URIs of its web trigger params.
package G2

import android.net.Uri

class h_2(val triggerUris: List<Uri>)
