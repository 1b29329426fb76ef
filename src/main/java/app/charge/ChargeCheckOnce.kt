package app.charge

/**
 * Runs [ChargeReservationManager.checkAndRestoreChargeTime] with `true`.
 */
class ChargeCheckOnce(private val manager: ChargeReservationManager) {
    suspend fun check() {
        // Same call and argument as PeriodicChargeCheck.check.
        manager.checkAndRestoreChargeTime(true)
    }
}
