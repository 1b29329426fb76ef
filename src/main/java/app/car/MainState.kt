package app.car

/**
 * Состояние подключения к Car API (CarApiHolder.state).
 */
enum class MainState {
    NEW,
    LOAD,
    SUCCESS,
    ERROR
}
