package com.tf.showviewer.filter.slidetiming;

import com.tf.common.font.FontUtil;
import com.tf.drawing.DrawingColor;
import com.tf.drawing.IShapeList;
import com.tf.drawing.Shape2;
import com.tf.showviewer.doc.ShowModel;
import com.tf.showviewer.doc.anim.CTTLAnimVariant;
import com.tf.showviewer.doc.anim.CTTLAnimateBehavior;
import com.tf.showviewer.doc.anim.CTTLAnimateColorBehavior;
import com.tf.showviewer.doc.anim.CTTLAnimateRotationBehavior;
import com.tf.showviewer.doc.anim.CTTLAnimateScaleBehavior;
import com.tf.showviewer.doc.anim.CTTLCommonTimeNodeData;
import com.tf.showviewer.doc.anim.CTTLPoint;
import com.tf.showviewer.doc.anim.CTTLSetBehavior;
import com.tf.showviewer.doc.anim.CTTimeNodeList;
import com.tf.showviewer.doc.anim.CustomElement;
import com.tf.showviewer.doc.anim.DocElement;
import com.tf.showviewer.filter.slidetiming.type.EffectDirection;
import com.tf.showviewer.filter.slidetiming.type.EmphasisEffect;

import java.awt.Color;
import java.util.LinkedList;
import java.util.List;

/**
 * Reads the extra settings of an emphasis effect from its time node tree
 * and stores them on the effect entry.
 */

public class AnimTypeFilter extends EffectBuilder {

	/**
	 * Fallback color used when no color can be resolved.
	 */
	public static final Color defaultColor = new Color(0x82,0xa,0xa0);

	/**
	 * Builds the entry through EffectBuilder, which keeps the time node in node, the slide in
	 * slide and the entry being filled in effect.
	 */
	public AnimTypeFilter(CTTLCommonTimeNodeData node, ShowModel target) {
		super(node, target);
	}

	@Override
	protected void buildExtras() {
		EmphasisEffect emphasis = EmphasisEffect.b(effect.getPresetId());
		switch (emphasis) {
		case Change_Font:
			applySetValue();
			break;
		case Change_Font_Style:
			applyFontStyles();
			break;
		case Transparency:
			applyPercent();
			break;
		case Spin:
			applyRotation();
			break;
		case Change_Font_Size:
			applyDuration();
			break;
		case Grow_Shrink:
			applyScale();
			break;
		case Change_Fill_Color: case Change_Font_Color: case Change_Line_Color:
			applyColor();
			break;
		default:
			break;
		}
	}

	/**
	 * Reads the value of the "anim" node, falling back to the tiny default.
	 */
	private void applyDuration() {
		
		// -1 marks a missing value
		int d = -1;
		CTTimeNodeList tree = (CTTimeNodeList) node.getChildByName("childTnLst");
		CTTLAnimateBehavior anim = (CTTLAnimateBehavior)tree.getChildByName("anim");
		if (anim != null) {
			
			String value = anim.getTo();
			
			if (value != null) {
				
				// Throws NumberFormatException on a string that is not a number, and NaN casts to
				// 0, which then falls back to the default.
				double doubleValue = Double.valueOf(value);
				// Scales by 100 and truncates, so "0.5" gives 50 and "0.004" gives 0.
				d = (int) (doubleValue * 100);
				
			}
		}

		// Zero and negative results count as missing, so the Tiny default also covers a value
		// below 0.01.
		if (d > 0) {
			
			effect.setAdvancedValue(d);

		} else {
			
			effect.setAdvancedValue(EffectDirection.Tiny.b());
		}
	}

	/**
	 * Reads the value of the "set" node.
	 */
	private void applySetValue() {
		CTTimeNodeList tree = (CTTimeNodeList) node.getChildByName("childTnLst");
		CTTLSetBehavior setNode = (CTTLSetBehavior) tree.getChildByName("set");
		CTTLAnimVariant value = null;
		String s = null;
		// Throws NullPointerException when there is no "set" node, since setNode is never checked.
		value = setNode.getTo();
		if (value != null) {
			s = value.getStrVal().getVal();
		}
		// fall back to the default
		if (s == null) {
			s = FontUtil.getDefaultFontName();
		}

		effect.setEffectProperty(s);
	}

