package app.charge;

import M6.E_2;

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
        T6.e_2 delegate = E_2.a;
        M6.x_2.t(
                M6.x_2.b(T6.d_2.u),
                null,
                new PeriodicChargeCheck(owner, null),
                3
        );
    }
}
