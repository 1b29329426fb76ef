package app.charge;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.List;

public final class PlugCallback {
    public final ChargeReservationManager owner;

    public PlugCallback(ChargeReservationManager owner) {
        this.owner = owner;
    }

    public final void onPlugStatusChanged(int newStatus) {
        owner.plugStatusMonitorLazy.getValue();
        List<Integer> pluggedStatuses = PlugStatusMonitor.PLUGGED_STATUSES;

        // lastPlugStatus holds the last reported plug status. Only a change between plugged and
        // unplugged launches a ChargeCheckOnce; a move between two plugged values does not.
        boolean wasPlugged = pluggedStatuses.contains(owner.lastPlugStatus);
        boolean nowPlugged = pluggedStatuses.contains(newStatus);


        if (!wasPlugged && nowPlugged ||
                wasPlugged && !nowPlugged) {
            BuildersKt.launch(
                    CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                    EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT,
                    new ChargeCheckOnce(owner, null)
            );
        }

        // lastPlugStatus is updated after the comparison, so the next call compares against this
        // status.
        owner.lastPlugStatus = newStatus;

    }
}
