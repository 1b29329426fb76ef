/*
 * Adapts the androidx privacy sandbox measurement manager to ListenableFuture. Each public method
 * null-checks its required arguments and builds a coroutine object from this manager and the
 * request. It then passes that object to asFuture, which starts it on Dispatchers.Default and
 * returns a future of its result. Apart from delegate, nothing is shared between calls, so
 * requests run independently and may overlap.
 */
package measurement;

import android.net.Uri;
import android.view.InputEvent;

import androidx.privacysandbox.ads.adservices.measurement.DeletionRequest;
import androidx.privacysandbox.ads.adservices.measurement.SourceRegistrationRequest;
import androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest;
import androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest;

import com.google.common.util.concurrent.ListenableFuture;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.guava.ListenableFutureKt;

/**
 * Each request builds a new coroutine object bound to this manager and returns it as a
 * ListenableFuture.
 */
public final class MeasurementManager {

    /**
     * The wrapped androidx manager, public and final, so the coroutine objects built with this
     * manager can reach it.
     */
    public final androidx.privacysandbox.ads.adservices.measurement.MeasurementManager delegate;

    public MeasurementManager(androidx.privacysandbox.ads.adservices.measurement.MeasurementManager delegate) {
        this.delegate = delegate;
    }

    // Runs block with async on Dispatchers.Default in a scope of its own and hands its result on as
    // a ListenableFuture.
    private static <T> ListenableFuture<T> asFuture(Function2<? super CoroutineScope, ? super Continuation<? super T>, ?> block) {
        // Each call makes a new scope with no parent job, so one request's failure or cancellation
        // does not cancel the others. CoroutineStart.DEFAULT schedules the block at once.
        return ListenableFutureKt.asListenableFuture(
                BuildersKt.async(
                        CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        block));
    }

    public ListenableFuture<Unit> deleteRegistrations(DeletionRequest deletionRequest) {
        // Fails at once on a null request, so no coroutine is started for it.
        Intrinsics.checkNotNullParameter(deletionRequest, "deletionRequest");
        return asFuture(new DeleteRegistrationsCoroutine(this, deletionRequest));
    }

    public ListenableFuture<Integer> getMeasurementStatus() {
        // Takes no argument, and its future carries an Integer rather than Unit.
        return asFuture(new MeasurementStatusCoroutine(this));
    }

    public ListenableFuture<Unit> registerSourceRequest(SourceRegistrationRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        return asFuture(new RegisterSourceRequestCoroutine(this, request));
    }

    public ListenableFuture<Unit> registerSource(Uri attributionSource, InputEvent inputEvent) {
        // Only attributionSource is checked, and inputEvent is passed on exactly as given, null
        // included.
        Intrinsics.checkNotNullParameter(attributionSource, "attributionSource");
        return asFuture(new RegisterSourceCoroutine(this, attributionSource, inputEvent));
    }

    public ListenableFuture<Unit> registerTrigger(Uri trigger) {
        Intrinsics.checkNotNullParameter(trigger, "trigger");
        return asFuture(new RegisterTriggerCoroutine(this, trigger));
    }

    public ListenableFuture<Unit> registerWebSource(WebSourceRegistrationRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        return asFuture(new RegisterWebSourceCoroutine(this, request));
    }

    public ListenableFuture<Unit> registerWebTrigger(WebTriggerRegistrationRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        return asFuture(new RegisterWebTriggerCoroutine(this, request));
    }
}
