/*
 * Groups the four request lists that collectReport sends for each snapshot, with value equality
 * over all of them. The fields are final, but the lists are stored as given.
 */
package car.report;

import java.util.List;
import java.util.Objects;

public final class CarReportPayload {
    public final List charge;
    public final List chargeSensor;
    public final List hvacFunctions;
    public final List otherFunctions;

    /**
     * The hvac and other parameters fill hvacFunctions and otherFunctions; callers pass charge,
     * chargeSensor, hvac and other in that order.
     */
    public CarReportPayload(List charge, List chargeSensor, List hvac, List other) {
        this.charge = charge;
        this.chargeSensor = chargeSensor;
        this.hvacFunctions = hvac;
        this.otherFunctions = other;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null and any other type are unequal.
        if (!(obj instanceof CarReportPayload)) {
            return false;
        }
        CarReportPayload other = (CarReportPayload) obj;
        // Objects.equals tolerates nulls here, but hashCode does not, so all four lists must be
        // non-null.
        if (!Objects.equals(this.charge, other.charge)) {
            return false;
        }
        if (!Objects.equals(this.chargeSensor, other.chargeSensor)) {
            return false;
        }
        if (!Objects.equals(this.hvacFunctions, other.hvacFunctions)) {
            return false;
        }
        if (!Objects.equals(this.otherFunctions, other.otherFunctions)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the hashes as ((charge*31 + chargeSensor)*31 + hvac)*31 + other. With every list
        // hash equal to 1, this gives 30784.
        return this.otherFunctions.hashCode() + ((this.hvacFunctions.hashCode() + ((this.chargeSensor.hashCode() + (this.charge.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "CarReportPayload(charge=" + this.charge + ", chargeSensor=" + this.chargeSensor + ", hvacFunctions=" + this.hvacFunctions + ", otherFunctions=" + this.otherFunctions + ")";
    }
}
