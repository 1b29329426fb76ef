/*
 * Keeps one shared ICar connection for the app. initialize creates the car (an ICarImpl on
 * emulators, or the object returned by Car.create(context) called through reflection) and then
 * suspends until the IConnectable watcher reports a connection. Progress goes into the shared
 * state flow, moving from NEW to LOAD and then to SUCCESS or ERROR, and getCar hands out the car
 * only in SUCCESS. reset drops the current car and connection, sets NEW and runs initialize again.
 * The car and the state live in the companion object, so every caller sees the same connection.
 */
package app.car

import android.content.Context
import android.os.Build
import com.jallatec.xui.adaptapi.binder.IConnectable
import com.jallatec.xui.adaptapi.car.Car
import com.jallatec.xui.adaptapi.car.ICar
import com.jallatec.xui.adaptapi.car.impl.ICarImpl
import com.obdenor.agent.ObdenorApplication
import context.AppContextWrapper
import java.lang.reflect.Method
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Log

class CarApiHolder private constructor() {

    suspend fun initialize() {
        //Если машина уже подключена, завершаем инициализацию
        if (car != null && state.value == MainState.SUCCESS) {
            Log.d("Машина уже подключена")
            return
        }

        // Getting past the check above means any car left from an earlier ERROR or LOAD attempt is
        // replaced. LOAD makes getCar throw until the connection is confirmed.
        state.value = MainState.LOAD

        try {
            Log.v("Инициализация машины")
            //Используем текущее приложение в качестве контекста
            val application = ObdenorApplication.instance
            val context = AppContextWrapper(application)
            if (application == null) {
                Log.e("Application контекст не найден")
                state.value = MainState.ERROR
                throw IllegalStateException("Application контекст не найден")
            }

            car = if (isEmulator()) {
                ICarImpl()
            } else {
                val carClass: Class<*>
                val createMethod: Method

                carClass = Car::class.java
                // getMethod and invoke report a missing create method, or a failure inside it, as
                // reflection exceptions. These reach the general catch below, which sets ERROR and
                // rethrows.
                createMethod = carClass.getMethod("create", Context::class.java)
                createMethod.invoke(null, context) as ICar
            }

            val connectable = car as? IConnectable
            if (connectable != null) {
                // ждём, пока сервис Car API сообщит о подключении
                suspendCancellableCoroutine<Unit> { continuation ->
                    var resumed = false
                    // Only onConnected ends the wait successfully. onDisConnected sets ERROR, also
                    // on a later loss of connection, and does not touch the continuation.
                    val watcher = object : IConnectable.IConnectWatcher {
                        override fun onConnected() {
                            state.value = MainState.SUCCESS
                            // The resumed flag stops a second resume if onConnected fires again,
                            // or fires after an exception from connect already resumed the
                            // continuation.
                            if (!resumed) {
                                resumed = true
                                continuation.resume(Unit)
                            }
                        }

                        override fun onDisConnected() {
                            state.value = MainState.ERROR
                        }
                    }

                    // The watcher is registered before connect, so a connection reported during
                    // connect still reaches it. Both calls run on the main dispatcher in a new
                    // scope while initialize stays suspended.
                    CoroutineScope(Dispatchers.Main).launch {
                        try {
                            connectable.registerConnectWatcher(watcher)
                            connectable.connect()
                        } catch (e: Exception) {
                            if (!resumed) {
                                resumed = true
                                continuation.resumeWithException(e)
                            }
                        }
                    }

                    // Cancelling the wait before any connection unregisters the watcher. After a
                    // resume the watcher stays registered, so onDisConnected can still set ERROR.
                    continuation.invokeOnCancellation {
                        if (!resumed) {
                            connectable.unregisterConnectWatcher()
                        }
                    }
                }
            }
        } catch (e: ClassNotFoundException) {
            Log.e(e, "Car класс не найден: ${e.message}")
            state.value = MainState.ERROR
            // Both catches set ERROR and rethrow, so the caller sees the failure and the next
            // initialize or reset builds a fresh car.
            throw e
        } catch (e: Exception) {
            Log.e(e, "Ошибка при инициализации Car API: ${e.message}")
            state.value = MainState.ERROR
            throw e
        }
    }

    // Удаление Car API для переподключения
    suspend fun reset() {
        // A cleanup failure only sets ERROR. initialize at the end runs in both cases, and its
        // early return is skipped because state is then NEW or ERROR.
        try {
            (car as? IConnectable)?.unregisterConnectWatcher()

            car?.takeIf { it is IConnectable }?.let { (it as IConnectable).disconnect() }
            car = null
            state.value = MainState.NEW
            Log.v("CarApi успешно очищен")
        } catch (e: Exception) {
            Log.e(e, "Ошибка при очистке CarApi: ${e.message}")
            state.value = MainState.ERROR
        }

        initialize()
    }

    companion object {

        /**
         * This can stay non-null after a failed connect or a disconnection, but getCar also checks
         * state, so callers get it only in SUCCESS.
         */
        private var car: ICar? = null

        @Volatile
        private var instance: CarApiHolder? = null

        /**
         * Public so callers can observe connection progress. initialize, reset and the connect
         * watcher write it.
         */
        val state = MutableStateFlow(MainState.NEW)

        /**
         * Double-checked locking: the volatile read skips the lock once an instance exists, and
         * the second check inside synchronized stops two threads from each creating one.
         */
        fun getInstance(): CarApiHolder =
            instance ?: synchronized(this) {
                instance ?: CarApiHolder().also { instance = it }
            }

        fun getCar(): ICar {
            if (state.value != MainState.SUCCESS) {
                throw IllegalStateException("CarApi не инициализирован или находится в процессе загрузки. Статус: ${state.value}")
            }
            return car ?: throw IllegalStateException("CarApi не инициализирован. Сначала вызовите init()")
        }

        /**
         * Example: on a device whose HARDWARE contains ranchu this returns true, unless MODEL
         * equals the listed name in any letter case, which returns false before any other test
         * runs.
         */
        private fun isEmulator(): Boolean {
            // Эти модели головных устройств эмуляторами не считаются
            if (listOf("QTI msmnile_gvmq for arm64").any { Build.MODEL.equals(it, ignoreCase = true) }) {
                return false
            }
            return Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic") ||
                    Build.HARDWARE.contains("goldfish") ||
                    Build.HARDWARE.contains("ranchu") ||
                    Build.FINGERPRINT.startsWith("generic") ||
                    Build.MODEL.contains("google_sdk") ||
                    Build.MODEL.contains("Emulator") ||
                    Build.MODEL.contains("Android SDK built for x86") ||
                    Build.MANUFACTURER.contains("Genymotion") ||
                    Build.FINGERPRINT.startsWith("unknown") ||
                    Build.PRODUCT.contains("sdk_google") ||
                    Build.PRODUCT.contains("google_sdk") ||
                    Build.PRODUCT.contains("sdk") ||
                    Build.PRODUCT.contains("sdk_x86") ||
                    Build.PRODUCT.contains("vbox86p") ||
                    Build.PRODUCT.contains("emulator") ||
                    Build.PRODUCT.contains("simulator")
        }
    }
}
