/*
 * Exposes two car managers through static holder objects, so callers write
 * ApiRegistry.charging.chargingManagerApi() or ApiRegistry.brateNix.brateNixApi().
 */
package api;

import com.jallatec.xui.adaptapi.car.hev.IBrateNix;
import com.jallatec.xui.adaptapi.car.hev.ICharging;

import app.car.CarSensorRepository;

/**
 * The car APIs that ServiceProvider(1), (2) and (9) hand out, reached through CarSensorRepository.
 */
public final class ApiRegistry {
    public static final BrateNixApis brateNix = new BrateNixApis();
    public static final ChargingApis charging = new ChargingApis();

    private ApiRegistry() {
    }

    public static final class BrateNixApis {
        /**
         * Nothing is cached here: each call asks CarSensorRepository again, so the result follows
         * the current car and throws IllegalStateException while no car or manager is available.
         */
        public IBrateNix brateNixApi() {
            return CarSensorRepository.getBrateNix();
        }
    }

    public static final class ChargingApis {
        public ICharging chargingManagerApi() {
            return CarSensorRepository.getCharging();
        }
    }
}
