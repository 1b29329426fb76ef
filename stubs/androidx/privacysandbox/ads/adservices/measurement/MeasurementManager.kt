// Stands in for androidx.privacysandbox.ads.adservices.measurement.MeasurementManager (R8 name G2.e_2; served
// only from Google's repository): keeps the registered sources and triggers in memory and answers from them.
package androidx.privacysandbox.ads.adservices.measurement

import android.net.Uri
import android.view.InputEvent

open class MeasurementManager {
    /** Whether the measurement API counts as enabled; getMeasurementApiStatus answers 1 (enabled) or 0. */
    @Volatile
    var enabled: Boolean = true

    private val sourceList = mutableListOf<Uri>()
    private val triggerList = mutableListOf<Uri>()

    val sources: List<Uri> get() = synchronized(this) { sourceList.toList() }
    val triggers: List<Uri> get() = synchronized(this) { triggerList.toList() }

    open suspend fun getMeasurementApiStatus(): Int = if (enabled) 1 else 0

    open suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?) {
        synchronized(this) { sourceList += attributionSource }
    }

    open suspend fun registerTrigger(trigger: Uri) {
        synchronized(this) { triggerList += trigger }
    }

    open suspend fun registerSource(request: SourceRegistrationRequest) {
        synchronized(this) { sourceList += request.registrationUris }
    }

    open suspend fun registerWebSource(request: WebSourceRegistrationRequest) {
        synchronized(this) { sourceList += request.sourceUris }
    }

    open suspend fun registerWebTrigger(request: WebTriggerRegistrationRequest) {
        synchronized(this) { triggerList += request.triggerUris }
    }

    /** Deletes the sources and triggers that the request matches (see [DeletionRequest.matches]). */
    open suspend fun deleteRegistrations(deletionRequest: DeletionRequest) {
        synchronized(this) {
            sourceList.removeAll { deletionRequest.matches(it) }
            triggerList.removeAll { deletionRequest.matches(it) }
        }
    }
}
