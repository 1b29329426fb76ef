// Stand-in for androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda, with the
// parameters its compiled caller passes (tracked is always true): one lambda object per call site, its
// block updated.
package androidx.compose.runtime.internal

import androidx.compose.runtime.Composer

fun rememberComposableLambda(key: Int, block: Any?, composer: Composer): ComposableLambdaImpl {
    val remembered = composer.rememberedValue()
    if (remembered is ComposableLambdaImpl && remembered.key == key && remembered.block == block) return remembered
    val lambda = ComposableLambdaImpl(key, true, block)
    composer.updateRememberedValue(lambda)
    return lambda
}
