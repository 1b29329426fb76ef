/*
 * Immutable value describing one status entry: a title resource id, a status resource id, an
 * optional icon string, a StepStatus type and optional composable instruction content. equals,
 * hashCode and toString all use these five fields.
 */
package app.status;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.internal.Intrinsics;

public final class StatusItem {
    public final ComposableLambdaImpl instructionContent;
    public final String icon;
    public final int statusResId;
    public final StepStatus type;
    public final int titleResId;

    public StatusItem(int titleResId, int statusResId, String icon, StepStatus type, ComposableLambdaImpl instructionContent) {
        this.titleResId = titleResId;
        this.statusResId = statusResId;
        this.icon = icon;
        this.type = type;
        this.instructionContent = instructionContent;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StatusItem)) {
            return false;
        }
        StatusItem statusItem = (StatusItem) other;
        // icon and instructionContent go through Intrinsics.areEqual, so two nulls match; type is
        // an enum-style reference compared by identity.
        return this.titleResId == statusItem.titleResId && this.statusResId == statusItem.statusResId && Intrinsics.areEqual(this.icon, statusItem.icon) && this.type == statusItem.type && Intrinsics.areEqual(this.instructionContent, statusItem.instructionContent);
    }

    @Override
    public final int hashCode() {
        // The fields are folded with multiplier 31 in the same order equals checks them, and a
        // null icon or content adds 0. type must be non-null, or this throws NullPointerException.
        return ((((Integer.hashCode(this.titleResId) * 31 + Integer.hashCode(this.statusResId)) * 31 + (this.icon == null ? 0 : this.icon.hashCode())) * 31 + this.type.hashCode()) * 31) + (this.instructionContent == null ? 0 : this.instructionContent.hashCode());
    }

    @Override
    public final String toString() {
        return "StatusItem(titleResId=" + this.titleResId + ", statusResId=" + this.statusResId + ", icon=" + this.icon + ", type=" + this.type + ", instructionContent=" + this.instructionContent + ")";
    }
}
