/*
 * Receives gear sensor callbacks for an AutoGuardDaemon and writes 1 to a car function when the
 * gear changes into park. Only onSensorEventChanged acts on the daemon: it maps the event code to
 * a GearPosition the same way as readCurrentGear, compares it with the daemon's currentGear, then
 * stores the new gear. The daemon's guardEnabled flag decides whether the car function is touched
 * at all.
 */
package car.autoguard;

import com.jallatec.xui.adaptapi.FunctionStatus;
import com.jallatec.xui.adaptapi.car.sensor.ISensor;

import app.car.CarSensorRepository;
import errors.ErrorMessages;
import logging.AgentLog;
import com.jallatec.xui.adaptapi.car.base.ICarFunction;

public final class GearSensorListener implements ISensor.ISensorListener {
    public final AutoGuardDaemon daemon;

    public GearSensorListener(AutoGuardDaemon daemon) {
        this.daemon = daemon;
    }

    @Override // com.jallatec.xui.adaptapi.car.sensor.ISensor.ISensorListener
    public void onSensorValueChanged(int sensor, float value) {
    }

    @Override // com.jallatec.xui.adaptapi.car.sensor.ISensor.ISensorListener
    public void onSensorSupportChanged(int sensor, FunctionStatus functionStatus) {
        if (sensor == 2097664) {
            functionStatus.name();
        }
    }

    @Override // com.jallatec.xui.adaptapi.car.sensor.ISensor.ISensorListener
    public void onSensorEventChanged(int sensor, int value) {
        if (sensor == 2097664) {
            GearPosition gearPosition = value != 2097696 ? value != 2097680 ? value != 2097712 ? value != 2097728 ? GearPosition.UNKNOWN : GearPosition.REVERSE : GearPosition.PARK : GearPosition.NEUTRAL : GearPosition.DRIVE;
            // Switch guard mode on when the gear changes into park
            if (gearPosition == GearPosition.PARK && daemon.currentGear != GearPosition.PARK) {
                try {
                    // guardEnabled is set by init and by the toggle_auto_guard task.
                    if (daemon.guardEnabled) {
                        ICarFunction functions = CarSensorRepository.getCarFunction();
                        int functionValue = functions.getFunctionValue(539230464, 0);
                        // A read value of 1 counts as already on, which skips the write.
                        boolean alreadyEnabled = functionValue == 1;
                        // The && short-circuits, so setFunctionValue runs only when the value is
                        // not 1, and a false return is logged.
                        if (!alreadyEnabled && !functions.setFunctionValue(539230464, 1)) {
                            AgentLog.logger.error("Не удалось включить режим страж");
                        }
                    }
                } catch (Exception e) {
                    AgentLog.logger.error(e, ErrorMessages.appendMessage(e, new StringBuilder("Ошибка при включении режима стража: ")));
                }
            }
            // Stored after the check and outside the try, so even a failed enable still records
            // the new gear.
            daemon.currentGear = gearPosition;
        }
    }
}
