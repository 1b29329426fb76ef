// Stand-in for androidx.compose.runtime.ControlledComposition under the name CompositionUnit: what the
// recomposer's frame loop asks of a composition.
package app.lambda;

import java.util.Set;

public interface CompositionUnit {
    /** Whether the composition read any of values. */
    boolean observesAny(Set<?> values);

    /** Recomposes the invalidated scopes; true when that produced changes to apply. */
    boolean recompose();

    void applyChanges();

    void applyLateChanges();

    void finishApply();
}
