// Stands in for kotlinx.coroutines.CancellableContinuationImpl (R8 name M6.h_2): wraps the continuation of
// suspendCancellableCoroutine and is one itself (delegation); j(x) is resumeWith, where an h5.k_2 (a boxed
// failure) resumes with its exception and any other value resumes with that value.
@file:OptIn(InternalCoroutinesApi::class, ExperimentalCoroutinesApi::class, InternalForInheritanceCoroutinesApi::class)

package M6

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.InternalForInheritanceCoroutinesApi

class h_2(@JvmField val delegate: CancellableContinuation<Any?>) : CancellableContinuation<Any?> by delegate {
    fun j(result: Any?) {
        if (result is h5.k_2) {
            delegate.resumeWith(Result.failure(result.exception))
        } else {
            delegate.resumeWith(Result.success(result))
        }
    }
}
