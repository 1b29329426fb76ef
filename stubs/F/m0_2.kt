// Stand-in for androidx.compose.runtime.State under its R8 name F.m0_2.
package F

interface m0_2<T> {
    val value: T
}
