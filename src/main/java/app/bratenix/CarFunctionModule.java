package app.bratenix;

import app.lambda.ServiceProvider;

/**
 * Both fields are shared for the whole process and are created when this class first loads.
 */
public abstract class CarFunctionModule {
    public static final BrateNixMapper functionDispatcher = BrateNixMapper.INSTANCE;
    public static final h5.n_2 functionHandler = m7.l_2.o(new ServiceProvider(1));
}
