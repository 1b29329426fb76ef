package app.fonts

import J0.c_2
import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned
import androidx.compose.foundation.Indication
import androidx.compose.foundation.IndicationModifier
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.android.style.TypefaceSpan
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.text.platform.TypefaceDirtyTrackerLinkedList
import kotlinx.coroutines.sync.Mutex

/**
 * Function3 whose behaviour is selected by [kind].
 */
class FontSpanAdapter(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * kind=0 — resolves a typeface for the style in p1 through [payload] and sets a TypefaceSpan on [target] from p2 to p3
     * kind=1 — unlocks the kotlinx Mutex [target] with no owner
     * else — returns the remembered IndicationModifier built from what the Indication [target] creates for [payload]
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        // p2 and p3 must be Int or the casts throw ClassCastException; the span covers start up
        // to, but not including, end.
        0 -> {
            val spanStyle = p1 as SpanStyle
            val start = p2 as Int
            val end = p3 as Int
            val family = spanStyle.fontFamily
            // Missing parts of spanStyle fall back to FontWeight.Normal, style 0 and synthesis 65535 before
            // the typeface lookup.
            val fontWeight = spanStyle.fontWeight ?: FontWeight.Normal
            val fontStyle = spanStyle.fontStyle?.value ?: 0
            val fontSynthesis = spanStyle.fontSynthesis?.value ?: 65535
            val loader = payload as c_2
            val intrinsics = loader.s
            val result = (intrinsics.fontFamilyResolver as FontFamily.Resolver).resolve(family, fontWeight, fontStyle, fontSynthesis)
            val typeface: Typeface = if (result !is TypefaceResult.Immutable) {
                // Results that can still change are chained onto intrinsics.resolvedTypefaces before their
                // typeface is used
                val tracked = TypefaceDirtyTrackerLinkedList(result, intrinsics.resolvedTypefaces)
                intrinsics.resolvedTypefaces = tracked
                tracked.typeface as Typeface
            } else {
                result.value as Typeface
            }
            val span = TypefaceSpan(typeface)
            val spannable = target as Spannable
            // Text inserted at either edge of the range is not styled.
            spannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            Unit
        }

        1 -> {
            (target as Mutex).unlock(null)
            Unit
        }
        else -> {
            val composer = p2 as Composer
            composer.startReplaceGroup(-353972293)
            val interactionSource = payload as InteractionSource
            val indication = target as Indication
            val instance = indication.rememberUpdatedInstance(interactionSource, composer)
            val changed = composer.changed(instance)
            var remembered = composer.rememberedValue()
            // A new IndicationModifier is built only when composer.changed reports a change or the
            // slot still holds Composer.Empty; otherwise the stored one is returned.
            if (changed || remembered === Composer.Empty) {
                remembered = IndicationModifier(instance)
                composer.updateRememberedValue(remembered)
            }
            val result = remembered as IndicationModifier
            // startReplaceGroup(-353972293) at the top and endReplaceGroup() here bracket this
            // branch, and both run on every path through it.
            composer.endReplaceGroup()
            result
        }
    }
}
