package app.screen

/** State of one status step. */
enum class ItemListContent {
    IDLE,
    LOADING,
    SUCCESS,
    ERROR,
}
