/*
 * Stand-in for the office framework's DrawingModel: something a drawing view shows (a plain
 * or group shape, or shape text).
 */
package com.tf.drawing;

public interface DrawingModel {
}
