/*
 * Holds one snapshot of collected car readings together with its capture time, and gives it value
 * semantics: equals, hashCode and toString cover all nine fields in declaration order. The fields
 * are final, but the lists are stored as passed, not copied.
 */
package car.report;

import com.jallatec.xui.adaptapi.car.hev.BrateNixInfo;
import com.obdenor.agent.carUtils.CarStatusesEnum;
import com.obdenor.agent.jobs.tasks.how_do_you_do.TemperaturesEnum;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class CarReportData {
    /**
     * Milliseconds from System.currentTimeMillis at collection. It is part of equality, so two
     * snapshots with identical readings taken at different times are unequal.
     */
    public final long timestamp;
    public final ArrayList charge;
    public final ArrayList chargeSensor;
    public final ArrayList otherFunctions;
    public final TemperaturesEnum temperatures;
    public final ArrayList hvac;
    public final CarStatusesEnum carStatus;
    public final BrateNixInfo brateNixInfo;
    /**
     * Battery level that passed the positive check in collectReport, stored as given.
     */
    public final float batteryPercentage;

    public CarReportData(long timestamp, ArrayList charge, ArrayList chargeSensor, ArrayList otherFunctions, TemperaturesEnum temperatures, ArrayList hvac,
                         CarStatusesEnum carStatus, BrateNixInfo brateNixInfo, float batteryPercentage) {
        // Only carStatus is checked, but equals and hashCode call methods on the lists and
        // temperatures, so those must be non-null too; brateNixInfo alone may be null.
        Intrinsics.checkNotNullParameter(carStatus, "carStatus");
        this.timestamp = timestamp;
        this.charge = charge;
        this.chargeSensor = chargeSensor;
        this.otherFunctions = otherFunctions;
        this.temperatures = temperatures;
        this.hvac = hvac;
        this.carStatus = carStatus;
        this.brateNixInfo = brateNixInfo;
        this.batteryPercentage = batteryPercentage;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null and any other type are unequal.
        if (obj instanceof CarReportData) {
            CarReportData other = (CarReportData) obj;
            // Float.compare is used instead of ==, so two NaN levels count as equal and 0.0 and
            // -0.0 do not, which keeps equals consistent with Float.hashCode.
            if (this.timestamp == other.timestamp && this.charge.equals(other.charge) && this.chargeSensor.equals(other.chargeSensor) && this.otherFunctions.equals(other.otherFunctions) && this.temperatures.equals(other.temperatures) && this.hvac.equals(other.hvac) && this.carStatus == other.carStatus && Objects.equals(this.brateNixInfo, other.brateNixInfo) && Float.compare(this.batteryPercentage, other.batteryPercentage) == 0) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier chain over the fields in equals order: each step adds a field hash to
        // the running total and multiplies by 31, and the battery hash is added last without a
        // multiply.
        int result = Long.hashCode(this.timestamp) * 31;
        result = (this.charge.hashCode() + result) * 31;
        result = (this.chargeSensor.hashCode() + result) * 31;
        result = (this.otherFunctions.hashCode() + result) * 31;
        result = (this.temperatures.hashCode() + result) * 31;
        result = (this.hvac.hashCode() + result) * 31;
        result = (this.carStatus.hashCode() + result) * 31;
        // A null brateNixInfo contributes 0, matching the null-tolerant comparison in equals.
        result = (result + (this.brateNixInfo == null ? 0 : this.brateNixInfo.hashCode())) * 31;
        return Float.hashCode(this.batteryPercentage) + result;
    }

    @Override
    public final String toString() {
        return "CarReportData(timestamp=" + this.timestamp + ", charge=" + this.charge + ", chargeSensor=" + this.chargeSensor + ", otherFunctions=" + this.otherFunctions + ", temperatures=" + this.temperatures + ", hvac=" + this.hvac + ", carStatus=" + this.carStatus + ", brateNixInfo=" + this.brateNixInfo + ", batteryPercentage=" + this.batteryPercentage + ")";
    }
}
