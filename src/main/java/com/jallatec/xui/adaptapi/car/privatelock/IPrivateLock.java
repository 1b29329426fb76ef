/*
 * Declares the contract for a two-box private lock: integer constants checked by IntDef
 * annotations for box, lock position, lock status, failure reason and trigger source; three
 * observer kinds that callers pass to registerObservers; and box-aware command methods. Every
 * method has an empty body or returns false by default, so an implementation overrides only what
 * it supports, and callers otherwise get false from registration and the support queries.
 * Deprecated single-box methods sit beside their box-aware or position-aware overloads.
 */
package com.jallatec.xui.adaptapi.car.privatelock;

import androidx.annotation.IntDef;

public interface IPrivateLock {

    @IntDef({BOX_ID_UPPER, BOX_ID_LOWER})
    @interface BoxID {

    }

    int BOX_ID_UPPER = 0;
    int BOX_ID_LOWER = 1;

    @IntDef({LOCK_POSITION_1, LOCK_POSITION_2, LOCK_POSITION_3, LOCK_POSITION_4, LOCK_POSITION_5})
    @interface LockPosition {

    }

    /**
     * Positions use only the high nibble, so LOCK_POSITION_MASK extracts them; for example, 0x30 &
     * 0xf0 gives 0x30.
     */
    int LOCK_POSITION_1 = 0x10;
    int LOCK_POSITION_2 = 0x20;
    int LOCK_POSITION_3 = 0x30;
    int LOCK_POSITION_4 = 0x40;
    int LOCK_POSITION_5 = 0x50;

    int LOCK_POSITION_MASK = 0xf0;

    @IntDef({LOCK_STATUS_OFF, LOCK_STATUS_ON})
    @interface LockStatus {

    }

    int LOCK_STATUS_OFF = 0;
    int LOCK_STATUS_ON = 1;

    @IntDef({FAIL_REASON_IDLE, FAIL_REASON_SUCCEED, FAIL_REASON_PASSWORD_ENTERED_INCORRECT,
            FAIL_REASON_VERICODE_APP_INCORRECT, FAIL_REASON_VERICODE_APP_NORECEIVED,
            FAIL_REASON_VERICODE_TSP_NORECEIVED, FAIL_REASON_VERICODE_YES_DHU_APP_SET_NO})
    @interface FailReason {

    }

    /**
     * Reasons stay within the low nibble covered by FAIL_REASON_MASK, so a position and a reason
     * can share one int: 0x20 | 0x03 is 0x23, which masks back to 0x20 and 0x03.
     */
    int FAIL_REASON_IDLE = 0;
    int FAIL_REASON_SUCCEED = 0x01;
    int FAIL_REASON_PASSWORD_ENTERED_INCORRECT = 0x02;
    int FAIL_REASON_VERICODE_APP_INCORRECT = 0x03;
    int FAIL_REASON_VERICODE_APP_NORECEIVED = 0x04;
    int FAIL_REASON_VERICODE_TSP_NORECEIVED = 0x05;
    int FAIL_REASON_VERICODE_YES_DHU_APP_SET_NO = 0x06;

    int FAIL_REASON_MASK = 0x0f;

    @IntDef({TRIGGER_SOURCE_DEFAULT, TRIGGER_SOURCE_APP, TRIGGER_SOURCE_USER_INPUT})
    @interface TriggerSource {
    }

    int TRIGGER_SOURCE_DEFAULT = 0x01;
    /**
     * HMI has the same value as DEFAULT, so it passes the TriggerSource check without being listed
     * there, and the two cannot be told apart at runtime.
     */
    int TRIGGER_SOURCE_HMI = 0x01;
    int TRIGGER_SOURCE_APP = 0x02;
    int TRIGGER_SOURCE_USER_INPUT = 0x03;

    /**
     * This empty marker type lets registerObservers and unregisterObservers accept any mix of the
     * three observer kinds in one varargs call.
     */
    interface IPrivateLockObserverBase {

    }

