// Stands in for androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest (R8 name G2.g_2):
// the registration URIs of its web source params.
package G2

import android.net.Uri

class g_2(val sourceUris: List<Uri>)
