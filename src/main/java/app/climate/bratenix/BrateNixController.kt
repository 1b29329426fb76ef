package app.climate.bratenix

import app.bratenix.CarFunctionModule
import app.bratenix.CarFunctionService
import app.bratenix.CarStatusProvider
import com.jallatec.xui.adaptapi.car.hev.BrateNixInfo
import com.jallatec.xui.adaptapi.car.hev.IBrateNix
import com.obdenor.agent.carUtils.CarStatusesEnum
import com.obdenor.agent.carUtils.SetFunctionParams
import com.obdenor.agent.carUtils.SetFunctionResponse
import com.obdenor.agent.jobs.tasks.how_do_you_do.BrateNixResult
import com.obdenor.agent.jobs.tasks.turn_on_climate_or_book_travel.BrateNixTimeResponse
import com.obdenor.agent.jobs.tasks.turn_on_climate_or_book_travel.BrateNixTypeEnum
import com.obdenor.agent.jobs.tasks.turn_on_climate_or_book_travel.ScenarioEnum
import com.obdenor.agent.jobs.tasks.turn_on_climate_or_book_travel.TurnOnClimateOrBrateNixArgs
import com.obdenor.agent.jobs.tasks.turn_on_climate_or_book_travel.TurnOnClimateOrBrateNixResult
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeoutException
import timber.log.Timber

/**
 * Контроллер для управления бронированием поездки и климатом
 * 
 * Обрабатывает сложную логику бронирования в зависимости от статуса машины:
 * - ACTIVE: только управление климатом
 * - ONLY_DHU_ACTIVE, BEFORE_SLEEP, BATTER_IS_LOW: климат + бронирование ASAP
 * - SLEEP: ошибка
 * - TIME: только бронирование (без управления климатом)
 */
class BrateNixController {
    
	/**
	 * Основная логика включения климата или бронирования поездки
	 */
	@Throws(Exception::class)
	suspend fun turnOnClimateOrBrateNix(args: TurnOnClimateOrBrateNixArgs): TurnOnClimateOrBrateNixResult {
        // A new provider is made per call; only the ASAP path reads car status from it.
        val carStatusProvider = CarStatusProvider()
		
		// Calculate booking time internally
		val brateNixTimeResponse = when (args.brateNixArgs.type) {
			BrateNixTypeEnum.ASAP -> {
				// Calculate ASAP booking time (current time + 15:10 minutes)
				val shanghaiTimeZone = TimeZone.getTimeZone("Asia/Shanghai")
				val currentTime = Calendar.getInstance(shanghaiTimeZone)
				// The copy is shifted so that currentTime stays unchanged for the day comparison
				// below.
				val bookTime = currentTime.clone() as Calendar

				// Add 15 minutes 10 seconds for ASAP booking
				bookTime.add(Calendar.SECOND, 15 * 60 + 10)
				
				// Round up seconds if >= 1 second
				if (bookTime.get(Calendar.SECOND) > 0) {
					// Leftover seconds round up to a whole minute. At 10:00:50, adding 910 s gives
					// 10:16:00, which is kept. At 10:00:30 it gives 10:15:40, which becomes 10:16.
					bookTime.set(Calendar.SECOND, 0)
					bookTime.add(Calendar.MINUTE, 1)
				}
				
				val hours = bookTime.get(Calendar.HOUR_OF_DAY)
				val minutes = bookTime.get(Calendar.MINUTE)
				// This detects a rollover past midnight. For example, 23:50:00 becomes 00:05:10,
				// which rounds to 00:06 on the next day.
				val isNextDay = bookTime.get(Calendar.DAY_OF_MONTH) != currentTime.get(Calendar.DAY_OF_MONTH)
				
				BrateNixTimeResponse(hours, minutes, isNextDay)
			}
			BrateNixTypeEnum.TIME -> {
				// Use provided time
				val timeToUse = args.brateNixArgs.time
				// TIME needs an explicit time, and a null time fails before any car call.
				if (timeToUse == null) {
					throw IllegalArgumentException("Time must be provided when BrateNixType is TIME")
				}
				
				val hours = timeToUse.hours
				val minutes = timeToUse.minutes
				
				// Validate input
				if (hours < 0 || hours > 23) {
					throw IllegalArgumentException("Hour must be between 0 and 23, got: $hours")
				}
				if (minutes < 0 || minutes > 59) {
					throw IllegalArgumentException("Minute must be between 0 and 59, got: $minutes")
				}
				
				// Calculate if it's next day
				val shanghaiTimeZone = TimeZone.getTimeZone("Asia/Shanghai")
				// The current time is read in the same zone that applyBrateNix uses to build the
				// target.
				val currentTime = Calendar.getInstance(shanghaiTimeZone)
				val currentHour = currentTime.get(Calendar.HOUR_OF_DAY)
				val currentMinute = currentTime.get(Calendar.MINUTE)
				
				// If specified time is earlier than current time, it's tomorrow
				val isNextDay = hours < currentHour || (hours == currentHour && minutes < currentMinute)
				
				// A time equal to now counts as today. At 08:30, a booking for 08:30 stays today
				// and one for 08:29 moves to tomorrow.
				BrateNixTimeResponse(hours, minutes, isNextDay)
			}
		}
		
		// The type is matched a second time to dispatch. TIME never reads car status and never
		// sends climate commands.
		return when (args.brateNixArgs.type) {
			BrateNixTypeEnum.ASAP -> runAsapBooking(
				args = args,
				carStatusProvider = carStatusProvider,
				brateNixTimeResponse = brateNixTimeResponse
			)
			
			BrateNixTypeEnum.TIME -> runTimedBooking(brateNixTimeResponse = brateNixTimeResponse)
		}
	}
	
