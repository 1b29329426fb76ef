// Stand-in for the unidentified list state that DispatchFunction tag 3 passes (state.ScreenState):
// the index of the first item shown.
package state;

public final class ScreenState {
    public int firstVisibleItemIndex;

    public ScreenState(int firstVisibleItemIndex) {
        this.firstVisibleItemIndex = firstVisibleItemIndex;
    }
}
