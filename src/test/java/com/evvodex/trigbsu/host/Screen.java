/*
 * Renders the current screen as plain text for assertion messages and for reading a screen. It
 * uses AppDriver for the top activity, the dialog or popup and the root view. It walks the shown
 * view tree depth-first, writing one line for each labelled view. A list's rows are rebuilt from
 * its adapter rather than from its laid-out children. AppDriver uses the visibility, pager-page
 * and row helpers here, so finding views and reading them follow the same rules. Each reading
 * drains the driver's pending outside intents, toasts and notifications, so each of them appears
 * in only one reading.
 */
package com.evvodex.trigbsu.host;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.util.ReflectionHelpers;

/**
 * Reads the screen as text, a line per shown text, field, switch or image with an id, and a line
 * per row of a list or grid, then the toasts and notifications since the last reading.
 */
public class Screen {

    public static String text(AppDriver driver) {
        StringBuilder out = new StringBuilder();
        Activity activity = driver.activity();
        // The header names activity(), which is the tab's activity when the navigation group is on
        // top, while the view tree comes from root().
        out.append("== ").append(activity.getClass().getSimpleName());
        if (driver.dialog() != null) {
            out.append(" + dialog");
        } else if (driver.popup() != null) {
            out.append(" + menu");
        }
        out.append('\n');
        print(driver.root(), out, "  ");
        // The take methods empty their lists, so reading the screen changes what the next reading
        // or take call returns.
        for (android.content.Intent intent : driver.takeOutsideIntents()) {
            out.append("  (opens in another app) ").append(intent.getAction()).append(' ').append(intent.getData()).append('\n');
        }
        for (String toast : driver.takeToasts()) {
            out.append("  (toast) ").append(toast).append('\n');
        }
        for (String notification : driver.takeNotifications()) {
            out.append("  (notification) ").append(notification).append('\n');
        }
        return out.toString();
    }

    static boolean isShown(View view) {
        // Both INVISIBLE and GONE count as hidden.
        return view.getVisibility() == View.VISIBLE;
    }

    /** The children a user can see; of a pager, only its current page. */
    static List<View> shownChildren(ViewGroup group) {
        List<View> children = new ArrayList<View>();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (!isShown(child)) {
                continue;
            }
            // A ViewPager keeps nearby pages as children. Its private ItemInfo is read by
            // reflection to keep only the current page, and children without info are kept.
            if (group instanceof ViewPager) {
                Object info = ReflectionHelpers.callInstanceMethod(group, "infoForChild",
                        ReflectionHelpers.ClassParameter.from(View.class, child));
                if (info != null && (Integer) ReflectionHelpers.getField(info, "position")
                        != ((ViewPager) group).getCurrentItem()) {
                    continue;
                }
            }
            children.add(child);
        }
        return children;
    }

    private static void print(View view, StringBuilder out, String indent) {
        if (!isShown(view)) {
            return;
        }
        String line = describe(view);
        if (line != null) {
            out.append(indent).append(line).append('\n');
        }
        // The children of an AdapterView are not walked. Its rows come from the adapter instead,
        // so rows scrolled off screen are listed too.
        if (view instanceof AdapterView) {
            printRows((AdapterView<?>) view, out, indent);
        } else if (view instanceof ViewGroup) {
            for (View child : shownChildren((ViewGroup) view)) {
                print(child, out, indent);
            }
        }
    }

    private static void printRows(AdapterView<?> list, StringBuilder out, String indent) {
        Adapter adapter = list.getAdapter();
        if (adapter == null) {
            return;
        }
        int headers = AppDriver.headerCount(list);
        int rows = AppDriver.dataCount(list);
        for (int i = 0; i < adapter.getCount(); i++) {
            // Headers and footers are printed as views. Data rows are numbered from 0 after the
            // headers, so with one header, position 1 prints as row 0.
            if (adapter instanceof HeaderViewListAdapter && (i < headers || i >= headers + rows)) {
                print(adapter.getView(i, null, list), out, indent);
            } else {
                out.append(indent).append("row ").append(i - headers).append(": ").append(row(list, i)).append('\n');
            }
        }
    }

    /** The texts of row position of a list, joined by " | ". */
    static String row(AdapterView<?> list, int position) {
        List<String> texts = new ArrayList<String>();
        texts(list.getAdapter().getView(position, null, list), texts);
        return String.join(" | ", texts);
    }

    private static void texts(View view, List<String> texts) {
        if (!isShown(view)) {
            return;
        }
        // A TextView with text gives its text. An image view with an id and a drawable gives its
        // id name in parentheses, so icon-only columns still show.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (hasImage(view)) {
            texts.add("(" + name(view) + ")");
        }
        if (view instanceof ViewGroup) {
            for (View child : shownChildren((ViewGroup) view)) {
                texts(child, texts);
            }
        }
    }

    private static String describe(View view) {
        // EditText and CompoundButton are both TextViews, so they are checked before the plain
        // text case.
        if (view instanceof EditText) {
            EditText edit = (EditText) view;
            return "[" + name(view) + "] ____" + edit.getText() + "____"
                    + (edit.getHint() != null ? " (" + edit.getHint() + ")" : "");
        }
        if (view instanceof CompoundButton) {
            CompoundButton button = (CompoundButton) view;
            return "[" + name(view) + "] [" + (button.isChecked() ? "x" : " ") + "] " + button.getText()
                    + (button.isEnabled() ? "" : " (disabled)");
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Text without an id is printed bare. Text with an id is prefixed with its id name in
            // brackets.
            return (view.getId() != View.NO_ID ? "[" + name(view) + "] " : "") + ((TextView) view).getText();
        }
        if (hasImage(view)) {
            return "[" + name(view) + "] (image)";
        }
        return null;
    }

    private static boolean hasImage(View view) {
        return view instanceof ImageView && view.getId() != View.NO_ID && ((ImageView) view).getDrawable() != null;
    }

    private static String name(View view) {
        if (view.getId() == View.NO_ID) {
            return "";
        }
        try {
            // A view id that has no resource entry, such as one assigned at run time, falls back
            // to its number.
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return String.valueOf(view.getId());
        }
    }
}
