/*
 * Gathers car function, sensor, temperature and status readings into a CarReportData snapshot, and
 * turns the latest snapshot into a HowDoYouDoResult when asked. start subscribes a
 * BrateNixCallback, which writes brateNixInfo, then launches two coroutines in the daemon's IO
 * scope and cancels the loop job from any earlier start. collectReport sends the four request
 * lists in payload, which are fixed at construction, and replaces lastReport only when the battery
 * reading is positive. buildResult reads lastReport. The state these paths share is the
 * brateNixInfo and lastReport fields of the instance returned by getInstance.
 */
package car.report;

import app.bratenix.BrateNixMapper;
import app.bratenix.CarFunctionModule;
import app.bratenix.CarFunctionService;
import app.bratenix.CarStatusProvider;

import app.common.util.AppUtils;

import car.autoguard.AutoGuardDaemon;

import app.car.CarSensorRepository;

import com.jallatec.xui.adaptapi.FunctionStatus;
import com.jallatec.xui.adaptapi.car.hev.BrateNixInfo;
import com.jallatec.xui.adaptapi.car.hev.IBrateNix;
import com.jallatec.xui.adaptapi.car.sensor.ISensor;
import com.obdenor.agent.carUtils.CarStatusesEnum;
import com.obdenor.agent.carUtils.GetFunctionParams;
import com.obdenor.agent.carUtils.GetFunctionResponse;
import com.obdenor.agent.carUtils.GetFunctionTypeEnum;
import com.obdenor.agent.jobs.tasks.how_do_you_do.AutoGuardStatusEnum;
import com.obdenor.agent.jobs.tasks.how_do_you_do.BrateNixInfoWithDateResponse;
import com.obdenor.agent.jobs.tasks.how_do_you_do.HowDoYouDoResult;
import com.obdenor.agent.jobs.tasks.how_do_you_do.TemperaturesEnum;

import errors.ErrorMessages;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

import logging.AgentLog;

public final class CarReportDaemon {

    /**
     * Volatile, so a thread that reads a non-null value also sees a fully constructed daemon; it
     * is assigned only inside the lock.
     */
    public static volatile CarReportDaemon instance;

    /**
     * Guards creation in getInstance, and nothing else here synchronizes on it.
     */
    public static final Object lock = new Object();

    /**
     * Written by BrateNixCallback, null until its first get callback arrives; a report taken
     * before then carries null.
     */
    public BrateNixInfo brateNixInfo;

    /**
     * Latest accepted snapshot, replaced as a whole by collectReport and read by buildResult. It
     * stays null until the first collection with a positive battery reading, and a rejected or
     * failed collection leaves it unchanged.
     */
    public CarReportData lastReport;

    /**
     * Handle of the loop coroutine from the last start; the next start cancels it before launching
     * a new loop.
     */
    public Job job;

    /** The callback of the last start; the next start unregisters it before registering its own. */
    public BrateNixCallback brateNixCallback;

    /**
     * Built in the constructor, and every coroutine launched by start runs in it.
     */
    public final CoroutineScope scope;

    public final CarFunctionService functionService;

    public final CarStatusProvider statusProvider;

    /**
     * The four request lists, built once here and reused by every collectReport call.
     */
    public final CarReportPayload payload;

    /**
     * Double-checked locking. Once the instance exists, the first read skips the lock; the second
     * read, inside the lock, stops two threads that both saw null from each creating a daemon.
     */
    public static CarReportDaemon getInstance() {
        CarReportDaemon current = instance;
        if (current == null) {
            synchronized (lock) {
                current = instance;
                if (current == null) {
                    current = new CarReportDaemon();
                    instance = current;
                }
            }
        }
        return current;
    }

