/*
 * Stand-in for the office framework's FileUtils (drawing class): only the members the viewer calls.
 */
package com.tf.drawing.util;

public class FileUtils {
}
