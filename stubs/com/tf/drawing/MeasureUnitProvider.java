/*
 * Stand-in for the office framework's MeasureUnitProvider: the measuring unit the user works in
 * and the conversion of lengths to and from it.
 */
package com.tf.drawing;

public interface MeasureUnitProvider {

    public int getUnitType();

    public int toUnits(double value);

    public double fromUnits(int value);
}
