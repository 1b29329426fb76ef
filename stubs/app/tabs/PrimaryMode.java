// Stand-in for the unidentified tabs mode object PrimaryMode (app.tabs).
package app.tabs;

public final class PrimaryMode {
    public static final PrimaryMode INSTANCE = new PrimaryMode();

    private PrimaryMode() {
    }
}
