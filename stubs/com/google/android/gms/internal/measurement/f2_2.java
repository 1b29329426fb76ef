// Stand-in for Compose's ComposedModifierKt.materializeModifier, which R8 moved into the class
// f2_2 (u = Composer.materialize): there are no composed modifiers here, so the modifier comes back as is.
package com.google.android.gms.internal.measurement;

public final class f2_2 {
    private f2_2() {
    }

    public static T.m_2 u(F.s_2 composer, T.m_2 modifier) {
        return modifier;
    }
}
