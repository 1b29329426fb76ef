// Stands in for an unidentified library constant holder that DefaultHolder.DEFAULT_MODE reads; the
// tree names only its SHARED value.
package composable;

public enum StaticBlock {
    SHARED
}
