package com.tf.showviewer.filter.slidetiming.factory;
import com.tf.showviewer.doc.anim.AnimTime;
import com.tf.showviewer.doc.anim.CTTLAnimateBehavior;
import com.tf.showviewer.doc.anim.CTTLCommonTimeNodeData;
import com.tf.showviewer.doc.anim.CTTLSetBehavior;
import com.tf.showviewer.doc.anim.CTTLTimeAnimateValueList;
import com.tf.showviewer.doc.anim.CTTLTimeNodeParallel;
import com.tf.showviewer.doc.anim.CTTimeNodeList;
import com.tf.showviewer.doc.anim.DocElement;
import com.tf.showviewer.doc.anim.STTLAnimateBehaviorCalcMode;
import com.tf.showviewer.doc.anim.STTLAnimateBehaviorValueType;
import com.tf.showviewer.doc.anim.STTLBehaviorAdditiveType;
import com.tf.showviewer.doc.anim.STTLTimeNodeFillType;
import com.tf.showviewer.filter.slidetiming.SlideTimingContext;
import com.tf.showviewer.filter.slidetiming.TimingTreeBuilder;
import com.tf.showviewer.filter.slidetiming.type.EffectDirection;

public class PresetAnimationFactory {

   // Scales the width or the height, depending on the direction, along a sine curve.
   public static CTTLTimeNodeParallel createPulseParallel(SlideTimingContext stc, TimingTreeBuilder ui) {
       CTTLTimeNodeParallel animParallel = new CTTLTimeNodeParallel("par");
       // Every builder passes null for both optional arguments, so the parallel's timing comes
       // only from stc.
       CTTLCommonTimeNodeData cTn = createTimeNodeData(stc, null, null, ui);
       animParallel.setCommonTimeNodeData(cTn);
       CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
       // The child list is attached before it is filled. Behaviors added to it later still end up
       // under this common time node.
       cTn.addChild((DocElement) childTnLst);
       // The set behavior makes the shape visible after a 1-unit duration with HOLD fill, so it
       // stays visible once the parallel ends. It is added to the child list first so the shape
       // shows before the motion or scaling runs.
       CTTLSetBehavior set = createSetBehavior(stc.getShapeId(),
                                               new AnimTime(1L),
                                               STTLTimeNodeFillType.HOLD,
                                               AnimTime.ZERO,
                                               null,
                                               "style.visibility",
                                               "visible",
                                               ui);
       CTTLTimeAnimateValueList tavList = new CTTLTimeAnimateValueList("tavLst");
       // Only one axis is driven by the sine formula; the other axis is held at its own size from
       // start to end, so the shape swells along a single direction.
       if (stc.getDirection() == EffectDirection.Horizontal) {
           // The formula is evaluated against $, which runs from the first value 0 to the last
           // value 1 across the duration. At $ = 0.2, for example, sin(2.5*pi*0.2) = sin(pi/2) =
           // 1, so the width equals its full #ppt_w at that point.
           tavList.addChild(createAnimateValue(Integer.valueOf(0), "#ppt_w*sin(2.5*pi*$)", new Float(0)));
           tavList.addChild(createAnimateValue(Integer.valueOf(100000), null, new Float(1)));
       } else {
           // For the non-horizontal case the width keeps #ppt_w at both time points, so this
           // behavior animates nothing visible. It is still added so the width and height children
           // are always present in the same order.
           tavList.addChild(createAnimateValue(Integer.valueOf(0), "", "#ppt_w"));
           tavList.addChild(createAnimateValue(Integer.valueOf(100000), "", "#ppt_w"));
       }
       // The duration is copied into a new AnimTime for each behavior rather than shared, so every
       // child owns its own time value.
       CTTLAnimateBehavior animWidth = createValueAnimateBehavior(stc.getShapeId(),
                                                                  STTLAnimateBehaviorCalcMode.LINEAR,
                                                                  STTLAnimateBehaviorValueType.NUMBER,
                                                                  null,
                                                                  new AnimTime(stc.getDuration().getValue()),
                                                                  null,
                                                                  "ppt_w",
                                                                  tavList,
                                                                  ui);

       // A fresh list is required here. The previous one is already owned by animWidth, and adding
       // to it would change the width animation as well.
       tavList = new CTTLTimeAnimateValueList("tavLst");
       if (stc.getDirection() == EffectDirection.Horizontal) {
           tavList.addChild(createAnimateValue(Integer.valueOf(0), "", "#ppt_h"));
           tavList.addChild(createAnimateValue(Integer.valueOf(100000), "", "#ppt_h"));
       } else {
           // This mirrors the horizontal width formula, applied to the height. Any change to one
           // formula should keep the two branches symmetric.
           tavList.addChild(createAnimateValue(Integer.valueOf(0), "#ppt_h*sin(2.5*pi*$)", new Float(0)));
           tavList.addChild(createAnimateValue(Integer.valueOf(100000), null, new Float(1)));
       }
       CTTLAnimateBehavior animHeight = createValueAnimateBehavior(stc.getShapeId(),
                                                                   STTLAnimateBehaviorCalcMode.LINEAR,
                                                                   STTLAnimateBehaviorValueType.NUMBER,
                                                                   null,
                                                                   new AnimTime(stc.getDuration().getValue()),
                                                                   null,
                                                                   "ppt_h",
                                                                   tavList,
                                                                   ui);
       childTnLst.addChild(set);
       childTnLst.addChild(animWidth);
       childTnLst.addChild(animHeight);
       return animParallel;
   }

