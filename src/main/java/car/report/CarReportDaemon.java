package car.report;

import app.bratenix.BrateNixMapper;
import app.bratenix.CarFunctionModule;
import app.bratenix.CarFunctionService;
import app.bratenix.CarStatusProvider;

import app.common.util.AppUtils;

import car.autoguard.AutoGuardDaemon;

import app.car.CarSensorRepository;

import collections.ListFactory;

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

import coroutines.CoroutinesKt;
import coroutines.Dispatching;
import coroutines.JobHolder;
import coroutines.RootJob;
import coroutines.ServiceJob;

import errors.ErrorMessages;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import logging.AgentLog;
import logging.AgentLogger;

import scheduler.BlockingScheduler;
import scheduler.SharedScheduler;

import scope.TaskScope;

/**
 * collectReport fills lastReport from car functions, sensors, temperatures and book travel;
 * buildResult turns that snapshot into a HowDoYouDoResult.
 */
public final class CarReportDaemon {

    public static volatile CarReportDaemon instance;

    public static final Object lock = new Object();

    /**
     * Written by BrateNixCallback, null until its first get callback arrives; a report taken
     * before then carries null.
     */
    public BrateNixInfo brateNixInfo;

    /**
     * Null until the first collection with a positive battery level; later collections replace it
     * whole and nothing clears it.
     */
    public CarReportData lastReport;

    /**
     * The loop job; start cancels the previous one so repeated start calls leave a single loop
     * running.
     */
    public JobHolder job;

    /** The callback of the last start; the next start unregisters it before registering its own. */
    public BrateNixCallback brateNixCallback;

    public final TaskScope scope;

    public final CarFunctionService chargeCollector;

    public final CarStatusProvider otherCollector;

