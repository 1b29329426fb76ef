/*
 * Handles agent tasks that read the car's state or change stored agent settings, each method
 * returning a typed result. fetchBrateNixInfo gathers temperatures, function values, car status,
 * mapped info and the AutoGuard state into a HowDoYouDoResult. howDoYouDo repeats that fetch while
 * the charge value in chargeSensor reads zero. The feature and holiday-mode toggles and
 * updateFeatureSettings read the current settings from SettingsStore, reassign them through the
 * with… calls, save them once and report the saved agentSettings. toggleAutoGuard updates a stored
 * flag and the running daemon, collectLogs uploads a zip of the log files to each given link, and
 * whereCar searches the last known locations in two passes.
 */
package app.car

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import app.bratenix.BrateNixMapper
import app.bratenix.CarFunctionModule
import app.bratenix.CarFunctionService
import app.bratenix.CarStatusProvider
import app.lambda.ServiceProvider
import autoguard.AutoGuardAction
import autoguard.AutoGuardOutcome
import app.settings.SettingsStore
import car.autoguard.AutoGuardDaemon
import com.jallatec.xui.adaptapi.FunctionStatus
import com.obdenor.agent.ObdenorApplication
import com.obdenor.agent.carUtils.CarStatusesEnum
import com.obdenor.agent.carUtils.GetFunctionResponse
import com.obdenor.agent.jobs.tasks.collect_logs.CollectLogsArgs
import com.obdenor.agent.jobs.tasks.collect_logs.CollectLogsResult
import com.obdenor.agent.jobs.tasks.how_do_you_do.AutoGuardStatusEnum
import com.obdenor.agent.jobs.tasks.how_do_you_do.HowDoYouDoArgs
import com.obdenor.agent.jobs.tasks.how_do_you_do.HowDoYouDoResult
import com.obdenor.agent.jobs.tasks.how_do_you_do.TemperaturesEnum
import com.obdenor.agent.jobs.tasks.toggle_auto_guard.ToggleAutoGuardArgs
import com.obdenor.agent.jobs.tasks.toggle_auto_guard.ToggleAutoGuardResult
import com.obdenor.agent.jobs.tasks.toggle_features.ToggleFeaturesArgs
import com.obdenor.agent.jobs.tasks.toggle_features.ToggleFeaturesResult
import com.obdenor.agent.jobs.tasks.toggle_holiday_mode.ToggleHolidayModeArgs
import com.obdenor.agent.jobs.tasks.toggle_holiday_mode.ToggleHolidayModeResult
import com.obdenor.agent.jobs.tasks.update_feature_settings.UpdateFeatureSettingsArgs
import com.obdenor.agent.jobs.tasks.update_feature_settings.UpdateFeatureSettingsResult
import com.obdenor.agent.jobs.tasks.where_car.WhereCarArgs
import com.obdenor.agent.jobs.tasks.where_car.WhereCarResult
import com.obdenor.agent.settings.FeatureEnum
import java.io.ByteArrayOutputStream
import java.util.concurrent.TimeoutException
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import logging.LogFileHandler
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber

/**
 * Выполняет задачи агента: состояние машины, фичи, холидей мод, настройки фич и координаты.
 */
// kind принимается, но на создание не влияет
class CarTaskHandler(@JvmField val context: ObdenorApplication, kind: Int) {

