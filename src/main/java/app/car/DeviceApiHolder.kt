/*
 * Connects to a device service and keeps the resulting Device for VIN lookups. initialize builds
 * the device, either directly on emulators or through a reflective static create on one of two
 * DeviceImpl classes. It stores the device in the companion object and suspends until the connect
 * watcher reports a connection. When the watcher reports a disconnection, it clears the stored
 * device and starts a ReconnectJob, which calls initialize again. getVin reads whatever device is
 * stored and returns null instead of throwing.
 */
package app.car

import android.content.Context
import android.os.Build

import com.jallatec.xui.adaptapi.binder.IConnectable
import com.jallatec.xui.adaptapi.device.Device
import com.drataza.adaptapi.device.impl.DeviceImpl
import com.obdenor.agent.ObdenorApplication
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Log

/**
 * Держатель Device API: инициализация, подключение и получение VIN.
 */
class DeviceApiHolder private constructor() {

    /**
     * Инициализация Device API.
     */
    suspend fun initialize() {
        // Only device is checked, so a device that is set but not yet connected counts as
        // initialized. onDisConnected, a failed connect and a cancelled wait clear it so that a
        // later attempt gets past this guard.
        if (device != null) {
            Log.d("DeviceApi уже инициализирован")
            return
        }

        try {
            // A missing application throws here. The general catch below logs it, clears device
            // and rethrows.
            val application = ObdenorApplication.instance ?: run {
                Log.e("Application контекст не найден")
                throw IllegalStateException("Application контекст не найден")
            }

            var connectable: IConnectable?
            var newDevice: Device?
            if (isEmulator()) {
                // на эмуляторе DeviceImpl создаётся напрямую
                val impl = DeviceImpl()
                connectable = impl
                newDevice = impl
            } else {
                // на устройстве используется DeviceImpl.create(context), при ошибке - реализация zeekrlife
                try {
                    // Any exception from this first create falls back to the zeekrlife class,
                    // including a missing method or a result that fails the cast. A failure there
                    // goes to the outer catches.
                    val impl = DeviceImpl::class.java
                        .getMethod("create", Context::class.java)
                        .invoke(null, application) as DeviceImpl?
                    connectable = impl
                    newDevice = impl
                } catch (e: Exception) {
                    Log.d("DeviceImpl.create недоступен, пробуем zeekrlife DeviceImpl")
                    val impl = com.zeekrlife.adaptapi.device.impl.DeviceImpl::class.java
                        .getMethod("create", Context::class.java)
                        .invoke(null, application) as com.zeekrlife.adaptapi.device.impl.DeviceImpl?
                    connectable = impl
                    newDevice = impl
                }
            }

            // connectable and newDevice hold the same object in all three branches, so this one
            // check also rules out a null device. A create call that returns null ends here.
            if (connectable == null) {
                Log.e("DeviceImpl.create(context) вернул null")
                throw IllegalStateException("DeviceImpl.create(context) вернул null")
            }

            // The device is stored before the connection is confirmed, so getVin can reach it
            // before onConnected.
            device = newDevice

            Log.v("DeviceApi успешно инициализирован")

            // ждём, пока сервис Device API сообщит о подключении
            suspendCancellableCoroutine<Unit> { continuation ->
                var resumed = false
                val watcher = object : IConnectable.IConnectWatcher {
                    override fun onConnected() {
                        // The flag blocks a second resume if onConnected fires more than once on
                        // the same watcher.
                        if (!resumed) {
                            resumed = true
                            continuation.resume(Unit)
                        }
                    }

                    override fun onDisConnected() {
                        // при потере соединения пробуем переподключиться
                        device = null
                        CoroutineScope(Dispatchers.IO).launch {
                            ReconnectJob(this@DeviceApiHolder).reconnect()
                        }
                    }
                }
                connectListener = watcher
                // Registering before connect lets a connection reported during connect reach the
                // watcher. invokeOnCancellation then unregisters it if the wait is cancelled
                // before any connection.
                connectable.registerConnectWatcher(watcher)
                continuation.invokeOnCancellation {
                    if (!resumed) {
                        connectable.unregisterConnectWatcher()
                    }
                }
                connectable.connect()
            }
        } catch (e: ClassNotFoundException) {
            Log.e(e, "DeviceImpl класс не найден: ${e.message}")
            // This branch rethrows without resetting device, unlike the general branch below.
            throw e
        } catch (e: Exception) {
            Log.e(e, "Ошибка при инициализации Device API: ${e.message}")
            device = null
            throw e
        }
    }

    companion object {

        /**
         * Shared by initialize, the disconnect callback and getVin. null means there is no usable
         * device: none has been stored yet, or the last one failed or lost its connection.
         */
        private var device: Device? = null

        /**
         * Holds the watcher registered by the most recent initialize.
         */
        private var connectListener: IConnectable.IConnectWatcher? = null

        @Volatile
        private var instance: DeviceApiHolder? = null

        /**
         * Same double-checked locking as CarApiHolder: the volatile field makes a published
         * instance visible, and the second check under the lock limits creation to one instance.
         */
        fun getInstance(): DeviceApiHolder =
            instance ?: synchronized(this) {
                instance ?: DeviceApiHolder().also { instance = it }
            }

        /**
         * VIN-номер устройства.
         *
         * @return VIN или null при ошибке
         */
        fun getVin(): String? {
            return try {
                Log.v("Получение VIN устройства");

                // Copying into a local keeps a concurrent onDisConnected from clearing device
                // between the null check and the read. This exception, like one from reading vin,
                // is logged by the catch and turned into null.
                val dev = device
                    ?: throw IllegalStateException("DeviceApi не инициализирован. Сначала вызовите init()")
                // The two DeviceImpl classes are matched separately because they are different
                // types. Any other Device implementation reaches the else branch and also ends as
                // null through the catch.
                when (dev) {
                    is DeviceImpl -> dev.vin
                    is com.zeekrlife.adaptapi.device.impl.DeviceImpl -> dev.vin
                    else -> throw IllegalStateException("Неизвестный тип устройства: ${dev::class.java}")
                }
            } catch (e: Exception) {
                Log.e(e, "Ошибка при получении VIN: ${e.message}")
                null
            }
        }

        /**
         * Проверка, находится ли приложение на эмуляторе.
         *
         * @return true, если на эмуляторе, иначе false
         */
        private fun isEmulator(): Boolean {
            // Эти модели головных устройств эмуляторами не считаются
            if (listOf("QTI msmnile_gvmq for arm64").any { Build.MODEL.equals(it, ignoreCase = true) }) {
                return false
            }
            // Same checks as CarApiHolder.isEmulator. A true result makes initialize construct
            // DeviceImpl directly, without any context.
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
