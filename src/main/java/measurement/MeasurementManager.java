package measurement;

import G2.a_2;
import G2.e_2;
import G2.f_2;
import G2.g_2;
import G2.h_2;

import M6.E_2;
import M6.x_2;

import android.net.Uri;
import android.view.InputEvent;

import measurement.callbacks.MeasurementResultFuture;

import v5.l_2;

/**
 * Each request builds a new coroutine object bound to this manager and returns it as a
 * MeasurementResultFuture.
 */
public final class MeasurementManager {

    public final e_2 store;

    public MeasurementManager(e_2 store) {
        this.store = store;
    }

    public MeasurementResultFuture deleteRegistrations(a_2 deletionRequest) {
        l_2.e(deletionRequest, "deletionRequest");
        return n3.a_2.c(
                x_2.d(
                        x_2.b(E_2.a),
                        new DeleteRegistrationsCoroutine(this, deletionRequest, null)));
    }

    /**
     * Takes no arguments, so nothing is checked before the coroutine is built.
     */
    public MeasurementResultFuture getMeasurementStatus() {
        return n3.a_2.c(
                x_2.d(
                        x_2.b(E_2.a),
                        new MeasurementStatusCoroutine(this, null)));
    }

    public MeasurementResultFuture registerSourceRequest(f_2 request) {
        l_2.e(request, "request");
        return n3.a_2.c(
                x_2.d(
                        x_2.b(E_2.a),
                        new RegisterSourceRequestCoroutine(this, request, null)));
    }

    public MeasurementResultFuture registerSource(Uri attributionSource, InputEvent inputEvent) {
        // Only attributionSource is checked here; inputEvent is not checked and is passed through
        // as given.
        l_2.e(attributionSource, "attributionSource");
        return n3.a_2.c(
                x_2.d(
                        x_2.b(E_2.a),
                        new RegisterSourceCoroutine(this, attributionSource, inputEvent, null)));
    }

    public MeasurementResultFuture registerTrigger(Uri trigger) {
        l_2.e(trigger, "trigger");
        return n3.a_2.c(
                x_2.d(
                        x_2.b(E_2.a),
                        new RegisterTriggerCoroutine(this, trigger, null)));
    }

    public MeasurementResultFuture registerWebSource(g_2 request) {
        l_2.e(request, "request");
        return n3.a_2.c(
                x_2.d(
                        x_2.b(E_2.a),
                        new RegisterWebSourceCoroutine(this, request, null)));
    }

    public MeasurementResultFuture registerWebTrigger(h_2 request) {
        l_2.e(request, "request");
        return n3.a_2.c(
                x_2.d(
                        x_2.b(E_2.a),
                        new RegisterWebTriggerCoroutine(this, request, null)));
    }
}
