package agent.tasks

import app.common.util.AppUtils
import com.obdenor.agent.ObdenorApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import logging.AgentLog

/**
 * Функция для повторной попытки регистрации автомобиля с интервалом в 5 секунд.
 * Пытается зарегистрировать автомобиль до тех пор, пока не будет получен успешный результат.
 * Как только успешно регистрируется, прекращает попытки.
 * Ошибки записываются в лог.
 *
 * @param app Приложение, в котором выполняется регистрация.
 */
suspend fun CarRegistrationRetry(app: ObdenorApplication) {
    try {

        // If the car is already registered, only the car id is loaded and no request is sent.
        val isRegistered = AppUtils.checkCarRegistration(app)
        if (isRegistered) {
            AppUtils.getCarId(app)
            return // Если машина уже зарегистрирована, ничего не делаем
        }

        var registrationCompleted = false
        var attemptCount = 0

        // There is no attempt limit. The loop runs until a task returns true.
        while (!registrationCompleted) {
            attemptCount++
            try {
                // Each attempt runs on Dispatchers.IO.
                val registrationResult = withContext(Dispatchers.IO) {
                    CarRegistrationTask(app)
                }

                if (registrationResult) {
                    AppUtils.getCarId(app)
                    registrationCompleted = true
                } else {
                    AgentLog.logger.info("Попытка регистрации #$attemptCount не удалась, повторяем через 5 секунд...")
                }
            } catch (e: Exception) {
                AgentLog.logger.error(e, "Ошибка при попытке регистрации #$attemptCount: ${e.message}")
            }

            // After success there is no delay, so the function returns at once. Failed and thrown
            // attempts both wait 5 s.
            if (!registrationCompleted) {
                delay(5000) // 5 секунд
            }
        }
    } catch (e: Exception) {
        // An error in the initial check ends up here and the function returns without trying to
        // register.
        AgentLog.logger.error(e, "Ошибка при проверке/регистрации автомобиля: ${e.message}")
    }
}
