/*
 * Stand-in for the push and social SDK's application class, which no registry serves. The project
 * calls only initFrontiaApplication; there is no push or sharing service here, so nothing starts
 * and the call reports whether it was given a context.
 */
package com.baidu.frontia;

import android.content.Context;

public class FrontiaApplication {

    public static boolean initFrontiaApplication(Context context) {
        return context != null;
    }
}
