// Stand-in for the car maker's adapt-API interface car.hev.ITripData (vendor SDK on the head unit):
// trip and energy figures. Members as the app's emulator ICarImpl overrides them.
package com.jallatec.xui.adaptapi.car.hev;

import com.jallatec.xui.adaptapi.FunctionStatus;

/**
 * Declares only abstract members; IDrivingInfo and IAvgEnergyInfo extend ITripInfo, so each also
 * answers the generic info-id lookups, and ITripListener declares no callbacks here.
 */
public interface ITripData {

    FunctionStatus isTripDataSupported();

    FunctionStatus isTripDataSupported(int tripType);

    FunctionStatus isTripDataSupported(int tripType, int infoType);

    int getUpdateFrequencyUnit();

    int[] getSupportedUpdateFrequencyUnit();

    void setUpdateFrequencyUnit(int updateFrequencyUnit);

    void registerTripListener(ITripListener tripListener);

    void registerTripListener(int frequencyUnit, ITripListener tripListener);

    void unregisterTripListener(ITripListener tripListener);

    IDrivingInfo getLatestDrivingInfo();

    IAvgEnergyInfo getLatestAvgEnergyInfo();

    ITripInfo[] getTripInfo(int tripType, int infoType);

    ITripInfo getLatestTripInfo(int tripType, int infoType);

    interface ITripListener {
    }

    interface ITripInfo {
        int getFrequencyUnit();

        boolean containsInfoId(int infoId);

        float getInfoValue(int infoId);

        int getTripType();

        int getInfoType();

        int[] getContainsInfoIds();
    }

    interface IDrivingInfo extends ITripInfo {
        long getTripDuration();

        int getTripDistance();

        float getTripEleConsumption();

        float getTripFuelConsumption();

        int getTripDistanceByEle();

        int getTripDistanceByFuel();

        float getEleDrivingPercentage();

        int getTripDistanceInCurrentDay();
    }

    interface IAvgEnergyInfo extends ITripInfo {
        float getAvgEleConsumption();

        float getAvgFuelConsumption();

        float getAvgEnergyFeedback();
    }
}
