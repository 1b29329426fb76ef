// Stands in for kotlinx.coroutines.sync.MutexImpl (R8 name U6.c_2): holds a real kotlinx Mutex; g is the
// updater of its owner field and f(owner) is unlock(owner).
package U6;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public final class c_2 {
    public static final AtomicReferenceFieldUpdater<c_2, Object> g =
            AtomicReferenceFieldUpdater.newUpdater(c_2.class, Object.class, "owner");

    public volatile Object owner;
    public final Mutex mutex;

    public c_2(boolean locked) {
        this.mutex = MutexKt.Mutex(locked);
    }

    public void f(Object lockOwner) {
        mutex.unlock(lockOwner);
    }
}
