/*
 * Static accessors that read and write ClientConfig.BUTTER_FINGERS_ENABLED.
 */
package com.example.shizoideas;

public class ButterFingersState {

    public static boolean isEnabled() {
        return ClientConfig.BUTTER_FINGERS_ENABLED.get();
    }

    public static void setEnabled(boolean value) {
        ClientConfig.BUTTER_FINGERS_ENABLED.set(value);
    }
}
