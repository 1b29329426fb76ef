// Stand-in for kotlin.coroutines.Continuation under the name async.Resumable; it is a Continuation.
package async;

import kotlin.coroutines.Continuation;

public interface Resumable extends Continuation<Object> {
}
