/*
 * Registers the car with the server, records each outcome in RegistrationRepository.state, and
 * returns true only when a car id is received and saved. It first sets LOADING, then reads the VIN
 * through DeviceApiHolder and sends it with the app's versionName through
 * ApiRepository.registerCar. On success it writes the car id and version into SettingsStore. Each
 * failure sets ERROR, OLD_VERSION_ERROR or NETWORK_ERROR and returns false, so a caller can simply
 * try again.
 */
package agent.tasks

import android.content.Context
import app.car.DeviceApiHolder
import app.remote.ApiRepository
import com.obdenor.agent.network.RegisterCarRequest
import com.obdenor.agent.network.RegistrationStatusEnum
import logging.AgentLog
import app.settings.SettingsStore

/**
 * Задача регистрации автомобиля.
 *
 * @param context Контекст приложения для доступа к настройкам и версии приложения.
 *
 * @return true - если регистрация прошла успешно, иначе - false.
 */
internal suspend fun CarRegistrationTask(context: Context): Boolean {
    return try {
        // LOADING is set before any work begins, and every later branch overwrites it with a final
        // state.
        RegistrationRepository.state.value = RegistrationState.LOADING
        
        val settingsStore = SettingsStore.getInstance(context)

        val apiClient = ApiRepository.getInstance()
        val deviceApi = DeviceApiHolder.getInstance()
        // The device API is initialized before the VIN is read.
        deviceApi.initialize()
        val vinNo = DeviceApiHolder.getVin()
        // Получаем VIN номер автомобиля
        if (vinNo.isNullOrEmpty()) {
            AgentLog.logger.warn("VIN номер пустой или null")
            RegistrationRepository.state.value = RegistrationState.ERROR
            // This return inside the try ends the function with false right away, without reaching
            // the outer catch.
            return false
        }
        // Получаем версию приложения
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        // A null versionName throws IllegalAccessException, which the outer catch turns into ERROR
        // and false.
        val version = packageInfo.versionName
            ?:  throw IllegalAccessException("Не определена версия")

        // Получаем текущую сборку приложения и отправляем в составе RegisterCarRequest
        val request = RegisterCarRequest(vinNo, version)
        val result = apiClient.registerCar(request)

        // registerCar returns a Result. A failed Result, or a successful one that holds null, both
        // end as NETWORK_ERROR.
        if (result.isSuccess) {
            val response = result.getOrNull()
            if (response != null) {

                // The old-version status is checked before the car id, so such a response gives
                // OLD_VERSION_ERROR even if it also carries an id.
                if (response.status == RegistrationStatusEnum.ERROR_OLD_VERION_ONLINE) {
                    AgentLog.logger.warn("Ошибка при регистрации автомобиля: ${response.status}")
                    RegistrationRepository.state.value = RegistrationState.OLD_VERSION_ERROR
                    return false
                }

                // An empty carId string counts as a missing id and ends as ERROR.
                if (response.carId.isNotEmpty()) {
                    val loadedCarId = response.carId
                    // The new car id and app version are saved in one write, so both are stored
                    // together.
                    val settings = settingsStore.get()
                    val agentSettings = settings.agentSettings.copy(
                        version = version
                    )
                    // The id is set through withCarId, and the same copy replaces agentSettings
                    // with the version-updated one.
                    val newSettings = settings.withCarId(loadedCarId).copy(agentSettings = agentSettings)
                    val isSuccess = settingsStore.save(newSettings)
                    // Only a successful save gives SUCCESS and true. A failed save returns false,
                    // so the caller may retry.
                    if (isSuccess) {
                        RegistrationRepository.state.value = RegistrationState.SUCCESS
                        true
                    } else {
                        AgentLog.logger.warn("Ошибка при сохранении car ID в настройки")
                        RegistrationRepository.state.value = RegistrationState.ERROR
                        false
                    }
                } else {
                    AgentLog.logger.warn("Ответ сервера не содержит car ID")
                    RegistrationRepository.state.value = RegistrationState.ERROR
                    false
                }
            } else {
                AgentLog.logger.warn("Ошибка при регистрации автомобиля: resonse == null")
                RegistrationRepository.state.value = RegistrationState.NETWORK_ERROR
                false
            }
        } else {
            val exception = result.exceptionOrNull()
            AgentLog.logger.error(
                exception,
                "Ошибка при регистрации автомобиля: ${exception?.message}"
            )
            RegistrationRepository.state.value = RegistrationState.NETWORK_ERROR
            false
        }
    } catch (e: Exception) {
        // Any exception thrown above, for example from getPackageInfo or deviceApi.initialize,
        // ends here as ERROR and false.
        AgentLog.logger.error(e, "Неожиданная ошибка при регистрации автомобиля: ${e.message}")
        RegistrationRepository.state.value = RegistrationState.ERROR
        false
    }
}
