// Stand-in for the lambda holder of Compose's AndroidParagraphIntrinsics under its R8 name J0.c_2:
// s = the intrinsics, with w = its FontFamily.Resolver and B = its resolved-typeface tracker list.
package J0

class c_2(@JvmField val s: Intrinsics) {
    class Intrinsics(@JvmField val w: Any, @JvmField var B: A3.h_2?)
}
