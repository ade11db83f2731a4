/*
 * Declares Robolectric shadows with empty bodies for the tab and activity-group classes, so
 * Robolectric's replacement behaviour for them is dropped and the framework's own code runs. One
 * further shadow answers the framework's sandbox check with false.
 */
package com.evvodex.trigbsu.host;

import android.app.ActivityGroup;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * The host's part for NavigationActivity. Robolectric's own shadows of the tab classes are fakes
 * that never start a tab's activity; these empty shadows take their place, so the framework's own
 * code runs and each tab starts its activity through LocalActivityManager.
 */
public class TabShadows {

    @Implements(TabActivity.class)
    public static class FrameworkTabActivity extends ShadowActivity {
    }

    @Implements(TabHost.class)
    public static class FrameworkTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class FrameworkTabSpec {
    }

    @Implements(ActivityGroup.class)
    public static class FrameworkActivityGroup extends ShadowActivity {
    }

    /**
     * The framework asks this before starting an embedded activity; Robolectric leaves the system
     * context it needs null.
     */
    @Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
    public static class NoSdkSandboxActivityAuthority {
        @Implementation
        protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
            // Returning false makes every intent count as an ordinary activity, so the framework
            // never reaches the lookup that needs the missing system context.
            return false;
        }
    }
}
