// Stands in for a Compose runtime helper over a CoroutineContext (R8 name m.e_2, unidentified; taken
// as CoroutineContext.monotonicFrameClock): f(context) gives the context's frame clock element, or
// throws when the context has none.
package m;

import kotlin.coroutines.CoroutineContext;

public final class e_2 implements CoroutineContext.Element {
    public static final CoroutineContext.Key<e_2> KEY = new CoroutineContext.Key<e_2>() {
    };

    public static e_2 f(CoroutineContext context) {
        e_2 clock = context.get(KEY);
        if (clock == null) {
            throw new IllegalStateException("A MonotonicFrameClock is not available in this CoroutineContext. "
                    + "Callers should supply an appropriate MonotonicFrameClock using withContext.");
        }
        return clock;
    }

    @Override
    public CoroutineContext.Key<?> getKey() {
        return KEY;
    }

    @Override
    public <R> R fold(R initial, kotlin.jvm.functions.Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return key == KEY ? (E) this : null;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return key == KEY ? kotlin.coroutines.EmptyCoroutineContext.INSTANCE : this;
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return kotlin.coroutines.CoroutineContext.DefaultImpls.plus(this, context);
    }
}
