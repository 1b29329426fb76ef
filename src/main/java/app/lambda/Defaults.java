/*
 * Exposes the DefaultHolder singleton as a constant to every implementing type.
 */
package app.lambda;

public interface Defaults {
    DefaultHolder HOLDER = DefaultHolder.INSTANCE;
}
