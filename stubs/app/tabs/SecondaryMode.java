// Stand-in for the unidentified tabs mode object SecondaryMode (app.tabs).
package app.tabs;

public final class SecondaryMode {
    public static final SecondaryMode INSTANCE = new SecondaryMode();

    private SecondaryMode() {
    }
}
