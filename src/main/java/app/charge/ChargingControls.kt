package app.charge

// The names ChargeReservationManager uses for the plug and charging parts of this package.

/** The plug monitor (function 0x24130200). */
typealias ChargingControlsMonitor = PlugStatusMonitor

/** The scheduler that computes and writes the agent's charge slot. */
typealias ChargingControlsSchedulerWorker = ChargeTimeScheduler

/** Listener of plug changes: a change between plugged and unplugged starts a check. */
typealias OnChargingPlugEventListener = PlugCallback

/** Listener of charging status changes: every change starts a check. */
typealias OnChargingStatusListener = ChargeEventHandler
