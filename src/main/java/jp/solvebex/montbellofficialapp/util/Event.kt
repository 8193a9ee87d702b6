package jp.solvebex.montbellofficialapp.util

/**
 * A LiveData value that is handled once: the first getContentIfNotHandled() returns it, later calls null.
 */
class Event<out T>(private val content: T) {
    private var hasBeenHandled = false

    fun getContentIfNotHandled(): T? {
        if (hasBeenHandled) return null
        hasBeenHandled = true
        return content
    }
}
