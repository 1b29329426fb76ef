// Stand-in for a composable lambda with one argument (ComposableLambda's (arg, composer, changed) form)
// under the name composable.ComposableBlock.
package composable;

public interface ComposableBlock {
    Object call(Object argument, androidx.compose.runtime.Composer composer, int changed);
}
