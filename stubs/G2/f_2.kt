// Stands in for androidx.privacysandbox.ads.adservices.measurement.SourceRegistrationRequest (R8 name G2.f_2).
package G2

import android.net.Uri
import android.view.InputEvent

class f_2(val registrationUris: List<Uri>, val inputEvent: InputEvent? = null)
