/*
 * Runs one of eighteen unrelated single-argument callbacks, chosen by caseIndex, against the
 * object captured at construction. Each branch casts both captured and the argument to the types
 * it expects, so a mismatched pair fails with a ClassCastException rather than falling through.
 * Several branches change state that captured owns: a recomposer's shutdown state under its lock,
 * a snapshot observer's read maps, a ScrollState's offset and remainder, a border node's cached
 * path and mask bitmap, and stored preferences. Return values differ by branch: Unit, a computed
 * value, null or false. Any index outside 0 to 17 takes the final corruption-recovery branch.
 */
package app.lambda

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.Log
import androidx.collection.MutableObjectIntMap
import androidx.collection.MutableScatterSet
import androidx.compose.animation.core.AnimationScope
import androidx.compose.foundation.BorderCache
import androidx.compose.foundation.BorderModifierNode
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.runtime.snapshots.StateObjectImpl
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.isSimple
import androidx.compose.ui.graphics.AndroidCanvas
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import app.animation.Converters
import app.animation.IndexedLambda
import app.animation.TransitionHost
import app.bratenix.ReservationChargeInfo
import app.charge.ChargeReservationManager
import app.drawscope.DrawOps
import app.foundation.CornerMath
import app.foundation.MaskDrawLambda
import app.foundation.RectBorderLambda
import app.foundation.RoundedBorderLambda
import app.geometry.SizeMath
import app.gestures.OffsetTransformer
import app.graphics.Colors
import app.graphics.Paths
import app.graphics.TintFilter
import app.layout.InsetsConsumerNode
import app.modifier.NodeSwitchLambda
import app.records.DailyRecordStore
import app.sessions.SessionDataProvider
import app.sessions.SessionRecord
import app.sizes.SizeConversions
import app.status.StatusViewModel
import app.ui.ActionHandler
import app.unit.DpMath
import com.obdenor.agent.carUtils.SetFunctionParams
import com.obdenor.agent.carUtils.SetFunctionResponse
import com.obdenor.agent.carUtils.SetFunctionResult
import java.util.Collections
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.function.Consumer
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlin.math.min
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * One instance stands for one callback. caseIndex is fixed at creation and picks the branch on
 * every invoke; captured is the single object that branch works on.
 */
