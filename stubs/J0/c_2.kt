// Stand-in for the lambda holder of Compose's AndroidParagraphIntrinsics under its R8 name J0.c_2:
// s = the intrinsics.
package J0

import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics

class c_2(@JvmField val s: AndroidParagraphIntrinsics)
