package app.car

import com.jallatec.xui.adaptapi.car.base.ICarFunction
import com.jallatec.xui.adaptapi.car.hev.IBrateNix
import com.jallatec.xui.adaptapi.car.hev.ICharging
import com.jallatec.xui.adaptapi.car.hev.IHev
import com.jallatec.xui.adaptapi.car.sensor.ISensor

/**
 * Доступ к менеджерам машины через CarApiHolder.getCar(). Каждый вызов берёт менеджер у текущей
 * машины, поэтому после reset() возвращаются менеджеры новой машины. Пока машина не подключена,
 * getCar() бросает IllegalStateException; отсутствующий менеджер тоже даёт IllegalStateException.
 */
object CarSensorRepository {

    /**
     * true, если машина подключена и у неё есть сенсоры, функции и hev-менеджер.
     */
    @JvmStatic
    fun isAvailable(): Boolean =
        try {
            val car = CarApiHolder.getCar()
            car.sensorManager != null && car.iCarFunction != null && car.hevManager != null
        } catch (e: Exception) {
            false
        }

    @JvmStatic
    fun getSensor(): ISensor =
        CarApiHolder.getCar().sensorManager ?: throw IllegalStateException("ISensor недоступен")

    @JvmStatic
    fun getCarFunction(): ICarFunction =
        CarApiHolder.getCar().iCarFunction ?: throw IllegalStateException("ICarFunction недоступен")

    @JvmStatic
    fun getHev(): IHev =
        CarApiHolder.getCar().hevManager ?: throw IllegalStateException("IHev недоступен")

    @JvmStatic
    fun getBrateNix(): IBrateNix =
        getHev().brateNix ?: throw IllegalStateException("IBrateNix недоступен")

    @JvmStatic
    fun getCharging(): ICharging =
        getHev().chargingManager ?: throw IllegalStateException("ICharging недоступен")
}
