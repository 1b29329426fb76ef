// Stand-in for androidx.compose.runtime.ControlledComposition: what the recomposer's frame loop asks
// of a composition.
package androidx.compose.runtime;

import java.util.Set;

public interface ControlledComposition {
    /** Whether the composition read any of values. */
    boolean observesAnyOf(Set<?> values);

    /** Recomposes the invalidated scopes; true when that produced changes to apply. */
    boolean recompose();

    void applyChanges();

    void applyLateChanges();

    void changesApplied();
}
