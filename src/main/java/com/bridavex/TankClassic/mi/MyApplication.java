/*
 * Application subclass holding one process-wide static flag, isSdkInit, shared through static
 * access.
 */
package com.bridavex.TankClassic.mi;

import android.app.Application;

public class MyApplication extends Application {
    public static boolean isSdkInit;
}
