/*
 * Implements the car's ICharging reservation callback and holds two functions for later use,
 * onNewReservation taking a ReservationChargeInfo and savedReservation, a ProviderTask. A set
 * result of 1 launches ReservationCallback with this object on a new IO-dispatcher scope; the get
 * callback only null-checks its calendars.
 */
package app.charge;

import app.bratenix.ReservationChargeInfo;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import com.jallatec.xui.adaptapi.car.hev.ICharging;

import java.util.Calendar;

/**
 * The car's reservation callback: a successful set leads to ReservationCallback. Only a
 * set-reservation result with status 1 starts any work.
 */
public final class ReservationChargeInfoCallback implements ICharging.IReservationChargeCallback {

    /**
     * Neither this nor savedReservation is called in this class; both reach ReservationCallback
     * through the this reference passed to it.
     */
    public final Function1<? super ReservationChargeInfo, ?> onNewReservation;

    public final ProviderTask savedReservation;

    public ReservationChargeInfoCallback(Function1<? super ReservationChargeInfo, ?> onNewReservation, ProviderTask savedReservation) {
        this.onNewReservation = onNewReservation;
        this.savedReservation = savedReservation;
    }

    @Override
    public void onSetReservationChrgnCb(int status) {

        if (status != 1) {
            return;
        }

        // launch returns at once, so the car's callback thread does not wait for
        // ReservationCallback, and each success gets its own new scope.
        BuildersKt.launch(
                CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new ReservationCallback(this, null)
        );

    }

    @Override
    public void onGetReservationChrgnCb(int subChargeId, Calendar startCalendar, Calendar endCalendar, int customerCode) {
        // Null calendars are rejected; otherwise subChargeId, both times and customerCode are
        // discarded.
        Intrinsics.checkNotNullParameter(startCalendar, "startCalendar");
        Intrinsics.checkNotNullParameter(endCalendar, "endCalendar");
    }
}
