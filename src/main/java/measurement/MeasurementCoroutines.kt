package measurement

import android.net.Uri
import android.view.InputEvent
import androidx.privacysandbox.ads.adservices.measurement.DeletionRequest
import androidx.privacysandbox.ads.adservices.measurement.SourceRegistrationRequest
import androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest
import androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The suspend bodies that MeasurementManager runs with async: each asks the store once. The completion
// argument is what the compiled form passed along; async supplies its own.

class MeasurementStatusCoroutine(
    private val manager: MeasurementManager,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Int {
    override suspend fun invoke(scope: CoroutineScope): Int = manager.store.getMeasurementApiStatus()
}

class RegisterSourceCoroutine(
    private val manager: MeasurementManager,
    private val attributionSource: Uri,
    private val inputEvent: InputEvent?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = manager.store.registerSource(attributionSource, inputEvent)
}

class RegisterTriggerCoroutine(
    private val manager: MeasurementManager,
    private val trigger: Uri,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = manager.store.registerTrigger(trigger)
}

class DeleteRegistrationsCoroutine(
    private val manager: MeasurementManager,
    private val deletionRequest: DeletionRequest,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = manager.store.deleteRegistrations(deletionRequest)
}

class RegisterSourceRequestCoroutine(
    private val manager: MeasurementManager,
    private val request: SourceRegistrationRequest,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = manager.store.registerSource(request)
}

class RegisterWebSourceCoroutine(
    private val manager: MeasurementManager,
    private val request: WebSourceRegistrationRequest,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = manager.store.registerWebSource(request)
}

class RegisterWebTriggerCoroutine(
    private val manager: MeasurementManager,
    private val request: WebTriggerRegistrationRequest,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = manager.store.registerWebTrigger(request)
}
