/*
 * Exposes the shared ChargingReservationHelper instance and a service object that
 * ServiceProvider(2) creates on first access through chargingManagerApi.
 */
package app.bratenix;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.lambda.ServiceProvider;

public abstract class ChargingModule {
    public static final ChargingReservationHelper reservationHelper = ChargingReservationHelper.INSTANCE;
    public static final Lazy<Object> chargingManagerApi = LazyKt.lazy(new ServiceProvider(2));
}
