// Part of the car stand-in (standin.car.StandInCar): the service connection behind IConnectable for
// the car and for each device object. The head unit's car service is not here, so connect() answers
// from the stand-in car's reachable/answering state.
package standin.car;

import com.jallatec.xui.adaptapi.binder.IConnectable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

final class Connection implements IConnectable {

    private final StandInCar car;

    private final List<IConnectWatcher> watchers = new CopyOnWriteArrayList<>();

    private volatile boolean connected;

    Connection(StandInCar car) {
        this.car = car;
    }

    @Override
    public void registerConnectWatcher(IConnectWatcher watcher) {
        if (watcher != null && !watchers.contains(watcher)) {
            watchers.add(watcher);
        }
    }

    @Override
    public void unregisterConnectWatcher() {
        watchers.clear();
    }

    /**
     * Throws when the car is unreachable; reports onConnected unless the car has stopped answering.
     */
    @Override
    public void connect() {
        if (!car.isReachable()) {
            throw new IllegalStateException("car service is not reachable");
        }
        if (!car.isAnswering()) {
            return;
        }
        connected = true;
        for (IConnectWatcher watcher : watchers) {
            watcher.onConnected();
        }
    }

    /**
     * Reports onDisConnected only when a connection was up.
     */
    @Override
    public void disconnect() {
        boolean wasConnected = connected;
        connected = false;
        if (wasConnected) {
            for (IConnectWatcher watcher : watchers) {
                watcher.onDisConnected();
            }
        }
    }
}
