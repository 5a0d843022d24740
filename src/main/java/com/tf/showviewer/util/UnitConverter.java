package com.tf.showviewer.util;

import java.awt.Dimension;
import java.awt.Rectangle;

/**
 * 각종 unit 간의 변환을 담당한다.<br>
 */
public class UnitConverter {

	private UnitConverter() {}

	/**
	 * 인치
	 */
	public static final int INCH = 0;

	/**
	 * 센티미터
	 */
	public static final int CENTIMETER = 1;

	/**
	 * 픽셀 (surface)
	 */
	public static final int PIXEL = 2;

	/**
	 * EMU (드로잉 레이어의 기본단위)
	 */
	public static final int EMU = 3;

	/**
	 * 트와이프
	 */
	public static final int TWIP = 4;

	/**
	 * 1 inch 가 몇 글씨 포인트 인가를 나타내는 키워드. 1 inch 가 72 포인트이다.
	 */
	public static final int POINTS_PER_INCH = 72;

	/**
	 * 1 cm 가 몇 inch 인가를 나타내는 키워드.
	 */
	public static final double INCHES_PER_CM = 0.39357682619647355;

	/**
	 * 1 cm 가 몇 inch 인가를 나타내는 키워드 (float).
	 */
	public static final float FLOAT_INCHES_PER_CM = 0.3935768F;

	/**
	 * 1포인트가 몇 트와이프인가를 나타내는 값.
	 * 
	 * @see #PIXEL
	 * @see #TWIP
	 */
	private static final int TWIPS_PER_POINT = 20;

	/**
	 * 1포인트가 몇 EMU인가를 나타내는 값.
	 * 
	 * @see #EMU
	 */
	private static final int EMU_PER_POINT = 12700;

	/**
	 * 주어진 단위로 표시되는 값을 목표한 단위에 따라 환산합니다.
	 * 
	 * @param value 환산할 값
	 * @param sourceUnit value가 표시되는 단위, 예를 들어 {@link #PIXEL}
	 * @param targetUnit 환산된 결과가 표시되는 단위, 상기 설명 참조
	 * @return 환산된 결과.
	 */
	public static final double convertDouble (double value, int sourceUnit, int targetUnit) {
		// Equal units return the value untouched, so even unknown unit codes round-trip unchanged.
		if (sourceUnit == targetUnit)
			return value;
		// 먼저 PIXEL 단위로 변환
		switch (sourceUnit) {
			// The first switch brings the value into the PIXEL scale, where 1 inch = 20 * 72 =
			// 1440. An unknown source code has no case and passes through unchanged.
			case INCH:
				value *= TWIPS_PER_POINT;
				value *= POINTS_PER_INCH;
				break;
			// Example: 2.54 cm * 1440 * 0.3936 ≈ 1439.5, close to one inch.
			case CENTIMETER:
				value *= TWIPS_PER_POINT;
				value *= POINTS_PER_INCH;
				value *= INCHES_PER_CM;
				break;
			case PIXEL:
				break;
			// Example: 12700 EMU * 20 / 12700 = 20 in the PIXEL scale.
			case EMU:
				value *= TWIPS_PER_POINT;
				value /= EMU_PER_POINT;
				break;
			case TWIP:
				value *= TWIPS_PER_POINT;
				break;
		}
		// The second switch undoes the same factors for the target, so converting A→B→A returns
		// the input apart from floating-point error.
		switch (targetUnit) {
			case INCH:
				value /= TWIPS_PER_POINT * POINTS_PER_INCH;
				break;
			case CENTIMETER:
				value /= TWIPS_PER_POINT * POINTS_PER_INCH * INCHES_PER_CM;
				break;
			case PIXEL:
				break;
			// Multiplying before dividing keeps the EMU result exact for whole inputs. Example: 20
			// → 20 * 12700 / 20 = 12700.
			case EMU:
				value *= EMU_PER_POINT;
				value /= TWIPS_PER_POINT;
				break;
			case TWIP:
				value /= TWIPS_PER_POINT;
				break;
		}
		return value;
	}

