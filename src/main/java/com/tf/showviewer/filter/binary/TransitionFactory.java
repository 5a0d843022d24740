/*
 * Turns a StyleRecord into a SlideTransitionHolder. The record's offset picks the transition
 * element and its weight picks a direction or option. Kind picks the speed, isVisible sets
 * advance-on-click, and a duration is copied from getStyle only when isMasked is true. Every
 * helper is static, and the class is abstract with a private constructor, so it is never
 * instantiated.
 */
package com.tf.showviewer.filter.binary;

import com.tf.showviewer.doc.SlideTransitionHolder;
import com.tf.showviewer.doc.anim.CTCornerDirectionTransition;
import com.tf.showviewer.doc.anim.CTEightDirectionTransition;
import com.tf.showviewer.doc.anim.CTEmpty;
import com.tf.showviewer.doc.anim.CTInOutTransition;
import com.tf.showviewer.doc.anim.CTOptionalBlackTransition;
import com.tf.showviewer.doc.anim.CTOrientationTransition;
import com.tf.showviewer.doc.anim.CTSideDirectionTransition;
import com.tf.showviewer.doc.anim.CTSplitTransition;
import com.tf.showviewer.doc.anim.CTWheelTransition;
import com.tf.showviewer.doc.anim.DocElement;
import com.tf.showviewer.doc.anim.STDirection;
import com.tf.showviewer.doc.anim.STTransitionCornerDirectionType;
import com.tf.showviewer.doc.anim.STTransitionEightDirectionType;
import com.tf.showviewer.doc.anim.STTransitionInOutDirectionType;
import com.tf.showviewer.doc.anim.STTransitionSideDirectionType;
import com.tf.showviewer.doc.anim.STTransitionSpeed;
import com.tf.showviewer.filter.binary.record.StyleRecord;

/**
 * This factory create proper transition element for the styleRecord
 * 
 */
public abstract class TransitionFactory {
    
    private TransitionFactory() {
	}

	public static SlideTransitionHolder createTransition(StyleRecord styleRecord) {
		SlideTransitionHolder holder = new SlideTransitionHolder();
		// The element may be null (offset 0 with weight 2, or any unlisted offset), and it is set
		// on the holder as is.
		holder.setElement(createTransitionElement(styleRecord.getOffset(), styleRecord.getWeight()));
		holder.setSpeed(parseSpeed(styleRecord.getKind()));
		holder.setAdvanceOnClick(Boolean.valueOf(styleRecord.isVisible()));
		// Without the masked flag, the holder's duration stays unset.
		if (styleRecord.isMasked()) {
			holder.setDuration(Long.valueOf(styleRecord.getStyle()));
		}
		return holder;
	}

