// Stands in for androidx.privacysandbox.ads.adservices.measurement.SourceRegistrationRequest (R8 name G2.f_2):
// its registration URIs.
package androidx.privacysandbox.ads.adservices.measurement

import android.net.Uri

class SourceRegistrationRequest(val registrationUris: List<Uri>)