	/**
	 * Collects the font styles set by the "set" nodes.
	 */
	private void applyFontStyles() {
		
		CTTimeNodeList tree = (CTTimeNodeList) node.getChildByName("childTnLst");
		List<DocElement> sets = tree.getChildrenByName("set");

		// By default we're normal
		// Then check the value
		String v = null;
		CTTLAnimVariant value = null;
		List<String> styles = new LinkedList<String>();
		
		for (DocElement item : sets) {
			CTTLSetBehavior setNode = (CTTLSetBehavior) item;
			value = setNode.getTo();
			if (value != null) {
				v = value.getStrVal().getVal();
				// Throws NullPointerException when the variant holds no string value.
				v = v.toLowerCase();

				// if it is italic it has a new style
				if (v.equals("italic")) {
					
					styles.add("Italic");
				
				} else if (v.equals("bold")) {
					
					styles.add("Bold");
				
				} else if (v.equals("true")) {
					
					// Any "set" node whose value is "true" is read as underline.
					styles.add("Underline");
				}
			}
		}

		// An empty list never reaches the entry; Bold is the fallback style.
		if (styles.size() == 0) {
			
			styles.add("Bold");
		}

		// Export into the entry
		effect.setEffectProperty((Object) styles);
	}

	/**
	 * Sets the color chooser direction and the color of the effect.
	 */
	private void applyColor() {
		
		effect.setDirection(EffectDirection.Color_Chooser);

		// Use the animated color if there is one
		DocElement colorItem = null;
		// The "animClr" node is checked before "set", so an animated color wins when both are
		// present.
		colorItem = node.getChildByName("childTnLst").getChildByName("animClr");
		if (colorItem != null) {
			
			applyAnimColor(colorItem);
			return;
		}
		// Otherwise use the set color
		colorItem = node.getChildByName("childTnLst").getChildByName("set");
		if (colorItem != null) {
			
			applySetColor(colorItem);
			return;
		}

		// If both are null we have to use the default color
		effect.setEffectProperty(defaultColor);
	}

	/**
	 * applies the color of a "set" node.
	 * 
	 * @param setColor
	 */
	private void applySetColor(DocElement setColor) {

		CTTLSetBehavior setNode = (CTTLSetBehavior) setColor;
		CTTLAnimVariant value = setNode.getTo();

		if (value == null) {
			// Use the default
			effect.setEffectProperty(defaultColor);
			return;
		} else {

			// Throws ClassCastException if the variant holds something other than a DrawingColor.
			applyShapeColor((DrawingColor) value.getClrVal().getCustomContent());
		}
	}

	/**
	 * applies the color of an "animClr" node.
	 * 
	 * @param animColor
	 */
	private void applyAnimColor(DocElement animColor) {

		CTTLAnimateColorBehavior colorNode = (CTTLAnimateColorBehavior) animColor;
		CustomElement value = null;
		value = colorNode.getTo();
		if (value == null) {

			// Use the default
			effect.setEffectProperty(defaultColor);
			return;
		} else {

			applyShapeColor((DrawingColor) value.getCustomContent());
			return;
		}
	}

	/**
	 * This method will help to apply the color according to referenced shape.
	 * 
	 * @param colorObtained
	 */
	private void applyShapeColor(DrawingColor colorObtained) {
		
		if (colorObtained != null) {

			// Find the shape the effect refers to
			IShapeList list;

			
			list = slide.q();
			

			Shape2 s = null;
			// The color is resolved against the first shape whose id matches the effect's target,
			// because theme and scheme colors depend on the shape.
			for (int i = 0; i < list.size(); i++) {
				Shape2 shape = list.get(i);
				if (effect.getShapeId() == shape.getShapeId()) {
					s = shape;
					break;
				}
			}

			// With no matching shape on the slide, the default color is used instead of an
			// unresolved one.
			if (s != null)
				//set the color
				effect.setEffectProperty(colorObtained.a(s));
			else {
				
				effect.setEffectProperty(defaultColor);
				return;
			}

		} else {
			
			effect.setEffectProperty(defaultColor);
			return;
		}
	}

