package com.tf.showviewer.filter.slidetiming.factory;

import com.tf.showviewer.doc.anim.AnimTime;
import com.tf.showviewer.doc.anim.CTTLAnimateBehavior;
import com.tf.showviewer.doc.anim.CTTLAnimateEffectBehavior;
import com.tf.showviewer.doc.anim.CTTLCommonTimeNodeData;
import com.tf.showviewer.doc.anim.CTTLSetBehavior;
import com.tf.showviewer.doc.anim.CTTLTimeAnimateValueList;
import com.tf.showviewer.doc.anim.CTTLTimeNodeParallel;
import com.tf.showviewer.doc.anim.CTTimeNodeList;
import com.tf.showviewer.doc.anim.DocElement;
import com.tf.showviewer.doc.anim.STTLAnimateBehaviorCalcMode;
import com.tf.showviewer.doc.anim.STTLAnimateBehaviorValueType;
import com.tf.showviewer.doc.anim.STTLAnimateEffectTransition;
import com.tf.showviewer.doc.anim.STTLBehaviorAdditiveType;
import com.tf.showviewer.doc.anim.STTLTimeNodeFillType;
import com.tf.showviewer.filter.slidetiming.SlideTimingContext;
import com.tf.showviewer.filter.slidetiming.TimingTreeBuilder;
import com.tf.showviewer.filter.slidetiming.type.EffectDirection;

/**
 * Each builder returns one "par" node whose single childTnLst holds every behavior of the exit
 * effect, so the behaviors run side by side under that parallel node.
 */
