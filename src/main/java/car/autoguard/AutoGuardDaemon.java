/*
 * Holds the process-wide auto-guard state: whether guarding is enabled and the last known gear.
 * getInstance creates the single daemon lazily with double-checked locking on a volatile field.
 * init loads the enabled flag from preferences, reads the current gear once, then registers a
 * GearSensorListener that keeps currentGear up to date. Exceptions in each step are logged, not
 * rethrown.
 */
package car.autoguard;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import errors.ErrorMessages;
import app.bratenix.CarStatusProvider;
import app.car.CarSensorRepository;
import app.lambda.ServiceProvider;

import android.content.SharedPreferences;

import logging.AgentLog;

public final class AutoGuardDaemon {
    /**
     * Volatile so the unsynchronized first read in getInstance sees a fully constructed daemon.
     */
    public static volatile AutoGuardDaemon instance;
    public static final Object lock = new Object();
    public final Lazy<Object> prefs;
    public boolean guardEnabled = false;
    public GearPosition currentGear = GearPosition.UNKNOWN;
    public final CarStatusProvider statusProvider;

    public AutoGuardDaemon() {
        // A scope on the IO dispatcher with a supervisor job is built here and not kept.
        CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null)));
        this.prefs = LazyKt.lazy(new ServiceProvider(10));
        this.statusProvider = new CarStatusProvider();
    }

    public static AutoGuardDaemon getInstance() {
        AutoGuardDaemon current = instance;
        if (current == null) {
            synchronized (lock) {
                // Re-read under the lock so two threads that both passed the first check create
                // only one daemon.
                current = instance;
                if (current == null) {
                    current = new AutoGuardDaemon();
                    instance = current;
                }
            }
        }
        return current;
    }

    public final void init() {
        try {
            this.guardEnabled = ((SharedPreferences) this.prefs.getValue()).getBoolean("auto_guard_enabled", false);
            
            // The gear is read before the listener is registered, so later events are compared
            // against a known starting gear.
            readCurrentGear();
            registerGearListener();
        } catch (Exception e) {
            AgentLog.logger.error(e, ErrorMessages.appendMessage(e, new StringBuilder("Ошибка инициализации AutoGuard daemon: ")));
        }
    }

    public final void readCurrentGear() {
        try {
            int value = (int) CarSensorRepository.getSensor().getSensorLatestValue(2097664);
            // Maps four raw sensor codes to gears and any other value to UNKNOWN;
            // GearSensorListener repeats this mapping, so both must change together.
            GearPosition gear = value != 2097696 ? value != 2097680 ? value != 2097712 ? value != 2097728 ? GearPosition.UNKNOWN : GearPosition.REVERSE : GearPosition.PARK : GearPosition.NEUTRAL : GearPosition.DRIVE;
            currentGear = gear;
        } catch (Exception e) {
            AgentLog.logger.error(e, ErrorMessages.appendMessage(e, new StringBuilder("Ошибка загрузки текущей передачи: ")));
            // On failure the gear becomes UNKNOWN, so a following park event still counts as a
            // change.
            this.currentGear = GearPosition.UNKNOWN;
        }
    }

    public final void registerGearListener() {
        try {
            // A false return means registration was refused; it is logged below and not retried.
            if (CarSensorRepository.getSensor().registerListener(new GearSensorListener(this), 2097664)) {
                return;
            }
            AgentLog.logger.error("Не удалось зарегистрировать подписку на изменения передачи");
        } catch (Exception e) {
            AgentLog.logger.error(e, ErrorMessages.appendMessage(e, new StringBuilder("Ошибка подписки на изменения передачи: ")));
        }
    }
}