	/**
	 * Reads the scale direction and size from the "animScale" node.
	 */
	private void applyScale() {
		DocElement childNode = null;
		childNode = node.getChildByName("childTnLst").getChildByName("animScale");
		if (childNode != null) {

			double ptx = 0, pty = 0;
			CTTLAnimateScaleBehavior scaleNode = (CTTLAnimateScaleBehavior) childNode;
			CTTLPoint point = scaleNode.getBy();
			ptx = point.getX().getValue();
			pty = point.getY().getValue();

			// Scale values come in thousandths of a percent, so 150000 becomes 1.5 and is stored
			// as 150.
			ptx /= 100000.0;
			pty /= 100000.0;

			// When neither axis stays at 1, Both is used and only the x factor is stored; with x
			// 2.0 and y 3.0 the stored size is 200.
			if (ptx != 1 && pty != 1) {

				// We have both x and y
				effect.setAdvancedSubtype(EffectDirection.Both);
				effect.setAdvancedValue((int) (ptx * 100));
			} else {
				// When both axes are 1 this branch stores Vertical with a size of 100.
				if (ptx == 1) {

					// We have just y
					effect.setAdvancedSubtype(EffectDirection.Vertical);
					effect.setAdvancedValue((int) (pty * 100));
				} else {

					// We have just x
					effect.setAdvancedSubtype(EffectDirection.Horizontal);
					effect.setAdvancedValue((int) (ptx * 100));
				}
			}
		} else {

			effect.setAdvancedSubtype(EffectDirection.Both);
			effect.setAdvancedValue(EffectDirection.Tiny.b());
		}

		return;
	}

	/**
	 * Reads the spin direction and angle from the "animRot" node.
	 */
	private void applyRotation() {
		DocElement rot = null;
		rot = node.getChildByName("childTnLst").getChildByName("animRot");
		if (rot != null) {

			CTTLAnimateRotationBehavior rotBehavior = (CTTLAnimateRotationBehavior) rot;
			// the angle is given in 60000ths of a degree
			Integer angle = rotBehavior.getBy().intValue() / 60000;

			if (angle > 0) {
				
				effect.setAdvancedSubtype(EffectDirection.Clockwise);
			
			} else {
				
				effect.setAdvancedSubtype(EffectDirection.CounterClockwise);
				// The stored angle is always non-negative; the sign lives only in the direction.
				angle = -1 * angle;
			}

			// Match the angle against the preset spin amounts
			if (angle == EffectDirection.QuarterSpin.b())
				effect.setDirection(EffectDirection.QuarterSpin);
			else if (angle == EffectDirection.HalfSpin.b())
				effect.setDirection(EffectDirection.HalfSpin);
			else if (angle == EffectDirection.FullSpin.b())
				effect.setDirection(EffectDirection.FullSpin);
			else if (angle == EffectDirection.TwoSpin.b())
				effect.setDirection(EffectDirection.TwoSpin);

			// put the angle in degrees
			effect.setAdvancedValue(angle);

		} else {
			// No rotation node: default to a quarter spin
			effect.setDirection(EffectDirection.QuarterSpin);

			// put the default angle
			effect.setAdvancedValue(EffectDirection.QuarterSpin.b());
		}
	}

	/**
	 * Reads the percentage from the "set" node.
	 */
	private void applyPercent() {
		DocElement pct = null;
		pct = node.getChildByName("childTnLst").getChildByName("set");
		if (pct != null) {

			double opacity = 0;

			CTTLSetBehavior setNode = null;
			setNode = (CTTLSetBehavior) pct;

			// Read the set value
			double size = Double.valueOf(setNode.getTo().getStrVal().getVal());

			// The stored value is 100 minus the percentage, so a value of 0.75 becomes 25.
			opacity = size * 100;
			opacity = 100 - opacity;
			// The match needs exact double equality, so a value such as 0.3 may miss by rounding
			// and fall through to the truncated cast.
			if (opacity == EffectDirection.Percent25.b()) {
				
				effect.setAdvancedSubtype(EffectDirection.Percent25);
				effect.setAdvancedValue(EffectDirection.Percent25.b());

			} else if (opacity == EffectDirection.Percent50.b()) {
				
				effect.setAdvancedSubtype(EffectDirection.Percent50);
				effect.setAdvancedValue(EffectDirection.Percent50.b());

			} else if (opacity == EffectDirection.Percent75.b()) {
				
				effect.setAdvancedSubtype(EffectDirection.Percent75);
				effect.setAdvancedValue(EffectDirection.Percent75.b());

			} else if (opacity == EffectDirection.Percent100.b()) {
				
				effect.setAdvancedSubtype(EffectDirection.Percent100);
				effect.setAdvancedValue(EffectDirection.Percent100.b());

			} else {
				
				effect.setAdvancedValue((int) opacity);
			}

		} else {
			// No set node: default to 25 percent
			effect.setAdvancedSubtype(EffectDirection.Percent25);

			// put the default percentage
			effect.setAdvancedValue(EffectDirection.Percent25.b());
		}
	}
}
