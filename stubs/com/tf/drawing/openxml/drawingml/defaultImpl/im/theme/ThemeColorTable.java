/*
 * Stand-in for the office framework's theme colour tables that a style resolver looks colour
 * names up in.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.im.theme;

public enum ThemeColorTable {
    /** colour map: a mapped name (bg1, tx1, ...) to a colour scheme slot name (lt1, dk1, ...) */
    COLOR_MAP,
    /** colour scheme: a slot name (dk1, lt1, accent1, ...) to a colour as RRGGBB hex */
    COLOR_SCHEME
}
