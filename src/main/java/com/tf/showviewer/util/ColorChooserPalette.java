/*
 * Translates between palette indices 59 to 66 and zero-based custom-color slots 0 to 7. It also
 * copies a shape parent's eight custom colors into a color chooser as ARGB ints.
 */
package com.tf.showviewer.util;

import com.tf.common.control.TFColorChooser;
import com.tf.drawing.PaletteIndexMapper;
import com.tf.drawing.ShapeParent;

import java.awt.Color;

public class ColorChooserPalette implements PaletteIndexMapper {

	private static final int BASE_INDEX = 59;
	private static final int COLOR_COUNT = 8;

	public void applyCustomColors(TFColorChooser colorChooser,
			ShapeParent drawingGroup) {
		if ((colorChooser != null) && (drawingGroup != null)) {
			final int[] colors = new int[COLOR_COUNT];
			for (int index = 0; index < colors.length; index++) {
				final Color color = drawingGroup.getCustomColor(index);
				if (color != null) {
					colors[index] = color.getRGB();
				} else {
					// A slot with no custom color is written as -1, which has all bits set.
					colors[index] = -1;
				}
			}
			colorChooser.setCustomColors(colors);
		}
	}

	@Override
	public boolean isPaletteIndex(int index) {
		// The window holds 59 through 66 inclusive, since 59 + 8 = 67 is excluded.
		return (index >= BASE_INDEX) && (index < (BASE_INDEX + COLOR_COUNT));
	}

	@Override
	public int toColorIndex(int index) {
		int colorIndex = -1;
		if (isPaletteIndex(index)) {
			// For example, 61 maps to slot 2, and any index outside the window returns -1.
			colorIndex = index - BASE_INDEX;
		}
		return colorIndex;
	}

	@Override
	public int toPaletteIndex(int index) {
		int paletteIndex = -1;
		// This is the inverse of toColorIndex: slot 3 gives 62, while 8 or any negative slot gives
		// -1.
		if ((index >= 0) && (index < COLOR_COUNT)) {
			paletteIndex = BASE_INDEX + index;
		}
		return paletteIndex;
	}
}
