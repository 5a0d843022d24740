/*
 * Converts dialog values between pixels and inches or centimeters. It picks the unit again from
 * the locale layout mode on every call.
 */
package com.tf.showviewer.util;

import com.tf.drawing.MeasureUnitProvider;
import com.tf.drawing.ui.dlg.DialogUnitProvider;
import com.tf.showviewer.IShowApplication;

public class UnitConverter2 implements DialogUnitProvider, MeasureUnitProvider {

	private IShowApplication application;

	public UnitConverter2(IShowApplication app) {
		this.application = app;
	}

	// 6 is the inch unit type, 2 the centimeter unit type.
	public int getUnitType() {
		int ret;
		// Layout mode 0 selects inches, and mode 1 or any other value selects centimeters.
		switch (ShowViewerUtils.getLocaleLayoutMode()) {
		case 0:
			ret = 6;
			break;
		case 1:
			ret = 2;
			break;
		default:
			ret = 2;
			break;
		}
		return ret;
	}

	public int toUnits(double val) {
		int ret = -1;
		int unitType = getUnitType();
		// Only unit type 6 converts through inches, and every other type uses centimeters, so the
		// initial -1 is always overwritten.
		switch (unitType) {
		case 6:
			ret = UnitConverter.inchesToPixels(val);
			break;

		default:
			ret = UnitConverter.centimetersToPixels(val);
			break;
		}

		return ret;
	}

	public double fromUnits(int val) {
		double ret = -1;

		int unitType = getUnitType();
		// This mirrors toUnits: pixels become inches for type 6 and centimeters otherwise.
		switch (unitType) {
		case 6:
			ret = UnitConverter.pixelsToInches(val);
			break;

		default:
			ret = UnitConverter.pixelsToCentimeters(val);
			break;
		}

		return ret;
	}

}
