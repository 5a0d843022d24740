/*
 * Stand-in for the office framework's ConnectorRule (drawing class): only the members the viewer calls.
 */
package com.tf.drawing;

public class ConnectorRule {
}
