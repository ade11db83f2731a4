/*
 * Runs one JUnit test under Robolectric as an interactive console: main runs Session through
 * JUnitCore with standard error silenced, and Session.run starts the school server and the app,
 * then prints Screen.text after every command it reads. Each input line is split into at most
 * three words and handed to act, which maps the first word to one AppDriver call. A command that
 * throws prints its message and the loop carries on, so only an error outside act ends the session
 * and reaches main as a failure trace.
 */
package com.evvodex.trigbsu.host;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

import server.SchoolServer;

/**
 * The program's start. It starts the school server stand-in (stubs/server) and points the app at
 * it; Robolectric is the Android host here: it starts NavigationActivity, and this prints what
 * the screen shows. Commands on standard input act on the screen:
 *
 * <pre>
 * click ID_OR_TEXT   tap a view (a list row's text taps that row)
 * row N              tap row N (from 0) of the list or grid shown
 * type ID TEXT       type into a field
 * submit ID          press the keyboard's search key in a field
 * pull down|up       pull the list to refresh, or to load the next page
 * page N             show page N of the pager
 * back               the back key (closes a dialog or menu first)
 * rotate             turn the device: the screen on top is made again from its saved state
 * alarm [yyyy-MM-dd HH:mm]
 *                    let time pass to the end of that minute (else by a minute), then let the
 *                    scheduled alarm go off
 * show               print the screen again
 * quit
 * </pre>
 */
public class Start {

    public static void main(String[] args) {
        // The host's and the framework's logs would bury the screen; only a crash is shown.
        PrintStream err = System.err;
        // The real stream is kept in err first, so failure traces can still be printed after every
        // other write to standard error is dropped.
        System.setErr(new PrintStream(OutputStream.nullOutputStream()));
        // JUnitCore runs Session with the RobolectricTestRunner named on it, which supplies the
        // Android environment; this call returns only when the session's input ends, quit is read
        // or the test fails.
        Result result = new JUnitCore().run(Session.class);
        for (Failure failure : result.getFailures()) {
            err.println(failure.getTrace());
        }
        // The exit status is 0 when the test passed and 1 when it failed, for example when the
        // server or the app threw while starting.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Session {

        @Test
        public void run() throws Exception {
            System.out.println("school server: " + SchoolServer.start());
            AppDriver driver = new AppDriver().start();
            System.out.print(Screen.text(driver));
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            String line;
            while ((line = in.readLine()) != null) {
                // The limit of 3 keeps the text of type whole: "type name Ann Lee" gives ["type",
                // "name", "Ann Lee"]. A blank line trims to "", which splits to one empty word
                // that the next check skips.
                String[] words = line.trim().split("\\s+", 3);
                if (words[0].isEmpty() || words[0].startsWith("#")) {
                    continue;
                }
                if (words[0].equals("quit")) {
                    break;
                }
                // The echoed command sits between the screen before it and the screen printed
                // after it.
                System.out.println("> " + line.trim());
                // Catching RuntimeException and AssertionError turns a bad command, such as "row
                // x" (NumberFormatException) or "row" with no number
                // (ArrayIndexOutOfBoundsException), into a line starting with "!"; other errors
                // end the test.
                try {
                    act(driver, words);
                } catch (RuntimeException | AssertionError e) {
                    System.out.println("! " + e.getMessage());
                }
                // The screen is printed after every command, whether it failed, was unknown or
                // succeeded.
                System.out.print(Screen.text(driver));
            }
        }

        private static void act(AppDriver driver, String[] words) {
            // rest rejoins every word after the command with single spaces, so "click Sign in"
            // passes "Sign in"; for a bare command the copied range is empty and rest is "".
            String rest = String.join(" ", Arrays.copyOfRange(words, 1, words.length));
            switch (words[0]) {
                case "click":
                    driver.click(rest);
                    break;
                case "row":
                    driver.row(Integer.parseInt(words[1]));
                    break;
                case "type":
                    // A missing text types the empty string instead of failing on words[2].
                    driver.type(words[1], words.length > 2 ? words[2] : "");
                    break;
                case "submit":
                    driver.submit(words[1]);
                    break;
                case "pull":
                    // Any word but "up" counts as down, so "pull x" pulls down; a bare "pull"
                    // throws on words[1] and is reported by run.
                    driver.pull(!"up".equals(words[1]));
                    break;
                case "page":
                    driver.page(Integer.parseInt(words[1]));
                    break;
                case "back":
                    driver.back();
                    break;
                case "rotate":
                    driver.rotate();
                    break;
                case "alarm":
                    // rest keeps date and time as one string, as in "2024 5" joined back from two
                    // words; with no argument the driver gets null.
                    driver.alarm(rest.isEmpty() ? null : rest);
                    break;
                case "show":
                    // show only settles the driver; the loop in run prints the screen after act
                    // returns.
                    driver.settle();
                    break;
                default:
                    System.out.println("! unknown command: " + words[0]);
            }
        }
    }
}
