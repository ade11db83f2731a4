/*
 * Declares one operation that turns text plus a cursor position into formatted text.
 */
package com.evvodex.trigbsu.encode;

interface Formatter {
    CharSequence format(CharSequence original, int cursorPosition);
}
