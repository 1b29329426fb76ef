/*
 * Implements a composition local in two variants, fixed by which constructor runs. Variant 0
 * computes its default through a ComputedValueHolder and provides values with no mutation policy.
 * Variant 1 takes a default factory and provides values with structural equality. The variant
 * field is read in both overrides, so each call dispatches on it.
 */
package app.lambda;

import androidx.compose.runtime.ComputedValueHolder;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.StructuralEqualityPolicy;
import androidx.compose.runtime.ValueHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Variant 0 computes its value from a function; variant 1 uses a default factory with the default equality policy.
public final class WrappedProvider extends ProvidableCompositionLocal {
    /**
     * Holds the ComputedValueHolder for variant 0 or the StructuralEqualityPolicy for variant 1;
     * it is cast back according to variant.
     */
    public final Object delegate;
    public final int variant;

    /**
     * The ServiceProvider(0) default throws if called; values for this variant come from the
     * ComputedValueHolder.
     */
    public WrappedProvider(Function1 compute) {
        super(new ServiceProvider(0));
        this.variant = 0;
        this.delegate = new ComputedValueHolder(compute);
    }

    public WrappedProvider(Function0 defaultFactory) {
        super(defaultFactory);
        this.variant = 1;
        this.delegate = StructuralEqualityPolicy.INSTANCE;
    }

    @Override
    public final ProvidedValue defaultProvidedValue(Object value) {
        switch (this.variant) {
            case 0:
                // Variant 0 passes a null policy. The third argument is true exactly when the
                // provided value is null.
                return new ProvidedValue(this, value, value == null, null, true);
            default:
                // Variant 1 passes structural equality as the mutation policy.
                return new ProvidedValue(this, value, value == null, (SnapshotMutationPolicy) this.delegate, true);
        }
    }

    @Override
    public ValueHolder getDefaultValueHolder() {
        switch (this.variant) {
            case 0:
                return (ComputedValueHolder) this.delegate;
            default:
                // Variant 1 keeps the superclass holder built from the default factory.
                return super.getDefaultValueHolder();
        }
    }
}