public class AnimationTimingNodeFactory {

// BUILD ZOOM IN NODE CUSTOM METHOD //
    public static CTTLTimeNodeParallel buildZoomInNode(SlideTimingContext context, TimingTreeBuilder tree) {
        CTTLTimeNodeParallel parNode = new CTTLTimeNodeParallel("par");
        CTTLCommonTimeNodeData leftParCtnData = createNodeData(context, null, null, tree);
        parNode.setCommonTimeNodeData(leftParCtnData);
        // 최하위 노드로 다 들어가야 하기때문에 한개만 선언해주고 add로 계속 추가하자.
    	CTTimeNodeList leftChildTnLst = new CTTimeNodeList("childTnLst");
        // The list is attached before it is filled, so later addChild calls on leftChildTnLst land
        // inside parNode's data.
        leftParCtnData.addChild((DocElement) leftChildTnLst);

        // 애니메이션 동작시킬 행위들을 선언 그리고 추가
        CTTLTimeAnimateValueList tavLst1 = new CTTLTimeAnimateValueList("tavLst");
        // Keyframe times use a 0 to 100000 scale, so 0 is the start of the behavior and 100000 is
        // its end.
        tavLst1.addChild(buildTimeAnimateValue(0, null, "#ppt_w"));
        // Width runs from the shape's own width down to the number 0, so the shape shrinks to
        // nothing while it fades.
        tavLst1.addChild(buildTimeAnimateValue(100000, null, new Float(0)));
        // Width, height, fade and hide all take their length from context.n().a(), so they finish
        // together.
        CTTLAnimateBehavior animeBehaviorZoomInW = buildAnimateBehavior(context.q(), STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(context.n().a()), null, "ppt_w", tavLst1, tree);
        
        CTTLTimeAnimateValueList tavLst2 = new CTTLTimeAnimateValueList("tavLst");
        tavLst2.addChild(buildTimeAnimateValue(0, null, "#ppt_h"));
        // Height also ends at 0, so both axes shrink at the same rate under LINEAR calc mode.
        tavLst2.addChild(buildTimeAnimateValue(100000, null, new Float(0)));
        CTTLAnimateBehavior animeBehaviorZoomInH = buildAnimateBehavior(context.q(), STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(context.n().a()), null, "ppt_h", tavLst2, tree);

        CTTLAnimateEffectBehavior animeEffectBehaviorZoomIn = createEffectBehavior(context.q(), STTLAnimateEffectTransition.OUT, "fade", new AnimTime(context.n().a()), null, tree);
        // The first time is 1 and the second is a() minus 1, so the two add up to a(). For
        // example, 500 gives 1 and 499. HOLD keeps "hidden" in force after the node ends, so the
        // shape stays gone once the exit is over.
        CTTLSetBehavior setBehaviorShow = buildSetBehavior(context.q(), new AnimTime(1L), STTLTimeNodeFillType.HOLD, new AnimTime(context.n().a()-1), null, "style.visibility", "hidden", tree);
        // Children are added in this order, which is also their order in the written tree.
        leftChildTnLst.addChild(animeBehaviorZoomInW);
        leftChildTnLst.addChild(animeBehaviorZoomInH);
        leftChildTnLst.addChild(animeEffectBehaviorZoomIn);
        leftChildTnLst.addChild(setBehaviorShow);

        return parNode;
    }
// BUILD ZOOM IN NODE //

// BUILD FADE NODE CUSTOM METHOD //
    public static CTTLTimeNodeParallel buildFadeNode(SlideTimingContext context, TimingTreeBuilder tree) {
    	CTTLTimeNodeParallel parNode = new CTTLTimeNodeParallel("par");
        CTTLCommonTimeNodeData leftParCtnData = createNodeData(context, null, null, tree);
        parNode.setCommonTimeNodeData(leftParCtnData);
        // 최하위 노드로 다 들어가야 하기때문에 한개만 선언해주고 add로 계속 추가하자.
    	CTTimeNodeList leftChildTnLst = new CTTimeNodeList("childTnLst");
        leftParCtnData.addChild((DocElement) leftChildTnLst);	
        // Fade is the only visible change here. The set behavior that follows only makes the end
        // state stick as hidden.
        CTTLAnimateEffectBehavior animeEffectBehaviorFade = createEffectBehavior(context.q(), STTLAnimateEffectTransition.OUT, "fade", new AnimTime(context.n().a()), null, tree);
        CTTLSetBehavior setBehaviorShow = buildSetBehavior(context.q(), new AnimTime(1L), STTLTimeNodeFillType.HOLD, new AnimTime(context.n().a()-1), null, "style.visibility", "hidden", tree);
        leftChildTnLst.addChild(animeEffectBehaviorFade);
        leftChildTnLst.addChild(setBehaviorShow);
        return parNode;
    }
// BUILD FADE NODE //

// BUILD ZOOM OUT NODE CUSTOM METHOD //
    public static CTTLTimeNodeParallel buildZoomOutNode(SlideTimingContext context, TimingTreeBuilder tree) {
        CTTLTimeNodeParallel parNode = new CTTLTimeNodeParallel("par");
        CTTLCommonTimeNodeData leftParCtnData = createNodeData(context, null, null, tree);
        parNode.setCommonTimeNodeData(leftParCtnData);
        // 최하위 노드로 다 들어가야 하기때문에 한개만 선언해주고 add로 계속 추가하자.
    	CTTimeNodeList leftChildTnLst = new CTTimeNodeList("childTnLst");
        leftParCtnData.addChild((DocElement) leftChildTnLst);
        CTTLTimeAnimateValueList tavLst1 = new CTTLTimeAnimateValueList("tavLst");
        tavLst1.addChild(buildTimeAnimateValue(0, null, "#ppt_w"));
        // Width ends at 70 percent of its start, for example 0.2 of the slide becomes 0.14.
        tavLst1.addChild(buildTimeAnimateValue(100000, null, "#ppt_w*0.70"));
        CTTLAnimateBehavior animeBehaviorZoomOutW = buildAnimateBehavior(context.q(), STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(context.n().a()), null, "ppt_w", tavLst1, tree);
        CTTLTimeAnimateValueList tavLst2 = new CTTLTimeAnimateValueList("tavLst");
        tavLst2.addChild(buildTimeAnimateValue(0, null, "#ppt_h"));
        // Height has the same value at both keyframes, so only the width changes while the shape
        // fades.
        tavLst2.addChild(buildTimeAnimateValue(100000, null, "#ppt_h"));
        CTTLAnimateBehavior animeBehaviorZoomOutH = buildAnimateBehavior(context.q(), STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(context.n().a()), null, "ppt_h", tavLst2, tree);
        
        CTTLAnimateEffectBehavior animeEffectBehaviorZoomOut = createEffectBehavior(context.q(), STTLAnimateEffectTransition.OUT, "fade", new AnimTime(context.n().a()), null, tree);
        CTTLSetBehavior setBehaviorShow = buildSetBehavior(context.q(), new AnimTime(1L), STTLTimeNodeFillType.HOLD, new AnimTime(context.n().a()-1), null, "style.visibility", "hidden", tree);
        leftChildTnLst.addChild(animeBehaviorZoomOutW);
        leftChildTnLst.addChild(animeBehaviorZoomOutH);
        leftChildTnLst.addChild(animeEffectBehaviorZoomOut);
        leftChildTnLst.addChild(setBehaviorShow);

        return parNode;
    }
// BUILD ZOOM OUT NODE //

// BUILD WIPE NODE CUSTOM METHOD //
    public static CTTLTimeNodeParallel buildWipeNode(SlideTimingContext context, TimingTreeBuilder tree) {
        CTTLTimeNodeParallel parNode = new CTTLTimeNodeParallel("par");
        CTTLCommonTimeNodeData leftParCtnData = createNodeData(context, null, null, tree);
        parNode.setCommonTimeNodeData(leftParCtnData);
        // 최하위 노드로 다 들어가야 하기때문에 한개만 선언해주고 add로 계속 추가하자.
    	CTTimeNodeList leftChildTnLst = new CTTimeNodeList("childTnLst");
        leftParCtnData.addChild((DocElement) leftChildTnLst);
        String subTypeName = null;
        // A switch on an enum throws NullPointerException when context.h() is null. With no
        // default, any direction other than these four leaves subTypeName null, and that null is
        // passed on unchanged.
        switch (context.h()) {
            case Down: subTypeName = "wipe(down)"; break;
            case Left: subTypeName = "wipe(left)"; break;
            case Right: subTypeName = "wipe(right)"; break;
            case Up: subTypeName = "wipe(up)"; break;
        }
        // The filter name, such as "wipe(down)", comes only from the direction switch above.
        CTTLAnimateEffectBehavior animeEffectBehaviorWipe = createEffectBehavior(context.q(), STTLAnimateEffectTransition.OUT, subTypeName, new AnimTime(context.n().a()), null, tree);
        CTTLSetBehavior setBehaviorShow = buildSetBehavior(context.q(), new AnimTime(1L), STTLTimeNodeFillType.HOLD, new AnimTime(context.n().a()-1), null, "style.visibility", "hidden", tree);
        leftChildTnLst.addChild(animeEffectBehaviorWipe);
        leftChildTnLst.addChild(setBehaviorShow);
        return parNode;
    }
// BUILD WIPE NODE //

// BUILD WHEEL NODE CUSTOM METHOD //
    public static CTTLTimeNodeParallel buildWheelNode(SlideTimingContext context, TimingTreeBuilder tree) {
        CTTLTimeNodeParallel parNode = new CTTLTimeNodeParallel("par");
        CTTLCommonTimeNodeData leftParCtnData = createNodeData(context, null, null, tree);
        parNode.setCommonTimeNodeData(leftParCtnData);
        // 최하위 노드로 다 들어가야 하기때문에 한개만 선언해주고 add로 계속 추가하자.
    	CTTimeNodeList leftChildTnLst = new CTTimeNodeList("childTnLst");
        leftParCtnData.addChild((DocElement) leftChildTnLst);
        String subTypeName = null;
        // With no default, directions other than the five spoke counts leave subTypeName null for
        // createEffectBehavior.
        switch (context.h()) {
            // The number in each filter name is the spoke count given by the case name.
            case OneSpoke: subTypeName = "wheel(1)"; break; // 1
            case TwoSpoke: subTypeName = "wheel(2)"; break; // 2
            case ThreeSpoke: subTypeName = "wheel(3)"; break; // 3
            case FourSpoke: subTypeName = "wheel(4)"; break; // 4
            case EightSpoke: subTypeName = "wheel(8)"; break; // 8
        }
        CTTLAnimateEffectBehavior animeEffectBehaviorWheel = createEffectBehavior(context.q(), STTLAnimateEffectTransition.OUT, subTypeName, new AnimTime(context.n().a()), null, tree);
        CTTLSetBehavior setBehaviorShow = buildSetBehavior(context.q(), new AnimTime(1L), STTLTimeNodeFillType.HOLD, new AnimTime(context.n().a()-1), null, "style.visibility", "hidden", tree);
        leftChildTnLst.addChild(animeEffectBehaviorWheel);
        leftChildTnLst.addChild(setBehaviorShow);
        return parNode;
    }
// BUILD WHEEL NODE //

// BUILD WEDGE NODE CUSTOM METHOD //
    public static CTTLTimeNodeParallel buildWedgeNode(SlideTimingContext context, TimingTreeBuilder tree) {
        CTTLTimeNodeParallel parNode = new CTTLTimeNodeParallel("par");
        CTTLCommonTimeNodeData leftParCtnData = createNodeData(context, null, null, tree);
        parNode.setCommonTimeNodeData(leftParCtnData);
        // 최하위 노드로 다 들어가야 하기때문에 한개만 선언해주고 add로 계속 추가하자.
    	CTTimeNodeList leftChildTnLst = new CTTimeNodeList("childTnLst");
        leftParCtnData.addChild((DocElement) leftChildTnLst);
        // Wedge takes no direction, so context.h() is not read here.
        CTTLAnimateEffectBehavior animeBehaviorWedge = createEffectBehavior(context.q(), STTLAnimateEffectTransition.OUT, "wedge", new AnimTime(context.n().a()), null, tree);
        CTTLSetBehavior setBehaviorShow = buildSetBehavior(context.q(), new AnimTime(1L), STTLTimeNodeFillType.HOLD, new AnimTime(context.n().a()-1), null, "style.visibility", "hidden", tree);
        leftChildTnLst.addChild(animeBehaviorWedge);
        leftChildTnLst.addChild(setBehaviorShow);
        return parNode;
    }
// BUILD WEDGE NODE //


// BUILD STRIPS NODE CUSTOM METHOD //
    public static CTTLTimeNodeParallel buildStripsNode(SlideTimingContext context, TimingTreeBuilder tree) {
        CTTLTimeNodeParallel parNode = new CTTLTimeNodeParallel("par");
        CTTLCommonTimeNodeData leftParCtnData = createNodeData(context, null, null, tree);
        parNode.setCommonTimeNodeData(leftParCtnData);
        // 최하위 노드로 다 들어가야 하기때문에 한개만 선언해주고 add로 계속 추가하자.
    	CTTimeNodeList leftChildTnLst = new CTTimeNodeList("childTnLst");
        leftParCtnData.addChild((DocElement) leftChildTnLst);
        String subTypeName = null;
        // A Java switch tries every case label before default, wherever default sits. So DownLeft,
        // UpLeft and UpRight map to their own names, and every other direction, except a null one
        // which throws, gets "strips(downRight)".
        switch (context.h()) {
            case DownLeft: subTypeName = "strips(downLeft)"; break;
            default: subTypeName = "strips(downRight)"; break;
            case UpLeft: subTypeName = "strips(upLeft)"; break;
            case UpRight: subTypeName = "strips(upRight)"; break;
        }
        CTTLAnimateEffectBehavior animeBehaviorStrips = createEffectBehavior(context.q(), STTLAnimateEffectTransition.OUT, subTypeName, new AnimTime(context.n().a()), null, tree);
        // Unlike the other builders, the hide behavior is added before the effect here, so it is
        // first in the child list.
        leftChildTnLst.addChild(buildSetBehavior(context.q(), new AnimTime(1L), STTLTimeNodeFillType.HOLD, new AnimTime(context.n().a()-1), null, "style.visibility", "hidden", tree));
        leftChildTnLst.addChild(animeBehaviorStrips);
        return parNode;
    }
// BUILD STRIPS NODE //


// BUILD BARN NODE CUSTOM METHOD //
    public static CTTLTimeNodeParallel buildBarnNode(SlideTimingContext context, TimingTreeBuilder tree) {
        CTTLTimeNodeParallel parNode = new CTTLTimeNodeParallel("par");
        CTTLCommonTimeNodeData leftParCtnData = createNodeData(context, null, null, tree);
        parNode.setCommonTimeNodeData(leftParCtnData);
        // 최하위 노드로 다 들어가야 하기때문에 한개만 선언해주고 add로 계속 추가하자.
    	CTTimeNodeList leftChildTnLst = new CTTimeNodeList("childTnLst");
        leftParCtnData.addChild((DocElement) leftChildTnLst);
        String subTypeName = null;
        // Default sits in the middle but still only catches what no case matches. Anything other
        // than OutVertical, OutHorizontal and InHorizontal becomes "barn(inVertical)".
        switch (context.h()) {
            case OutVertical: subTypeName = "barn(outVertical)"; break;
            case OutHorizontal: subTypeName = "barn(outHorizontal)"; break;
            default: subTypeName = "barn(inVertical)"; break;
            case InHorizontal: subTypeName = "barn(inHorizontal)"; break;
        }
        CTTLAnimateEffectBehavior animeBehaviorBarn = createEffectBehavior(context.q(), STTLAnimateEffectTransition.OUT, subTypeName, new AnimTime(context.n().a()), null, tree);
        CTTLSetBehavior setBehaviorShow = buildSetBehavior(context.q(), new AnimTime(1L), STTLTimeNodeFillType.HOLD, new AnimTime(context.n().a()-1), null, "style.visibility", "hidden", tree);
        leftChildTnLst.addChild(animeBehaviorBarn);
        leftChildTnLst.addChild(setBehaviorShow);
        return parNode;
    }
// BUILD BARN NODE //


// BUILD SHOW NODE CUSTOM METHOD //
    public static CTTLTimeNodeParallel buildShowNode(SlideTimingContext context, TimingTreeBuilder tree) {
        CTTLTimeNodeParallel parNode = new CTTLTimeNodeParallel("par");
        CTTLCommonTimeNodeData leftParCtnData = createNodeData(context, null, null, tree);
        parNode.setCommonTimeNodeData(leftParCtnData);
        // 최하위 노드로 다 들어가야 하기때문에 한개만 선언해주고 add로 계속 추가하자.
    	CTTimeNodeList leftChildTnLst = new CTTimeNodeList("childTnLst");
        leftParCtnData.addChild((DocElement) leftChildTnLst);
        // This animate behavior lasts 1 and passes null for both attribute name and value list, so
        // no keyframes are attached.
        CTTLAnimateBehavior animeBehaviorShow = buildAnimateBehavior(context.q(), STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(1L), null, null, null, tree);
        // The hide uses AnimTime.ZERO for its second time instead of a() minus 1, so this node's
        // length does not depend on context.n().
        CTTLSetBehavior setBehaviorShow = buildSetBehavior(context.q(), new AnimTime(1L), STTLTimeNodeFillType.HOLD, AnimTime.ZERO, null, "style.visibility", "hidden", tree);
        leftChildTnLst.addChild(animeBehaviorShow);
        leftChildTnLst.addChild(setBehaviorShow);
        return parNode;
    }
// BUILD SHOW NODE //

// BUILD RANDOM NODE CUSTOM METHOD //
    public static CTTLTimeNodeParallel buildRandomBarNode(SlideTimingContext context, TimingTreeBuilder tree) {
        CTTLTimeNodeParallel parNode = new CTTLTimeNodeParallel("par");
        CTTLCommonTimeNodeData leftParCtnData = createNodeData(context, null, null, tree);
        parNode.setCommonTimeNodeData(leftParCtnData);
        // 최하위 노드로 다 들어가야 하기때문에 한개만 선언해주고 add로 계속 추가하자.
    	CTTimeNodeList leftChildTnLst = new CTTimeNodeList("childTnLst");
        leftParCtnData.addChild((DocElement) leftChildTnLst);
        String subTypeName = null;
        // Only Vertical selects the vertical bars. Every other direction, null included, falls to
        // horizontal, because == does not throw on null.
        if (context.h() == EffectDirection.Vertical) {
            subTypeName = "randombar(vertical)";
        } else {
            subTypeName = "randombar(horizontal)";
        }
    	CTTLAnimateEffectBehavior animeBehaviorRandomBar = createEffectBehavior(context.q(), STTLAnimateEffectTransition.OUT, subTypeName, new AnimTime(context.n().a()), null, tree);
        CTTLSetBehavior setBehaviorShow = buildSetBehavior(context.q(), new AnimTime(1L), STTLTimeNodeFillType.HOLD, new AnimTime(context.n().a()-1), null, "style.visibility", "hidden", tree);
        leftChildTnLst.addChild(animeBehaviorRandomBar);
        leftChildTnLst.addChild(setBehaviorShow);
        return parNode;
    }
// BUILD RANDOM NODE //

// BUILD PLUS NODE CUSTOM METHOD //
    public static CTTLTimeNodeParallel buildPlusNode(SlideTimingContext context, TimingTreeBuilder tree) {
        CTTLTimeNodeParallel parNode = new CTTLTimeNodeParallel("par");
        CTTLCommonTimeNodeData leftParCtnData = createNodeData(context, null, null, tree);
        parNode.setCommonTimeNodeData(leftParCtnData);
        // 최하위 노드로 다 들어가야 하기때문에 한개만 선언해주고 add로 계속 추가하자.
    	CTTimeNodeList leftChildTnLst = new CTTimeNodeList("childTnLst");
        leftParCtnData.addChild((DocElement) leftChildTnLst);
        // The hide behavior is built before the effect but added after it. Only the addChild order
        // decides the child order.
        CTTLSetBehavior setBehaviorShow = buildSetBehavior(context.q(), new AnimTime(1L), STTLTimeNodeFillType.HOLD, new AnimTime(context.n().a()-1), null, "style.visibility", "hidden", tree);
        
        String effectStr = null;
        // Only In gives "plus(in)". Any other value, null included, gives "plus(out)".
        if (context.h() == EffectDirection.In) {
            effectStr = "plus(in)";
        } else {
            effectStr = "plus(out)";
        }
        CTTLAnimateEffectBehavior effectPlus = createEffectBehavior(context.q(), STTLAnimateEffectTransition.OUT, effectStr, new AnimTime(context.n().a()), null, tree);
        leftChildTnLst.addChild(effectPlus);
        leftChildTnLst.addChild(setBehaviorShow);
        return parNode;
    }
// BUILD PLUS NODE //


// BUILD SLIDE NODE CUSTOM METHOD //
    public static CTTLTimeNodeParallel buildSlideNode(SlideTimingContext context, TimingTreeBuilder tree) {
        CTTLTimeNodeParallel parNode = new CTTLTimeNodeParallel("par");
        CTTLCommonTimeNodeData leftParCtnData = createNodeData(context, null, null, tree);
        parNode.setCommonTimeNodeData(leftParCtnData);
        // 최하위 노드로 다 들어가야 하기때문에 한개만 선언해주고 add로 계속 추가하자.
    	CTTimeNodeList leftChildTnLst = new CTTimeNodeList("childTnLst");
        leftParCtnData.addChild((DocElement) leftChildTnLst);
        String subTypeName = null;
        // Anything other than FromLeft, FromRight and FromBottom, except a null direction which
        // throws, slides as "slide(fromTop)".
        switch (context.h()) {
            case FromLeft: subTypeName = "slide(fromLeft)"; break;
            case FromRight: subTypeName = "slide(fromRight)"; break;
            case FromBottom: subTypeName = "slide(fromBottom)"; break;
            default: subTypeName = "slide(fromTop)"; break;
        }
    	CTTLAnimateEffectBehavior animeBehaviorSlide = createEffectBehavior(context.q(), STTLAnimateEffectTransition.OUT, subTypeName, new AnimTime(context.n().a()), null, tree);
        CTTLSetBehavior setBehaviorShow = buildSetBehavior(context.q(), new AnimTime(1L), STTLTimeNodeFillType.HOLD, new AnimTime(context.n().a()-1), null, "style.visibility", "hidden", tree);
        leftChildTnLst.addChild(animeBehaviorSlide);
        leftChildTnLst.addChild(setBehaviorShow);
        return parNode;
    }
// BUILD SLIDE NODE //

// BUILD MOVE NODE CUSTOM METHOD //
    public static CTTLTimeNodeParallel buildMoveNode(SlideTimingContext context, TimingTreeBuilder tree) {
    	// 애니메이션 노드 최상위
        CTTLTimeNodeParallel parNode = new CTTLTimeNodeParallel("par");
        // 애니메이션 최상위 데이터
        CTTLCommonTimeNodeData leftParCtnData = createNodeData(context, null, null, tree);
    	// 데이터 셋업
        parNode.setCommonTimeNodeData(leftParCtnData);

        // 최하위 노드로 다 들어가야 하기때문에 한개만 선언해주고 add로 계속 추가하자.
    	CTTimeNodeList leftChildTnLst = new CTTimeNodeList("childTnLst");
        // The X and Y value lists below go into two separate animate behaviors that run in
        // parallel under this node.
        leftParCtnData.addChild((DocElement) leftChildTnLst);

        // Both lists keep the tag name "tavLst". The variable names are the only thing that tells
        // X from Y.
        CTTLTimeAnimateValueList tavLstX = new CTTLTimeAnimateValueList("tavLst");
        CTTLTimeAnimateValueList tavLstY = new CTTLTimeAnimateValueList("tavLst");


    	// 나가는 애니메이션
    	switch (context.h()) {
        case FromBottom:
        	tavLstX.addChild(buildTimeAnimateValue(0, null, "#ppt_x"));
        	tavLstX.addChild(buildTimeAnimateValue(100000, null, "#ppt_x"));
            tavLstY.addChild(buildTimeAnimateValue(0, null, "#ppt_y"));
            // With y on a 0 to 1 slide scale, 1 plus half the height puts the whole shape below
            // the bottom edge. For example, h 0.2 ends at 1.1.
            tavLstY.addChild(buildTimeAnimateValue(100000, null, "1+#ppt_h/2"));
            break;
        case FromLeft:
        	tavLstX.addChild(buildTimeAnimateValue(0, null, "#ppt_x"));
        	// 0 minus half the width puts the shape fully off the left edge. For example, w 0.3
        	// ends at minus 0.15.
        	tavLstX.addChild(buildTimeAnimateValue(100000, null, "0-#ppt_w/2"));
            tavLstY.addChild(buildTimeAnimateValue(0, null, "#ppt_y"));
            tavLstY.addChild(buildTimeAnimateValue(100000, null, "#ppt_y"));
        	break;
        case FromRight:
        	tavLstX.addChild(buildTimeAnimateValue(0, null, "#ppt_x"));
        	tavLstX.addChild(buildTimeAnimateValue(100000, null, "1+#ppt_w/2"));
            tavLstY.addChild(buildTimeAnimateValue(0, null, "#ppt_y"));
            tavLstY.addChild(buildTimeAnimateValue(100000, null, "#ppt_y"));
        	break;
        case FromTop:
        	tavLstX.addChild(buildTimeAnimateValue(0, null, "#ppt_x"));
        	tavLstX.addChild(buildTimeAnimateValue(100000, null, "#ppt_x"));
            tavLstY.addChild(buildTimeAnimateValue(0, null, "#ppt_y"));
            tavLstY.addChild(buildTimeAnimateValue(100000, null, "0-#ppt_h/2"));
        	break;
        // Diagonal cases move both axes. LeftDown leaves through the left edge and the bottom edge
        // at the same time.
        case LeftDown:
        	tavLstX.addChild(buildTimeAnimateValue(0, null, "#ppt_x"));
        	tavLstX.addChild(buildTimeAnimateValue(100000, null, "0-#ppt_w/2"));
            tavLstY.addChild(buildTimeAnimateValue(0, null, "#ppt_y"));
            tavLstY.addChild(buildTimeAnimateValue(100000, null, "1+#ppt_h/2"));
        	break;
        case LeftUp:
        	tavLstX.addChild(buildTimeAnimateValue(0, null, "#ppt_x"));
        	tavLstX.addChild(buildTimeAnimateValue(100000, null, "0-#ppt_w/2"));
            tavLstY.addChild(buildTimeAnimateValue(0, null, "#ppt_y"));
            tavLstY.addChild(buildTimeAnimateValue(100000, null, "0-#ppt_h/2"));
        	break;
        case RightDown:
        	tavLstX.addChild(buildTimeAnimateValue(0, null, "#ppt_x"));
        	tavLstX.addChild(buildTimeAnimateValue(100000, null, "1+#ppt_w/2"));
            tavLstY.addChild(buildTimeAnimateValue(0, null, "#ppt_y"));
            tavLstY.addChild(buildTimeAnimateValue(100000, null, "1+#ppt_h/2"));
            break;
        case RightUp:
        	tavLstX.addChild(buildTimeAnimateValue(0, null, "#ppt_x"));
        	tavLstX.addChild(buildTimeAnimateValue(100000, null, "1+#ppt_w/2"));
            tavLstY.addChild(buildTimeAnimateValue(0, null, "#ppt_y"));
            tavLstY.addChild(buildTimeAnimateValue(100000, null, "0-#ppt_h/2"));
            break;
        // Any direction not listed, but not null, which throws, takes the RightUp path and exits
        // past the right and top edges.
        default:
        	tavLstX.addChild(buildTimeAnimateValue(0, null, "#ppt_x"));
        	tavLstX.addChild(buildTimeAnimateValue(100000, null, "1+#ppt_w/2"));
            tavLstY.addChild(buildTimeAnimateValue(0, null, "#ppt_y"));
            tavLstY.addChild(buildTimeAnimateValue(100000, null, "0-#ppt_h/2"));
        	break;
        }

    	// BASE additive mode is set only on these two move behaviors. The other builders pass
    	// null.
    	CTTLAnimateBehavior animeBehaviorMoveX = buildAnimateBehavior(context.q(), STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, STTLBehaviorAdditiveType.BASE, new AnimTime(context.n().a()), null, "ppt_x", tavLstX, tree);
    	CTTLAnimateBehavior animeBehaviorMoveY = buildAnimateBehavior(context.q(), STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, STTLBehaviorAdditiveType.BASE, new AnimTime(context.n().a()), null, "ppt_y", tavLstY, tree);
        
        // Same split as the other exits: 1 plus a() minus 1 equals a(), so the shape is hidden and
        // held hidden as the move ends.
        CTTLSetBehavior setBehaviorShow = buildSetBehavior(context.q(), new AnimTime(1L), STTLTimeNodeFillType.HOLD, new AnimTime(context.n().a()-1), null, "style.visibility", "hidden", tree);

        leftChildTnLst.addChild(animeBehaviorMoveX);
        leftChildTnLst.addChild(animeBehaviorMoveY);
        leftChildTnLst.addChild(setBehaviorShow);
        
        return parNode;
	}
// BUILD MOVE NODE //

}
