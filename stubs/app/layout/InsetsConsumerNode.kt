// Stands in for Compose foundation's window-insets consuming modifier node (its insets and the
// insets its ancestor consumed), as SwitchLambda case 17 uses it.
package app.layout

class InsetsConsumerNode(@JvmField var insets: Any?) {
    @JvmField var ancestorInsets: Any? = null
}
