/*
 * Enumerates five lowercase-named function status values, none carrying extra data.
 */
package com.jallatec.xui.adaptapi;

public enum FunctionStatus {
    active,
    notactive,
    notavailable,
    error,
    norequirement
}
