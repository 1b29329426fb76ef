// Stand-in for the unidentified Compose callback type InputSource that runWithCallback
// hands each result to.
package app.input

fun interface InputSource {
    operator fun invoke(value: Any?)
}
