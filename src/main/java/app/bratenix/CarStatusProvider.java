/*
 * Derives a CarStatusesEnum from the latest value of sensor 4210688. When that value is neither 0
 * nor below 20, it also uses whether function 538837248 reports active.
 */
package app.bratenix;

import app.car.CarSensorRepository;

import com.jallatec.xui.adaptapi.FunctionStatus;
import com.obdenor.agent.carUtils.CarStatusesEnum;
import timber.log.Timber;

public final class CarStatusProvider {

    public static CarStatusesEnum getCarStatus() {
        CarStatusesEnum status;
        try {
            float batteryLevel = CarSensorRepository.getSensor().getSensorLatestValue(4210688);

            // For example, 0.0 gives BEFORE_SLEEP, 12.5 or any negative value gives BATTER_IS_LOW,
            // and 20.0 or NaN goes on to the function check.
            if (batteryLevel == 0.0f) {
                status = CarStatusesEnum.BEFORE_SLEEP;
            } else if (batteryLevel < 20.0f) {
                status = CarStatusesEnum.BATTER_IS_LOW;
            } else {
                boolean parkAssistActive = false;

                try {
                    FunctionStatus functionStatus = CarSensorRepository.getCarFunction().isFunctionSupported(538837248);

                    parkAssistActive = (functionStatus == FunctionStatus.active);

                    // A null status makes this call throw, and the catch logs it while the flag
                    // stays false, giving ONLY_DHU_ACTIVE.
                    functionStatus.name();
                } catch (Exception ex) {
                    Timber.e(ex, "Error checking park comfort availability: " + ex.getMessage());
                }

                if (parkAssistActive) {
                    status = CarStatusesEnum.ACTIVE;
                } else {
                    status = CarStatusesEnum.ONLY_DHU_ACTIVE;
                }
            }
        } catch (Exception ex) {
            // Reached only when getting the sensor or reading its value throws, since
            // function-check errors are handled inside.
            Timber.e(ex, "Error getting car status: " + ex.getMessage());
            status = CarStatusesEnum.SLEEP;
        }

        return status;
    }
}
