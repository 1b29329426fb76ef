/*
 * Immutable value object bundling the inputs for one next-charge-time calculation: plug state, the
 * stored ChargingSettings, the current time and two charging flags. equals compares every stored
 * field, while hashCode and toString also fold in a constant false for chargingStartedByHand,
 * which has no field, so equal objects still hash alike.
 */
package app.charge;

import kotlin.jvm.internal.Intrinsics;

import com.obdenor.agent.jobs.charge.ChargingSettings;

import java.util.Calendar;

public final class CalcNextTimeData {
    public final boolean pistoleInserted;
    public final ChargingSettings settings;
    public final Calendar currentTime;
    public final boolean isCharging;
    public final boolean isPistoleInsertedJustNow;

    public CalcNextTimeData(boolean pistoleInserted, ChargingSettings settings, Calendar currentTime, boolean isCharging, boolean isPistoleInsertedJustNow) {
        // Only settings is null-checked; currentTime is dereferenced in equals and hashCode, so
        // those need it non-null.
        Intrinsics.checkNotNullParameter(settings, "settings");
        this.pistoleInserted = pistoleInserted;
        this.settings = settings;
        this.currentTime = currentTime;
        this.isCharging = isCharging;
        this.isPistoleInsertedJustNow = isPistoleInsertedJustNow;
    }

    @Override
    public boolean equals(Object obj) {
        // Identity returns true at once; otherwise every field must match, with settings compared
        // through Intrinsics.areEqual, which also accepts two nulls as equal.
        if (this != obj) {
            if (obj instanceof CalcNextTimeData) {
                CalcNextTimeData that = (CalcNextTimeData) obj;
                if (this.pistoleInserted == that.pistoleInserted) {
                    if (Intrinsics.areEqual(this.settings, that.settings)) {
                        if (this.currentTime.equals(that.currentTime) && this.isCharging == that.isCharging) {
                            if (this.isPistoleInsertedJustNow == that.isPistoleInsertedJustNow) {
                                return true;
                            }
                        }
                    }
                }
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Folds the fields with multiplier 31 in declaration order, the constant false sitting between
     * currentTime and isCharging; the constant is the same for every object, so it never makes
     * equal objects hash differently.
     */
    @Override
    public int hashCode() {
        // chargingStartedByHand is always false and still takes part in the hash
        return 31 * (31 * (31 * (31 * (31 * Boolean.hashCode(this.pistoleInserted) + this.settings.hashCode()) + this.currentTime.hashCode()) + Boolean.hashCode(false)) + Boolean.hashCode(this.isCharging)) + Boolean.hashCode(this.isPistoleInsertedJustNow);
    }

    @Override
    public String toString() {
        // chargingStartedByHand is printed as the literal false, matching the constant term in
        // hashCode.
        return "CalcNextTimeData(pistoleInserted=" + this.pistoleInserted + ", settings=" + this.settings + ", currentTime=" + this.currentTime + ", chargingStartedByHand=false, isCharging=" + this.isCharging + ", isPistoleInsertedJustNow=" + this.isPistoleInsertedJustNow + ')';
    }
}
