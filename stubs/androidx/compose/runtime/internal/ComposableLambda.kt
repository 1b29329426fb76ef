// Stand-in for androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda, with the
// parameters its compiled caller passes (tracked is always true): one lambda object per call site, its
// block updated.
package androidx.compose.runtime.internal

import F.s_2

fun rememberComposableLambda(key: Int, block: Any?, composer: s_2): ComposableLambdaImpl {
    val remembered = composer.rememberedValue()
    if (remembered is ComposableLambdaImpl && remembered.key == key && remembered.block == block) return remembered
    val lambda = ComposableLambdaImpl(key, true, block)
    composer.updateRememberedValue(lambda)
    return lambda
}
