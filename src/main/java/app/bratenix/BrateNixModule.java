package app.bratenix;

import app.lambda.ServiceProvider;

/**
 * Both fields are shared for the whole process and are created when this class first loads.
 */
public abstract class BrateNixModule {
    public static final ChargingReservationHelper repository = ChargingReservationHelper.INSTANCE;
    public static final h5.n_2 lazyScope = m7.l_2.o(new ServiceProvider(2));
}