    /**
     * Собирает состояние машины в HowDoYouDoResult:
     * 1. температуры, значения функций из args и статус машины
     * 2. BrateNixInfo с машины, смапленный BrateNixMapper
     * 3. статус AutoGuard и флаг отладочной информации
     */
    @Throws(TimeoutException::class)
    suspend fun fetchBrateNixInfo(args: HowDoYouDoArgs): HowDoYouDoResult {
        // 1_051_392 = 0x100B00 и 1_051_648 = 0x100C00 — сенсоры температуры
        val temperatures: TemperaturesEnum = try {
            // Any exception here, including one from getSensor itself, is caught below and both
            // temperatures become null, so a sensor failure never stops the rest of the result
            // from being built.
            val sensor = CarSensorRepository.getSensor()
            // A sensor whose support status is anything other than FunctionStatus.active is
            // reported as null and is not queried.
            val inTemp = if (sensor.isSensorSupported(1_051_392) == FunctionStatus.active) sensor.getSensorLatestValue(1_051_392) else null
            val outTemp = if (sensor.isSensorSupported(1_051_648) == FunctionStatus.active) sensor.getSensorLatestValue(1_051_648) else null
            TemperaturesEnum(indor = inTemp, ambient = outTemp)
        } catch (e: Exception) {
            Timber.e(e, "Error getting temperatures: ${e.message}")
            TemperaturesEnum(indor = null, ambient = null)
        }

        // Each argument list is resolved on its own; howDoYouDo later checks only the chargeSensor
        // values for the zero charge reading.
        val charge = CarFunctionService.getFunctionValues(args.charge)
        val chargeSensor = CarFunctionService.getFunctionValues(args.chargeSensor)
        val otherFunctions = CarFunctionService.getFunctionValues(args.otherFunctions)
        val hvacFunction = CarFunctionService.getFunctionValues(args.hvacFunctions)

        val carStatus: CarStatusesEnum = CarStatusProvider.getCarStatus()

// 1. Получаем BrateNixInfo с машины
        val rawInfo = CarFunctionModule.brateNixMapper.fetchBrateNixInfo()

// 2. Адаптируем в промежуточный ответ
        val brateNixInfo = BrateNixMapper.toBrateNixInfoResponse(rawInfo)

        // AutoGuard is ON only when the running daemon's guard is enabled. Below, showDebugInfo is
        // true unless the DISABLE__HOW_DO_YOU_DO_DEBAGING_INFO feature is enabled.
        val autoGuardStatusEnum =
            if (AutoGuardDaemon.instance?.guardEnabled == true) AutoGuardStatusEnum.ON
            else AutoGuardStatusEnum.OFF

// 3. Сливаем всё в HowDoYouDoResult
        val result = HowDoYouDoResult(
            charge = charge,
            chargeSensor = chargeSensor,
            otherFunctions = otherFunctions,
            temperatures = temperatures,
            hvac = hvacFunction,
            brateNixInfo = brateNixInfo,
            showDebugInfo = SettingsStore.getInstance(context).get().isFeatureEnabled(FeatureEnum.DISABLE__HOW_DO_YOU_DO_DEBAGING_INFO).not(),
            carStatus = carStatus,
            autoGuardStatus = autoGuardStatusEnum

        )


        return result


    }

    /**
     * Переключает фичи.
     */
    fun toggleFeatures(args: ToggleFeaturesArgs): ToggleFeaturesResult {
        // All changes are applied to this local value and saved once at the end, so the requested
        // toggles are stored together in a single save.
        val settingsStore = SettingsStore.getInstance(context)
        var currentSettings = settingsStore.get()

        // Обрабатываем включение/выключение фичей


        args.featuresToDisable.forEach { feature ->
            currentSettings = currentSettings.withDisabledFeature(feature)
        }
        // Enables run after disables, so a feature listed in both featuresToDisable and
        // featuresToEnable ends up enabled.
        args.featuresToEnable.forEach { feature ->
            currentSettings = currentSettings.withEnabledFeature(feature)
        }
        settingsStore.save(currentSettings)

        // success is always true on this path, and the result echoes the requested lists as given,
        // including features that were already in the requested state.
        return ToggleFeaturesResult(
            success = true,
            disabledFeatures = args.featuresToDisable,
            enabledFeatures = args.featuresToEnable,
            newSettings = currentSettings.agentSettings
        )

    }

    /**
     * Включает/выключает холидей мод.
     * Логика: фича работает пока не включен холидей мод!
     */
    fun toggleHolidayMode(args: ToggleHolidayModeArgs): ToggleHolidayModeResult {
        val settingsStore = SettingsStore.getInstance(context)
        var currentSettings = settingsStore.get()

        // Holiday mode is stored inverted: enable == true disables CHANGE_CHARGE_TIME, and any
        // other value takes the else branch and enables it again.
        currentSettings = when (args.enable) {
            true -> currentSettings.withDisabledFeature(FeatureEnum.CHANGE_CHARGE_TIME)
            else -> currentSettings.withEnabledFeature(FeatureEnum.CHANGE_CHARGE_TIME)
        }

        settingsStore.save(currentSettings)
        // The reported state is read back from the saved settings, for example enable = true
        // leaves CHANGE_CHARGE_TIME disabled, isFeatureEnabled returns false and
        // holidayModeEnabled becomes true.
        val isHolidayModeActive = currentSettings.isFeatureEnabled(FeatureEnum.CHANGE_CHARGE_TIME).not()

        return ToggleHolidayModeResult(
            success = true,
            holidayModeEnabled = isHolidayModeActive,
            newSettings = currentSettings.agentSettings
        )
    }

