/*
 * Declares string constants naming vehicle types, so code can compare a reported type against
 * them. Interface fields are implicitly public, static and final, so each value is a compile-time
 * constant inlined where used, and several names add a region or variant suffix to a shared base.
 */
package com.jallatec.xui.adaptapi.device;

/**
 * Define Vehicle type.
 */
public interface IVehicleType {
    String VEHICLE_TYPE_EX1H = "EX1H";
    String VEHICLE_TYPE_EF1H = "EF1H";
    String VEHICLE_TYPE_DX1H = "DX1H";
    String VEHICLE_TYPE_EX1E = "EX1E";
    String VEHICLE_TYPE_EF1E_4S = "EF1E-4S";
    String VEHICLE_TYPE_EF1E_M_R = "EF1E-M-R";
    String VEHICLE_TYPE_EF1E_A1 = "EF1E-A1";
    String VEHICLE_TYPE_CC1E = "CC1E";
    String VEHICLE_TYPE_CC1E_EU = "CC1E-EU";
    String VEHICLE_TYPE_CX1E = "CX1E";
    String VEHICLE_TYPE_CX1E_EU = "CX1E-EU";
    String VEHICLE_TYPE_CS1E_A1 = "CS1E-A1";
    String VEHICLE_TYPE_CS1E = "CS1E";
    String VEHICLE_TYPE_DC1E_CN = "DC1E8155";
    String VEHICLE_TYPE_DC1E_A1 = "DC1E-A1-8155";
    String VEHICLE_TYPE_DC1E_A2 = "DC1E-A2";
    String VEHICLE_TYPE_DC1E_A2_BASE = "DC1E-A2-BASE";
    String VEHICLE_TYPE_DC1E_A3_FR = "DC1E-A3-FR";
    String VEHICLE_TYPE_DC1E_A3_FR_BASE = "DC1E-A3-FR-BASE";
    String VEHICLE_TYPE_CX1E_M_IL = "CX1E-M-IL";
    String VEHICLE_TYPE_BX1E_CN = "BX1E_CN";
    String VEHICLE_TYPE_CM2E = "CM2E";
}
