/*
 * Declares one static native method whose String result is produced entirely by native code.
 */
package com.dorbevan.clearvpn.android.data.utils;

public class NativeUtils {

    public static native String getJNIAPI();
}
