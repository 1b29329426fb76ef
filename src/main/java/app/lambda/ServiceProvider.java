/*
 * Acts as a no-argument factory whose int, fixed at construction, picks one branch of invoke. Some
 * branches build new objects on each call: JSON serializers, HTTP clients, status monitors and a
 * started snapshot observer. Others return objects from the API registry or the application,
 * return null or fixed defaults for composition locals, or throw when a required local or API is
 * missing. The class keeps no state besides the id, so any caching is left to the caller or to the
 * registries it reads.
 */
package app.lambda;

import android.content.Context;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.snapshots.SnapshotStateObserver;

import com.google.gson.GsonBuilder;
import com.obdenor.agent.ObdenorApplication;
import com.obdenor.agent.jobs.tasks.IntEnumTypeAdapterFactory;
import com.obdenor.agent.settings.AgentSettingsRequest;
import com.obdenor.agent.settings.AgentSettingsRequestAdapter;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import api.ApiRegistry;
import app.bratenix.CarStatusProvider;
import app.charge.ChargingStatusMonitor;
import app.charge.PlugStatusMonitor;
import app.remote.ContextInterceptor;
import app.remote.RemoteServices;
import errors.ErrorMessages;
import events.IndexedCallback;
import focus.FocusDefaults;
import focus.FocusLocals;
import gesture.DefaultGesture;
import gesture.GestureConfig;
import gesture.GestureLocals;
import gesture.GestureState;
import layout.LayoutLocals;
import logging.ThirdPartyLog;
import overlay.OverlayLocals;
import registry.RegistryDefault;
import registry.RegistryLocals;
import scroll.ScrollDefaults;
import sinks.LogSink;
import surface.SurfaceLocals;
import surface.SurfaceStyleLocals;
import view.ViewLocals;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.functions.Function0;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

// Index-selected factory for shared services, clients and composition local defaults.
public final class ServiceProvider implements Function0 {
    /**
     * Selects the branch of invoke; final, so one instance always produces the same kind of value.
     */
    public final int id;

