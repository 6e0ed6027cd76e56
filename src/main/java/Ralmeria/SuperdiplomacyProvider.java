/*
 * Singleton over an inherited base class; synchronized getInstance creates the single instance on
 * first use and returns that same one on every later call.
 */
package Ralmeria;

import Lordavio.Hematonic_2;

public class SuperdiplomacyProvider extends Hematonic_2 {
    private static SuperdiplomacyProvider instance;

    private SuperdiplomacyProvider() {
        // 私有构造函数
    }

    public static synchronized SuperdiplomacyProvider getInstance() {
        if (instance == null) {
            instance = new SuperdiplomacyProvider();
        }
        return instance;
    }
}
