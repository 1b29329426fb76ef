// Stand-in for androidx.compose.runtime.MutableIntState: an Int value read and written as intValue.
package androidx.compose.runtime

class MutableIntState(@JvmField var intValue: Int)
