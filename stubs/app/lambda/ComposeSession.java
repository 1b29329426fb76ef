// Stand-in for androidx.compose.runtime.Composer under the name ComposeSession; the composer of the
// Compose stand-in (androidx.compose.runtime.Composer) is one.
package app.lambda;

public interface ComposeSession {
}
