/*
 * Declares a nested callback interface whose no-argument method is invoked to signal an update.
 */
package com.sylarix.engine;

public class AppsFlyerWrapper {
    public interface RequestAdditionalAttributes {
        void onUpdate();
    }
}
