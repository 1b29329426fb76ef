// Stand-in for foundation's drag gesture constants under the R8 name p.y_2 (a = a slop in px).
package p

object y_2 {
    @JvmField val a: Float = 8f
}
