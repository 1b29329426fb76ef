// Stand-in for androidx.compose.runtime.internal.ComposableLambda, in its one-argument form:
// invoke(argument, composer, changed).
package androidx.compose.runtime.internal;

public interface ComposableLambda {
    Object invoke(Object argument, androidx.compose.runtime.Composer composer, int changed);
}
