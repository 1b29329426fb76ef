// Stand-in for androidx.compose.runtime.Composer under the name ComposeSession; the composer of the
// Compose stand-in (F.s_2) is one.
package app.lambda;

public interface ComposeSession {
}