    public CarReportDaemon() {
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        // A supervisor job keeps one failing child coroutine from cancelling its siblings or the
        // whole scope.
        CompletableJob rootJob = SupervisorKt.SupervisorJob(null);
        // All daemon work runs on the IO dispatcher under its own supervisor job.
        this.scope = CoroutineScopeKt.CoroutineScope(AppUtils.addContext(ioDispatcher, rootJob));
        this.functionService = new CarFunctionService();
        this.statusProvider = new CarStatusProvider();
        // Arrays.asList gives a fixed-size list, so no requests can be added after construction.
        List charge = Arrays.asList(
                new GetFunctionParams(605028608, null, false, true, GetFunctionTypeEnum.FUNCTION),
                new GetFunctionParams(605291520, null, true, false, GetFunctionTypeEnum.FUNCTION),
                new GetFunctionParams(606126080, null, true, false, GetFunctionTypeEnum.FUNCTION),
                new GetFunctionParams(605291264, null, true, true, GetFunctionTypeEnum.FUNCTION),
                new GetFunctionParams(605028864, null, true, true, GetFunctionTypeEnum.FUNCTION),
                new GetFunctionParams(605291008, 4, true, false, GetFunctionTypeEnum.FUNCTION),
                new GetFunctionParams(605290752, 1, true, false, GetFunctionTypeEnum.FUNCTION),
                new GetFunctionParams(540117760, null, false, true, GetFunctionTypeEnum.FUNCTION),
                new GetFunctionParams(605030912, null, false, true, GetFunctionTypeEnum.FUNCTION)
        );
        List chargeSensor = Arrays.asList(
                new GetFunctionParams(4210688, null, true, true, GetFunctionTypeEnum.SENSOR),
                new GetFunctionParams(1050624, null, true, true, GetFunctionTypeEnum.SENSOR)
        );
        // Some ids appear more than once with a different second argument, for example 268829952
        // with null, 1 and 4, and each of these is its own entry.
        List hvacFunctions = Arrays.asList(
                new GetFunctionParams(268501248, null, false, true, GetFunctionTypeEnum.FUNCTION),
                new GetFunctionParams(268501248, 8, false, true, GetFunctionTypeEnum.FUNCTION),
                new GetFunctionParams(268501760, null, false, false, GetFunctionTypeEnum.FUNCTION),
                new GetFunctionParams(268501504, 8, false, false, GetFunctionTypeEnum.FUNCTION),
                new GetFunctionParams(268566784, 8, false, false, GetFunctionTypeEnum.FUNCTION),
                new GetFunctionParams(268567040, 8, false, false, GetFunctionTypeEnum.FUNCTION),
                new GetFunctionParams(268828928, 1, true, false, GetFunctionTypeEnum.FUNCTION),
                new GetFunctionParams(268828928, 4, true, false, GetFunctionTypeEnum.FUNCTION),
                new GetFunctionParams(268829952, null, false, false, GetFunctionTypeEnum.FUNCTION),
                new GetFunctionParams(268829952, 1, false, false, GetFunctionTypeEnum.FUNCTION),
                new GetFunctionParams(268829952, 4, false, false, GetFunctionTypeEnum.FUNCTION),
                new GetFunctionParams(268830208, null, false, false, GetFunctionTypeEnum.FUNCTION),
                new GetFunctionParams(268632320, null, false, false, GetFunctionTypeEnum.FUNCTION),
                new GetFunctionParams(268894464, 1, false, false, GetFunctionTypeEnum.FUNCTION),
                new GetFunctionParams(268896000, 1, false, false, GetFunctionTypeEnum.FUNCTION),
                new GetFunctionParams(268697856, null, false, false, GetFunctionTypeEnum.FUNCTION),
                new GetFunctionParams(268698368, null, false, false, GetFunctionTypeEnum.FUNCTION),
                new GetFunctionParams(268894976, 1, false, false, GetFunctionTypeEnum.FUNCTION),
                new GetFunctionParams(268960000, null, false, false, GetFunctionTypeEnum.FUNCTION),
                new GetFunctionParams(268961024, null, false, false, GetFunctionTypeEnum.FUNCTION),
                new GetFunctionParams(268960768, null, false, false, GetFunctionTypeEnum.FUNCTION),
                new GetFunctionParams(269615360, null, false, false, GetFunctionTypeEnum.FUNCTION),
                new GetFunctionParams(268502272, null, false, false, GetFunctionTypeEnum.FUNCTION),
                new GetFunctionParams(269156608, null, false, false, GetFunctionTypeEnum.FUNCTION),
                new GetFunctionParams(269157120, null, false, false, GetFunctionTypeEnum.FUNCTION),
                new GetFunctionParams(269156864, null, false, false, GetFunctionTypeEnum.FUNCTION)
        );
        // singletonList is immutable, so this list always holds exactly this one request.
        List otherFunctions = Collections.singletonList(
                new GetFunctionParams(539230464, 0, false, true, GetFunctionTypeEnum.FUNCTION)
        );
        // Arguments go in constructor order: charge, chargeSensor, hvac, other.
        this.payload = new CarReportPayload(charge, chargeSensor, hvacFunctions, otherFunctions);
    }

