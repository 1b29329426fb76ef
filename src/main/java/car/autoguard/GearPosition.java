package car.autoguard;

/**
 * Gear as reported by sensor 2097664: 2097696 DRIVE, 2097680 NEUTRAL, 2097712 PARK,
 * 2097728 REVERSE; any other code is UNKNOWN.
 */
public enum GearPosition {
    UNKNOWN,
    DRIVE,
    NEUTRAL,
    PARK,
    REVERSE
}