   // Moves the shape in from outside the slide edge given by the direction.
   public static CTTLTimeNodeParallel createFlyInParallel(SlideTimingContext stc, TimingTreeBuilder ui) {
       CTTLTimeNodeParallel animParallel = new CTTLTimeNodeParallel("par");
       CTTLCommonTimeNodeData cTn = createTimeNodeData(stc, null, null, ui);
       animParallel.setCommonTimeNodeData(cTn);
       CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
       cTn.addChild((DocElement) childTnLst);
       CTTLSetBehavior set = createSetBehavior(stc.getShapeId(),
                                               new AnimTime(1L),
                                               STTLTimeNodeFillType.HOLD,
                                               AnimTime.ZERO,
                                               null,
                                               "style.visibility",
                                               "visible",
                                               ui);
       CTTLTimeAnimateValueList tavListX = new CTTLTimeAnimateValueList("tavLst");
       CTTLTimeAnimateValueList tavListY = new CTTLTimeAnimateValueList("tavLst");
       // Start positions are given in slide-relative units, where 0 is the left or top edge and 1
       // is the right or bottom edge. Adding or subtracting half the shape's size puts the shape's
       // centre just far enough outside that edge for the whole shape to be off the slide. Every
       // case ends at #ppt_x and #ppt_y, which is the shape's own position.
       switch (stc.getDirection()) {
           case Bottom: {
               tavListX.addChild(createAnimateValue(Integer.valueOf(0), null, "#ppt_x"));
               tavListX.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_x"));
               // For example, with #ppt_h = 0.2 the start y is 1 + 0.1 = 1.1, so the top of the
               // shape starts exactly at the bottom edge.
               tavListY.addChild(createAnimateValue(Integer.valueOf(0), null, "1+#ppt_h/2"));
               tavListY.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_y"));
           }
               break;
           case BottomLeft: {
               tavListX.addChild(createAnimateValue(Integer.valueOf(0), null, "0-#ppt_w/2"));
               tavListX.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_x"));
               tavListY.addChild(createAnimateValue(Integer.valueOf(0), null, "1+#ppt_h/2"));
               tavListY.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_y"));
           }
               break;
           case BottomRight: {
               tavListX.addChild(createAnimateValue(Integer.valueOf(0), null, "1+#ppt_w/2"));
               tavListX.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_x"));
               tavListY.addChild(createAnimateValue(Integer.valueOf(0), null, "1+#ppt_h/2"));
               tavListY.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_y"));
           }
               break;
           case Top: {
               tavListX.addChild(createAnimateValue(Integer.valueOf(0), null, "#ppt_x"));
               tavListX.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_x"));
               tavListY.addChild(createAnimateValue(Integer.valueOf(0), null, "0-#ppt_h/2"));
               tavListY.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_y"));
           }
               break;
           case TopLeft: {
               tavListX.addChild(createAnimateValue(Integer.valueOf(0), null, "0-#ppt_w/2"));
               tavListX.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_x"));
               tavListY.addChild(createAnimateValue(Integer.valueOf(0), null, "0-#ppt_h/2"));
               tavListY.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_y"));
           }
               break;
           case Left: {
               tavListX.addChild(createAnimateValue(Integer.valueOf(0), null, "0-#ppt_w/2"));
               tavListX.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_x"));
               tavListY.addChild(createAnimateValue(Integer.valueOf(0), null, "#ppt_y"));
               tavListY.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_y"));
           }
               break;
           case Right: {
               tavListX.addChild(createAnimateValue(Integer.valueOf(0), null, "1+#ppt_w/2"));
               tavListX.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_x"));
               tavListY.addChild(createAnimateValue(Integer.valueOf(0), null, "#ppt_y"));
               tavListY.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_y"));
           }
               break;
           // Any direction not listed, including values that belong to other effects, flies in
           // from the top right. This path is the same as a TopRight entry.
           default: {
               tavListX.addChild(createAnimateValue(Integer.valueOf(0), null, "1+#ppt_w/2"));
               tavListX.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_x"));
               tavListY.addChild(createAnimateValue(Integer.valueOf(0), null, "0-#ppt_h/2"));
               tavListY.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_y"));
           }
               break;
       }
       // BASE additive is used for the fly-in coordinates, which the pulse and zoom builders leave
       // null. Keep it this way if the position formulas are changed.
       CTTLAnimateBehavior animX = createValueAnimateBehavior(stc.getShapeId(),
                                                              STTLAnimateBehaviorCalcMode.LINEAR,
                                                              STTLAnimateBehaviorValueType.NUMBER,
                                                              STTLBehaviorAdditiveType.BASE,
                                                              new AnimTime(stc.getDuration().getValue()),
                                                              null,
                                                              "ppt_x",
                                                              tavListX,
                                                              ui);
       CTTLAnimateBehavior animY = createValueAnimateBehavior(stc.getShapeId(),
                                                              STTLAnimateBehaviorCalcMode.LINEAR,
                                                              STTLAnimateBehaviorValueType.NUMBER,
                                                              STTLBehaviorAdditiveType.BASE,
                                                              new AnimTime(stc.getDuration().getValue()),
                                                              null,
                                                              "ppt_y",
                                                              tavListY,
                                                              ui);
       childTnLst.addChild(set);
       childTnLst.addChild(animX);
       childTnLst.addChild(animY);
       return animParallel;
   }

