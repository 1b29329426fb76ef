// Stands in for androidx.privacysandbox.ads.adservices.measurement.DeletionRequest (R8 name G2.a_2): the hosts
// of domainUris pick registrations; matchBehavior 0 deletes those, 1 deletes all others. No URIs pick all.
package androidx.privacysandbox.ads.adservices.measurement

import android.net.Uri

class DeletionRequest(val domainUris: List<Uri>, val matchBehavior: Int = MATCH_BEHAVIOR_DELETE) {
    fun matches(registration: Uri): Boolean {
        val picked = domainUris.isEmpty() || domainUris.any { it.host == registration.host }
        return if (matchBehavior == MATCH_BEHAVIOR_DELETE) picked else !picked
    }

    companion object {
        const val MATCH_BEHAVIOR_DELETE = 0
        const val MATCH_BEHAVIOR_PRESERVE = 1
    }
}
