package com.jallatec.xui.adaptapi.car.crypto;

/**
 * Every method has a default body, so an implementation that overrides nothing accepts calls
 * silently, refuses observers and never sends a callback.
 */
public interface ICarCrypto {
    /**
     * 加密数据，加密完成后会回调ICryptoCompleteObserver接口onEncryptionSucceed方法.
     *
     * @param data 需要加密的数据
     */
    default void encryption(byte[] data) {

    }

    /**
     * 解密数据，解密完成后会回调ICryptoCompleteObserver接口onDecryptionSucceed方法.
     *
     * @param data 需要解密的数据
     * @param key key
     * @param iv iv
     */
    default void decryption(byte[] data, byte[] key, byte[] iv) {

    }

    /**
     * 注册观察者，用于接收回调通知。
     *
     * @param observer 观察者.
     * @return 注册是否成功:true表示成功，false表示失败.
     */
    default boolean registerCarCryptoObserver(ICryptoCompleteObserver observer) {
        // By default registration fails, so callers must check the result before waiting for a
        // callback.
        return false;
    }

    /**
     * 注销观察者.
     *
     * @param observer 观察者对象.
     * @return 注销是否成功:true表示成功，false表示失败.
     */
    default boolean unregisterCarCryptoObserver(ICryptoCompleteObserver observer) {
        // By default unregistering also reports failure.
        return false;
    }

    /**
     * 加解密完成后通知用户
     */
    public interface ICryptoCompleteObserver {
        /**
         * 加密完成回调:接口用户注册本观察者后，加密成功时返回加密数据的加密密钥和加密后的iv.
         *
         * @param key 加密密钥.
         * @param iv 加密iv.
         * @param data 加密数据.
         */
        void onEncryptionSucceed(byte[] key, byte[] iv, byte[] data);

        /**
         * 解密完成回调:接口用户注册本观察者后，解密成功时返回明文数据.
         *
         * @param data 解密数据.
         */
        void onDecryptionSucceed(byte[] data);
    }
}
