package app.charge;

import app.bratenix.ReservationChargeInfo;

import kotlin.jvm.functions.Function1;

import M6.E_2;

import com.jallatec.xui.adaptapi.car.hev.ICharging;

import java.util.Calendar;

/**
 * Only a set-reservation result with status 1 starts any work.
 */
public final class ReservationCallback2 implements ICharging.IReservationChargeCallback {

    public final Function1<? super ReservationChargeInfo, ?> reservationHolder;

    public final ProviderTask monitor;

    public ReservationCallback2(Function1<? super ReservationChargeInfo, ?> reservationHolder, ProviderTask monitor) {
        this.reservationHolder = reservationHolder;
        this.monitor = monitor;
    }

    @Override
    public void onSetReservationChrgnCb(int status) {

        // Any status other than 1 returns without launching anything.
        if (status != 1) {
            return;
        }

        T6.e_2 scope = E_2.a;
        // Each status-1 result launches its own ReservationCallback; repeated results are not
        // merged.
        M6.x_2.t(
                M6.x_2.b(T6.d_2.u),
                null,
                new ReservationCallback(this, null),
                3
        );

    }

    @Override
    public void onGetReservationChrgnCb(int subChargeId, Calendar startCalendar, Calendar endCalendar, int customerCode) {
        // The returned calendars change no state in this class.
        v5.l_2.e(startCalendar, "startCalendar");
        v5.l_2.e(endCalendar, "endCalendar");

        startCalendar.toString();
        endCalendar.toString();
    }
}
