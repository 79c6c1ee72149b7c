package app.constants

/** Holds an action to be run later. */
class DeferredAction(private var action: () -> Unit) {
    fun run() = action()
}
