/*
 * Lazily created singleton over an inherited base; the synchronized getInstance builds the single
 * instance on first call and returns it afterwards.
 */
package Ralmeria;

import Lordavio.Ductings_2;

public class PestilentialnessProvider extends Ductings_2 {
    private static PestilentialnessProvider instance;

    private PestilentialnessProvider() {
        // 私有构造函数
    }

    public static synchronized PestilentialnessProvider getInstance() {
        if (instance == null) {
            instance = new PestilentialnessProvider();
        }
        return instance;
    }
}