    /**
     * Обновляет настройки конкретной фичи.
     */
    fun updateFeatureSettings(args: UpdateFeatureSettingsArgs): UpdateFeatureSettingsResult {
        val settingsStore = SettingsStore.getInstance(context)
        var currentSettings = settingsStore.get()

        // Определяем какую фичу обновляем
        currentSettings = when (args.feature) {
            "changeChargeTime" -> {
                // Only the name "changeChargeTime" is accepted; any other name throws
                // IllegalArgumentException before anything is saved.
                currentSettings.withChargeTimeSettings(args.settings)
            }
            else -> throw IllegalArgumentException("Unknown feature: ${args.feature}")
        }
        settingsStore.save(currentSettings)

        return UpdateFeatureSettingsResult(
            success = true,
            feature = args.feature,
            newSettings = currentSettings.agentSettings
        )
    }

    /**
     * Включает/выключает AutoGuard: флаг auto_guard_enabled в auto_guard_prefs и флаг работающего
     * AutoGuardDaemon. Ответ — состояние, прочитанное из сохранённой настройки.
     */
    fun toggleAutoGuard(args: ToggleAutoGuardArgs): ToggleAutoGuardResult {
        // Any action other than AutoGuardAction.ENABLE is treated as a request to disable.
        val enabled = args.action == AutoGuardAction.ENABLE
        val prefs = ServiceProvider(10).invoke() as SharedPreferences
        // commit() writes synchronously before returning, so the getBoolean read in the result
        // below sees the value stored here.
        prefs.edit().putBoolean("auto_guard_enabled", enabled).commit()
        // When no daemon instance is running, only the stored preference changes.
        AutoGuardDaemon.instance?.guardEnabled = enabled

        // The outcome is taken from the preference, with false as the default, rather than from
        // args.
        return ToggleAutoGuardResult(
            result = if (prefs.getBoolean("auto_guard_enabled", false)) AutoGuardOutcome.ENABLED
            else AutoGuardOutcome.DISABLED
        )
    }

    /**
     * Отправляет файлы логов приложения (одним zip-архивом) PUT-запросом на каждую ссылку из args.
     * Ответ — ссылки, которые приняли архив.
     */
    @Throws(Exception::class)
    suspend fun collectLogs(args: CollectLogsArgs): CollectLogsResult = withContext(Dispatchers.IO) {
        // The whole body runs on Dispatchers.IO because it reads files and makes blocking network
        // calls.
        val files = LogFileHandler.logFiles(context)
        val archive = ByteArrayOutputStream()
        // The archive is built entirely in memory; use closes the zip stream, which finishes the
        // archive, before toByteArray is called below.
        ZipOutputStream(archive).use { zip ->
            for (file in files) {
                // Entries are named by file name only, so two log files with the same name would
                // produce duplicate entry names, which ZipOutputStream rejects with an exception.
                zip.putNextEntry(ZipEntry(file.name))
                file.inputStream().use { it.copyTo(zip) }
                zip.closeEntry()
            }
        }
        // One request body holding the finished archive is reused for every link.
        val body = archive.toByteArray().toRequestBody("application/zip".toMediaType())
        val client = ServiceProvider(17).invoke() as OkHttpClient

        // Links are tried one after another in their given order, and execute blocks until each
        // response arrives.
        val uploaded = args.links.filter { link ->
            // A link that fails or answers with an error code is left out of the result.
            try {
                // isSuccessful is true for 2xx status codes; use closes the response once that
                // flag has been read.
                client.newCall(Request.Builder().url(link).put(body).build()).execute().use { it.isSuccessful }
            } catch (e: Exception) {
                Timber.e(e, "Error uploading logs to $link")
                false
            }
        }
        // The returned list keeps the order of args.links, minus the links that failed.
        CollectLogsResult(links = uploaded)
    }

