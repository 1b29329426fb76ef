/*
 * Holds one shared holder instance and the default SHARED block mode.
 */
package app.lambda;

import composable.StaticBlock;

public final class DefaultHolder {
    public static final DefaultHolder INSTANCE = new DefaultHolder();
    public static final StaticBlock DEFAULT_MODE = StaticBlock.SHARED;
}