    public final CarReportPayload payload;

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
        SharedScheduler sharedScheduler = Dispatching.sharedScheduler;
        BlockingScheduler blockingScheduler = BlockingScheduler.instance;
        RootJob rootJob = CoroutinesKt.newRootJob();
        blockingScheduler.getClass();
        // All daemon work runs on the blocking scheduler under its own root job.
        this.scope = CoroutinesKt.newScope(AppUtils.addContext(blockingScheduler, rootJob));
        this.chargeCollector = new CarFunctionService();
        this.otherCollector = new CarStatusProvider();
        // The query lists are built once here and reused by every collection.
        GetFunctionParams params1 = new GetFunctionParams(605028608, null, false, true, GetFunctionTypeEnum.FUNCTION);
        GetFunctionParams params2 = new GetFunctionParams(605291520, null, true, false, GetFunctionTypeEnum.FUNCTION);
        GetFunctionParams params3 = new GetFunctionParams(606126080, null, true, false, GetFunctionTypeEnum.FUNCTION);
        GetFunctionParams params4 = new GetFunctionParams(605291264, null, true, true, GetFunctionTypeEnum.FUNCTION);
        GetFunctionParams params5 = new GetFunctionParams(605028864, null, true, true, GetFunctionTypeEnum.FUNCTION);
        GetFunctionParams params6 = new GetFunctionParams(605291008, 4, true, false, GetFunctionTypeEnum.FUNCTION);
        GetFunctionParams params7 = new GetFunctionParams(605290752, 1, true, false, GetFunctionTypeEnum.FUNCTION);
        GetFunctionParams params8 = new GetFunctionParams(540117760, null, false, true, GetFunctionTypeEnum.FUNCTION);
        GetFunctionParams params9 = new GetFunctionParams(605030912, null, false, true, GetFunctionTypeEnum.FUNCTION);
        List charge = ListFactory.listOf(params1, params2, params3, params4, params5, params6, params7, params8, params9);
        // Must keep 4210688: collectReport reads the battery level from this list, and without it
        // every collection is skipped.
        List chargeSensor = ListFactory.listOf(
                new GetFunctionParams(4210688, null, true, true, GetFunctionTypeEnum.SENSOR),
                new GetFunctionParams(1050624, null, true, true, GetFunctionTypeEnum.SENSOR)
        );
        GetFunctionParams params10 = new GetFunctionParams(268501248, null, false, true, GetFunctionTypeEnum.FUNCTION);
        // The same id may appear more than once with a different second argument; each entry is
        // queried on its own.
        GetFunctionParams params11 = new GetFunctionParams(268501248, 8, false, true, GetFunctionTypeEnum.FUNCTION);
        GetFunctionParams params12 = new GetFunctionParams(268501760, null, false, false, GetFunctionTypeEnum.FUNCTION);
        GetFunctionParams params13 = new GetFunctionParams(268501504, 8, false, false, GetFunctionTypeEnum.FUNCTION);
        GetFunctionParams params14 = new GetFunctionParams(268566784, 8, false, false, GetFunctionTypeEnum.FUNCTION);
        GetFunctionParams params15 = new GetFunctionParams(268567040, 8, false, false, GetFunctionTypeEnum.FUNCTION);
        GetFunctionParams params16 = new GetFunctionParams(268828928, 1, true, false, GetFunctionTypeEnum.FUNCTION);
        GetFunctionParams params17 = new GetFunctionParams(268828928, 4, true, false, GetFunctionTypeEnum.FUNCTION);
        GetFunctionParams params18 = new GetFunctionParams(268829952, null, false, false, GetFunctionTypeEnum.FUNCTION);
        GetFunctionParams params19 = new GetFunctionParams(268829952, 1, false, false, GetFunctionTypeEnum.FUNCTION);
        GetFunctionParams params20 = new GetFunctionParams(268829952, 4, false, false, GetFunctionTypeEnum.FUNCTION);
        GetFunctionParams params21 = new GetFunctionParams(268830208, null, false, false, GetFunctionTypeEnum.FUNCTION);
        GetFunctionParams params22 = new GetFunctionParams(268632320, null, false, false, GetFunctionTypeEnum.FUNCTION);
        GetFunctionParams params23 = new GetFunctionParams(268894464, 1, false, false, GetFunctionTypeEnum.FUNCTION);
        GetFunctionParams params24 = new GetFunctionParams(268896000, 1, false, false, GetFunctionTypeEnum.FUNCTION);
        GetFunctionParams params25 = new GetFunctionParams(268697856, null, false, false, GetFunctionTypeEnum.FUNCTION);
        GetFunctionParams params26 = new GetFunctionParams(268698368, null, false, false, GetFunctionTypeEnum.FUNCTION);
        List hvacFunctions = ListFactory.listOf(params10, params11, params12, params13, params14, params15, params16,
                params17, params18, params19, params20, params21, params22, params23, params24, params25, params26,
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
        List otherFunctions = android.support.v4.media.session.b_2.n(
                new GetFunctionParams(539230464, 0, false, true, GetFunctionTypeEnum.FUNCTION)
        );
        // Arguments go charge, sensors, hvac, other, matching the constructor's order.
        this.payload = new CarReportPayload(charge, chargeSensor, hvacFunctions, otherFunctions);
    }

    /**
     * Any failure is logged and swallowed, leaving lastReport at its previous value.
     */
    public static final void collectReport(CarReportDaemon daemon) {
        CarReportPayload payload = daemon.payload;
        CarFunctionService collector = daemon.chargeCollector;
        try {
            AgentLog.log.getClass();
            TemperaturesEnum temperatures = readTemperatures();
            List charge = payload.charge;
            collector.getClass();
            ArrayList chargeResponses = CarFunctionService.getFunctionValues(charge);
            ArrayList sensorResponses = CarFunctionService.getFunctionValues(payload.chargeSensor);
            ArrayList otherResponses = CarFunctionService.getFunctionValues(payload.otherFunctions);
            ArrayList hvacResponses = CarFunctionService.getFunctionValues(payload.hvacFunctions);
            daemon.otherCollector.getClass();
            CarStatusesEnum carStatus = CarStatusProvider.getCarStatus();
            // Sensor 4210688 reports the battery level
            GetFunctionResponse batteryResponse = null;
            // The first response carrying that id wins; later duplicates are ignored.
            Iterator it = sensorResponses.iterator();
            while (it.hasNext()) {
                GetFunctionResponse resp = (GetFunctionResponse) it.next();
                if (resp.getC() == 4210688) {
                    batteryResponse = resp;
                    break;
                }
            }
            // A missing response counts as 0, which prevents saving.
            float v = batteryResponse != null ? batteryResponse.getV() : 0.0F;
            AgentLogger logger = AgentLog.log;
            logger.getClass();
            // Only a positive level saves: 0, negatives and NaN (NaN > 0 is false) all keep the
            // old report.
            if (v > 0.0F) {
                // The timestamp is taken after all reads have finished, not when collection
                // started.
                daemon.lastReport = new CarReportData(
                        System.currentTimeMillis(),
                        chargeResponses,
                        sensorResponses,
                        otherResponses,
                        temperatures,
                        hvacResponses,
                        carStatus,
                        daemon.brateNixInfo,
                        v
                );
            } else {
                logger.warn("Уровень зарядки батареи 0%, данные не сохраняются");
            }
        } catch (Exception e) {
            AgentLog.log.error(e, ErrorMessages.appendMessage(e, new StringBuilder("Ошибка сбора данных автомобиля: ")));
        }
    }