   // Scales the shape to its size from a start factor chosen by the direction;
   // some directions also move it in from the slide centre.
   public static CTTLTimeNodeParallel createZoomParallel(SlideTimingContext stc, TimingTreeBuilder ui) {
       CTTLTimeNodeParallel animParallel = new CTTLTimeNodeParallel("par");
       CTTLCommonTimeNodeData cTn = createTimeNodeData(stc, null, null, ui);
       animParallel.setCommonTimeNodeData(cTn);
       CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
       cTn.addChild((DocElement) childTnLst);
       CTTLSetBehavior set = createSetBehavior(stc.getShapeId(),
                                               new AnimTime(1L),
                                               STTLTimeNodeFillType.HOLD,
                                               AnimTime.ZERO,
                                               null,
                                               "style.visibility",
                                               "visible",
                                               ui);
       // The width and height lists always get children in the listed cases. The position lists
       // tavListX2 and tavListY2 stay null unless the direction also moves the shape, and their
       // behaviors are skipped when null.
       CTTLTimeAnimateValueList tavListX = new CTTLTimeAnimateValueList("tavLst");
       CTTLTimeAnimateValueList tavListY = new CTTLTimeAnimateValueList("tavLst");
       CTTLTimeAnimateValueList tavListX2 = null;
       CTTLTimeAnimateValueList tavListY2 = null;
       switch (stc.getDirection()) {
           case Slide: {
               tavListX.addChild(createAnimateValue(Integer.valueOf(0), null, new Float(0)));
               tavListX.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_w"));
               tavListY.addChild(createAnimateValue(Integer.valueOf(0), null, new Float(0)));
               tavListY.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_h"));
           }
               break;
           case InSlightly: {
               // The start factor depends on the shape's area, w*h, clamped to the range 0.3 to 1.
               // For an area of 1 it is (6-7.4)/-0.7 = 2, so the shape starts at twice its size.
               // For an area of 0.3 or less it is (1.8-7.4)/-0.7 = 8. Smaller shapes therefore
               // start proportionally larger. The same expression must stay identical in the
               // width, height and y lists.
               tavListX.addChild(createAnimateValue(Integer.valueOf(0), null, "(6*min(max(#ppt_w*#ppt_h,.3),1)-7.4)/-.7*#ppt_w"));
               tavListX.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_w"));
               tavListY.addChild(createAnimateValue(Integer.valueOf(0), null, "(6*min(max(#ppt_w*#ppt_h,.3),1)-7.4)/-.7*#ppt_h"));
               tavListY.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_h"));
               tavListX2 = new CTTLTimeAnimateValueList("tavLst");
               tavListY2 = new CTTLTimeAnimateValueList("tavLst");
               tavListX2.addChild(createAnimateValue(Integer.valueOf(0), null, new Float(0.5)));
               tavListX2.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_x"));
               // The shape starts centred horizontally at 0.5, and vertically at 1 plus half of
               // its own enlarged start height, so it begins below the bottom edge. It then moves
               // to its own position.
               tavListY2
                         .addChild(createAnimateValue(Integer.valueOf(0),
                                                      null,
                                                      "1+(6*min(max(#ppt_w*#ppt_h,.3),1)-7.4)/-.7*#ppt_h/2"));
               tavListY2.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_y"));
           }
               break;
           case OutSlightly: {
               // A factor of 4 makes the shape start at four times its size and shrink down to its
               // own size.
               tavListX.addChild(createAnimateValue(Integer.valueOf(0), null, "4*#ppt_w"));
               tavListX.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_w"));
               tavListY.addChild(createAnimateValue(Integer.valueOf(0), null, "4*#ppt_h"));
               tavListY.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_h"));
           }
               break;
           case OutFromScreenCenter: {
               // 4/3 is about 1.33, so the shape starts one third larger than its own size.
               tavListX.addChild(createAnimateValue(Integer.valueOf(0), null, "4/3*#ppt_w"));
               tavListX.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_w"));
               tavListY.addChild(createAnimateValue(Integer.valueOf(0), null, "4/3*#ppt_h"));
               tavListY.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_h"));
           }
               break;
           case Grow: {
               // 2/3 is about 0.67, so the shape grows from two thirds of its size up to its full
               // size.
               tavListX.addChild(createAnimateValue(Integer.valueOf(0), null, "2/3*#ppt_w"));
               tavListX.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_w"));
               tavListY.addChild(createAnimateValue(Integer.valueOf(0), null, "2/3*#ppt_h"));
               tavListY.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_h"));
           }
               break;
           case InSlideOut: {
               // The shape scales up from zero size while it moves from the slide centre (0.5,
               // 0.5) to its own position, through the second pair of lists.
               tavListX.addChild(createAnimateValue(Integer.valueOf(0), null, new Float(0)));
               tavListX.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_w"));
               tavListY.addChild(createAnimateValue(Integer.valueOf(0), null, new Float(0)));
               tavListY.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_h"));
               tavListX2 = new CTTLTimeAnimateValueList("tavLst");
               tavListY2 = new CTTLTimeAnimateValueList("tavLst");
               tavListX2.addChild(createAnimateValue(Integer.valueOf(0), null, new Float(0.5)));
               tavListX2.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_x"));
               tavListY2.addChild(createAnimateValue(Integer.valueOf(0), null, new Float(0.5)));
               tavListY2.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_y"));
           }
               break;
           // Other directions leave both size lists without values. The width and height behaviors
           // are still built and added, just with empty value lists.
           default:
               break;
       }
       CTTLAnimateBehavior animWidth = createValueAnimateBehavior(stc.getShapeId(),
                                                                 STTLAnimateBehaviorCalcMode.LINEAR,
                                                                 STTLAnimateBehaviorValueType.NUMBER,
                                                                 null,
                                                                 new AnimTime(stc.getDuration().getValue()),
                                                                 null,
                                                                 "ppt_w",
                                                                 tavListX,
                                                                 ui);
       CTTLAnimateBehavior animHeight = createValueAnimateBehavior(stc.getShapeId(),
                                                                   STTLAnimateBehaviorCalcMode.LINEAR,
                                                                   STTLAnimateBehaviorValueType.NUMBER,
                                                                   null,
                                                                   new AnimTime(stc.getDuration().getValue()),
                                                                   null,
                                                                   "ppt_h",
                                                                   tavListY,
                                                                   ui);

       CTTLAnimateBehavior animX2 = null;
       if (tavListX2 != null) {
           animX2 = createValueAnimateBehavior(stc.getShapeId(),
                                               STTLAnimateBehaviorCalcMode.LINEAR,
                                               STTLAnimateBehaviorValueType.NUMBER,
                                               null,
                                               new AnimTime(stc.getDuration().getValue()),
                                               null,
                                               "ppt_x",
                                               tavListX2,
                                               ui);
       }

       CTTLAnimateBehavior animY2 = null;
       if (tavListY2 != null) {
           animY2 = createValueAnimateBehavior(stc.getShapeId(),
                                               STTLAnimateBehaviorCalcMode.LINEAR,
                                               STTLAnimateBehaviorValueType.NUMBER,
                                               null,
                                               new AnimTime(stc.getDuration().getValue()),
                                               null,
                                               "ppt_y",
                                               tavListY2,
                                               ui);
       }
       // The child order is always set, width, height, then the optional x and y behaviors. This
       // order matches the other builders.
       childTnLst.addChild(set);
       childTnLst.addChild(animWidth);
       childTnLst.addChild(animHeight);
       if (animX2 != null)
           childTnLst.addChild(animX2);

       if (animY2 != null)
           childTnLst.addChild(animY2);

       return animParallel;
   }


