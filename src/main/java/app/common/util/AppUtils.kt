package app.common.util

import agent.tasks.RegistrationRepository
import agent.tasks.RegistrationState
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.instructions.InstructionsDialog
import app.status.StatusItem
import app.status.StepStatus
import app.theme.StatusColors
import com.google.common.base.Strings
import com.obdenor.agent.settings.Settings
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.internal.parseHexDigit
import okio.Buffer
import okio.Sink
import okio.Source
import okio.sink
import okio.source
import timber.log.Timber
import java.io.IOException
import java.net.IDN
import java.net.InetAddress
import java.net.Socket
import java.util.Arrays
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlin.reflect.KClass
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt

object AppUtils {
    
    /**
     * The fold starts from element, so any entry in context with the same key replaces element.
     * The result equals element + context, and an empty context gives element itself.
     */
    @JvmStatic
    fun addContext(element: CoroutineContext.Element, context: CoroutineContext): CoroutineContext {
        // Если контекст пустой, возвращаем сам элемент
        if (context == EmptyCoroutineContext) {
            return element
        }
        // В противном случае сворачиваем контекст, начиная с элемента
        return context.fold(element as CoroutineContext) { acc, contextElement ->
            acc + contextElement
        }
    }
    
    // Рекурсивно проверяет и верхнюю границу параметра типа
    fun requiresFunctionNameMangling(type: KotlinType): Boolean {
        val descriptor = type.constructor.declarationDescriptor
        if (descriptor == null || (!InlineClassesUtilsKt.isInlineClass(descriptor) || !InlineClassesUtilsKt.isValueClass(descriptor) ||
                    DescriptorUtilsKt.getFqNameSafe(descriptor) == StandardNames.RESULT_FQ_NAME) && !InlineClassesUtilsKt.needsMfvcFlattening(type)
        ) {
            val typeParameter = type.constructor.declarationDescriptor as? TypeParameterDescriptor
            if (typeParameter == null || !requiresFunctionNameMangling(TypeUtilsKt.getRepresentativeUpperBound(typeParameter))) {
                return false
            }
        }
        return true
    }
    
    @Throws(IOException::class)
    fun createSink(socket: Socket): Sink {
        // Each call makes its own socket timeout (okio's SocketAsyncTimeout), so a sink and a source
        // never share one.
        return socket.sink()
    }
    
    @Throws(IOException::class)
    fun createSource(socket: Socket): Source {
        return socket.source()
    }
    
    /**
     * Returns a lowercase, canonical host, or null if the host is invalid. Any ':' means IPv6, and
     * the brackets in "[::1]" are skipped by passing 1 and length - 1.
     */
    fun canonicalizeHost(host: String): String? {
        // Check for an IPv6 address.
        if (host.contains(":")) {
            val inetAddress: InetAddress? = if (host.startsWith("[") && host.endsWith("]")) {
                decodeIpv6(1, host, host.length - 1)
            } else {
                decodeIpv6(0, host, host.length)
            }
            if (inetAddress == null) {
                return null
            }
            val address = inetAddress.address
            if (address.size == 16) {
                // Go through the address looking for the longest run of 0s. Each group is 2-bytes.
                var longestRunOffset = -1
                var longestRunLength = 0
                var i = 0
                while (i < address.size) {
                    val currentRunOffset = i
                    while (i < 16 && address[i].toInt() == 0 && address[i + 1].toInt() == 0) {
                        i += 2
                    }
                    val currentRunLength = i - currentRunOffset
                    if (currentRunLength > longestRunLength && currentRunLength >= 4) {
                        longestRunOffset = currentRunOffset
                        longestRunLength = currentRunLength
                    }
                    // This skips the non-zero group that ended the run, or moves past the end of
                    // the array.
                    i += 2
                }
                // Emit each 2-byte group in hex, separated by ':'. 1234:0:0:5678:9abc:def0:0:1234.
                val result = Buffer()
                i = 0
                while (i < address.size) {
                    // A leading run writes one ':' here and then the separator before the next
                    // group, which gives "::1". A run reaching the end adds a second ':', which
                    // gives "1::". All zeros becomes "::".
                    if (i == longestRunOffset) {
                        result.writeByte(':'.code)
                        i += longestRunLength
                        if (i == 16) result.writeByte(':'.code)
                    } else {
                        if (i > 0) result.writeByte(':'.code)
                        val group = (
                                address[i].toInt() and 0xff shl 8 or
                                        (address[i + 1].toInt() and 0xff)
                                ).toLong()
                        // Each group is written as hex without leading zeros, so 0x0005 becomes
                        // "5".
                        result.writeHexadecimalUnsignedLong(group)
                        i += 2
                    }
                }
                return result.readUtf8()
            }
            // InetAddress gives back 4 bytes for an IPv4-mapped IPv6 address, so that case is
            // printed in dotted form.
            if (address.size == 4) {
                return inetAddress.hostAddress // An IPv4-mapped IPv6 address.
            }
            // getByAddress gives back only 4 or 16 bytes.
            throw AssertionError("Invalid IPv6 address: '$host'")
        }
        try {
            // Locale.US keeps the lowercasing the same on every device locale. An invalid IDN
            // throws IllegalArgumentException, and the catch below turns it into null.
            val result: String = IDN.toASCII(host).lowercase(Locale.US)
            if (result.isEmpty()) {
                return null
            }

            // Confirm that the IDN ToASCII result doesn't contain any illegal characters.
            for (i in 0 until result.length) {
                val c = result[i]
                // Control characters, non-ASCII characters, space and the URL delimiters listed
                // are all rejected, so the result can be placed in a URL unchanged.
                if (c <= '\u001f' ||
                    c >= '\u007f' ||
                    " #%/:?@[\\]".indexOf(c) != -1
                ) {
                    // The IDN ToASCII result contains an illegal character.
                    return null
                }
            }
            return result
        } catch (e: IllegalArgumentException) {
            return null
        }
    }
    