	private static DocElement createTransitionElement(int offset, int weight) {
		// Offsets 12, 14 to 16, 24, 25 and values above 27 have no case and fall to default,
		// returning null.
		switch (offset) {
			case 0: {
				// Weight 2 returns no element; weight 1 gives a cut through black, and any other
				// weight gives a plain cut.
				if (weight == 2) {
					return null;
				}
				CTOptionalBlackTransition cut = new CTOptionalBlackTransition("cut");
				if (weight == 1) {
					cut.setThruBlk(Boolean.valueOf(true));
				}
				return cut;
			}
			case 1: {
				return new CTEmpty("random");
			}
			case 2: {
				CTOrientationTransition blinds = new CTOrientationTransition("blinds");
				// Only weight 0 sets vertical for blinds; other weights leave the direction at the
				// element's default.
				if (weight == 0) {
					blinds.setDir(STDirection.VERTICAL);
				}
				return blinds;
			}
			case 3: {
				CTOrientationTransition checker = new CTOrientationTransition("checker");
				// For checker the test is reversed: weight 1 means vertical.
				if (weight == 1) {
					checker.setDir(STDirection.VERTICAL);
				}
				return checker;
			}
			case 4: {
				CTEightDirectionTransition cover = new CTEightDirectionTransition("cover");
				// Weights 1 to 7 map to up, right, down, left-up, right-up, left-down and
				// right-down; weight 0 or any other value sets no direction. Example: weight 3
				// gives a cover moving down.
				switch (weight) {
					case 1: {
						cover.setDirection(STTransitionEightDirectionType.UP);
						break;
					}
					case 2: {
						cover.setDirection(STTransitionEightDirectionType.RIGHT);
						break;
					}
					case 3: {
						cover.setDirection(STTransitionEightDirectionType.DOWN);
						break;
					}
					case 4: {
						cover.setDirection(STTransitionEightDirectionType.LEFT_UP);
						break;
					}
					case 5: {
						cover.setDirection(STTransitionEightDirectionType.RIGHT_UP);
						break;
					}
					case 6: {
						cover.setDirection(STTransitionEightDirectionType.LEFT_DOWN);
						break;
					}
					case 7: {
						cover.setDirection(STTransitionEightDirectionType.RIGHT_DOWN);
						break;
					}
				}
				return cover;
			}
			case 5: {
				return new CTEmpty("dissolve");
			}
			case 6: {
				CTOptionalBlackTransition fade = new CTOptionalBlackTransition("fade");
				// Offset 6 always fades through black, while offset 23 builds a fade without
				// setting that flag.
				fade.setThruBlk(Boolean.valueOf(true));
				return fade;
			}
			case 7: {
				CTEightDirectionTransition pull = new CTEightDirectionTransition("pull");
				// Same weight-to-direction table as cover.
				switch (weight) {
					case 1: {
						pull.setDirection(STTransitionEightDirectionType.UP);
						break;
					}
					case 2: {
						pull.setDirection(STTransitionEightDirectionType.RIGHT);
						break;
					}
					case 3: {
						pull.setDirection(STTransitionEightDirectionType.DOWN);
						break;
					}
					case 4: {
						pull.setDirection(STTransitionEightDirectionType.LEFT_UP);
						break;
					}
					case 5: {
						pull.setDirection(STTransitionEightDirectionType.RIGHT_UP);
						break;
					}
					case 6: {
						pull.setDirection(STTransitionEightDirectionType.LEFT_DOWN);
						break;
					}
					case 7: {
						pull.setDirection(STTransitionEightDirectionType.RIGHT_DOWN);
						break;
					}
				}
				return pull;
			}
			case 8: {
				CTOrientationTransition randomBar = new CTOrientationTransition("randomBar");
				// Weight 1 makes the bars vertical.
				if (weight == 1) {
					randomBar.setDir(STDirection.VERTICAL);
				}
				return randomBar;
			}
			case 9: {
				CTCornerDirectionTransition strips = new CTCornerDirectionTransition("strips");
				// Only weights 5 to 7 set a corner; weights 0 to 4 leave the direction unset.
				switch (weight) {
					case 5: {
						strips.setDirection(STTransitionCornerDirectionType.RIGHT_UP);
						break;
					}
					case 6: {
						strips.setDirection(STTransitionCornerDirectionType.LEFT_DOWN);
						break;
					}
					case 7: {
						strips.setDirection(STTransitionCornerDirectionType.RIGHT_DOWN);
						break;
					}
				}
				return strips;
			}
			case 10: {
				CTSideDirectionTransition wipe = new CTSideDirectionTransition("wipe");
				// Weights 1 to 3 give up, right and down. Left is never set explicitly here,
				// unlike push, where weight 0 sets it.
				switch (weight) {
					case 1: {
						wipe.setDir(STTransitionSideDirectionType.UP);
						break;
					}
					case 2: {
						wipe.setDir(STTransitionSideDirectionType.RIGHT);
						break;
					}
					case 3: {
						wipe.setDir(STTransitionSideDirectionType.DOWN);
						break;
					}
				}
				return wipe;
			}
			case 11: {
				CTInOutTransition zoom = new CTInOutTransition("zoom");
				// Weight 1 sets zoom in; otherwise no direction is set.
				if (weight == 1) {
					zoom.setDir(STTransitionInOutDirectionType.IN);
				}
				return zoom;
			}
			case 13: {
				CTSplitTransition split = new CTSplitTransition("split");
				// Weight 1 sets inward, 2 sets vertical orientation, and 3 sets both; weight 0
				// sets neither.
				switch (weight) {
					case 1: {
						split.setDir(STTransitionInOutDirectionType.IN);
						break;
					}
					case 2: {
						split.setOrient(STDirection.VERTICAL);
						break;
					}
					case 3: {
						split.setOrient(STDirection.VERTICAL);
						split.setDir(STTransitionInOutDirectionType.IN);
						break;
					}
				}
				return split;
			}
			case 17: {
				return new CTEmpty("diamond");
			}
			case 18: {
				return new CTEmpty("plus");
			}
			case 19: {
				return new CTEmpty("wedge");
			}
			case 20: {
				CTSideDirectionTransition push = new CTSideDirectionTransition("push");
				// Push is the only side-direction case that maps weight 0, to left.
				switch (weight) {
					case 0: {
						push.setDir(STTransitionSideDirectionType.LEFT);
						break;
					}
					case 1: {
						push.setDir(STTransitionSideDirectionType.UP);
						break;
					}
					case 2: {
						push.setDir(STTransitionSideDirectionType.RIGHT);
						break;
					}
					case 3: {
						push.setDir(STTransitionSideDirectionType.DOWN);
						break;
					}
				}
				return push;
			}
			case 21: {
				CTOrientationTransition comb = new CTOrientationTransition("comb");
				if (weight == 1) {
					comb.setDir(STDirection.VERTICAL);
				}
				return comb;
			}
			case 22: {
				return new CTEmpty("newsflash");
			}
			case 23: {
				// Unlike offset 6, thruBlk is not set here.
				return new CTOptionalBlackTransition("fade");
			}
			case 26: {
				CTWheelTransition wheel = new CTWheelTransition("wheel");
				// Spokes are copied only for weights 1, 2, 3 and 8; for example, weight 4 leaves
				// the spoke count unset.
				switch (weight) {
					case 1: {
						wheel.setSpokes(Long.valueOf(1));
						break;
					}
					case 2: {
						wheel.setSpokes(Long.valueOf(2));
						break;
					}
					case 3: {
						wheel.setSpokes(Long.valueOf(3));
						break;
					}
					case 8: {
						wheel.setSpokes(Long.valueOf(8));
						break;
					}
				}
				return wheel;
			}
			case 27: {
				return new CTEmpty("circle");
			}
			default: {
				return null;
			}
		}
	}

	private static STTransitionSpeed parseSpeed(int kind) {
		// Kind 0 is slow and 1 is medium; every other value, including negatives, is fast.
		switch (kind) {
			case 0: {
				return STTransitionSpeed.SLOW;
			}
			case 1: {
				return STTransitionSpeed.MEDIUM;
			}
			default: {
				return STTransitionSpeed.FAST;
			}
		}
	}
}
