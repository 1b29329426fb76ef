package app.bratenix

import com.jallatec.xui.adaptapi.car.hev.BrateNixInfo
import com.jallatec.xui.adaptapi.car.hev.IBrateNix
import com.obdenor.agent.jobs.tasks.how_do_you_do.BattPreHeatgLevelEnum
import com.obdenor.agent.jobs.tasks.how_do_you_do.BrateNixChargeValleyTimeResponse
import com.obdenor.agent.jobs.tasks.how_do_you_do.BrateNixChargeValleyTimeWithDateResponse
import com.obdenor.agent.jobs.tasks.how_do_you_do.BrateNixInfoWithDateResponse
import com.obdenor.agent.jobs.tasks.how_do_you_do.BrateNixOneDayResponse
import com.obdenor.agent.jobs.tasks.how_do_you_do.BrateNixTemporaryResponse
import com.obdenor.agent.jobs.tasks.how_do_you_do.BrateNixTemporaryWithDateResponse
import com.obdenor.agent.jobs.tasks.how_do_you_do.CalendarTsResponse
import com.obdenor.agent.jobs.tasks.how_do_you_do.CalendarWithDateTSResponse
import com.obdenor.agent.jobs.tasks.how_do_you_do.SelectedDayEnum
import com.obdenor.agent.jobs.tasks.how_do_you_do.StateEnum
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import logging.Log

/**
 * Маппер для работы с сущностью IBrateNix и преобразованиями данных.
 */
object BrateNixMapper {

    // Сущность IBrateNix создаётся один раз при первом обращении
    private val brateNixLazy = lazy {
        // The cast runs on the first getBrateNix call and throws ClassCastException if the
        // handler returns another type. Kotlin lazy keeps no value after a failed initializer, so
        // the next call tries again.
        CarFunctionModule.brateNixApi.value as IBrateNix
    }

    /**
     * Получает сущность IBrateNix от автомобиля.
     * @return IBrateNix
     */
    fun getBrateNix(): IBrateNix = brateNixLazy.value

    /**
     * Преобразует Calendar в CalendarTsResponse.
     * Вычисляет, является ли дата более поздней, чем текущая дата в Asia/Shanghai,
     * с учётом перехода через границу года.
     * @param calendar Входной объект Calendar или null
     * @return CalendarTsResponse или null, если входной параметр null
     */
    private fun toCalendarResponse(calendar: Calendar?): CalendarTsResponse? =
        calendar?.let {
            // Both dates are taken in the Asia/Shanghai zone, year first, so any later day counts,
            // across the year end too, and the same or an earlier day does not.
            val today = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"))
            val date = (today.clone() as Calendar).apply { timeInMillis = it.timeInMillis }
            val isTomorrow = date.get(Calendar.YEAR) > today.get(Calendar.YEAR) ||
                    date.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
                    date.get(Calendar.DAY_OF_YEAR) > today.get(Calendar.DAY_OF_YEAR)
            // Only hour and minute are kept; the date reduces to the isTomorrow flag.
            CalendarTsResponse(it.get(Calendar.HOUR_OF_DAY), it.get(Calendar.MINUTE), isTomorrow)
        }

    /**
     * Преобразует Calendar в CalendarWithDateTSResponse.
     * @param calendar Входной объект Calendar или null
     * @return CalendarWithDateTSResponse или null, если входной параметр null
     */
    private fun toCalendarWithDateResponse(calendar: Calendar?): CalendarWithDateTSResponse? =
        calendar?.let {
            // Values are copied as Calendar returns them, so month is 0-based (January is 0).
            CalendarWithDateTSResponse(
                year = it.get(Calendar.YEAR),
                month = it.get(Calendar.MONTH),
                day = it.get(Calendar.DAY_OF_MONTH),
                hour = it.get(Calendar.HOUR_OF_DAY),
                minute = it.get(Calendar.MINUTE),
                second = it.get(Calendar.SECOND),
                millisecond = it.get(Calendar.MILLISECOND)
            )
        }

    /**
     * Преобразует IBrateNix.State в StateEnum.
     * @param state Входной объект IBrateNix.State
     * @return StateEnum или null, если входной параметр null
     */
    private fun toStateEnum(state: IBrateNix.State?): StateEnum? =
        state?.let {
            // This when has no else, so adding a constant to IBrateNix.State stops it compiling
            // until it is mapped here.
            when (it) {
                IBrateNix.State.OFF -> StateEnum.OFF
                IBrateNix.State.ON -> StateEnum.ON
            }
        }

