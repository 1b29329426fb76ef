// Stands in for androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest (R8 name G2.g_2):
// the registration URIs of its web source params.
package androidx.privacysandbox.ads.adservices.measurement

import android.net.Uri

class WebSourceRegistrationRequest(val sourceUris: List<Uri>)
