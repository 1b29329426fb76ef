// Stand-in for an R8-merged Compose lambda class F.w0_2; kind 15 adapts a no-argument function to a
// one-argument one that ignores its argument (detectDragGestures' onDragCancel/onDragEnd adapter).
package F

class w0_2(@JvmField val kind: Int, @JvmField val target: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (val t = target) {
        is Function0<*> -> t.invoke()
        else -> error("w0_2 kind $kind: not a function: $t")
    }
}
