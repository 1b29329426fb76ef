// Stand-in for androidx.compose.runtime.internal.ComposableLambdaKt under its R8 name N.j_2
// (c = rememberComposableLambda: one lambda object per call site, its block updated).
package N

import F.s_2

object j_2 {
    @JvmStatic fun c(key: Int, block: Any?, composer: s_2): e_2 {
        val remembered = composer.L()
        if (remembered is e_2 && remembered.key == key && remembered.block == block) return remembered
        val lambda = e_2(key, block, true)
        composer.f0(lambda)
        return lambda
    }
}
