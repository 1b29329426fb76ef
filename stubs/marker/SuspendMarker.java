// Stand-in for kotlin.coroutines.intrinsics.CoroutineSingletons under the name marker.SuspendMarker
// (COROUTINE_SUSPENDED: the marker a suspend body returns when it suspends).
package marker;

public enum SuspendMarker {
    COROUTINE_SUSPENDED
}