    @Composable
    fun getViewModel(
        modelClass: KClass<out ViewModel>,
        owner: ViewModelStoreOwner,
        extras: CreationExtras
    ): ViewModel {
        val provider = if (owner is HasDefaultViewModelProviderFactory) {
            ViewModelProvider(owner.viewModelStore, owner.defaultViewModelProviderFactory, extras)
        } else {
            // Without a default factory, extras are not passed on.
            ViewModelProvider(owner)
        }
        // Local and anonymous classes have no qualified name.
        val canonicalName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // This key has the same form as the default key ViewModelProvider builds, so the same
        // instance is shared with provider[modelClass] callers.
        return provider["androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName", modelClass.java]
    }
    
    @Composable
    fun StatusItems(statusItems: List<StatusItem>, modifier: Modifier) {
        Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // The index shown on screen is 1-based. There is one connector between each pair,
                // so n items get n - 1 connectors.
                statusItems.forEachIndexed { index, item ->
                    StatusItemRow(statusItem = item, index = index + 1, modifier = Modifier.weight(1f))
                    if (index < statusItems.size - 1) {
                        val nextItem = statusItems[index + 1]
                        // A connector lights up only when the left step succeeded and the right
                        // step has started, whatever the right step's outcome.
                        val isActive = item.type == StepStatus.SUCCESS && (nextItem.type == StepStatus.SUCCESS || nextItem.type == StepStatus.LOADING || nextItem.type == StepStatus.ERROR)
                        // With weights 1 and 0.8, three items share a total weight of 4.6, so each
                        // item gets about 22% of the row.
                        ConnectorLine(isActive = isActive, modifier = Modifier.weight(0.8f))
                    }
                }
            }
        }
    }
    
    @Composable
    fun ConnectorLine(isActive: Boolean, modifier: Modifier) {
        val connectorColor by animateColorAsState(
            targetValue = if (isActive) StatusColors.success else StatusColors.idle.copy(alpha = 0.25f),
            animationSpec = tween(600, easing = LinearEasing),
            label = "connectorColor"
        )
        val lineHeight by animateDpAsState(
            targetValue = if (isActive) 6.dp else 3.dp,
            animationSpec = tween(400, easing = LinearEasing),
            label = "lineHeight"
        )
        Box(
            modifier = modifier
                .height(lineHeight)
                .background(
                    brush = Brush.horizontalGradient(
                        listOf(
                            connectorColor.copy(alpha = 0.3f),
                            connectorColor.copy(alpha = if (isActive) 0.9f else 0.5f),
                            connectorColor.copy(alpha = 0.3f)
                        )
                    ),
                    shape = RoundedCornerShape(lineHeight / 2)
                )
        )
    }
    
    @Composable
    fun StatusItemRow(statusItem: StatusItem, index: Int, modifier: Modifier) {
        var showInstructions by remember { mutableStateOf(false) }
        val type = statusItem.type
        
        val color by animateColorAsState(
            targetValue = when (type) {
                StepStatus.SUCCESS -> StatusColors.success
                StepStatus.LOADING -> StatusColors.loading
                StepStatus.ERROR -> StatusColors.error
                else -> StatusColors.idle  // Используем StatusColors.idle
            },
            animationSpec = tween(400, easing = LinearEasing),
            label = "statusColor"
        )
        
        val isLoading = type == StepStatus.LOADING
        
        // Пульсация значка только во время загрузки
        val pulse = if (isLoading) {
            // The transition exists only while the row is loading. Leaving LOADING drops it, and
            // entering LOADING again restarts the pulse at 1f.
            val infiniteTransition = rememberInfiniteTransition()
            val scale by infiniteTransition.animateFloat(
                initialValue = 1f,
                targetValue = 1.15f,
                animationSpec = infiniteRepeatable(tween(800, easing = FastOutSlowInEasing), RepeatMode.Reverse)
            )
            scale
        } else {
            1f
        }
        // This eases the jump from the current pulse value back to 1f when loading ends.
        val pulseScale by animateFloatAsState(pulse, tween(300), label = "pulseScale")
        val iconSize by animateDpAsState(
            targetValue = when (type) {
                StepStatus.ERROR -> 60.dp
                StepStatus.LOADING -> 64.dp
                else -> 56.dp
            },
            animationSpec = spring(stiffness = 200f),
            label = "iconSize"
        )
        val glowAlpha by animateFloatAsState(
            targetValue = when (type) {
                StepStatus.SUCCESS -> 0.4f
                StepStatus.ERROR -> 0.5f
                StepStatus.LOADING -> 0.7f
                else -> 0.2f
            },
            animationSpec = tween(400, easing = LinearEasing),
            label = "glowAlpha"
        )
        val instructionContent = statusItem.instructionContent
        
        Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
            Box(
                modifier = Modifier
                    .size(iconSize)
                    .graphicsLayer {
                        scaleX = pulseScale
                        scaleY = pulseScale
                    }
                    .shadow(
                        elevation = 16.dp,
                        shape = CircleShape,
                        ambientColor = color.copy(alpha = glowAlpha),
                        spotColor = color.copy(alpha = glowAlpha)
                    )
                    .background(
                        brush = Brush.radialGradient(
                            listOf(color.copy(alpha = 0.9f), color.copy(alpha = 0.7f)),
                            radius = iconSize.value * 0.8f
                        ),
                        shape = CircleShape
                    )
                    .border(width = if (isLoading) 4.dp else 3.dp, color = color, shape = CircleShape),
                contentAlignment = Alignment.Center
            ) {
                when (type) {
                    StepStatus.SUCCESS -> Text(
                        text = "\u2713",
                        color = Color.White,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                    StepStatus.ERROR -> Text(
                        text = "\u2717",
                        color = Color.White,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                    else -> Text(
                        text = "\u231b",
                        color = Color.White,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = stringResource(id = statusItem.titleResId),
                    color = color.copy(alpha = 0.9f),
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelMedium.copy(
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        letterSpacing = 0.8.sp
                    )
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = stringResource(id = statusItem.statusResId),
                    color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.6f),
                    textAlign = TextAlign.Center,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodySmall.copy(
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Medium,
                        letterSpacing = 0.3.sp
                    )
                )
                // The hint is shown only for errors that have instructions.
                if (type == StepStatus.ERROR && instructionContent != null) {
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = "Что делать?",
                        modifier = Modifier.clickable { showInstructions = true },
                        color = color.copy(alpha = 0.8f),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.labelSmall.copy(
                            fontSize = 12.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    )
                }
            }
            // The dialog stays composed whenever content exists, and showInstructions alone
            // decides if it is visible.
            if (instructionContent != null) {
                InstructionsDialog(showInstructions, { showInstructions = false }, instructionContent)
            }
        }
    }
    
    /**
     * Suspends until the channel is closed or this producer is cancelled, and runs block in both
     * cases. invokeOnClose accepts only one handler per channel, so this cannot be combined with
     * kotlinx.coroutines' own awaitClose or another invokeOnClose on the same scope.
     */
    suspend fun <E> ProducerScope<E>.awaitClose(block: () -> Unit) {
        // A producer coroutine is its own Job. Calling this from a child coroutine fails here
        // instead of waiting on the wrong context.
        check(kotlin.coroutines.coroutineContext[Job] === this) {
            "awaitClose() can only be invoked from the producer context"
        }
        try {
            suspendCancellableCoroutine<Unit> { continuation ->
                invokeOnClose {
                    continuation.resume(Unit)
                }
            }
        } finally {
            block()
        }
    }
    
    /**
     * Returns an error message to be used for an out of bounds `index`. `size` is the
     * (current) valid size for the entity that `index` is an index for. That is, a position
     * (fencepost index) is being accessed, and `desc` describes what the index is an index
     * into (such as `"start index"`).
     */
    fun checkPositionIndexMessage(index: Int, desc: String, size: Int): String {
        // Meant to be called only after a failed check. A non-negative index is reported as above
        // size, and a negative index is reported before a negative size is looked at.
        return when {
            index < 0 -> {
                return String.format("%s (%s) must not be negative", desc, index)
            }
            size < 0 -> {
                throw IllegalArgumentException("negative size: $size")
            }
            else -> {
                return String.format(
                    "%s (%s) must not be greater than size (%s)",
                    desc,
                    index,
                    size
                )
            }
        }
    }
    
    /**
     * Ensures the truth of an expression involving one or more parameters to the calling method.
     */
    fun checkArgumentLong(value: Long, errorMessageTemplate: String, expression: Boolean) {
        // The message is built only when the check fails.
        if (!expression) {
            throw IllegalArgumentException(
                Strings.lenientFormat(
                    errorMessageTemplate,
                    value
                )
            )
        }
    }
    
    /**
     * Ensures that `index` specifies a valid *element* in an array,
     * list or string of size `size`. An element index may range from zero, inclusive, to
     * `size`, exclusive.
     *
     * @param index a user-supplied index identifying an element of an array, list or string
     * @param size the size of that array, list or string
     * @throws IndexOutOfBoundsException if `index` is negative or is not less than `size`
     * @throws IllegalArgumentException if `size` is negative
     */
    fun checkElementIndex(index: Int, size: Int) {
        if (index >= 0 && index < size) {
            return
        }
        // A negative index is reported even when size is negative. For index 3 and size 3 the
        // message is "index (3) must be less than size (3)".
        val message = if (index >= 0) {
            if (size < 0) {
                throw IllegalArgumentException("negative size: $size")
            }
            String.format("%s (%s) must be less than size (%s)", "index", index, size)
        } else {
            String.format("%s (%s) must not be negative", "index", index)
        }
        throw IndexOutOfBoundsException(message)
    }
    
    /**
     * Ensures that `index` specifies a valid *element* in an array,
     * list or string of size `size`. An element index may range from zero, inclusive, to
     * `size`, exclusive.
     *
     * @param index a user-supplied index identifying an element of an array, list or string
     * @param size the size of that array, list or string
     * @throws IndexOutOfBoundsException if `index` is negative or is not less than `size`
     */
    fun checkIndex(index: Int, size: Int) {
        // Size is not checked here, so a negative size makes every index fail.
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException("index: $index, size: $size")
        }
    }
    
    fun requireNonNull(reference: Any?, errorMessage: String) {
        if (reference == null) {
            throw NullPointerException(errorMessage)
        }
    }
    
    fun requireNonNullValue(reference: Any?, errorMessage: String) {
        if (reference == null) {
            throw NullPointerException(errorMessage)
        }
    }
    
    /**
     * Ensures that `index` specifies a valid *position* in an array,
     * list or string of size `size`. A position index may range from zero to `size`,
     * inclusive.
     *
     * @param index a user-supplied index identifying a position in an array, list or string
     * @param size the size of that array, list or string
     * @throws IndexOutOfBoundsException if `index` is negative or is greater than `size`
     * @throws IllegalArgumentException if `size` is negative
     */
    fun checkPositionIndex(index: Int, size: Int) {
        if (index < 0 || index > size) {
            throw IndexOutOfBoundsException(checkPositionIndexMessage(index, "index", size))
        }
    }
    
    /**
     * Ensures that `index` specifies a valid *position* in an array,
     * list or string of size `size`. A position index may range from zero to `size`,
     * inclusive.
     *
     * @param index a user-supplied index identifying a position in an array, list or string
     * @param size the size of that array, list or string
     * @throws IndexOutOfBoundsException if `index` is negative or is greater than `size`
     */
    fun checkIndexBounds(index: Int, size: Int) {
        if (index < 0 || index > size) {
            throw IndexOutOfBoundsException("index: $index, size: $size")
        }
    }
    
    /**
     * Ensures that `start` and `end` specify valid *positions*
     * in an array, list or string of size `size`, and are in order. A position index may
     * range from zero to `size`, inclusive.
     *
     * @param start a user-supplied index identifying a starting position in an array, list or string
     * @param end a user-supplied index identifying a ending position in an array, list or string
     * @param size the size of that array, list or string
     * @throws IndexOutOfBoundsException if either index is negative or is greater than `size`,
     * or if `end` is less than `start`
     * @throws IllegalArgumentException if `size` is negative
     */
    fun checkPositionIndexes(start: Int, end: Int, size: Int) {
        if (start < 0 || end < start || end > size) {
            throw IndexOutOfBoundsException(
                when {
                    start < 0 || start > size -> {
                        checkPositionIndexMessage(start, "start index", size)
                    }

                    end < 0 || end > size -> {
                        checkPositionIndexMessage(end, "end index", size)
                    }
                    else ->
                    String.format("end index (%s) must not be less than start index (%s)", end, start)
                }
            )
        }
    }
    
    /**
     * Ensures that `fromIndex` and `toIndex` specify a valid *positions* in
     * an array, list or string of size `size`, and are in order. A position index may
     * range from zero to `size`, inclusive.
     */
    fun checkFromToIndices(fromIndex: Int, toIndex: Int, size: Int) {
        // Bounds are checked before order, and each gives a different exception type. From 5, to 3
        // and size 4 passes the bounds check and then throws IllegalArgumentException.
        if (fromIndex < 0 || toIndex > size) {
            throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
        }
        if (fromIndex > toIndex) {
            throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
        }
    }
    
    /**
     * Ensures that `fromIndex` and `toIndex` specify a valid *positions* in
     * an array, list or string of size `size`, and are in order. A position index may
     * range from zero to `size`, inclusive.
     */
    fun checkFromToBounds(fromIndex: Int, toIndex: Int, size: Int) {
        if (fromIndex < 0 || toIndex > size) {
            throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
        }
        if (fromIndex > toIndex) {
            throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
        }
    }
    
    /**
     * Ensures the truth of an expression involving the state of the calling instance, but not
     * involving any parameters to the calling method.
     *
     * @param errorMessage the exception message to use if the check fails
     * @param expression a boolean expression
     * @throws IllegalStateException if `expression` is false
     */
    fun checkState(errorMessage: String, expression: Boolean) {
        if (!expression) {
            throw IllegalStateException(errorMessage)
        }
    }
    
    /**
     * Logs a debug message.
     *
     * @param tag the logging tag.
     * @param format the string format.
     * @param arg the format parameter.
     */
    fun logDebug(tag: String, format: String, arg: Any) {
        val prefixedTag = "TRuntime.$tag"
        // Formatting runs only when the tag is loggable, and DEBUG is off by default. On older
        // Android releases isLoggable throws for tags longer than 23 characters, which leaves 14
        // characters for tag after the 9-character prefix.
        if (Log.isLoggable(prefixedTag, Log.DEBUG)) {
            val message = String.format(format, arg)
            Log.d(prefixedTag, message)
        }
    }
    
    /**
     * Logs an error message.
     *
     * @param tag the logging tag.
     * @param message the message.
     */
    fun logError(tag: String, message: String, e: Exception) {
        val prefixedTag = "TRuntime.$tag"
        // Uses the same "TRuntime." prefix and tag length rule as logDebug.
        if (Log.isLoggable(prefixedTag, Log.ERROR)) {
            Log.e(prefixedTag, message, e)
        }
    }
    
    /**
     * Parses the IPv6 text in input from pos up to, but not including, limit into 16 bytes, and
     * returns null for any malformed text. A "::" first reserves one zero group, and the bytes
     * after it are moved to the end of the array once parsing ends. Take "::1": the "::" gives
     * byteCount 2 and pointerAt 2, the "1" fills bytes 2..3, and the move shifts those two bytes
     * to 14..15 and zeroes 2..13.
     */
    fun decodeIpv6(pos: Int, input: String, limit: Int): InetAddress? {
        val address = ByteArray(16)
        var byteCount = 0
        var pointerAt = -1
        var groupOffset = -1
        var i = pos
    
        while (true) {
            if (i >= limit) break
            // This runs before each delimiter or group is read, so a ninth group, or any text
            // after eight groups, is rejected.
            if (byteCount == address.size) return null // Too many bytes.
    
            // Read a delimiter.
            if (i + 2 <= limit && input.startsWith("::", i)) {
                // Compression "::" delimiter, which is anywhere in the input, including its prefix.
                if (pointerAt != -1) return null // Multiple "::" delimiters.
                // The two bytes counted here stand for the zero group that "::" always implies.
                // Seven groups plus "::" therefore fill all 16 bytes, and eight groups plus "::"
                // fail the size check above.
                i += 2
                byteCount += 2
                pointerAt = byteCount
                // A trailing "::" ends the input with no group after it, so the loop stops before
                // it tries to read an empty group.
                if (i == limit) break
            } else if (byteCount != 0) {
                // Group separator ":" delimiter.
                when {
                    input.startsWith(":", i) -> {
                        i++
                    }
                    input.startsWith(".", i) -> {
                        // If we see a '.', rewind to the beginning of the previous group and parse as IPv4.
                        val addressOffset = byteCount - 2
                        // An IPv4 suffix starts over at the previous group's text, because digits
                        // such as "192" were first read as hex. Its 4 bytes overwrite that group's
                        // 2 bytes.
                        var b = addressOffset
                        var j = groupOffset
                        while (j < limit) {
                            if (b == address.size) return null // Too many groups.
    
                            if (b != addressOffset) {
                                if (input[j] != '.') return null // Wrong delimiter.
                                j++
                            }
    
                            // Read 1 or more decimal digits for a value in 0..255.
                            var value = 0
                            val ipv4GroupOffset = j
    
                            loop@ while (j < limit) {
                                val c = input[j]
                                if (c !in '0'..'9') break@loop
                                // A lone "0" is accepted, but an octet such as "01" is rejected.
                                if (value == 0 && ipv4GroupOffset != j) return null // Reject unnecessary leading '0's.
                                value = value * 10 + c.code - '0'.code
                                if (value > 255) return null // Value out of range.
                                j++
                            }
    
                            val groupLength = j - ipv4GroupOffset
                            if (groupLength == 0) return null // No digits.
    
                            // We've successfully read a byte.
                            address[b++] = value.toByte()
                        }
                        // The suffix must give exactly four octets. Fewer returns null here, and a
                        // fifth is rejected by the delimiter or group-count checks in the loop.
                        if (b != addressOffset + 4) return null // Too few groups. We wanted exactly four.
                        // byteCount already counted the overwritten group's 2 bytes, so adding 2
                        // more gives 4 bytes for the suffix.
                        byteCount += 2 // 2 bytes for the IPv4 suffix.
                        // The inner loop has either consumed the input up to limit or returned
                        // null, so nothing can follow the IPv4 suffix.
                        break
                    }
                    else -> {
                        return null // Wrong delimiter.
                    }
                }
            }
    
            // Read a 2-byte group and increment the byte count.
            var hextet = 0
            groupOffset = i
            loop@ while (i < limit) {
                // A result of -1 ends the group. Any other result is shifted in 4 bits at a time.
                when (input[i].parseHexDigit()) {
                    -1 -> break@loop
                    else -> {
                        hextet = (hextet shl 4) + input[i].parseHexDigit()
                        i++
                    }
                }
            }
            val groupLength = i - groupOffset
            // At most 4 characters are allowed, so hextet fits in 16 bits. A leading single ':'
            // lands here with zero characters and is rejected.
            if (groupLength == 0 || groupLength > 4) return null // Group is the wrong size.
    
            // We've successfully read a group. Assign its value to our byte array.
            address[byteCount++] = (hextet ushr 8 and 0xff).toByte()
            address[byteCount++] = (hextet and 0xff).toByte()
        }
    
        // All done. If compression happened, we need to move bytes to the right place in the
        // address. Here's a sample:
        //
        //      input: "1111:2222:3333:4444::7777:8888"
        //    before: [1111, 2222, 3333, 4444, 0000, 0000, 7777, 8888]
        //   pointerAt: 8
        //  byteCount: 8
        // afterCount: 4
        //      after: [1111, 2222, 3333, 4444, 7777, 8888, 0000, 0000]
        //
        if (byteCount != address.size) {
            // Fewer than 16 bytes without a "::" means the address is too short.
            if (pointerAt == -1) return null
            val afterCount = byteCount - pointerAt
            System.arraycopy(address, pointerAt, address, address.size - afterCount, afterCount)
            Arrays.fill(address, pointerAt, address.size - afterCount, 0.toByte())
        }
    
        // The array is always 16 bytes, so no lookup happens. An IPv4-mapped address comes back as
        // a 4-byte Inet4Address.
        return InetAddress.getByAddress(address)
    }
    
    fun getCarId(context: Context): String? {
        // Any failure is logged and gives null, so null means either that no ID is stored or that
        // reading it failed.
        return try {
            RegistrationRepository
                .getInstance(context)
                .get()
                .carId
        } catch (e: Exception) {
            Timber.e(e, "Ошибка при получении car ID: ${e.message}")
            null
        }
    }
    
    /**
     * Counts as registered only when a carId is stored and the installed versionName equals the
     * stored agent version. On a mismatch, or when carId is missing, the state is left unchanged.
     * On an exception it becomes ERROR.
     */
    fun checkCarRegistration(context: Context): Boolean {
        var isRegistered = false
        try {
            val settings: Settings = RegistrationRepository
                .getInstance(context)
                .get()
            
            val carIdIsEmpty = settings.carId.isNullOrEmpty()
            
            // Без carId автомобиль не зарегистрирован
            if (!carIdIsEmpty) {
                val versionMatches = context.packageManager
                    .getPackageInfo(context.packageName, 0)
                    .versionName == settings.agentSettings.version
    
                // Регистрация завершена
                if (!carIdIsEmpty && versionMatches) {
                    RegistrationRepository.state.value = RegistrationState.REGISTERED
                    isRegistered = true
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "Ошибка при проверке регистрации автомобиля: ${e.message}")
            RegistrationRepository.state.value = RegistrationState.ERROR
        }
        
        return isRegistered
    }
    
    /**
     * Получает Parcelable из Bundle с учетом API версии
     */
    fun getParcelableCompat(bundle: Bundle, key: String): Any? {
        // From API 34 the typed getter is used. Before that, the untyped value is filtered with
        // isInstance, so a value of the wrong type, or a missing key, gives null instead of a
        // ClassCastException.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            bundle.getParcelable(key, ActivityResult::class.java)
        } else {
            @Suppress("DEPRECATION")
            val parcelable: Parcelable? = bundle.getParcelable(key)
            if (ActivityResult::class.java.isInstance(parcelable)) {
                parcelable
            } else {
                null
            }
        }
    }
    
    /** Returns the 5-bit piece of `number` that starts at bit `shift`.  */
    fun extractBits(
        number: Int,
        shift: Int,
    ): Int {
        // The mask keeps 5 bits, so shr sign-filling has no effect on the result. For number 352
        // and shift 5, 352 shr 5 is 11, and 11 and 31 is 11.
        return (number shr shift) and 31
    }
    
    fun isGetsockNameFailure(e: AssertionError): Boolean {
        val message: String? = e.message
        // Both a cause and a message must be present.
        return e.cause != null && message != null && message.contains("getsockname failed")
    }
    
    fun getElement(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext.Element? {
        // Mirrors Element.get for a context made of this single element.
        return if (element.key == key) element else null
    }
    
    fun removeKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext {
        // Mirrors Element.minusKey: a matching key leaves an empty context.
        return if (element.key == key) EmptyCoroutineContext else element
    }
}