	/**
	 * 주어진 단위로 표시되는 값을 목표한 단위에 따라 환산합니다.
	 * 
	 * @param value 환산할 값
	 * @param sourceUnit value가 표시되는 단위, 예를 들어 {@link #PIXEL}
	 * @param targetUnit 환산된 결과가 표시되는 단위, 상기 설명 참조
	 * @return 환산된 결과.
	 */
	public static final float convertFloat (float value, int sourceUnit, int targetUnit) {
		// Float twin of convertDouble. It uses the float cm constant, so results can differ
		// slightly from the double version.
		if (sourceUnit == targetUnit)
			return value;
		// 먼저 PIXEL 단위로 변환
		switch (sourceUnit) {
			case INCH:
				value *= TWIPS_PER_POINT;
				value *= POINTS_PER_INCH;
				break;
			case CENTIMETER:
				value *= TWIPS_PER_POINT;
				value *= POINTS_PER_INCH;
				value *= FLOAT_INCHES_PER_CM;
				break;
			case PIXEL:
				break;
			case EMU:
				value *= TWIPS_PER_POINT;
				value /= EMU_PER_POINT;
				break;
			case TWIP:
				value *= TWIPS_PER_POINT;
				break;
		}
		switch (targetUnit) {
			case INCH:
				value /= TWIPS_PER_POINT * POINTS_PER_INCH;
				break;
			case CENTIMETER:
				value /= TWIPS_PER_POINT * POINTS_PER_INCH * FLOAT_INCHES_PER_CM;
				break;
			case PIXEL:
				break;
			case EMU:
				value *= EMU_PER_POINT;
				value /= TWIPS_PER_POINT;
				break;
			case TWIP:
				value /= TWIPS_PER_POINT;
				break;
		}
		return value;
	}
	
	/**
	 * 주어진 단위의 정수 값을 목표 단위로 변환하여 반올림해준다.
	 * 
	 * @param value 환산할 값
	 * @param sourceUnit value가 표시되는 단위
	 * @param targetUnit 환산된 결과가 표시되는 단위
	 * @return 반올림된 환산 결과
	 */
	public static final int convertInt (int value, int sourceUnit, int targetUnit) {
		// Rounds half up through Math.round and then narrows to int.
		return (int) Math.round(convertDouble(value, sourceUnit, targetUnit));
	}

	/**
	 * 픽셀 값을 TWIP 단위로 환산한 뒤 zoom 배율(zoom / 100 * 4 / 3)을 곱해 반올림한다.
	 * 
	 * @param zoom 100을 100%로 하는 zoom factor
	 * @param px 픽셀 단위 좌표
	 */
	public static final int zoomedPixelsToTwips (int zoom, int px) {
		// At zoom 100 the factor is 4/3. Example: px 30 → 30 / 20 = 1.5 → 1.5 * 4/3 = 2.
		return (int) Math.round(convertDouble(px, PIXEL, TWIP) * (zoom / 100.0 * 4.0 / 3.0));
	}

	/**
	 * TWIP 값을 픽셀 단위로 환산한 뒤 zoom 배율(zoom / 100 * 4 / 3)로 나누어 반올림한다.
	 */
	public static final int twipsToZoomedPixels (int zoom, int tw) {
		// Inverse of zoomedPixelsToTwips. Example at zoom 100: tw 2 → 2 * 20 = 40 → 40 / (4/3) =
		// 30.
		return (int) Math.round(convertDouble(tw, TWIP, PIXEL) / (zoom / 100.0 * 4.0 / 3.0));
	}

