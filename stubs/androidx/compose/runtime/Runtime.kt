// Stand-in for androidx.compose.runtime's source API (Composable, remember, State, MutableState,
// mutableStateOf, CompositionLocal, CompositionLocalProvider, currentComposer) over the Composer stand-in.
// @Composable is a plain annotation: there is no compiler plugin; composables reach the composer
// through currentComposer.
package androidx.compose.runtime

import kotlin.reflect.KProperty

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.TYPE, AnnotationTarget.TYPE_PARAMETER, AnnotationTarget.PROPERTY_GETTER)
annotation class Composable

interface MutableState<T> : State<T> {
    override var value: T
}

/** The composer of the running composition. */
val currentComposer: Composer
    get() = Composer.current ?: error("not in a composition")

fun <T> remember(calculation: () -> T): T = currentComposer.cache(emptyArray(), calculation)

fun <T> mutableStateOf(value: T): MutableState<T> = SnapshotMutableStateImpl(value)

operator fun <T> State<T>.getValue(thisObj: Any?, property: KProperty<*>): T = value

operator fun <T> MutableState<T>.setValue(thisObj: Any?, property: KProperty<*>, value: T) {
    this.value = value
}

/**
 * The explicitNull, mutationPolicy and isDynamic arguments are dropped, unlike the library's
 * ProvidedValue, which keeps them.
 */
class ProvidedValue<T>(
    val compositionLocal: CompositionLocal<T>,
    val value: T,
    @Suppress("UNUSED_PARAMETER") explicitNull: Boolean = false,
    @Suppress("UNUSED_PARAMETER") mutationPolicy: SnapshotMutationPolicy? = null,
    @Suppress("UNUSED_PARAMETER") isDynamic: Boolean = false,
)

open class ProvidableCompositionLocal<T>(defaultFactory: () -> T) : CompositionLocal<T>(defaultFactory) {
    private val factory: () -> T = defaultFactory

    infix fun provides(value: T): ProvidedValue<T> = ProvidedValue(this, value)

    open fun defaultProvidedValue(value: T): ProvidedValue<T> = ProvidedValue(this, value, value == null, null, false)

    /**
     * A new holder is made on each read, so the default factory runs on every default read; the
     * library's lazy holder computes its value once.
     */
    open val defaultValueHolder: ValueHolder
        get() = LazyValueHolder(factory)

    @Suppress("UNCHECKED_CAST")
    override fun defaultValue(composer: Composer): T = defaultValueHolder.readValue(composer) as T
}

fun <T> staticCompositionLocalOf(defaultFactory: () -> T): ProvidableCompositionLocal<T> = ProvidableCompositionLocal(defaultFactory)

@Composable
fun CompositionLocalProvider(vararg values: ProvidedValue<*>, content: @Composable () -> Unit) {
    currentComposer.provide(values.map { it.compositionLocal to it.value }.toTypedArray()) { content() }
}
