/*
 * Exposes the shared BrateNixMapper instance and a service object that ServiceProvider(1) creates
 * on first access through brateNixApi.
 */
package app.bratenix;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.lambda.ServiceProvider;

public abstract class CarFunctionModule {
    public static final BrateNixMapper brateNixMapper = BrateNixMapper.INSTANCE;
    public static final Lazy<Object> brateNixApi = LazyKt.lazy(new ServiceProvider(1));
}