    /**
     * Преобразует BrateNixInfo в BrateNixInfoWithDateResponse.
     * Обрабатывает null-значения для всех полей.
     * Для brateNixTimeSet возвращает пустой список, если null.
     * @param brateNixInfo Входной объект BrateNixInfo
     * @return BrateNixInfoWithDateResponse
     */
    fun toBrateNixInfoResponse(brateNixInfo: BrateNixInfo): BrateNixInfoWithDateResponse =
        BrateNixInfoWithDateResponse(
            isCycle = brateNixInfo.isCycle,
            mBattPreHeatgLevel = brateNixInfo.mBattPreHeatgLevel?.let {
                // A null level gives a null field. As with State, a new enum constant must be
                // mapped here.
                when (it) {
                    IBrateNix.BattPreHeatgLevel.NOTACTIVE -> BattPreHeatgLevelEnum.NOTACTIVE
                    IBrateNix.BattPreHeatgLevel.ECO -> BattPreHeatgLevelEnum.ECO
                    IBrateNix.BattPreHeatgLevel.SPORT -> BattPreHeatgLevelEnum.SPORT
                }
            },
            mBattPreHeatgSts = toStateEnum(brateNixInfo.mBattPreHeatgSts),
            mBrateNixChargeValleyTime = brateNixInfo.mBrateNixChargeValleyTime?.let { time ->
                BrateNixChargeValleyTimeResponse(
                    mStartTime = toCalendarResponse(time.mStartTime),
                    mEndTime = toCalendarResponse(time.mEndTime)
                )
            },
            mBrateNixChargeValleyTimeSwitch = toStateEnum(brateNixInfo.mBrateNixChargeValleyTimeSwitch),
            mBrateNixTimeSet = brateNixInfo.mBrateNixTimeSet?.map { day ->
                BrateNixOneDayResponse(
                    mDay = when (day.mDay) {
                        // A null or unlisted day maps to NOSET. A null time set becomes an empty
                        // list, while other null fields stay null.
                        IBrateNix.SelectedDay.MONDAY -> SelectedDayEnum.MONDAY
                        IBrateNix.SelectedDay.TUESDAY -> SelectedDayEnum.TUESDAY
                        IBrateNix.SelectedDay.WEDNESDAY -> SelectedDayEnum.WEDNESDAY
                        IBrateNix.SelectedDay.THURSDAY -> SelectedDayEnum.THURSDAY
                        IBrateNix.SelectedDay.FRIDAY -> SelectedDayEnum.FRIDAY
                        IBrateNix.SelectedDay.SATURDAY -> SelectedDayEnum.SATURDAY
                        IBrateNix.SelectedDay.SUNDAY -> SelectedDayEnum.SUNDAY
                        else -> SelectedDayEnum.NOSET
                    },
                    mSelectedSts = day.mSelectedSts,
                    mTravelTime = toCalendarResponse(day.mTravelTime)
                )
            } ?: emptyList(),
            mBratenixClimaSts = toStateEnum(brateNixInfo.mBratenixClimaSts),
            mBratenixCycleSwitch = toStateEnum(brateNixInfo.mBratenixCycleSwitch),
            mBratenixTemporary = brateNixInfo.mBratenixTemporary?.let { temp ->
                BrateNixTemporaryResponse(
                    mTemporarySwitch = toStateEnum(temp.mTemporarySwitch),
                    mTemporaryTime = toCalendarResponse(temp.mTemporaryTime)
                )
            },
            mBrateNixChargeValleyTimeWithDate = brateNixInfo.mBrateNixChargeValleyTime?.let { time ->
                BrateNixChargeValleyTimeWithDateResponse(
                    mStartTime = toCalendarWithDateResponse(time.mStartTime),
                    mEndTime = toCalendarWithDateResponse(time.mEndTime)
                )
            },
            mBratenixTemporaryWithDate = brateNixInfo.mBratenixTemporary?.let { temp ->
                BrateNixTemporaryWithDateResponse(
                    mTemporarySwitch = toStateEnum(temp.mTemporarySwitch),
                    mTemporaryTime = toCalendarWithDateResponse(temp.mTemporaryTime)
                )
            }
        )

    /**
     * Получает информацию о бронировании путешествия.
     * Использует queryBrateNix (BrateNixQueryCoroutine.kt).
     * @return BrateNixInfo
     * @throws TimeoutException если Callback не ответил в течение 6000 мс
     */
    suspend fun fetchBrateNixInfo(): BrateNixInfo {
        return try {
            // TimeoutCancellationException is a CancellationException, so it is turned into
            // TimeoutException. Callers then see a plain failure instead of a silent cancellation.
            withTimeout(6000L) {
                queryBrateNix()
            }
        } catch (e: TimeoutCancellationException) {
            Log.e("Timeout при получении информации о бронировании путешествия")
            throw TimeoutException("Callback не ответил в течение 6000ms")
        }
    }

    /**
     * Устанавливает информацию о бронировании путешествия.
     * Использует setBrateNix (BrateNixSetCoroutine.kt).
     * @param brateNixInfo Объект с данными для установки
     * @return IBrateNix.ResponseResult из onBrateNixSetCallback
     * @throws TimeoutException если Callback не ответил в течение 6000 мс
     */
    suspend fun setBrateNixInfo(brateNixInfo: BrateNixInfo): IBrateNix.ResponseResult {
        // The whole BrateNixInfo is written to the log before the set call.
        Log.i(brateNixInfo.toString())
        return try {
            // Uses the same 6000 ms limit and the same exception conversion as
            // fetchBrateNixInfo.
            withTimeout(6000L) {
                setBrateNix(brateNixInfo)
            }
        } catch (e: TimeoutCancellationException) {
            Log.e("Timeout при установке информации о бронировании путешествия")
            throw TimeoutException("Callback не ответил в течение 6000ms")
        }
    }

}
