// Stands in for an event class that R8 relocated under this name (a pointer-input event in the
// UI toolkit); the task tree half of app.charge.ChargeTimeCalculator reads it. Field a is the
// event's stream key (app.util.collection.EventKey).
package com.google.android.gms.internal.measurement;

public final class I1_2 {
    public final Object a;

    public I1_2(Object a) {
        this.a = a;
    }
}
