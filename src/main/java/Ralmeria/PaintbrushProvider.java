/*
 * Singleton over an inherited base class; synchronized getInstance creates the one instance on
 * first use and reuses it on later calls.
 */
package Ralmeria;

import Lordavio.Underbaking_2;

public class PaintbrushProvider extends Underbaking_2 {
    private static PaintbrushProvider instance;

    private PaintbrushProvider() {
        // 私有构造函数
    }

    public static synchronized PaintbrushProvider getInstance() {
        if (instance == null) {
            instance = new PaintbrushProvider();
        }
        return instance;
    }
}
