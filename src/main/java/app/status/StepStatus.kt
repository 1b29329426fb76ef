package app.status

/** State of one status step. */
enum class StepStatus {
    IDLE,
    LOADING,
    SUCCESS,
    ERROR,
}
