/*
 * Reacts to a charging-status change by launching PeriodicChargeCheck for its
 * ChargeReservationManager on a fresh IO-dispatcher scope, whether the car is plugged or not.
 */
package app.charge;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.bratenix.CarStatusProvider;

public final class ChargeEventHandler {
    public final ChargeReservationManager owner;

    public ChargeEventHandler(ChargeReservationManager owner) {
        this.owner = owner;
    }

    public final void handleChargeEvent(boolean isPlugged) {
        // For a plugged event the lazy carStatusProvider is forced and
        // CarStatusProvider.getCarStatus() is called, with both results discarded; false skips
        // straight to the launch.
        if (isPlugged) {
            owner.carStatusProvider.getValue();
            CarStatusProvider.getCarStatus();
        }
        // Each call builds a new CoroutineScope that nothing else holds, so the launched job is
        // not tied to any caller's lifetime.
        BuildersKt.launch(
                CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new PeriodicChargeCheck(owner, null)
        );
    }
}
