/*
 * Every action on the screen ends in settle(). It advances the main looper in 100 ms steps of
 * simulated time, moves the activity stack to match what the app started or finished, starts
 * queued services, and stops once 30 steps pass with nothing changed and no HTTP request counted
 * as running. start() must run first, because it installs the counting thread pool in the HTTP
 * client and pushes NavigationActivity as the bottom of the stack. The reading methods look at the
 * view tree under root(). Toasts, notifications and outside intents build up in lists that the
 * take methods drain.
 */
package com.evvodex.trigbsu.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.evvodex.trigbsu.NavigationActivity;
import com.evvodex.trigbsu.util.AsyncHttpClientBuilder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's part: what Android does for the app on a device. It launches NavigationActivity,
 * keeps the stack of activities the app starts (results, singleTask, back), starts the services
 * it asks for, keeps the device's clock and lets time pass while requests run or alarms wait, and
 * acts on the screen the way a user does: tap a view by id or text, tap a list row, type, pull a
 * list, press back. It also reads the screen as text, with the toasts and notifications shown.
 */
public class AppDriver {

    /** Simulated time that must pass with no request running before the screen counts as settled. */
    private static final int QUIET_STEPS = 30;
    /**
     * Each looper idle moves the device clock by this much, so 30 quiet steps are 3 seconds of
     * simulated time.
     */
    private static final Duration STEP = Duration.ofMillis(100);
    /**
     * This cap is in real time. When it is reached, settle() returns without failing even if
     * requests are still counted.
     */
    private static final long MAX_WAIT_MILLIS = 30000;

    /**
     * The bottom entry is the launched NavigationActivity, which manageActivities never removes.
     * The last entry is the screen on top.
     */
    private final List<Entry> mStack = new ArrayList<Entry>();
    /**
     * This is the shown-toast count last seen. A different count means a new toast has appeared
     * since the previous settle.
     */
    private int mToastCount;
    private final List<String> mNewToasts = new ArrayList<String>();
    /**
     * Every notification already reported is kept here, so a notification that is still posted is
     * not reported again at the next settle.
     */
    private final List<Notification> mNotifications = new ArrayList<Notification>();
    private final List<String> mNewNotifications = new ArrayList<String>();
    private final List<Intent> mOutside = new ArrayList<Intent>();
    /**
     * The device's network info is saved on the first call to network(), so that turning it back
     * on restores the same info.
     */
    private NetworkInfo mNetwork;