    /**
     * A temperature is null when its sensor is not active; any exception gives both nulls instead
     * of propagating.
     */
    public static TemperaturesEnum readTemperatures() {
        try {
            ISensor sensor = CarSensorRepository.getSensor();
            Float exteriorTemp = null;
            Float interiorTemp;
            // Statuses other than active leave the value null without reading it.
            if (sensor.isSensorSupported(1051392) == FunctionStatus.active) {
                interiorTemp = sensor.getSensorLatestValue(1051392);
            } else {
                interiorTemp = null;
            }
            if (sensor.isSensorSupported(1051648) == FunctionStatus.active) {
                exteriorTemp = sensor.getSensorLatestValue(1051648);
            }
            AgentLog.log.getClass();
            return new TemperaturesEnum(exteriorTemp, interiorTemp);
        } catch (Exception e) {
            AgentLog.log.error(e, ErrorMessages.appendMessage(e, new StringBuilder("Ошибка получения температур: ")));
            return new TemperaturesEnum(null, null);
        }
    }

    /**
     * Returns null when no report exists yet or mapping fails; the auto guard state is read now,
     * not at collection time.
     */
    public final HowDoYouDoResult buildResult() {
        CarReportData report = this.lastReport;
        if (report != null) {
            try {
                BrateNixInfoWithDateResponse bti = null;
                BrateNixInfo bi2 = report.brateNixInfo;
                if (bi2 != null) {
                    BrateNixMapper mapper = CarFunctionModule.functionDispatcher;
                    bti = mapper.toBrateNixInfoResponse(bi2);
                }
                return new HowDoYouDoResult(
                        report.charge,
                        report.chargeSensor,
                        report.otherFunctions,
                        report.temperatures,
                        report.hvac,
                        bti,
                        false,
                        report.carStatus,
                        AutoGuardDaemon.getInstance().guardEnabled
                                ? AutoGuardStatusEnum.ON
                                : AutoGuardStatusEnum.OFF
                );
            } catch (Exception e) {
                AgentLog.log.error(e, ErrorMessages.appendMessage(e, new StringBuilder("Ошибка преобразования данных в HowDoYouDoResult: ")));
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * A book travel registration failure is logged but does not stop the tasks from launching.
     */
    public final void start() {
        AgentLog.log.getClass();
        try {
            try {
                IBrateNix brateNix = CarSensorRepository.getBrateNix();
                BrateNixCallback previous = this.brateNixCallback;
                if (previous != null) {
                    previous.brateNix.unRegisterCallback(previous);
                }
                this.brateNixCallback = new BrateNixCallback(this, brateNix);
                brateNix.registerCallback(this.brateNixCallback);
                AgentLog.log.getClass();
            } catch (Exception e) {
                AgentLog.log.error(e, ErrorMessages.appendMessage(e, new StringBuilder("Ошибка подписки на изменения BrateNix: ")));
            }
            TaskScope scope = this.scope;
            // The start task is not tracked, so only the loop job is replaced when start runs
            // again.
            CoroutinesKt.launch(scope, null, new DaemonStartTask(this, null), 3);
            ServiceJob currentJob = this.job;
            if (currentJob != null) {
                currentJob.cancel(null);
            }
            this.job = CoroutinesKt.launch(scope, null, new DaemonLoopTask(this, null), 3);
        } catch (Exception e) {
            AgentLog.log.error(e, ErrorMessages.appendMessage(e, new StringBuilder("Ошибка инициализации CarReport daemon: ")));
        }
    }
}