    /**
     * Static, and given the daemon explicitly. It reads daemon.payload and daemon.brateNixInfo and
     * writes only daemon.lastReport. All five reads run before the battery check, so a snapshot
     * that is then rejected still costs every request. An exception from any of them is logged and
     * leaves lastReport as it was; readTemperatures catches its own exceptions.
     */
    public static final void collectReport(CarReportDaemon daemon) {
        CarReportPayload payload = daemon.payload;
        try {
            TemperaturesEnum temperatures = readTemperatures();
            ArrayList chargeResponses = CarFunctionService.getFunctionValues(payload.charge);
            ArrayList sensorResponses = CarFunctionService.getFunctionValues(payload.chargeSensor);
            ArrayList otherResponses = CarFunctionService.getFunctionValues(payload.otherFunctions);
            ArrayList hvacResponses = CarFunctionService.getFunctionValues(payload.hvacFunctions);
            CarStatusesEnum carStatus = CarStatusProvider.getCarStatus();
            // Sensor 4210688 reports the battery level
            GetFunctionResponse batteryResponse = null;
            // Only the first response with that id counts, and any later duplicate is ignored.
            Iterator it = sensorResponses.iterator();
            while (it.hasNext()) {
                GetFunctionResponse response = (GetFunctionResponse) it.next();
                if (response.getC() == 4210688) {
                    batteryResponse = response;
                    break;
                }
            }
            // A missing battery response becomes 0, which the check below treats like an empty
            // battery.
            float batteryLevel = batteryResponse != null ? batteryResponse.getV() : 0.0F;
            // Example: a reading of 57.0 stores a new report stamped with the current time, while
            // 0.0 or a negative value logs a warning and keeps the previous report. NaN also fails
            // this comparison and is dropped.
            if (batteryLevel > 0.0F) {
                // The BrateNixInfo reference current at this moment is fixed into the snapshot;
                // later callbacks change the daemon's field, not this report.
                daemon.lastReport = new CarReportData(
                        System.currentTimeMillis(),
                        chargeResponses,
                        sensorResponses,
                        otherResponses,
                        temperatures,
                        hvacResponses,
                        carStatus,
                        daemon.brateNixInfo,
                        batteryLevel
                );
            } else {
                AgentLog.logger.warn("Уровень зарядки батареи 0%, данные не сохраняются");
            }
        } catch (Exception e) {
            AgentLog.logger.error(e, ErrorMessages.appendMessage(e, new StringBuilder("Ошибка сбора данных автомобиля: ")));
        }
    }