class SwitchLambda(
    @JvmField val caseIndex: Int,
    @JvmField val captured: Any?
) : Function1<Any?, Any?> {
    /**
     * The indices are matched exactly. Any value not listed, including negative ones, reaches the
     * else branch, which expects a CorruptionException argument.
     */
    override fun invoke(argument: Any?): Any? = when (caseIndex) {
        // Forwards the argument unchanged to a Consumer and returns Unit, so a Java Consumer can
        // be used where a Kotlin function is expected.
        0 -> {
            @Suppress("UNCHECKED_CAST")
            (captured as Consumer<Any?>).accept(argument)
            Unit
        }
        1 -> {
            // Runs when the recomposer's effect job completes. The argument is the completion
            // cause and is cast without a null check.
            val recomposer = captured as Recomposer
            val cause = argument as Throwable
            // The original cause is attached with initCause, so whoever reads the close cause or
            // the job's cancellation can still reach the underlying failure.
            val cancellation = CancellationException("Recomposer effect job completed")
            cancellation.initCause(cause)
            synchronized(recomposer.stateLock) {
                val runnerJob = recomposer.runnerJob
                // If a runner job is still present, the recomposer moves to ShuttingDown, cancels
                // the job, drops workContinuation and finishes from that job's completion. Without
                // one, it records the cause and goes straight to ShutDown.
                if (runnerJob != null) {
                    recomposer._state.value = Recomposer.State.ShuttingDown
                    runnerJob.cancel(cancellation)
                    recomposer.workContinuation = null
                    // The handler gets the recomposer and the raw cause, which lets the final step
                    // run only after the cancelled runner job has actually finished.
                    runnerJob.invokeOnCompletion(PairedSwitchLambda(1, recomposer, cause))
                } else {
                    // Recording closeCause before the state changes to ShutDown means anything
                    // that sees ShutDown can also read the cause.
                    recomposer.closeCause = cancellation
                    recomposer._state.value = Recomposer.State.ShutDown
                }
            }
            Unit
        }
        2 -> {
            // Before the object is stored, state objects are told which read kind applies, using
            // the fixed code 4. Plain values are only added to the set.
            if (argument is StateObjectImpl) {
                argument.recordReadIn(4)
            }
            @Suppress("UNCHECKED_CAST")
            (captured as MutableScatterSet<Any?>).add(argument)
            Unit
        }
        3 -> {
            // The nullable family is replaced with null in the copied request, so the resolver
            // picks a typeface only from the other attributes.
            val input = argument as TypefaceRequest
            val weight = input.fontWeight
            // The family is dropped while weight, style, synthesis and resourceLoaderCacheKey are
            // kept, and the resolved value is returned.
            val requestWithoutFamily = TypefaceRequest(null, weight, input.fontStyle, input.fontSynthesis, input.resourceLoaderCacheKey)

            (captured as FontFamily.Resolver).resolve(requestWithoutFamily).value
        }
        4 -> {
            // Copies three fields of the captured params into the response around the result, so
            // the reply carries the request's identifying values next to the outcome.
            val result = argument as SetFunctionResult
            val params = captured as SetFunctionParams
            SetFunctionResponse(params.c, params.z, result, params.v)
        }
        5 -> {
            // Saves the received reservation settings through the manager's settings store and
            // discards whatever saveSettings returns.
            val newSettings = argument as ReservationChargeInfo

            (captured as ChargeReservationManager).chargeSettingsStore.saveSettings(newSettings)
            Unit
        }
        6 -> {
            // Observer read callback. It assumes an observation is in progress, so currentMap and
            // currentScope must be set; otherwise the !! operators throw a NullPointerException
            // while the lock is held.
            val observer = captured as SnapshotStateObserver
            synchronized(observer.lock) {
                val scopeMap = observer.currentMap!!
                val scope = scopeMap.currentScope!!
                val token = scopeMap.currentToken
                var reads = scopeMap.currentScopeReads
                // The read map is created on the first read in a scope and registered in
                // scopeToValues, so later reads in the same scope reuse it.
                if (reads == null) {
                    reads = MutableObjectIntMap()
                    scopeMap.currentScopeReads = reads
                    scopeMap.scopeToValues.put(scope, reads)
                }
                // Each read is recorded against the current scope and token, which lets a later
                // change to that state be traced back to the scopes that read it.
                scopeMap.recordRead(argument, token, scope, reads)
            }
            Unit
        }
        7 -> {
            val layer = argument as GraphicsLayerScope
            val progress = captured as State<*>

            // Both axes come from the same state value, so the layer always scales evenly. For
            // example, a value of 0.5 halves the width and height together. The value must be a
            // Number.
            layer.scaleX = (progress.value as Number).toFloat()
            layer.scaleY = (progress.value as Number).toFloat()
            Unit
        }
        8 -> {
            // Builds text only and runs nothing. For example, package p and permission X give "adb
            // shell pm grant p X".
            val permission = argument as String
            "adb shell pm grant ${(captured as StatusViewModel).packageName} $permission"
        }
        9 -> {
            // The index must lie within the element names.
            val index = argument as Int
            // The result combines the element's name and its descriptor's serialName, separated by
            // a colon and a space.
            val descriptor = captured as SerialDescriptor
            "${descriptor.getElementName(index)}: ${descriptor.getElementDescriptor(index).serialName}"
        }
        10 -> {
            val preferences = argument as MutablePreferences
            val store = captured as DailyRecordStore
            // Counts the Set-valued entries kept after the cleanup. Only those entries are
            // counted.
            var keptSets = 0L

            // Entries whose values are not sets are left as they are. Each set entry is either
            // reduced to one element or removed.
            for (entry in preferences.asMap().entries) {
                if (entry.value is Set<*>) {
                    @Suppress("UNCHECKED_CAST")
                    val key = entry.key as Preferences.Key<Any?>
                    val values = entry.value as Set<*>
                    // Today's label comes from the store's formatDay applied to the current time,
                    // and stored set elements are compared with that label.
                    val today = store.formatDay(System.currentTimeMillis())

                    if (values.contains(today)) {
                        // Keep only today's entry in this set
                        val single = HashSet<Any?>(1)
                        val element: Any = Objects.requireNonNull(today)
                        if (!single.add(element)) {
                            throw IllegalArgumentException("duplicate element: $element")
                        }
                        preferences.set(key, Collections.unmodifiableSet(single))
                        keptSets += 1L
                        continue
                    }
                    // Sets that do not contain today's label are dropped entirely, along with all
                    // their elements.
                    preferences.remove(key)
                }
            }
            val countKey = DailyRecordStore.countKey

            // Example: three set entries, two of which contain today's label, leave those two as
            // one-element sets, and the count key is set to 2. If no set contains today's label,
            // the count key is removed rather than stored as zero.
            if (keptSets == 0L) {
                preferences.remove(countKey)
            } else {
                preferences.set(countKey, keptSets)
            }
            // The edit block returns null. Its changes take effect through the mutable
            // preferences.
            null
        }
        11 -> {
            val frame = argument as AnimationScope
            // The current value is passed as it is, and the velocity vector is turned back into a
            // value with the default converter before both are given to the callback.
            val value = frame.state.value
            val velocity = Converters.defaultConverter.convertFromVector(frame.velocityVector)
            // captured is animate's (value, velocity) callback.
            @Suppress("UNCHECKED_CAST")
            (captured as (Any?, Any?) -> Unit)(value, velocity)
            Unit
        }
        12 -> {
            // Ignores its argument and returns a new callback of index 2 over the captured
            // transition host.
            NodeSwitchLambda(2, captured as TransitionHost)
        }
        13 -> {
            val scope = argument as CacheDrawScope
            val node = captured as BorderModifierNode
            // Builds the border's draw callback in the cache step. The work below runs again only
            // when the cache is rebuilt, not on every draw.
            val width = node.width

            // Negative widths and empty sizes skip the border and register only the fallback
            // callback at the end.
            if (scope.density * width >= 0f && SizeMath.minDimension(scope.cacheParams.size) > 0f) {
                // A zero dp width is drawn as a 1 px hairline. Otherwise the pixel width is
                // rounded up.
                val requestedStroke = if (DpMath.equal(node.width, 0f)) {
                    1f
                } else {
                    ceil(scope.density * node.width)
                }
                // The stroke never exceeds half the smaller side, rounded up. Example: density 2
                // and width 1.5 dp give 3. A 100 by 40 size caps it at 20, so the stroke is 3 px.
                val strokeWidthPx = min(requestedStroke, ceil(SizeMath.minDimension(scope.cacheParams.size) / 2f))
                // A stroke is centred on its path, so moving the path in by half the stroke keeps
                // the drawn edge inside the bounds. In the example, 1.5 px.
                val halfStroke = strokeWidthPx / 2f
                // Offsets and sizes pack the raw bits of two floats into one long
                val topLeft = (halfStroke.toRawBits().toLong() shl 32) or
                        (halfStroke.toRawBits().toLong() and 0xffffffffL)
                val insetWidth = Float.fromBits((scope.cacheParams.size shr 32).toInt()) - strokeWidthPx
                val insetHeight = Float.fromBits((scope.cacheParams.size and 0xffffffffL).toInt()) - strokeWidthPx
                // The stroke rectangle is the full size shrunk by one stroke width. In the
                // example, 100 by 40 becomes 97 by 37, placed at (1.5, 1.5).
                val borderSize = (insetWidth.toRawBits().toLong() shl 32) or
                        (insetHeight.toRawBits().toLong() and 0xffffffffL)
                val doubleStroke = strokeWidthPx * 2f
                // When two strokes cover the smaller side, no inner hole is left and the border
                // fills the whole shape. In the example, 6 > 40 is false.
                val fillArea = doubleStroke > SizeMath.minDimension(scope.cacheParams.size)
                // The shape's outline is worked out for the cached size and layout direction, with
                // the scope as density. Its kind picks the drawing strategy below.
                val outline = node.shape.createOutline(scope.cacheParams.size, scope.cacheParams.layoutDirection, scope)

                when (outline) {
                    is Outline.Generic -> {
                        val brush = node.brush
                        if (fillArea) {
                            // When the border would cover the whole area, the outline path and
                            // brush are passed on with no mask built.
                            scope.onDrawWithContent(PairedSwitchLambda(10, outline, brush))
                        } else {
                            val config: Int
                            val colorFilter: TintFilter?
                            if (brush != null) {
                                // With a brush, the mask is given a full-alpha tint filter of the
                                // brush's colour and bitmap config 1. Without one, there is no
                                // filter and config 0 is used.
                                val tint = Colors.withAlpha(1.0f, brush.color)
                                colorFilter = TintFilter(5, tint)
                                config = 1
                            } else {
                                colorFilter = null
                                config = 0
                            }
                            val outlinePath = outline.path
                            val bounds = outlinePath.getBounds()
                            // The cache, path and later the bitmap, canvas and draw scope are
                            // created lazily on the node and reused, so a rebuild allocates only
                            // what is missing.
                            if (node.borderCache == null) {
                                node.borderCache = BorderCache()
                            }
                            val cache = node.borderCache!!
                            var borderPath = cache.borderPath
                            if (borderPath == null) {
                                borderPath = Paths.create()
                                cache.borderPath = borderPath
                            }
                            // The reused path is cleared first so shapes from an earlier rebuild
                            // do not add up.
                            borderPath.reset()
                            val left = bounds.left
                            val bottom = bounds.bottom
                            val right = bounds.right
                            val top = bounds.top
                            if (left.isNaN() || top.isNaN() || right.isNaN() || bottom.isNaN()) {
                                Paths.reportError("Invalid rectangle, make sure no value is NaN")
                            }
                            if (borderPath.rectF == null) {
                                borderPath.rectF = RectF()
                            }
                            borderPath.rectF!!.set(left, top, right, bottom)
                            borderPath.internalPath.addRect(borderPath.rectF!!, Path.Direction.CCW)
                            // Cut the outline out of its bounding rectangle
                            borderPath.op(borderPath, outlinePath, 0)

                            val maskRef = Ref.ObjectRef<Any?>()
                            // The mask covers the outline's bounds rounded up to whole pixels,
                            // packed as width in the high 32 bits and height in the low 32 bits.
                            val maskWidth = ceil(bounds.right - bounds.left).toInt()
                            val maskSize = (maskWidth.toLong() shl 32) or
                                    (ceil(bounds.bottom - bounds.top).toInt().toLong() and 0xffffffffL)

                            // This reads the same cache instance used for the path above.
                            val maskCache = node.borderCache!!
                            var image = maskCache.imageBitmap
                            var canvas = maskCache.canvas
                            val currentConfig = if (image != null) ImageBitmapConfig(image.config()) else null
                            // An existing mask is reusable if it is ARGB_8888 or already has the wanted config
                            val configMatches = if (currentConfig == null || currentConfig.value != 0) {
                                val existingConfig = if (image != null) ImageBitmapConfig(image.config()) else null
                                existingConfig != null && config == existingConfig.value
                            } else {
                                true
                            }
                            // The mask is rebuilt when it is missing, smaller than the mask size
                            // in either dimension, or of the wrong config. Otherwise the cached
                            // bitmap and canvas are reused across draws.
                            if (image == null || canvas == null ||
                                (maskSize shr 32).toInt() > image.bitmap.width ||
                                (maskSize and 0xffffffffL).toInt() > image.bitmap.height ||
                                !configMatches
                            ) {
                                // The bitmap is created at exactly the mask size, and a new canvas
                                // is wrapped around it because the cached canvas draws into the
                                // old bitmap.
                                image = ImageBitmap(
                                    (maskSize shr 32).toInt(),
                                    (maskSize and 0xffffffffL).toInt(),
                                    config
                                )
                                maskCache.imageBitmap = image
                                canvas = AndroidCanvas()
                                canvas.internalCanvas = Canvas(image.bitmap)
                                maskCache.canvas = canvas
                            }

                            // The shared draw scope's density, direction, canvas and size are
                            // saved here and restored after drawing, because the scope is reused.
                            var drawScope = maskCache.canvasDrawScope
                            if (drawScope == null) {
                                drawScope = CanvasDrawScope()
                                maskCache.canvasDrawScope = drawScope
                            }
                            val drawSize = SizeConversions.toSize(maskSize)
                            val layoutDirection = scope.cacheParams.layoutDirection
                            val drawParams = drawScope.drawParams
                            val prevDensity = drawParams.density
                            val prevLayoutDirection = drawParams.layoutDirection
                            val prevCanvas = drawParams.canvas
                            val prevSize = drawParams.size
                            drawParams.density = scope
                            drawParams.layoutDirection = layoutDirection
                            drawParams.canvas = canvas
                            drawParams.size = drawSize
                            // The mask canvas state is saved so the restore below undoes any state
                            // left by the mask drawing.
                            canvas.save()
                            DrawOps.drawRect(drawScope, Colors.black, drawSize, 58)
                            val translateX = -bounds.left
                            val translateY = -bounds.top
                            val drawContext = drawScope.drawContext
                            // Moving the origin by minus the bounds' top-left makes the outline
                            // start at the bitmap's origin. For example, bounds starting at (10,
                            // 5) are drawn from (0, 0).
                            drawContext.transform.translate(translateX, translateY)
                            try {
                                // The outline is stroked at twice the border width. Since the
                                // stroke is centred on the path, its inner half is one border
                                // width wide.
                                DrawOps.drawPath(
                                    drawScope, outline.path, brush, 0.0f,
                                    Stroke(doubleStroke, 0.0f, 0, 30), 52
                                )
                                // The scale adds one pixel across each dimension. For example, a
                                // 100 px wide mask scales by 101/100 about the centre.
                                val scaleX = (Float.fromBits((drawScope.size shr 32).toInt()) + 1f) /
                                        Float.fromBits((drawScope.size shr 32).toInt())
                                val scaleY = (Float.fromBits((drawScope.size and 0xffffffffL).toInt()) + 1f) /
                                        Float.fromBits((drawScope.size and 0xffffffffL).toInt())
                                val center = drawScope.center
                                val previousSize = drawContext.size
                                drawContext.canvas.save()
                                try {
                                    drawContext.transform.scale(scaleX, scaleY, center)
                                    // The path from outside the outline is drawn over the stroke
                                    // with the slight enlargement, using the brush and the fixed
                                    // code 28.
                                    DrawOps.drawPath(drawScope, borderPath, brush, 0.0f, null, 28)
                                } finally {
                                    drawContext.canvas.restore()
                                    drawContext.size = previousSize
                                }
                            } finally {
                                // The translation is undone in finally, so the shared transform is
                                // reset even if drawing throws.
                                drawContext.transform.translate(-translateX, -translateY)
                            }
                            canvas.restore()
                            // Restoring these fields returns the reused draw scope to the state it
                            // had before the mask was drawn.
                            drawParams.density = prevDensity
                            drawParams.layoutDirection = prevLayoutDirection
                            drawParams.canvas = prevCanvas
                            drawParams.size = prevSize

                            // prepareToDraw is called on the mask bitmap before it is handed to
                            // the draw callback.
                            image.bitmap.prepareToDraw()
                            maskRef.element = image

                            // The draw callback gets the bounds, the finished mask through
                            // maskRef, its size and the optional tint filter.
                            scope.onDrawWithContent(MaskDrawLambda(bounds, maskRef, maskSize, colorFilter))
                        }
                    }
                    is Outline.Rounded -> {
                        val brush = node.brush
                        val roundRect = outline.roundRect

                        // For outlines that RoundRect.isSimple accepts, only the top-left radius
                        // is passed on.
                        if (roundRect.isSimple) {
                            // Simple rounded rectangles are stroked directly at strokeWidthPx,
                            // using the same inset offset and size as rectangles, with no path
                            // built.
                            val stroke = Stroke(strokeWidthPx, 0.0f, 0, 30)
                            scope.onDrawWithContent(
                                RoundedBorderLambda(
                                    fillArea, brush, roundRect.topLeftCornerRadius, halfStroke,
                                    strokeWidthPx, topLeft, borderSize, stroke
                                )
                            )
                        } else {
                            // Rounded rectangles that are not simple go through a cached path
                            // holding the outer rounded shape.
                            if (node.borderCache == null) {
                                node.borderCache = BorderCache()
                            }
                            val cache = node.borderCache!!
                            var borderPath = cache.borderPath
                            if (borderPath == null) {
                                borderPath = Paths.create()
                                cache.borderPath = borderPath
                            }
                            borderPath.reset()
                            // The path starts as the whole rounded rectangle. If nothing is cut
                            // out below, the filled shape is the border.
                            borderPath.addRoundRect(roundRect)

                            if (!fillArea) {
                                val innerPath = Paths.create()
                                // The inner shape starts one stroke width in from the top-left.
                                // For a 100 wide round rect and a 3 px stroke, it runs from 3 to
                                // 97 across, with each corner radius passed through
                                // CornerMath.shrink.
                                val innerWidth = roundRect.width - strokeWidthPx
                                val innerHeight = roundRect.height - strokeWidthPx
                                val topLeftRadius = CornerMath.shrink(strokeWidthPx, roundRect.topLeftCornerRadius)
                                val topRightRadius = CornerMath.shrink(strokeWidthPx, roundRect.topRightCornerRadius)
                                val bottomLeftRadius = CornerMath.shrink(strokeWidthPx, roundRect.bottomLeftCornerRadius)
                                val bottomRightRadius = CornerMath.shrink(strokeWidthPx, roundRect.bottomRightCornerRadius)

                                innerPath.addRoundRect(
                                    RoundRect(
                                        strokeWidthPx, strokeWidthPx, innerWidth, innerHeight,
                                        topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius
                                    )
                                )
                                borderPath.op(borderPath, innerPath, 0)
                            }
                            // The callback draws the finished path, either the ring or the filled
                            // shape, with the node's brush.
                            scope.onDrawWithContent(PairedSwitchLambda(9, borderPath, brush))
                        }
                    }
                    is Outline.Rectangle -> {
                        val brush = node.brush
                        // When filling, the whole size is covered from the origin. Otherwise the
                        // stroke rectangle computed above is used.
                        val offset = if (fillArea) 0L else topLeft
                        val size = if (fillArea) scope.cacheParams.size else borderSize
                        val style = if (fillArea) Fill else Stroke(strokeWidthPx, 0.0f, 0, 30)
                        scope.onDrawWithContent(RectBorderLambda(brush, offset, size, style))
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            } else {
                // With a negative width or an empty size, fixed callback 2 is registered in place
                // of a border.
                scope.onDrawWithContent(IndexedLambda(2))
            }
        }
        14 -> {
            val delta = argument as Float
            val position = captured as ScrollState
            // The leftover fraction from the previous call is added back in, so small deltas add
            // up instead of being lost to rounding. Example: offset 10, accumulator 0.3 and delta
            // 2.4 give a target of 12.7.
            val target: Float = position.offset.intValue + delta + position.accumulator
            // The target is kept between 0 and maxOffset. For example, a target of 12.7 with
            // maxOffset 12 gives 12, and a target of -0.4 gives 0.
            val clamped = target.coerceIn(0f, position.maxOffset.intValue.toFloat())
            // This is true only when the clamp returns the target unchanged. In that case the whole delta
            // is reported as consumed; otherwise only the distance actually moved is reported.
            val withinBounds = target == clamped
            val offset = position.offset
            val consumed = clamped - offset.intValue
            // The offset holds whole pixels. In the example, consumed 2.7 rounds to 3, so the
            // offset becomes 13 and the accumulator becomes -0.3 for the next call.
            val rounded = Math.round(consumed)
            offset.intValue = offset.intValue + rounded

            position.accumulator = consumed - rounded
            // In the clamped case, the caller learns that only part of the delta was used and can
            // pass the rest on.
            if (!withinBounds) consumed else delta
        }
        // Ignores its argument, tells the captured action handler to refresh and returns Unit.
        15 -> {
            (captured as ActionHandler).refresh()
            Unit
        }
        16 -> {
            val offset = argument as Offset
            val transformer = captured as OffsetTransformer

            // The packed offset is run through the transformer together with its own source and
            // mode, and the packed result is wrapped back into an Offset.
            val transformed = transformer.transform(transformer.source, offset.packedValue, transformer.mode)
            Offset(transformed)
        }
        17 -> {
            val node = argument as InsetsConsumerNode
            // The visited node's insets are copied onto the captured node's ancestorInsets, so the
            // captured node sees them.
            val insets = node.insets
            (captured as InsetsConsumerNode).ancestorInsets = insets

            // False is returned after the first node visited.
            false
        }
        else -> {
            // Recovery for unreadable stored session data. A warning is logged with the exception.
            val exception = argument as CorruptionException
            Log.w("FirebaseSessions", "CorruptionException in session data DataStore",
                exception
            )
            val provider = captured as SessionDataProvider
            // Replaces the corrupt data with a new record that has a freshly generated id, from
            // generate(null), and null for both other fields.
            SessionRecord(provider.idGenerator.generate(null), null, null)
        }
    }
}
