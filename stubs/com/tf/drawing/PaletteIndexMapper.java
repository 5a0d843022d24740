/*
 * Stand-in for the office framework's PaletteIndexMapper: maps colour palette indexes to the
 * colour slots of a colour chooser and back.
 */
package com.tf.drawing;

public interface PaletteIndexMapper {

    public boolean isPaletteIndex(int index);

    public int toColorIndex(int index);

    public int toPaletteIndex(int index);
}