	@Throws(Exception::class)
	suspend fun runAsapBooking(
		args: TurnOnClimateOrBrateNixArgs,
		carStatusProvider: CarStatusProvider,
		brateNixTimeResponse: BrateNixTimeResponse
	): TurnOnClimateOrBrateNixResult {
		// Получить статус машины
		val carStatus = CarStatusProvider.getCarStatus()
		
		// Выполнить соответствующие действия
		return when (carStatus) {
			// Only climate commands are sent here, and no booking is made.
			CarStatusesEnum.ACTIVE -> {
				val climateResults = applyClimateCommands(climateCommands = args.climateCommands)
				
				TurnOnClimateOrBrateNixResult(
					type = ScenarioEnum.TURN_ON_CLIMATE,
					brateNixResult = null,
					turnOnClimateResult = climateResults
				)
			}
			
			CarStatusesEnum.ONLY_DHU_ACTIVE,
			CarStatusesEnum.BEFORE_SLEEP,
			CarStatusesEnum.BATTER_IS_LOW -> {
				// Climate commands run first, so if they throw, no booking is attempted.
				val climateResults = applyClimateCommands(climateCommands = args.climateCommands)
				
				// A failed booking comes back as FAIL, and the climate results are still returned.
				val brateNixResult = applyBrateNix(brateNixTimeResponse)
				
				TurnOnClimateOrBrateNixResult(
					type = ScenarioEnum.TURN_ON_CLIMATE_AND_BOOK_TRAVEL_ASAP,
					brateNixResult = brateNixResult,
					turnOnClimateResult = climateResults
				)
			}
			
			CarStatusesEnum.SLEEP -> {
				// For SLEEP, nothing has been sent to the car before this throws.
				throw Exception("Car status error: $carStatus")
			}
		}
	}
	
	/**
	 * Установить бронирование
	 */
	@Throws(TimeoutException::class)
	suspend fun runTimedBooking(brateNixTimeResponse: BrateNixTimeResponse): TurnOnClimateOrBrateNixResult {
		val brateNixResult = applyBrateNix(brateNixTimeResponse)
		
		return TurnOnClimateOrBrateNixResult(
			type = ScenarioEnum.BOOK_TRAVEL,
			brateNixResult = brateNixResult,
			turnOnClimateResult = null
		)
	}
	
    /**
     * Установить климатические команды
     */
	fun applyClimateCommands(
		climateCommands: List<SetFunctionParams>
	): ArrayList<SetFunctionResponse> {
        try {
            // A failure is logged and then rethrown unchanged to the caller.
            val results = CarFunctionService.setFunctionValues(climateCommands)
            return results
        } catch (e: Exception) {
            Timber.e(e, "Error setting climate commands")
            throw e // Исключения пробрасываются выше
        }
    }

