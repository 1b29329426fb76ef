// Stands in for the handle that Firebase's registerAnalyticsConnectorListener returns (an R8-merged class;
// kind tells which merged class it is).
package subtitle;

public final class SubtitleController {
    public final int kind;

    public SubtitleController(int kind) {
        this.kind = kind;
    }
}