    /**
     * Each sensor is read only when isSensorSupported reports active, and otherwise its slot is
     * null. The constructor takes the 1051648 value first and the 1051392 value second. Any
     * exception is logged and yields a result with both values null, so the caller gets an object
     * rather than an exception.
     */
    public static TemperaturesEnum readTemperatures() {
        try {
            ISensor sensor = CarSensorRepository.getSensor();
            Float exteriorTemp = null;
            Float interiorTemp;
            if (sensor.isSensorSupported(1051392) == FunctionStatus.active) {
                interiorTemp = sensor.getSensorLatestValue(1051392);
            } else {
                interiorTemp = null;
            }
            if (sensor.isSensorSupported(1051648) == FunctionStatus.active) {
                exteriorTemp = sensor.getSensorLatestValue(1051648);
            }
            return new TemperaturesEnum(exteriorTemp, interiorTemp);
        } catch (Exception e) {
            AgentLog.logger.error(e, ErrorMessages.appendMessage(e, new StringBuilder("Ошибка получения температур: ")));
            return new TemperaturesEnum(null, null);
        }
    }

    /**
     * Returns null when nothing has been collected yet or when building the result throws. The
     * BrateNixInfo is mapped only when the snapshot holds one; otherwise null is passed. The guard
     * status is read now rather than at collection time, so it can differ from the state at the
     * moment of the snapshot. The snapshot's timestamp and battery level are not passed into the
     * result.
     */
    public final HowDoYouDoResult buildResult() {
        CarReportData report = this.lastReport;
        if (report != null) {
            try {
                BrateNixInfoWithDateResponse brateNixResponse = null;
                BrateNixInfo brateNixInfo = report.brateNixInfo;
                if (brateNixInfo != null) {
                    BrateNixMapper mapper = CarFunctionModule.brateNixMapper;
                    brateNixResponse = mapper.toBrateNixInfoResponse(brateNixInfo);
                }
                return new HowDoYouDoResult(
                        report.charge,
                        report.chargeSensor,
                        report.otherFunctions,
                        report.temperatures,
                        report.hvac,
                        brateNixResponse,
                        false,
                        report.carStatus,
                        AutoGuardDaemon.getInstance().guardEnabled
                                ? AutoGuardStatusEnum.ON
                                : AutoGuardStatusEnum.OFF
                );
            } catch (Exception e) {
                AgentLog.logger.error(e, ErrorMessages.appendMessage(e, new StringBuilder("Ошибка преобразования данных в HowDoYouDoResult: ")));
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Steps run in this order: swap the callback subscription, launch DaemonStartTask, then cancel
     * the previous loop job and launch a new DaemonLoopTask. A subscription failure is logged by
     * the inner catch and does not stop the launches. Each call launches another DaemonStartTask,
     * and its job is not kept.
     */
    public final void start() {
        try {
            try {
                IBrateNix brateNix = CarSensorRepository.getBrateNix();
                BrateNixCallback previous = this.brateNixCallback;
                if (previous != null) {
                    // Unregistered on the source it was registered with, which need not be the one
                    // just fetched.
                    previous.brateNix.unRegisterCallback(previous);
                }
                // The field is set before registerCallback, so if registration throws, the next
                // start still tries to unregister this callback.
                this.brateNixCallback = new BrateNixCallback(this, brateNix);
                brateNix.registerCallback(this.brateNixCallback);
            } catch (Exception e) {
                AgentLog.logger.error(e, ErrorMessages.appendMessage(e, new StringBuilder("Ошибка подписки на изменения BrateNix: ")));
            }
            CoroutineScope scope = this.scope;
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DaemonStartTask(this));
            Job currentJob = this.job;
            if (currentJob != null) {
                // cancel only requests cancellation and does not wait, so the old loop may still
                // be finishing when the new one starts.
                currentJob.cancel(null);
            }
            this.job = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DaemonLoopTask(this));
        } catch (Exception e) {
            AgentLog.logger.error(e, ErrorMessages.appendMessage(e, new StringBuilder("Ошибка инициализации CarReport daemon: ")));
        }
    }
}
