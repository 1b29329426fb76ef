package app.charge

/**
 * Runs [ChargeReservationManager.checkAndRestoreChargeTime] with `true`.
 */
class PeriodicChargeCheck(private val manager: ChargeReservationManager) {
    suspend fun check() {
        // Passes true, the same argument ChargeCheckOnce uses.
        manager.checkAndRestoreChargeTime(true)
    }
}