    /**
     * Получает текущие координаты автомобиля из последних известных координат LocationManager
     * Сначала ищет свежие координаты (не старше 10 минут), затем любые ненулевые
     * Требует разрешений ACCESS_FINE_LOCATION и ACCESS_COARSE_LOCATION
     */
    @Throws(Exception::class)
    fun whereCar(args: WhereCarArgs): WhereCarResult {
        // Проверяем пермишены
        val requiredPermissions = arrayOf(
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION
        )

        // Both permissions must be granted; if either is missing, IllegalArgumentException is
        // thrown before the location service is touched.
        for (permission in requiredPermissions) {
            if (ContextCompat.checkSelfPermission(context, permission) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                throw IllegalArgumentException("Нет пермишенов для получения геолокации")
            }
        }

        // The outer catch only logs and rethrows, so the final "all failed" exception and any
        // other error reach the caller unchanged.
        try {
             val locationManager =
                context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

            // Список провайдеров в порядке приоритета
            val providers = listOf(
                LocationManager.GPS_PROVIDER,
                LocationManager.NETWORK_PROVIDER,
                LocationManager.PASSIVE_PROVIDER
            )
            // ПЕРВАЯ ПОПЫТКА: Свежие координаты (не старше 10 минут)
            for (provider in providers) {
                // Each provider has its own try block, so an error from one is logged and the
                // search moves on to the next provider.
                try {
                    if (!locationManager.isProviderEnabled(provider)) {
                        continue
                    }

                    @Suppress("WrongConstant")
                    val location = locationManager.getLastKnownLocation(provider)

                    if (location != null) {
                        val latitude = location.latitude
                        val longitude = location.longitude
                        val accuracy = location.accuracy
                        val timestamp = location.time

                        // Age is measured in milliseconds and 600_000 ms is 10 minutes; for
                        // example, a fix taken 11 minutes ago has an age of 660_000 and is skipped
                        // in this pass.
                        val age = System.currentTimeMillis() - timestamp
                        // A fix with a latitude or a longitude of exactly 0.0 is rejected in both
                        // passes.
                        if(
                            latitude != 0.0 && longitude != 0.0 && age < 600_000L) {
                            return WhereCarResult(
                                latitude = latitude,
                                longitude = longitude,
                                accuracy = accuracy,
                                provider = provider,
                                timestamp = timestamp
                            )
                        }

                    }

                } catch (e: Exception) {
                    Timber.e(e, "Error working with provider $provider")
                }
            }
            // ВТОРАЯ ПОПЫТКА: Старые координаты
            for (provider in providers) {
                try {
                    if (!locationManager.isProviderEnabled(provider)) {
                        continue
                    }

                    @Suppress("WrongConstant")
                    val location = locationManager.getLastKnownLocation(provider)

                    if (location != null) {
                        val latitude = location.latitude
                        val longitude = location.longitude
                        val accuracy = location.accuracy
                        val timestamp = location.time

                        if(
                            latitude != 0.0 && longitude != 0.0) {
                            return WhereCarResult(
                                latitude = latitude,
                                longitude = longitude,
                                accuracy = accuracy,
                                provider = provider,
                                timestamp = timestamp
                            )
                        }
                    }
                } catch (e: Exception) {
                    Timber.e(e, "Error getting old coordinates from $provider")
                }
            }

            // Всё провалилось
            throw Exception("Вы не предоставили приложению доступ к геолокации в фоновом режиме. Определить местоположение не удалось.")

        } catch (e: Exception) {
            // Reached both by the "all failed" exception and by errors thrown outside the
            // per-provider blocks, such as getSystemService.
            Timber.e(e, "Error getting coordinates")
            throw e
        }
    }
    /**
     * Проверяет, что значение функции 4_210_688 в списке равно нулю —
     * признак того, что машина ещё не отдала реальное состояние батареи.
     */
    companion object {
        @JvmStatic
        fun isChargeZero(responses: List<GetFunctionResponse>): Boolean {
            // Only the first response with c == 4_210_688 is checked; any later entries with the
            // same code are ignored.
            val charge =
                responses.firstOrNull { it.c == 4_210_688 }?.v
            // A missing entry or a null v gives false, so when the value is absent the retries in
            // howDoYouDo are not triggered.
            val chargeIsZero = charge != null && charge == 0f

            return chargeIsZero
        }
    }

    /**
     * Получает состояние машины.
     *
     * Если значение заряда (4_210_688) в chargeSensor нулевое, повторяет запрос до 2 раз с паузой 5 секунд;
     * если оно так и осталось нулевым — бросает исключение.
     */
    @Throws(Exception::class)
    suspend fun howDoYouDo(args: HowDoYouDoArgs): HowDoYouDoResult {
        // At most three fetches happen in total: this first one and up to two retries.
        var info = fetchBrateNixInfo(args)
        var attempt = 0
        val maxAttempts = 2

        // For example, if the charge reads zero on the first two fetches and nonzero on the third,
        // the loop runs twice and returns the third result after about 10 seconds of delays.
        while (isChargeZero(info.chargeSensor) && attempt < maxAttempts) {
            attempt++
            delay(5000)
            info = fetchBrateNixInfo(args)
        }
        // The check is repeated after the loop because the loop also stops when the attempts run
        // out, and a value that is still zero then ends in an exception instead of being returned.
        if(isChargeZero(info.chargeSensor)){
            throw Exception("Машина не отдает реальное состояние батареи. Попробуйте позже.")
        }

        return info

    }
}