	/**
	 * 픽셀 단위의 Rectangle을 트웨프 단위로 변환해준다.
	 */
	public static final Rectangle zoomedRectangleToTwips (int zoom, Rectangle pixelRect) {
		// Both corners are converted separately and then subtracted, so adjacent rectangles that
		// share an edge still share it after rounding.
		int x1 = zoomedPixelsToTwips(zoom, pixelRect.x);
		int y1 = zoomedPixelsToTwips(zoom, pixelRect.y);
		int x2 = zoomedPixelsToTwips(zoom, pixelRect.x + pixelRect.width);
		int y2 = zoomedPixelsToTwips(zoom, pixelRect.y + pixelRect.height);
		int w = x2 - x1;
		int h = y2 - y1;
		// abs keeps width and height non-negative when the source rectangle has a negative size.
		// x1 and y1 still come from the original origin.
		return new Rectangle(x1, y1, Math.abs(w), Math.abs(h));
	}

	public static final Dimension zoomedDimensionToTwips (int zoom, Dimension pixelDim) {
		int w = zoomedPixelsToTwips(zoom, pixelDim.width);
		int h = zoomedPixelsToTwips(zoom, pixelDim.height);
		return new Dimension(w, h);
	}

	/**
	 * 트웨프 단위의 Rectangle을 픽셀 단위로 변환해준다.
	 */
	public static final Rectangle zoomedRectangleToPixels (int zoom, Rectangle twipRect) {
		// Same corner-based rounding as zoomedRectangleToTwips, in the opposite direction.
		int x1 = twipsToZoomedPixels(zoom, twipRect.x);
		int y1 = twipsToZoomedPixels(zoom, twipRect.y);
		int x2 = twipsToZoomedPixels(zoom, twipRect.x + twipRect.width);
		int y2 = twipsToZoomedPixels(zoom, twipRect.y + twipRect.height);
		int w = x2 - x1;
		int h = y2 - y1;
		return new Rectangle(x1, y1, Math.abs(w), Math.abs(h));
	}

	/**
	 * 나눗셈 후 반올림을 위한 함수.
	 * 
	 * @param dividend 피제수
	 * @param divisor 제수
	 * @return 반올림된 몫의 정수부분
	 */
	public static final int roundedQuotient (double dividend, double divisor) {
		double quotient = dividend / divisor;
		return (int) Math.round(quotient);
	}

	/**
	 * long 값에 2.5(10 / 4)를 곱해 int로 변환한다.
	 */
	public static final int longToTwips (long longVal) {
		// Example: 4 → 10, 5 → 12. The fraction is truncated toward zero, not rounded.
		return (int) (longVal / 4.0 * 10.0);
	}

	/**
	 * 0.4 를 곱한다.
	 */
	public static final int scaleByFourTenths (int value) {
		// Integer division truncates toward zero. Example: 7 → 2, -7 → -2.
		return (value * 4) / 10;
	}
	
	/**
	 * 파라미터로 받은 픽셀 값을 CM로 변환해서 반환한다.
	 * 
	 * @param pixels 픽셀 값
	 */
	public static final double pixelsToCentimeters(int pixels) {
		return convertDouble(pixels, PIXEL, CENTIMETER);
	}

	/**
	 * 파라미터로 받은 픽셀 값을 Inch 로 변환해서 반환한다.
	 * 
	 * @param pixels 픽셀 값
	 */
	public static final double pixelsToInches(int pixels) {
		return convertDouble(pixels, PIXEL, INCH);
	}
	/**
	 * 파라미터로 받은 CM 값을 픽셀로 변환해서 반환한다.
	 * 
	 * @param cms CM 값
	 */
	public static final int centimetersToPixels(double cms) {
		return (int)Math.round(convertDouble(cms, CENTIMETER, PIXEL));
	}
	/**
	 * 파라미터로 받은 inch 값을 픽셀로 변환해서 반환한다.
	 * 
	 * @param inches inch 값
	 */
	public static final int inchesToPixels(double inches) {
		return (int)Math.round(convertDouble(inches, INCH, PIXEL));
	}
}