    interface StatusChangeRequestObserver extends IPrivateLockObserverBase {
        default void onSetByAppRequest(@LockPosition int lockPosition, @TriggerSource int triggerSource) {
        }

        default void onOpenRequest(@LockPosition int position, String userInputVeriCode) {
        }

        default void onCloseRequest(@LockPosition int position, String userInputVeriCode) {
        }
    }

    interface SafetyCodeReceiver extends IPrivateLockObserverBase {
        /**
         * @deprecated use {@link #onVerificationCodeAppReceived(int, String)} instead
         */
        @Deprecated
        default void onVerificationCodeAppReceived(String appVerificationCode) {
        }

        default void onVerificationCodeReceived(String tspVerificationCode) {
        }

        default void onVerificationCodeAppReceived(@LockPosition int lockPosition, String appVerificationCode) {
        }

        /**
         * Unlike the other position-aware callbacks, this one forwards to the older overload and
         * drops the position, so receivers that override only the single-argument form still get
         * TSP codes.
         */
        default void onVerificationCodeReceived(@LockPosition int lockPosition, String tspVerificationCode) {
            onVerificationCodeReceived(tspVerificationCode);
        }
    }

    interface StatusObserver extends IPrivateLockObserverBase {
        /**
         * @deprecated use {@link #onChange(int, boolean, String)} instead
         */
        @Deprecated
        default void onChange(boolean isClosed, String userInputVeriCode) {
        }

        /**
         * There is no forwarding here, so an observer that overrides only the deprecated onChange
         * receives nothing from callers using this overload.
         */
        default void onChange(@LockPosition int lockPosition, boolean isClosed, String userInputVeriCode) {
        }
    }

    @Deprecated
    default void responseLockSet(boolean success, @FailReason int failReason) {
    }

    @Deprecated
    default void responseVerificationCodeApp(boolean success, @FailReason int failReason) {
    }

    @Deprecated
    default void syncLockStatus(boolean isClosed, @TriggerSource int triggerSource) {
    }

    @Deprecated
    default void forgetPassword() {
    }

    /**
     * 注册观察者
     *
     * @param observers 需要注册的观察者
     * @return 是否注册成功注册成功，成功返回 true，注册失败或者有观察者重复注册返回 false
     */
    default boolean registerObservers(IPrivateLockObserverBase... observers) {
        // Without an override, registration always reports failure, whatever observers are passed.
        return false;
    }

    /**
     * 反注册观察者
     *
     * @param observers 需要反注册的观察者
     * @return 是否有反注册成功的观察者，如果有反注册成功的观察者返回 true, 没有反注册成功的观察者返回 false
     */
    default boolean unregisterObservers(IPrivateLockObserverBase... observers) {
        return false;
    }

    /**
     * Get whether the feature is close to the real feature state
     *
     * @return result
     */
    @Deprecated
    default boolean isActive() {
        return false;
    }

    /**
     * Get whether the feature is supported by the current hardware
     *
     * @return result
     */
    @Deprecated
    default boolean isSupport() {
        return false;
    }

    /**
     * These two overloads differ only in taking the status as a boolean or as a LockStatus int,
     * where 0 is off and 1 is on.
     */
    default void syncLockStatusOnce(@BoxID int boxID, boolean isClosed, @TriggerSource int triggerSource) {
    }

    default void syncLockStatusOnce(@BoxID int boxID, @LockStatus int lockStatus, @TriggerSource int triggerSource) {
    }

    default void forgetPassword(@BoxID int boxID) {
    }

    /**
     * The box-aware replacement for the deprecated responseLockSet, and like it a no-op unless
     * overridden.
     */
    default void responseLockSet(@BoxID int boxID, boolean success, @FailReason int failReason) {
    }

    default void responseVerificationCodeApp(@BoxID int boxID, boolean success, @FailReason int failReason) {
    }

    default void syncLockStatus(@BoxID int boxID, boolean isClosed, @TriggerSource int triggerSource) {
    }
}
