// Stand-in for kotlin.Unit under the name base.UnitValue (INSTANCE is kotlin.Unit.INSTANCE itself).
package base;

import kotlin.Unit;

public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {
    }
}