   // Grows the width or the height from zero; most directions also shift the position from the
   // edge the shape is revealed from.
   public static CTTLTimeNodeParallel createWipeParallel(SlideTimingContext stc, TimingTreeBuilder ui) {
       CTTLTimeNodeParallel animParallel = new CTTLTimeNodeParallel("par");
       CTTLCommonTimeNodeData cTn = createTimeNodeData(stc, null, null, ui);
       animParallel.setCommonTimeNodeData(cTn);
       CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
       cTn.addChild((DocElement) childTnLst);
       CTTLSetBehavior set = createSetBehavior(stc.getShapeId(),
                                               new AnimTime(1L),
                                               STTLTimeNodeFillType.HOLD,
                                               AnimTime.ZERO,
                                               null,
                                               "style.visibility",
                                               "visible",
                                               ui);
       // The position lists are created only by the directional cases. The default case resizes
       // without moving, so animX and animY stay null and are not added.
       CTTLTimeAnimateValueList tavListX = null;
       CTTLTimeAnimateValueList tavListY = null;
       CTTLTimeAnimateValueList tavListW = new CTTLTimeAnimateValueList("tavLst");
       CTTLTimeAnimateValueList tavListH = new CTTLTimeAnimateValueList("tavLst");
       switch (stc.getDirection()) {
           case Left: {
               tavListX = new CTTLTimeAnimateValueList("tavLst");
               // The shape starts with its x offset left by half its width while its width grows
               // from 0. For example, with #ppt_x = 0.5 and #ppt_w = 0.4 it starts at x = 0.3 and
               // zero width, then ends at 0.5 and full width.
               tavListX.addChild(createAnimateValue(Integer.valueOf(0), null, "#ppt_x-#ppt_w/2"));
               tavListX.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_x"));
               tavListY = new CTTLTimeAnimateValueList("tavLst");
               tavListY.addChild(createAnimateValue(Integer.valueOf(0), null, "#ppt_y"));
               tavListY.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_y"));
               tavListW.addChild(createAnimateValue(Integer.valueOf(0), null, new Float(0)));
               tavListW.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_w"));
               tavListH.addChild(createAnimateValue(Integer.valueOf(0), null, "#ppt_h"));
               tavListH.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_h"));
           }
               break;
           case Right: {
               tavListX = new CTTLTimeAnimateValueList("tavLst");
               // This mirrors the Left case: the x offset starts half a width to the right, so the
               // growth appears anchored at the opposite side.
               tavListX.addChild(createAnimateValue(Integer.valueOf(0), null, "#ppt_x+#ppt_w/2"));
               tavListX.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_x"));
               tavListY = new CTTLTimeAnimateValueList("tavLst");
               tavListY.addChild(createAnimateValue(Integer.valueOf(0), null, "#ppt_y"));
               tavListY.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_y"));
               tavListW.addChild(createAnimateValue(Integer.valueOf(0), null, new Float(0)));
               tavListW.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_w"));
               tavListH.addChild(createAnimateValue(Integer.valueOf(0), null, "#ppt_h"));
               tavListH.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_h"));
           }
               break;
           case Bottom: {
               tavListX = new CTTLTimeAnimateValueList("tavLst");
               tavListX.addChild(createAnimateValue(Integer.valueOf(0), null, "#ppt_x"));
               tavListX.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_x"));
               tavListY = new CTTLTimeAnimateValueList("tavLst");
               // Here only the height grows from 0. The y start is shifted half a height downward,
               // and x and width are held constant.
               tavListY.addChild(createAnimateValue(Integer.valueOf(0), null, "#ppt_y+#ppt_h/2"));
               tavListY.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_y"));
               tavListW.addChild(createAnimateValue(Integer.valueOf(0), null, "#ppt_w"));
               tavListW.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_w"));
               tavListH.addChild(createAnimateValue(Integer.valueOf(0), null, new Float(0)));
               tavListH.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_h"));
           }
               break;
           case Top: {
               tavListX = new CTTLTimeAnimateValueList("tavLst");
               tavListX.addChild(createAnimateValue(Integer.valueOf(0), null, "#ppt_x"));
               tavListX.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_x"));
               tavListY = new CTTLTimeAnimateValueList("tavLst");
               // This mirrors the Bottom case: the y start is shifted half a height upward.
               tavListY.addChild(createAnimateValue(Integer.valueOf(0), null, "#ppt_y-#ppt_h/2"));
               tavListY.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_y"));
               tavListW.addChild(createAnimateValue(Integer.valueOf(0), null, "#ppt_w"));
               tavListW.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_w"));
               tavListH.addChild(createAnimateValue(Integer.valueOf(0), null, new Float(0)));
               tavListH.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_h"));
           }
               break;
           // Unlisted directions grow the width from 0 around the shape's own position, with no
           // offset. Height is held constant.
           default: {
               tavListW.addChild(createAnimateValue(Integer.valueOf(0), null, new Float(0)));
               tavListW.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_w"));
               tavListH.addChild(createAnimateValue(Integer.valueOf(0), null, "#ppt_h"));
               tavListH.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_h"));
           }
               break;
       }
       CTTLAnimateBehavior animX = null;
       if (tavListX != null) {
           animX = createValueAnimateBehavior(stc.getShapeId(),
                                              STTLAnimateBehaviorCalcMode.LINEAR,
                                              STTLAnimateBehaviorValueType.NUMBER,
                                              STTLBehaviorAdditiveType.BASE,
                                              new AnimTime(stc.getDuration().getValue()),
                                              null,
                                              "ppt_x",
                                              tavListX,
                                              ui);
       }

       CTTLAnimateBehavior animY = null;
       if (tavListY != null) {
           animY = createValueAnimateBehavior(stc.getShapeId(),
                                              STTLAnimateBehaviorCalcMode.LINEAR,
                                              STTLAnimateBehaviorValueType.NUMBER,
                                              STTLBehaviorAdditiveType.BASE,
                                              new AnimTime(stc.getDuration().getValue()),
                                              null,
                                              "ppt_y",
                                              tavListY,
                                              ui);
       }

       // Width and height use BASE additive here, unlike in the zoom and pulse builders, matching
       // the position behaviors of this effect.
       CTTLAnimateBehavior animW = createValueAnimateBehavior(stc.getShapeId(),
                                                              STTLAnimateBehaviorCalcMode.LINEAR,
                                                              STTLAnimateBehaviorValueType.NUMBER,
                                                              STTLBehaviorAdditiveType.BASE,
                                                              new AnimTime(stc.getDuration().getValue()),
                                                              null,
                                                              "ppt_w",
                                                              tavListW,
                                                              ui);

       CTTLAnimateBehavior animH = createValueAnimateBehavior(stc.getShapeId(),
                                                              STTLAnimateBehaviorCalcMode.LINEAR,
                                                              STTLAnimateBehaviorValueType.NUMBER,
                                                              STTLBehaviorAdditiveType.BASE,
                                                              new AnimTime(stc.getDuration().getValue()),
                                                              null,
                                                              "ppt_h",
                                                              tavListH,
                                                              ui);
       // Visibility is set first. The optional position behaviors come next, followed by the width
       // and height behaviors, which are always present.
       childTnLst.addChild(set);
       if (animX != null)
           childTnLst.addChild(animX);

       if (animY != null)
           childTnLst.addChild(animY);

       childTnLst.addChild(animW);
       childTnLst.addChild(animH);
       return animParallel;
   }

}
