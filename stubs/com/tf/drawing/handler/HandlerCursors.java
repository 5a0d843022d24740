/*
 * Stand-in for the office framework's HandlerCursors (drawing class): only the members the viewer calls.
 */
package com.tf.drawing.handler;

public class HandlerCursors {
}
