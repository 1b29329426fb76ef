package app.ui

/** Something a screen can ask to reload its content (SwitchLambda case 15). */
fun interface ActionHandler {
    fun refresh()
}
