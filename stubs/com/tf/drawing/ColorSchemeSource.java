/*
 * Stand-in for the office framework's ColorSchemeSource: what provides colour schemes (the .ppt
 * colour scheme records).
 */
package com.tf.drawing;

public interface ColorSchemeSource {
}
