// Stands in for the handle that Firebase's registerAnalyticsConnectorListener returns (an R8-merged class;
// kind tells which merged class it is).
package service.core;

public final class AnalyticsConnectorHandle {
    public final int kind;

    public AnalyticsConnectorHandle(int kind) {
        this.kind = kind;
    }
}
