/*
 * The check stops Looper.prepare from throwing when the thread already has a Looper.
 */
package com.solmelio.gansu.dao.manager;

import android.os.Looper;

public class AppSetup {
    /** Gives a bare worker thread, calling at start-up, its Looper; once. */
    public static void prepare() {
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }
    }
}
