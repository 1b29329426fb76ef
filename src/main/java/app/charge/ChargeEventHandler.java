package app.charge;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.bratenix.CarStatusProvider;

import com.obdenor.agent.carUtils.CarStatusesEnum;

public final class ChargeEventHandler {
    public final ChargeReservationManager owner;

    public ChargeEventHandler(ChargeReservationManager owner) {
        this.owner = owner;
    }

    public final void handleChargeEvent(boolean isPlugged) {
        ChargeReservationManager owner = this.owner;
        if (isPlugged) {
            ((CarStatusProvider) owner.carStatusProvider.getValue()).getClass();
            CarStatusesEnum carStatus = CarStatusProvider.getCarStatus();

            int ordinal = carStatus.ordinal();
        }
        // A PeriodicChargeCheck is launched whether or not the car is plugged.
        BuildersKt.launch(
                CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new PeriodicChargeCheck(owner, null)
        );
    }
}
