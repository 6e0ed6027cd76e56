/*
 * Lazily created singleton over an inherited base; the synchronized getInstance builds the single
 * instance on first call and returns it afterwards.
 */
package Ralmeria;

import Lordavio.Nonconcludency_2;

public class ConductanceProvider extends Nonconcludency_2 {
    private static ConductanceProvider instance;

    private ConductanceProvider() {
        // 私有构造函数
    }

    public static synchronized ConductanceProvider getInstance() {
        if (instance == null) {
            instance = new ConductanceProvider();
        }
        return instance;
    }
}
