/*
 * Stand-in for the push and social SDK's application class, which no registry serves. The project
 * calls only initFrontiaApplication; there is no push or sharing service here, so it keeps the
 * context and reports success.
 */
package com.baidu.frontia;

import android.content.Context;

public class FrontiaApplication {

    private static Context sContext;

    public static boolean initFrontiaApplication(Context context) {
        sContext = context;
        return true;
    }
}
