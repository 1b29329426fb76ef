package app.car

/** The settings store (app.settings.CarIdProvider) under this package's name. */
typealias CarIdProvider = app.settings.CarIdProvider