    /**
     * caller is the activity that started this one, which is the tab's activity when the starter
     * sits in the navigation group. A requestCode below 0 means no result is handed back on
     * finish.
     */
    private static class Entry {
        final ActivityController<? extends Activity> controller;
        final Activity caller;
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, Activity caller, int requestCode) {
            this.controller = controller;
            this.caller = caller;
            this.requestCode = requestCode;
        }
    }

    /** Requests handed to the HTTP client's threads and not yet done. */
    private static final AtomicInteger sRequests = new AtomicInteger();

    /** Starts the program as the launcher does. */
    public AppDriver start() {
        // The pool is installed before NavigationActivity is built, so even its first requests are
        // counted.
        countRequests();
        // The device's clock starts at this machine's time.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // setup() takes the activity through create, start and resume. It has no caller and a code
        // of -1, so its finish would deliver no result.
        mStack.add(new Entry(Robolectric.buildActivity(NavigationActivity.class).setup(), null, -1));
        settle();
        return this;
    }

    public Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The activity on top of the stack; for the navigation screen, its current tab's activity. */
    public Activity activity() {
        // When the group has no current tab yet, the group itself is returned.
        Activity top = topActivity();
        if (top instanceof ActivityGroup) {
            Activity tab = ((ActivityGroup) top).getLocalActivityManager().getCurrentActivity();
            return tab == null ? top : tab;
        }
        return top;
    }

    private Activity topActivity() {
        return mStack.get(mStack.size() - 1).controller.get();
    }

    // ---- acting on the screen

    public AppDriver click(String idOrText) {
        // If nothing clickable lies between the found view and a list row, the tap counts as an
        // item click on that row. Otherwise it goes to the nearest clickable ancestor.
        View view = find(idOrText);
        AdapterView<?> list = enclosingAdapterView(view);
        if (list != null) {
            // The position includes any header rows, as performItemClick expects.
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            clickable(view).performClick();
        }
        return settle();
    }

    /** Taps data row n (from 0) of the list or grid on the screen, headers not counted. */
    public AppDriver row(int n) {
        // The first AdapterView in depth-first order of shown views is the one tapped.
        AdapterView<?> list = visible(AdapterView.class);
        // For example, n = 0 in a ListView with one header gives position 1. A grid has no
        // headers, so n is used as it is.
        int position = n + headerCount(list);
        list.performItemClick(null, position, list.getItemIdAtPosition(position));
        return settle();
    }

    public AppDriver type(String id, String text) {
        ((EditText) find(id)).setText(text);
        return this;
    }

    /** Presses the keyboard's search (or done) key in the given field. */
    public AppDriver submit(String id) {
        ((EditText) find(id)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return settle();
    }

    /** Pulls the list down (refresh) or up (next page). */
    public AppDriver pull(boolean down) {
        PullToRefreshBase<?> view = visible(PullToRefreshBase.class);
        // The gesture is skipped. The private mode field is set, and the refresh listener is
        // called directly. Both field names must match the pull-to-refresh library's internals.
        ReflectionHelpers.setField(view, "mCurrentMode",
                down ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.PULL_FROM_END);
        PullToRefreshBase.OnRefreshListener listener = ReflectionHelpers.getField(view, "mOnRefreshListener");
        listener.onRefresh(view);
        return settle();
    }

    /** Shows page n of the pager on the screen, as a swipe would. */
    public AppDriver page(int n) {
        visible(ViewPager.class).setCurrentItem(n);
        return settle();
    }

    public AppDriver back() {
        // Back dismisses whatever root() shows first: a dialog, then a popup, and only then the
        // activity on top.
        Dialog dialog = dialog();
        if (dialog != null) {
            dialog.cancel();
        } else {
            PopupWindow popup = popup();
            if (popup != null) {
                popup.dismiss();
            } else {
                topActivity().onBackPressed();
            }
        }
        return settle();
    }

    /** Turns the device: the screen on top is made again from its saved state. */
    public AppDriver rotate() {
        // recreate() destroys the top activity and builds it again from its saved instance state,
        // inside the same stack entry.
        mStack.get(mStack.size() - 1).controller.recreate();
        return settle();
    }

    /** Takes the device off the network, or back on. */
    public AppDriver network(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the first call records the info, while the device is still connected. A later call
        // with true puts that saved info back.
        if (mNetwork == null) {
            mNetwork = manager.getActiveNetworkInfo();
        }
        shadowOf(manager).setActiveNetworkInfo(connected ? mNetwork : null);
        return this;
    }

    /**
     * Lets time pass on the device's clock to the end of the given minute ("yyyy-MM-dd HH:mm"), or
     * by a minute without one, then fires the next scheduled alarm of AlarmManager.
     */
    public AppDriver alarm(String moment) {
        // Without a moment, the target is one minute past SystemClock.uptimeMillis().
        long to = SystemClock.uptimeMillis() + 60 * 1000;
        if (moment != null) {
            try {
                // The moment is parsed in the default time zone, and the target is the minute's
                // last millisecond. For 08:00 that is 08:00:00.000 plus 59,999 ms, which is
                // 08:00:59.999.
                to = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(moment).getTime() + 60 * 1000 - 1;
            } catch (ParseException e) {
                throw new IllegalArgumentException("not a moment (yyyy-MM-dd HH:mm): " + moment);
            }
        }
        SystemClock.setCurrentTimeMillis(to);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
        // Only the earliest scheduled alarm fires on each call. Several alarms need several calls.
        if (alarms.peekNextScheduledAlarm() != null) {
            alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        }
        return settle();
    }

    // ---- waiting

    /** Lets simulated time pass until no request runs and the app has been quiet for a while. */
    public AppDriver settle() {
        // The deadline uses the real clock, while idleFor moves the simulated one.
        long deadline = System.currentTimeMillis() + MAX_WAIT_MILLIS;
        int quiet = 0;
        while (quiet < QUIET_STEPS && System.currentTimeMillis() < deadline) {
            // Runs the main-looper tasks that fall due within the step, including callbacks that
            // request threads have posted to the main thread.
            shadowOf(Looper.getMainLooper()).idleFor(STEP);
            // The single | makes sure startServices runs even in a step where activities changed.
            boolean changed = manageActivities() | startServices();
            if (changed || requestsRunning()) {
                quiet = 0;
            } else {
                quiet++;
            }
            // Request threads are real threads, so this short real sleep gives them time to finish
            // between simulated steps.
            sleep();
        }
        // Toasts are read once per settle. If several toasts appear during one settle, only the
        // latest text is kept.
        collectToasts();
        collectNotifications();
        return this;
    }

    private static void sleep() {
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static boolean requestsRunning() {
        return sRequests.get() > 0;
    }

    /** Runs the app's HTTP requests on threads that count them, so that waiting knows when they end. */
    private static void countRequests() {
        // Requests run on a cached pool of real threads, which grows with the number of requests
        // in flight.
        final ExecutorService threads = Executors.newCachedThreadPool();
        AsyncHttpClientBuilder.getInstance().setThreadPool(new AbstractExecutorService() {
            @Override
            public void execute(final Runnable request) {
                // The count goes up before the task is handed over, so a request that is submitted
                // but not yet started already keeps settle() waiting.
                sRequests.incrementAndGet();
                threads.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            request.run();
                        } finally {
                            sRequests.decrementAndGet();
                        }
                    }
                });
            }

            @Override
            public void shutdown() {
                threads.shutdown();
            }

            @Override
            public List<Runnable> shutdownNow() {
                return threads.shutdownNow();
            }

            @Override
            public boolean isShutdown() {
                return threads.isShutdown();
            }

            @Override
            public boolean isTerminated() {
                return threads.isTerminated();
            }

            @Override
            public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
                return threads.awaitTermination(timeout, unit);
            }
        });
    }

    /**
     * Walking from the top down keeps the indices of entries not yet visited valid while entries
     * are removed. The loop stops at index 1, so the bottom entry always stays.
     */
    private boolean manageActivities() {
        boolean changed = false;
        for (int i = mStack.size() - 1; i > 0; i--) {
            Entry entry = mStack.get(i);
            if (entry.controller.get().isFinishing()) {
                // Whether the entry was on top is decided before it is removed, because afterwards
                // the next entry would be the top.
                boolean top = i == mStack.size() - 1;
                mStack.remove(i);
                finish(entry, top);
                changed = true;
            }
        }
        ShadowActivity.IntentForResult started;
        // Activities finish before new ones launch, so a screen that finishes and starts another
        // in the same step has its result delivered first.
        while ((started = shadowOf(app()).getNextStartedActivityForResult()) != null) {
            launch(started.intent, started.requestCode);
            changed = true;
        }
        return changed;
    }

    /** Destroys a finished activity, hands its result to its caller, and resumes the one it covered. */
    private void finish(Entry entry, boolean top) {
        // The shadow is read before destroy, and it still holds the result code and intent set
        // with setResult.
        ShadowActivity shadow = shadowOf(entry.controller.get());
        entry.controller.pause().stop().destroy();
        // Only entries launched for a result, with a known caller, get onActivityResult. It is
        // called by reflection because the method is protected.
        if (entry.requestCode >= 0 && entry.caller != null) {
            ReflectionHelpers.callInstanceMethod(entry.caller, "onActivityResult",
                    ReflectionHelpers.ClassParameter.from(int.class, entry.requestCode),
                    ReflectionHelpers.ClassParameter.from(int.class, shadow.getResultCode()),
                    ReflectionHelpers.ClassParameter.from(Intent.class, shadow.getResultIntent()));
        }
        // A finished activity below the top leaves the top as it was. Only when the top itself
        // finished is the newly exposed screen restarted and resumed.
        if (top) {
            mStack.get(mStack.size() - 1).controller.restart().resume();
        }
    }

    private void launch(Intent intent, int requestCode) {
        // Any intent without a component is only recorded, including an implicit one that this
        // app's own activities could handle.
        if (intent.getComponent() == null) {
            // An outside app (a browser, the package installer): nothing of this app runs.
            mOutside.add(intent);
            return;
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // The caller is taken before the push, so a result later goes to the starting activity, or
        // to its tab when the starter is in a group.
        Activity caller = activity();
        // For singleTask, the first instance from the bottom is reused. For example, with a stack
        // of Nav, A, B, C, launching A destroys C and B without any result and passes the intent
        // to A's onNewIntent.
        if (launchMode(intent) == ActivityInfo.LAUNCH_SINGLE_TASK) {
            for (int i = 0; i < mStack.size(); i++) {
                if (type.isInstance(mStack.get(i).controller.get())) {
                    while (mStack.size() > i + 1) {
                        mStack.remove(mStack.size() - 1).controller.pause().stop().destroy();
                    }
                    mStack.get(i).controller.newIntent(intent).restart().resume();
                    return;
                }
            }
        }
        // The covered activity is paused and stopped but kept on the stack, so that it can resume
        // when the new one finishes.
        mStack.get(mStack.size() - 1).controller.pause().stop();
        mStack.add(new Entry(Robolectric.buildActivity(type, intent).setup(), caller, requestCode));
    }

    private int launchMode(Intent intent) {
        try {
            // If the activity info cannot be looked up, the launch is treated as standard, and a
            // new instance is always pushed.
            return app().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
        } catch (Exception e) {
            return ActivityInfo.LAUNCH_MULTIPLE;
        }
    }

    private boolean startServices() {
        boolean started = false;
        Intent intent;
        // Each queued service is built fresh, created and started with flags 0 and start id 1. It
        // is never destroyed here.
        while ((intent = shadowOf(app()).getNextStartedService()) != null) {
            try {
                Class<? extends Service> type = Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Service.class);
                Robolectric.buildService(type, intent).create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            started = true;
        }
        return started;
    }

    private void collectToasts() {
        int count = ShadowToast.shownToastCount();
        if (count != mToastCount) {
            mToastCount = count;
            mNewToasts.add(ShadowToast.getTextOfLatestToast());
        }
    }

    private void collectNotifications() {
        for (Notification notification : shadowOf((NotificationManager) app()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            if (!mNotifications.contains(notification)) {
                mNotifications.add(notification);
                // Missing titles or texts print as "null", because the char sequences are
                // concatenated as they are.
                mNewNotifications.add(notification.extras.getCharSequence(Notification.EXTRA_TITLE) + ": "
                        + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
            }
        }
    }

    /** The notifications posted since the last call, each as its title and text. */
    public List<String> takeNotifications() {
        List<String> notifications = new ArrayList<String>(mNewNotifications);
        mNewNotifications.clear();
        return notifications;
    }

    /** The toasts shown since the last call, latest last. */
    public List<String> takeToasts() {
        List<String> toasts = new ArrayList<String>(mNewToasts);
        mNewToasts.clear();
        return toasts;
    }

    /** The intents for other apps (a browser, the installer) since the last call. */
    public List<Intent> takeOutsideIntents() {
        List<Intent> intents = new ArrayList<Intent>(mOutside);
        mOutside.clear();
        return intents;
    }

    /**
     * The text comes straight from ShadowToast, so it is unaffected by takeToasts and covers
     * toasts from earlier actions too.
     */
    public String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    // ---- finding views

    public Dialog dialog() {
        // Only the latest dialog is checked. An older dialog that is still showing beneath it is
        // not found.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    public PopupWindow popup() {
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup : null;
    }

    /** The views the user sees on top: a dialog, else a popup, else the top activity. */
    public View root() {
        Dialog dialog = dialog();
        if (dialog != null) {
            return dialog.getWindow().getDecorView();
        }
        PopupWindow popup = popup();
        if (popup != null) {
            return popup.getContentView();
        }
        return topActivity().getWindow().getDecorView();
    }

    /** A shown view by id name, else by its text. */
    public View find(String idOrText) {
        View root = root();
        // getIdentifier returns 0 when no id has that name, and then only an exact text match can
        // find a view.
        int id = app().getResources().getIdentifier(idOrText, "id", app().getPackageName());
        List<View> found = new ArrayList<View>();
        collect(root, id, idOrText, found);
        if (found.isEmpty()) {
            // Building the message through Screen.text drains the outside intents, toasts and
            // notifications collected so far.
            throw new AssertionError("No view '" + idOrText + "' on the screen:\n" + Screen.text(this));
        }
        // When several views match, the first in depth-first order of shown views wins.
        return found.get(0);
    }

    /**
     * A false result comes from a failed find, which also drains the toast, notification and
     * outside intent lists.
     */
    public boolean shows(String idOrText) {
        try {
            find(idOrText);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    public String text(String id) {
        return ((TextView) find(id)).getText().toString();
    }

    /** The data rows of the list or grid on the screen, each as its texts joined by " | ". */
    public List<String> rows() {
        AdapterView<?> list = visible(AdapterView.class);
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < dataCount(list); i++) {
            // Each row's text is built by Screen.row from a new view asked of the adapter, not
            // from the child on screen.
            rows.add(Screen.row(list, i + headerCount(list)));
        }
        return rows;
    }

    public boolean checked(String id) {
        return ((CompoundButton) find(id)).isChecked();
    }

    private static void collect(View view, int id, String text, List<View> found) {
        // Only the view's own visibility is checked. Views hidden through a parent are skipped
        // because the walk never reaches them.
        if (!Screen.isShown(view)) {
            return;
        }
        // A view matches by id, or by a TextView text equal to the whole argument. Partial text
        // never matches.
        if ((id != 0 && view.getId() == id)
                || (view instanceof TextView && text.equals(((TextView) view).getText().toString()))) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (View child : Screen.shownChildren((ViewGroup) view)) {
                collect(child, id, text, found);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T visible(Class<T> type) {
        T found = firstOf(root(), type);
        if (found == null) {
            throw new AssertionError("No " + type.getSimpleName() + " on the screen:\n" + Screen.text(this));
        }
        return found;
    }

    @SuppressWarnings("unchecked")
    private static <T> T firstOf(View view, Class<T> type) {
        if (!Screen.isShown(view)) {
            return null;
        }
        if (type.isInstance(view)) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            for (View child : Screen.shownChildren((ViewGroup) view)) {
                T found = firstOf(child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View clickable(View view) {
        View clickable = view;
        // The climb stops at the first clickable ancestor or at the top of the tree. If none is
        // clickable, the original view gets performClick.
        while (!clickable.isClickable() && clickable.getParent() instanceof View) {
            clickable = (View) clickable.getParent();
        }
        return clickable.isClickable() ? clickable : view;
    }

    private static AdapterView<?> enclosingAdapterView(View view) {
        View child = view;
        while (child.getParent() instanceof View) {
            View parent = (View) child.getParent();
            if (parent instanceof AdapterView) {
                // A list is returned only when no view from the tapped one up to its row is
                // clickable. The exception is the tapped view itself being the row.
                return child.isClickable() && child != view ? null : (AdapterView<?>) parent;
            }
            if (child.isClickable()) {
                return null;
            }
            child = parent;
        }
        return null;
    }

    static int headerCount(AdapterView<?> list) {
        // Only a ListView has header views, so grids and other adapter views count none.
        return list instanceof ListView ? ((ListView) list).getHeaderViewsCount() : 0;
    }

    /** The adapter's data rows, without the list's headers and footers. */
    static int dataCount(AdapterView<?> list) {
        Adapter adapter = list.getAdapter();
        if (adapter == null) {
            return 0;
        }
        // A list with headers or footers wraps its adapter, so the data count is taken from the
        // inner adapter.
        if (adapter instanceof HeaderViewListAdapter) {
            Adapter wrapped = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
            return wrapped == null ? 0 : wrapped.getCount();
        }
        return adapter.getCount();
    }
}
