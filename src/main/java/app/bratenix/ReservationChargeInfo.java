/*
 * Holds two int statuses and a start and an end Calendar, and compares, hashes and prints all four
 * fields in declaration order.
 */
package app.bratenix;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

public final class ReservationChargeInfo {
    public final int switchStatus;
    public final Calendar startCalendar;
    public final Calendar endCalendar;
    public final int priorityStatus;

    /**
     * The Calendar references are stored as given, so later changes to those objects change what
     * equals, hashCode and toString report.
     */
    public ReservationChargeInfo(int switchStatus, Calendar startCalendar, Calendar endCalendar, int priorityStatus) {
        this.switchStatus = switchStatus;
        this.startCalendar = startCalendar;
        this.endCalendar = endCalendar;
        this.priorityStatus = priorityStatus;
    }

    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof ReservationChargeInfo)) return false;
        ReservationChargeInfo other = (ReservationChargeInfo) object;

        if (this.switchStatus != other.switchStatus) return false;
        // areEqual treats two null calendars as equal and otherwise uses Calendar.equals, which
        // compares both the instant and calendar settings such as the time zone.
        if (!Intrinsics.areEqual(startCalendar, other.startCalendar)) return false;
        if (!Intrinsics.areEqual(endCalendar, other.endCalendar)) return false;
        if (priorityStatus != other.priorityStatus) return false;

        return true;
    }

    public int hashCode() {
        // Computes ((switchStatus*31 + startHash)*31 + endHash)*31 + priorityStatus with int
        // overflow wrapping; for example 1, 10, 20 and 2 give 40023. Both calendars must be
        // non-null here.
        int hash = Integer.hashCode(switchStatus);
        hash = 31 * hash;

        int startHash = startCalendar.hashCode();
        hash = hash + startHash;
        hash = 31 * hash;

        int endHash = endCalendar.hashCode();
        hash = hash + endHash;
        hash = 31 * hash;

        int priorityHash = Integer.hashCode(priorityStatus);
        return hash + priorityHash;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ReservationChargeInfo(switchStatus=");
        builder.append(switchStatus);
        builder.append(", startCalendar=");
        builder.append(startCalendar);
        builder.append(", endCalendar=");
        builder.append(endCalendar);
        builder.append(", priorityStatus=");
        builder.append(priorityStatus);
        builder.append(')');
        return builder.toString();
    }
}
