/*
 * Splash implementation whose constructor stores neither argument.
 */
package impl;

import android.app.Activity;

public class SplashImpl {

    public SplashImpl(Activity activity, String codeString) {
    }

}
