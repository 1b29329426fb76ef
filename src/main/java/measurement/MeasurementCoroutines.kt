package measurement

import android.net.Uri
import android.view.InputEvent
import androidx.privacysandbox.ads.adservices.measurement.DeletionRequest
import androidx.privacysandbox.ads.adservices.measurement.SourceRegistrationRequest
import androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest
import androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest
import kotlinx.coroutines.CoroutineScope

// The suspend bodies that MeasurementManager runs with async: each asks the delegate once.

class MeasurementStatusCoroutine(
    private val manager: MeasurementManager,
) : suspend (CoroutineScope) -> Int {
    override suspend fun invoke(scope: CoroutineScope): Int = manager.delegate.getMeasurementApiStatus()
}

class RegisterSourceCoroutine(
    private val manager: MeasurementManager,
    private val attributionSource: Uri,
    private val inputEvent: InputEvent?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = manager.delegate.registerSource(attributionSource, inputEvent)
}

class RegisterTriggerCoroutine(
    private val manager: MeasurementManager,
    private val trigger: Uri,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = manager.delegate.registerTrigger(trigger)
}

class DeleteRegistrationsCoroutine(
    private val manager: MeasurementManager,
    private val deletionRequest: DeletionRequest,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = manager.delegate.deleteRegistrations(deletionRequest)
}

class RegisterSourceRequestCoroutine(
    private val manager: MeasurementManager,
    private val request: SourceRegistrationRequest,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = manager.delegate.registerSource(request)
}

class RegisterWebSourceCoroutine(
    private val manager: MeasurementManager,
    private val request: WebSourceRegistrationRequest,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = manager.delegate.registerWebSource(request)
}

class RegisterWebTriggerCoroutine(
    private val manager: MeasurementManager,
    private val request: WebTriggerRegistrationRequest,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = manager.delegate.registerWebTrigger(request)
}
