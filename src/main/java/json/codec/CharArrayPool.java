package json.codec;

import kotlin.collections.ArrayDeque;
import kotlinx.serialization.json.internal.CharArrayPoolBase;

public final class CharArrayPool extends CharArrayPoolBase {
    public static final CharArrayPool INSTANCE;

    static {
        // Field arrays gets a fresh ArrayDeque before the object is published as INSTANCE.
        CharArrayPool pool = new CharArrayPool();
        pool.arrays = new ArrayDeque<>();
        INSTANCE = pool;
    }
}
