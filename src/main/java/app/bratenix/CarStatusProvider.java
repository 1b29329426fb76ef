package app.bratenix;

import app.car.CarSensorRepository;

import com.jallatec.xui.adaptapi.FunctionStatus;
import com.obdenor.agent.carUtils.CarStatusesEnum;

public final class CarStatusProvider {

    /**
     * The order of tests matters. An exact 0 reading gives BEFORE_SLEEP. A reading below 20, such
     * as 15.5 or -1, gives BATTER_IS_LOW. A reading of 20 or more, or NaN, goes on to the function
     * check.
     */
    public static CarStatusesEnum getCarStatus() {
        CarStatusesEnum status;
        try {
            float batteryLevel = CarSensorRepository.getSensor().getSensorLatestValue(4210688);

            if (batteryLevel == 0.0f) {
                x7.d_2.a.getClass();
                status = CarStatusesEnum.BEFORE_SLEEP;
            } else if (batteryLevel < 20.0f) {
                x7.d_2.a.getClass();
                status = CarStatusesEnum.BATTER_IS_LOW;
            } else {
                boolean parkAssistActive = false;

                // If this check throws, the flag stays false and the result is ONLY_DHU_ACTIVE.
                try {
                    FunctionStatus functionStatus = CarSensorRepository.getCarFunction().isFunctionSupported(538837248);

                    parkAssistActive = (functionStatus == FunctionStatus.active);

                    x7.b_2 logger = x7.d_2.a;
                    functionStatus.name();
                    logger.getClass();
                } catch (Exception ex) {
                    x7.d_2.a.c(ex, "Error checking park comfort availability: " + ex.getMessage());
                }

                if (parkAssistActive) {
                    x7.d_2.a.getClass();
                    status = CarStatusesEnum.ACTIVE;
                } else {
                    x7.d_2.a.getClass();
                    status = CarStatusesEnum.ONLY_DHU_ACTIVE;
                }
            }
        } catch (Exception ex) {
            // Only a failed sensor read, or another throw outside the inner check, gives SLEEP.
            x7.d_2.a.c(ex, "Error getting car status: " + ex.getMessage());
            status = CarStatusesEnum.SLEEP;
        }

        return status;
    }
}
