/*
 * Defines a contract for a car fridge. Nested interfaces carry control requests, control
 * responses, status, fault, remnant and network values, and listener interfaces receive them.
 * Every method has a default body that returns 0, returns an empty string or does nothing, except
 * onIpcpConnectStateChanged, so implementers override only what they need. Whether registered
 * listeners are ever called depends wholly on an implementing class.
 */
package com.jallatec.xui.adaptapi.car.hvac;

public interface ICarFridge {
   /**
    * Has the four getters of ICarFridgeStatusInfo plus an error code and a control result, but the
    * two types are unrelated, so neither can stand in for the other.
    */
   interface ICarFridgeCtrlResponse {
      default int getCarFridgCtrlRes() {
         return 0;
      }

      default int getCarFridgModRes() {
         return 0;
      }

      default int getCarFridgTempRes() {
         return 0;
      }

      default int getCarFridgCurrentTemp() {
         return 0;
      }

      default int getCarFridgErrorCode() {
         return 0;
      }

      default int getCarFridgCtrlResult() {
         return 0;
      }
   }

   interface ICarFridgeCtrlInfo {
      default int getCarFridgCtrl() {
         return 0;
      }

      default int getCarFridgMod() {
         return 0;
      }

      default int getCarFridgTemp() {
         return 0;
      }
   }

   /**
    * Both callbacks are empty by default, so a listener may override just one.
    */
   interface ICarFridgeCtrlInfoListener {
      default void notifyCarFridgeCtrlInfo(ICarFridgeCtrlInfo fridgeInfo) {
      }

      default void notifySendDataResult(ICarFridge.ISendDataToTcamResult iSendDataToTcamResult) {
      }
   }

   interface ISendDataToTcamResult {
      /**
       * Defaults to an empty string rather than null.
       */
      default String getRequestMethod() {
         return "";
      }

      default int getRequestResult() {
         return 0;
      }
   }

   interface ICarFridgeRemnantInfo {
      default int getCarFridgeRemnant() {
         return 0;
      }
   }

   interface ICarFridgeFaultInfo {
      default int getErrorCode() {
         return 0;
      }
   }

   interface ICarFridgeStatusInfo {
      default int getCarFridgCtrlRes() {
         return 0;
      }

      default int getCarFridgModRes() {
         return 0;
      }

      default int getCarFridgTempRes() {
         return 0;
      }

      default int getCarFridgCurrentTemp() {
         return 0;
      }
   }

   interface IIpcpNetWorkInfo {
      default int getNetWorkConnectStatus() {
         return 0;
      }

      default int getNetWorkConnectServiceId() {
         return 0;
      }
   }

   /**
    * With a single abstract method, this can be supplied as a lambda that handles only
    * connection-state changes.
    */
   interface IIpcpStateListener {
      void onIpcpConnectStateChanged(int connectState);

      default void onIpcpNetWorkStateChanged(ICarFridge.IIpcpNetWorkInfo netWorkInfo) {
      }
   }

   /**
    * Like every outer method here, it is a no-op unless overridden.
    */
   default void notifyCarFridgeStatus(boolean popReset, ICarFridge.ICarFridgeStatusInfo carFridgeStatusInfo) {
   }

   default void registerCarFridgeCtrlListener(ICarFridge.ICarFridgeCtrlInfoListener listener) {
   }

   default void unregisterCarFridgeCtrlListener(ICarFridge.ICarFridgeCtrlInfoListener listener) {
   }

   default void registerIpcpStateListener(ICarFridge.IIpcpStateListener listener) {
   }

   default void unRegisterIpcpStateListener(ICarFridge.IIpcpStateListener listener) {
   }

   default void notifyCarFridgeFault(ICarFridge.ICarFridgeFaultInfo carFridgeFaultInfo) {
   }

   default void notifyCarFridgeRemnant(ICarFridge.ICarFridgeRemnantInfo carFridgeRemnantInfo) {
   }

   default void ctrlCarFridgeResponse(ICarFridge.ICarFridgeCtrlResponse carFridgeCtrlResponse) {
   }
}
