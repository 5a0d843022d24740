/*
 * Stand-in for the office framework's SolverContainer (drawing class): only the members the viewer calls.
 */
package com.tf.drawing;

public class SolverContainer {
}
