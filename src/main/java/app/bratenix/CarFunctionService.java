/*
 * Reads and writes car functions and sensors in batches for GetFunctionParams and
 * SetFunctionParams requests. Each list is walked in order and yields one response per request. A
 * failure is logged through Timber and becomes a FALSE/0.0 get response or an ERROR set response,
 * and the batch goes on. Both batch methods use isFunctionActive for support checks, and writes
 * first consult CarStatusProvider for the current car status.
 */
package app.bratenix;

import app.car.CarSensorRepository;
import app.lambda.SwitchLambda;

import com.jallatec.xui.adaptapi.FunctionStatus;
import com.jallatec.xui.adaptapi.car.base.ICarFunction;
import com.obdenor.agent.carUtils.GetFunctionParams;
import com.obdenor.agent.carUtils.GetFunctionResponse;
import com.obdenor.agent.carUtils.SetFunctionParams;
import com.obdenor.agent.carUtils.SetFunctionResponse;
import com.obdenor.agent.carUtils.SetFunctionResult;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class CarFunctionService {

    public static ArrayList<GetFunctionResponse> getFunctionValues(List<GetFunctionParams> tasks) {
        Intrinsics.checkNotNullParameter(tasks, "tasks");
        ArrayList<GetFunctionResponse> result = new ArrayList<>(tasks.size());
        for (GetFunctionParams params : tasks) {
            try {
                Boolean isSupported = null;
                boolean customize;
                float value;
                // Ordinal 0 takes the function path and ordinal 1 the sensor path. Any other
                // ordinal throws NoWhenBranchMatchedException, which the catch below turns into a
                // FALSE/0.0 response.
                switch (params.getFt().ordinal()) {
                    case 0:
                        // Support is checked only when getCs() is true; otherwise isSupported
                        // stays null and the response carries null.
                        if (params.getCs()) {
                            isSupported = Boolean.valueOf(isFunctionActive(params.getC(), params.getZ()));
                        }
                        customize = params.isC();
                        break;

                    case 1: {
                        if (params.getCs()) {
                            int code = params.getC();
                            boolean supported;
                            try {
                                // A sensor counts as supported only when its status name is
                                // exactly "active". A failed check is logged and counts as
                                // unsupported without failing the item.
                                String statusName = CarSensorRepository.getSensor().isSensorSupported(code).name();
                                supported = Intrinsics.areEqual(statusName, "active");
                            } catch (Exception ex) {
                                Timber.e(ex, "Error checking sensor support for " + code + ": " + ex.getMessage());
                                supported = false;
                            }
                            isSupported = Boolean.valueOf(supported);
                        }

                        int code = params.getC();
                        // The value is read whether or not support was checked. A failure here is
                        // not caught locally, so the outer catch replaces the whole response with
                        // FALSE and 0.0.
                        float sensorValue = CarSensorRepository.getSensor().getSensorLatestValue(code);

                        result.add(new GetFunctionResponse(params.getFt(), params.getC(), params.getZ(), isSupported, sensorValue));
                        // Skips the function-value code below, which only ordinal 0 reaches.
                        continue;
                    }

                    default:
                        throw new NoWhenBranchMatchedException();
                }

                // isC() picks the customize getters, and only their results get the clamp below:
                // for example 5.0E-31 becomes 0.0, while 1.0E-29 is kept.
                if (customize) {
                    int code = params.getC();
                    Integer zone = params.getZ();
                    ICarFunction function = CarSensorRepository.getCarFunction();

                    // A null zone selects the overload without a zone argument, and the same rule
                    // holds for every getter and setter in this class.
                    if (zone != null) {
                        value = function.getCustomizeFunctionValue(code, zone.intValue());
                    } else {
                        value = function.getCustomizeFunctionValue(code);
                    }

                    // Values this close to zero are reported as zero
                    if (Math.abs(value) < 1.0E-30f) {
                        value = 0.0f;
                    }
                } else {
                    int code = params.getC();
                    Integer zone = params.getZ();
                    ICarFunction function = CarSensorRepository.getCarFunction();

                    value = zone != null ? function.getFunctionValue(code, zone.intValue()) : function.getFunctionValue(code);
                }

                result.add(new GetFunctionResponse(params.getFt(), params.getC(), params.getZ(), isSupported, value));
            } catch (Exception ex) {
                Timber.e(ex, "Error executing function/sensor " + params.getC() + ": " + ex.getMessage());

                result.add(new GetFunctionResponse(params.getFt(), params.getC(), params.getZ(), Boolean.FALSE, 0.0f));
            }
        }

        return result;
    }

    /**
     * Returns true only for FunctionStatus.active, and any exception gives false. A null zone
     * selects the one-argument overload.
     */
    public static boolean isFunctionActive(int code, Integer zone) {
        boolean active;
        try {
            ICarFunction function = CarSensorRepository.getCarFunction();

            FunctionStatus status;
            if (zone != null) {
                status = function.isFunctionSupported(code, zone.intValue());
            } else {
                status = function.isFunctionSupported(code);
            }

            active = status == FunctionStatus.active;
        } catch (Exception ex) {
            Timber.e(ex, "Error checking function support for " + code + ": " + ex.getMessage());
            active = false;
        }

        return active;
    }

    /**
     * Checks run in a fixed order and the first one that fails decides the result, so a rejected
     * request writes nothing.
     */
    public static ArrayList<SetFunctionResponse> setFunctionValues(List<SetFunctionParams> functions) {
        Intrinsics.checkNotNullParameter(functions, "functions");
        ArrayList<SetFunctionResponse> result = new ArrayList<>(functions.size());
        for (SetFunctionParams params : functions) {
            // SwitchLambda holds the request, and each invoke with a SetFunctionResult gives the
            // object that is cast to SetFunctionResponse below.
            SwitchLambda switcher = new SwitchLambda(4, params);
            try {
                Object statusResult;

                boolean success;
                // A null getOS() skips the status check; otherwise the current status, read afresh
                // for each request, must be in the list. For example, a list holding only ACTIVE
                // rejects a car reported as ONLY_DHU_ACTIVE with NOT_GOOD_CAR_STATUS.
                if (params.getOS() != null && !params.getOS().contains(CarStatusProvider.getCarStatus())) {
                    statusResult = switcher.invoke(SetFunctionResult.NOT_GOOD_CAR_STATUS);
                } else if (params.getCA() && !isFunctionActive(params.getC(), params.getZ())) {
                    statusResult = switcher.invoke(SetFunctionResult.FUNCTION_NOT_AVALIABLE);
                } else {
                    if (params.isC()) {
                        int code = params.getC();
                        int newValue = params.getV();
                        Integer zone = params.getZ();
                        boolean written;

                        // A failed write is logged and reported as ERROR rather than ending the
                        // loop.
                        try {
                            ICarFunction function = CarSensorRepository.getCarFunction();
                            if (zone != null) {
                                function.setCustomizeFunctionValue(code, zone.intValue(), newValue);
                            } else {
                                function.setCustomizeFunctionValue(code, newValue);
                            }
                            written = true;
                        } catch (Exception ex) {
                            Timber.e(ex, "Error setting customize function value for " + code + ": " + ex.getMessage());
                            written = false;
                        }

                        success = written;
                    } else {
                        int code = params.getC();
                        int newValue = params.getV();
                        Integer zone = params.getZ();
                        boolean written;

                        try {
                            ICarFunction function = CarSensorRepository.getCarFunction();
                            if (zone != null) {
                                function.setFunctionValue(code, zone.intValue(), newValue);
                            } else {
                                function.setFunctionValue(code, newValue);
                            }
                            written = true;
                        } catch (Exception ex) {
                            Timber.e(ex, "Error setting function value for " + code + ": " + ex.getMessage());
                            written = false;
                        }

                        success = written;
                    }

                    statusResult = switcher.invoke(success ? SetFunctionResult.SUCCESS : SetFunctionResult.ERROR);
                }

                result.add((SetFunctionResponse) statusResult);
            } catch (Exception ex) {
                Timber.e(ex, "Error setting function " + params.getC() + ": " + ex.getMessage());

                result.add((SetFunctionResponse) switcher.invoke(SetFunctionResult.ERROR));
            }
        }

        return result;
    }
}
