// Stands in for androidx.privacysandbox.ads.adservices.measurement.SourceRegistrationRequest (R8 name G2.f_2):
// its registration URIs.
package G2

import android.net.Uri

class f_2(val registrationUris: List<Uri>)