    /**
     * Установить бронирование поездки на рассчитанное время
     */
	@Throws(TimeoutException::class)
	suspend fun applyBrateNix(brateNixTimeResponse: BrateNixTimeResponse): BrateNixResult {
		val hours: Int = brateNixTimeResponse.hours
		val minutes: Int = brateNixTimeResponse.minutes
		val isNextDay: Boolean = brateNixTimeResponse.isNextDay
		
            // Calculate target time
            val shanghaiTimeZone = TimeZone.getTimeZone("Asia/Shanghai")
            // The target is today's date in Shanghai at the given hour and minute, with seconds
            // and milliseconds cleared. isNextDay adds a day, and Calendar rolls the month and
            // year over as needed.
            val targetTime = Calendar.getInstance(shanghaiTimeZone).apply {
                set(Calendar.HOUR_OF_DAY, hours)
                set(Calendar.MINUTE, minutes)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
                
                if (isNextDay) {
                    add(Calendar.DAY_OF_MONTH, 1)
                }
            }
        
        // Пытаемся создать расширенный BrateNixInfo
        return try {
		// Set booking using IBrateNix interface
            val brateNixInfo = BrateNixInfo().apply {
                // Не циклическое бронирование
				isCycle = false
				// Включить режим предварительного нагрева (ВКЛ)
				mBattPreHeatgSts = IBrateNix.State.ON
				// Уровень предварительного нагрева (неактивен)
				mBattPreHeatgLevel = IBrateNix.BattPreHeatgLevel.NOTACTIVE
				// Состояние климата (ВКЛ)
				mBratenixClimaSts = IBrateNix.State.ON
				// Состояние зарядки в период низкого тарифа (ВЫКЛ)
				mBrateNixChargeValleyTimeSwitch = IBrateNix.State.OFF
				// Состояние режима цикла (ВЫКЛ)
				mBratenixCycleSwitch = IBrateNix.State.OFF
                
                // Конфигурация расписания на день (все дни недели)
                val workingDays = listOf(
					IBrateNix.SelectedDay.MONDAY,
					IBrateNix.SelectedDay.TUESDAY,
					IBrateNix.SelectedDay.WEDNESDAY,
					IBrateNix.SelectedDay.THURSDAY,
					IBrateNix.SelectedDay.FRIDAY,
					IBrateNix.SelectedDay.SATURDAY,
					IBrateNix.SelectedDay.SUNDAY
                )

				// There is one selected entry for each of the seven weekdays.
				val dailyBookings =
					ArrayList<BrateNixInfo.BrateNixOneDay>(workingDays.size)

                    workingDays.forEach { day ->
                    val dayBooking =
							BrateNixInfo.BrateNixOneDay().apply {
							mDay = day
							mSelectedSts = true
								// Every day and the temporary booking share this same Calendar
								// instance.
								mTravelTime = targetTime
                        }
                    dailyBookings.add(dayBooking)
                    }

				mBrateNixTimeSet = dailyBookings

                // Настройка временного бронирования
				mBratenixTemporary =
					BrateNixInfo.BrateNixTemporary().apply {
						// The temporary booking is switched on for the same target time.
						mTemporarySwitch = IBrateNix.State.ON
						mTemporaryTime = targetTime
                }

                // Настройка времени зарядки в период низкого тарифа
                // Начало: 22:00 сегодня, Конец: 08:00 завтра (корректный расчет)
                val chargeValleyTime =
					BrateNixInfo.BrateNixChargeValleyTime().apply {
                    val nightTimeZone = TimeZone.getTimeZone("Asia/Shanghai") // Время по Пекину
                    // The start is 22:00 today in Shanghai time.
                    mStartTime = Calendar.getInstance(nightTimeZone).apply {
                        set(Calendar.HOUR_OF_DAY, 22)
                        set(Calendar.MINUTE, 0)
                        set(Calendar.SECOND, 0)
                        set(Calendar.MILLISECOND, 0)
                    }
                    mEndTime = Calendar.getInstance(nightTimeZone).apply {
                        set(Calendar.HOUR_OF_DAY, 8)
                        set(Calendar.MINUTE, 0)
                        set(Calendar.SECOND, 0)
                        set(Calendar.MILLISECOND, 0)
                        add(Calendar.DAY_OF_MONTH, 1) // 8:00 на следующий день
                    }
                }
				mBrateNixChargeValleyTime = chargeValleyTime
            }
            
            val mapper = CarFunctionModule.brateNixMapper
            // Only SUCCESS maps to SUCCESS, and every other response code becomes FAIL.
            val result = mapper.setBrateNixInfo(brateNixInfo)
            when (result) {
                    IBrateNix.ResponseResult.SUCCESS -> BrateNixResult.SUCCESS
                else -> BrateNixResult.FAIL
            }
        } catch (e: Error) {
            // Only Error subclasses are turned into FAIL here; exceptions still propagate to the
            // caller.
            Timber.e(e, "BrateNixInfo error")
            BrateNixResult.FAIL
        }
    }
}