    public ServiceProvider(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                // Reaching this default is an error; the explicit throw ends the case even if
                // composeImmediateRuntimeError returns.
                ComposerKt.composeImmediateRuntimeError("Unexpected call to default provider");
                throw new KotlinNothingValueException();
            case 1:
                try {
                    // Any exception from the registry is logged with a prefixed message, then
                    // rethrown as an IllegalStateException that keeps the original as its cause.
                    return ApiRegistry.brateNix.brateNixApi();
                } catch (Exception e) {
                    ThirdPartyLog.DEFAULT.error(e, ErrorMessages.appendMessage(e, new StringBuilder("\u041e\u0448\u0438\u0431\u043a\u0430 \u043f\u043e\u043b\u0443\u0447\u0435\u043d\u0438\u044f BrateNixApi: ")));
                    throw new IllegalStateException("BrateNixApi не инициализирован", e);
                }
            case 2:
                try {
                    // Same logging and wrapping as the previous case, for the charging manager
                    // accessor.
                    return ApiRegistry.charging.chargingManagerApi();
                } catch (Exception e) {
                    ThirdPartyLog.DEFAULT.error(e, ErrorMessages.appendMessage(e, new StringBuilder("\u041e\u0448\u0438\u0431\u043a\u0430 \u043f\u043e\u043b\u0443\u0447\u0435\u043d\u0438\u044f ChargingManagerApi: ")));
                    throw new IllegalStateException("ChargingManagerApi не инициализирован", e);
                }
            case 3:
                // A new Gson on every call. The int-enum adapter factory is registered and
                // serializeNulls makes null fields appear in the output.
                return new GsonBuilder().registerTypeAdapterFactory(new IntEnumTypeAdapterFactory()).serializeNulls()
                        .create();
            case 4:
                Context context = ObdenorApplication.instance;
                // Throws NullPointerException when the application instance is not set yet. The
                // shared-preferences case reports the same condition as IllegalStateException
                // instead.
                Objects.requireNonNull(context);
                return context.getApplicationContext();
            case 5:
                return new PlugStatusMonitor();
            case 6:
                return new ChargingStatusMonitor();
            case 7:
                return new CarStatusProvider();
            case 8:
                return RemoteServices.shared.create();
            case 9:
                // Same accessor as case 2, but with no logging or wrapping, so its exceptions
                // propagate unchanged.
                return ApiRegistry.charging.chargingManagerApi();
            case 10:
                Context applicationInstance = ObdenorApplication.instance;
                if (applicationInstance == null) {
                    throw new IllegalStateException("Application context is not available");
                }
                // Opens a named preferences file in private mode from the application instance
                // itself rather than from its application context.
                return applicationInstance.getSharedPreferences("auto_guard_prefs", Context.MODE_PRIVATE);
            case 11:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 12:
                // Reading LOCAL loads its holder class, but the value is unused; the registry
                // default instance is returned.
                StaticProvidableCompositionLocal registryLocal = RegistryLocals.LOCAL;
                return RegistryDefault.INSTANCE;
            case 13:
                // As in case 12, the local is read only for its side effect on class loading, and
                // the default value is null; the same holds for the surface, view, layout and
                // focus locals.
                StaticProvidableCompositionLocal overlayLocal = OverlayLocals.LOCAL;
                return null;
            case 14:
                StaticProvidableCompositionLocal surfaceLocal = SurfaceLocals.LOCAL;
                return null;
            case 15:
                StaticProvidableCompositionLocal surfaceStyleLocal = SurfaceStyleLocals.LOCAL;
                return null;
            case 16:
                LogSink logSink = new LogSink(13);
                HttpLoggingInterceptor logger = new HttpLoggingInterceptor(logSink);
                logger.setLevel(HttpLoggingInterceptor.Level.BASIC);
                Context appInstance = ObdenorApplication.instance;
                Objects.requireNonNull(appInstance);
                Context applicationContext = appInstance.getApplicationContext();
                Objects.requireNonNull(applicationContext, "getApplicationContext(...) must not be null");
                // Added before the logger. OkHttp runs application interceptors in the order they
                // are added, so the logger sees each request after this interceptor has handled
                // it.
                ContextInterceptor interceptor = new ContextInterceptor(applicationContext);
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                builder.addInterceptor(interceptor);
                builder.addInterceptor(logger);
                // Connect, read and write timeouts are each 10 seconds.
                builder.connectTimeout(10, TimeUnit.SECONDS);
                builder.readTimeout(10, TimeUnit.SECONDS);
                builder.writeTimeout(10, TimeUnit.SECONDS);
                return builder.build();
            case 17:
                // Builds the same client as case 16 but without the context interceptor, so no
                // application context is needed.
                LogSink plainLogSink = new LogSink(12);
                HttpLoggingInterceptor plainLogger = new HttpLoggingInterceptor(plainLogSink);
                plainLogger.setLevel(HttpLoggingInterceptor.Level.BASIC);
                OkHttpClient.Builder plainBuilder = new OkHttpClient.Builder();
                plainBuilder.addInterceptor(plainLogger);
                plainBuilder.connectTimeout(10, TimeUnit.SECONDS);
                plainBuilder.readTimeout(10, TimeUnit.SECONDS);
                plainBuilder.writeTimeout(10, TimeUnit.SECONDS);
                return plainBuilder.build();
            case 18:
                // Cases 18 and 19 build identical Gson instances: case 3's setup plus a dedicated
                // adapter for the settings request type.
                return new GsonBuilder().registerTypeAdapterFactory(new IntEnumTypeAdapterFactory())
                        .registerTypeAdapter(AgentSettingsRequest.class, new AgentSettingsRequestAdapter())
                        .serializeNulls().create();
            case 19:
                return new GsonBuilder().registerTypeAdapterFactory(new IntEnumTypeAdapterFactory())
                        .registerTypeAdapter(AgentSettingsRequest.class, new AgentSettingsRequestAdapter())
                        .serializeNulls().create();
            case 20:
                IndexedCallback callback = new IndexedCallback(13);
                SnapshotStateObserver observer = new SnapshotStateObserver(callback);
                // Started before it is returned, so the observer already tracks snapshot changes
                // when the caller receives it.
                observer.start();
                return observer;
            case 21:
                WrappedProvider gestureLocal = GestureLocals.LOCAL;
                return DefaultGesture.INSTANCE;
            case 22:
                return new GestureState();
            case 23:
                return new GestureConfig(0);
            case 24:
                // The size is read but unused; this case returns TRUE.
                float defaultSize = ScrollDefaults.DEFAULT_SIZE;
                return Boolean.TRUE;
            case 25:
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 26:
                StaticProvidableCompositionLocal viewLocal = ViewLocals.LOCAL;
                return null;
            case 27:
                WrappedProvider layoutLocal = LayoutLocals.LOCAL;
                return null;
            case 28:
                WrappedProvider focusLocal = FocusLocals.LOCAL;
                return null;
            default:
                // Covers every other id, including negative ones and any above 28.
                return FocusDefaults.DEFAULT;
        }
    }
}
