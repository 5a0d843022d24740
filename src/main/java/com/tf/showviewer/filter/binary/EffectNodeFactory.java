/*
 * Turns the old build settings of a shape into a timing tree of entrance effects. Directional
 * effects read their direction from the settings' range end and clamp it to a default.
 * Filter-based effects go through createFilterEffect, fly and crawl go through createMoveEffect,
 * and zoom, stretch, swivel, spiral and flash add their behaviours themselves. All of them start
 * from createEffectNode, add behaviours to the child list it returns, and return its par.
 */
package com.tf.showviewer.filter.binary;

import com.tf.showviewer.doc.anim.AnimTime;
import com.tf.showviewer.doc.anim.CTTLAnimVariant;
import com.tf.showviewer.doc.anim.CTTLAnimVariantStringVal;
import com.tf.showviewer.doc.anim.CTTLAnimateBehavior;
import com.tf.showviewer.doc.anim.CTTLAnimateEffectBehavior;
import com.tf.showviewer.doc.anim.CTTLBehaviorAttributeNameList;
import com.tf.showviewer.doc.anim.CTTLCommonBehaviorData;
import com.tf.showviewer.doc.anim.CTTLCommonTimeNodeData;
import com.tf.showviewer.doc.anim.CTTLSetBehavior;
import com.tf.showviewer.doc.anim.CTTLShapeTargetElement;
import com.tf.showviewer.doc.anim.CTTLTimeAnimateValue;
import com.tf.showviewer.doc.anim.CTTLTimeAnimateValueList;
import com.tf.showviewer.doc.anim.CTTLTimeCondition;
import com.tf.showviewer.doc.anim.CTTLTimeConditionList;
import com.tf.showviewer.doc.anim.CTTLTimeNodeParallel;
import com.tf.showviewer.doc.anim.CTTLTimeTargetElement;
import com.tf.showviewer.doc.anim.CTTimeNodeList;
import com.tf.showviewer.doc.anim.DocElement;
import com.tf.showviewer.doc.anim.STTLAnimateBehaviorCalcMode;
import com.tf.showviewer.doc.anim.STTLAnimateBehaviorValueType;
import com.tf.showviewer.doc.anim.STTLAnimateEffectTransition;
import com.tf.showviewer.doc.anim.STTLTimeNodeFillType;
import com.tf.showviewer.doc.anim.STTLTimeNodePresetClassType;
import com.tf.showviewer.doc.anim.STTLTimeNodeType;
import com.tf.showviewer.doc.anim.StringElement;
import com.tf.showviewer.filter.binary.record.SlideShowSettings;

/**
 * Builds the timing node of one shape's build effect of the PPT97 animation info (the effect
 * number is the settings' range start, its direction the range end). Each effect becomes an
 * entrance node: the shape is made visible, then shown through a filter or moved/scaled into
 * place.
 */
public class EffectNodeFactory {

    /** Length of the filter and motion effects, in milliseconds. */
    private static final long EFFECT_DURATION = 500L;

    /** Length of the crawl effect, in milliseconds. */
    private static final long CRAWL_DURATION = 5000L;

    /**
     * The attribute written by the set behaviours: createVisibleSet sets it to "visible", and the
     * flash effect sets it back to "hidden" after a delay.
     */
    private static final String VISIBILITY = "style.visibility";

    // ------------------------------------------------------------------ effects

    public static CTTLTimeNodeParallel createAppearEffect(Long shapeId, SlideShowSettings options,
            STTLTimeNodeType nodeType) {
        // Preset 1, subtype 0, with only the visibility set, so the shape simply appears when the
        // node starts.
        DocElement[] nodes = createEffectNode(1, 0, nodeType);
        addChild(nodes[1], createVisibleSet(shapeId));
        return (CTTLTimeNodeParallel) nodes[0];
    }

    /**
     * Builds exactly the appear node: preset 1 with one visibility set.
     */
    public static CTTLTimeNodeParallel createDefaultEffect(Long shapeId, SlideShowSettings options,
            STTLTimeNodeType nodeType) {
        return createAppearEffect(shapeId, options, nodeType);
    }

    public static CTTLTimeNodeParallel createRandomEffect(Long shapeId, SlideShowSettings options,
            STTLTimeNodeType nodeType) {
        // Plays a dissolve filter but records preset id 24, not the 9 that createDissolveEffect
        // uses.
        return createFilterEffect(shapeId, 24, 0, "dissolve", nodeType);
    }

    public static CTTLTimeNodeParallel createBlindsEffect(Long shapeId, SlideShowSettings options,
            STTLTimeNodeType nodeType) {
        // A range end of 1 gives vertical blinds (subtype 5); any other value, 0 included, gives
        // horizontal blinds (subtype 10).
        boolean vertical = options.getRangeEnd() == 1;
        return createFilterEffect(shapeId, 3, vertical ? 5 : 10,
                vertical ? "blinds(vertical)" : "blinds(horizontal)", nodeType);
    }

    public static CTTLTimeNodeParallel createCheckerboardEffect(Long shapeId, SlideShowSettings options,
            STTLTimeNodeType nodeType) {
        // Same rule as blinds: a range end of 1 means down (subtype 5), anything else means across
        // (subtype 10).
        boolean down = options.getRangeEnd() == 1;
        return createFilterEffect(shapeId, 5, down ? 5 : 10,
                down ? "checkerboard(down)" : "checkerboard(across)", nodeType);
    }

    public static CTTLTimeNodeParallel createDissolveEffect(Long shapeId, SlideShowSettings options,
            STTLTimeNodeType nodeType) {
        return createFilterEffect(shapeId, 9, 0, "dissolve", nodeType);
    }

    public static CTTLTimeNodeParallel createRandomBarsEffect(Long shapeId, SlideShowSettings options,
            STTLTimeNodeType nodeType) {
        boolean vertical = options.getRangeEnd() == 1;
        return createFilterEffect(shapeId, 14, vertical ? 5 : 10,
                vertical ? "randombar(vertical)" : "randombar(horizontal)", nodeType);
    }

    public static CTTLTimeNodeParallel createStripsEffect(Long shapeId, SlideShowSettings options,
            STTLTimeNodeType nodeType) {
        // The two arrays are indexed together, so an entry moved in one must move in the other.
        String[] directions = {"upLeft", "upRight", "downLeft", "downRight"};
        int[] subtypes = {9, 3, 12, 6};
        // Directions 4 to 7 become indexes 0 to 3. For example, range end 5 gives index 1, subtype
        // 3 and "strips(upRight)". Any other value falls back to index 3, "strips(downRight)" with
        // subtype 6, so neither array is read out of bounds.
        int d = options.getRangeEnd() - 4;
        if (d < 0 || d > 3) {
            d = 3;
        }
        return createFilterEffect(shapeId, 18, subtypes[d], "strips(" + directions[d] + ")", nodeType);
    }

    public static CTTLTimeNodeParallel createBoxEffect(Long shapeId, SlideShowSettings options,
            STTLTimeNodeType nodeType) {
        // A range end of 1 opens the box outwards (subtype 32); any other value closes it inwards
        // (subtype 16).
        boolean out = options.getRangeEnd() == 1;
        return createFilterEffect(shapeId, 4, out ? 32 : 16, out ? "box(out)" : "box(in)", nodeType);
    }

    public static CTTLTimeNodeParallel createFlashEffect(Long shapeId, SlideShowSettings options,
            STTLTimeNodeType nodeType) {
        // Preset 11 with two sets: the first makes the shape visible at once, and the second hides
        // it again after EFFECT_DURATION, so the shape shows for 500 ms.
        DocElement[] nodes = createEffectNode(11, 0, nodeType);
        addChild(nodes[1], createVisibleSet(shapeId));
        addChild(nodes[1], createSet(shapeId, new AnimTime(EFFECT_DURATION), "hidden"));
        return (CTTLTimeNodeParallel) nodes[0];
    }

    /** Fly in from a side or corner: direction 0 left, 1 top, 2 right, 3 bottom, 4-7 the corners. */
    public static CTTLTimeNodeParallel createFlyEffect(Long shapeId, SlideShowSettings options,
            STTLTimeNodeType nodeType) {
        // Indexed by direction. For example, range end 4 (top left) gives subtype 9, and
        // createMoveEffect then starts at "0-#ppt_w/2", "0-#ppt_h/2". Out-of-range values become
        // 3, a move up from the bottom with subtype 4.
        int[] subtypes = {8, 1, 2, 4, 9, 3, 12, 6};
        int d = options.getRangeEnd();
        if (d < 0 || d > 7) {
            d = 3;
        }
        return createMoveEffect(shapeId, 2, subtypes[d], d, EFFECT_DURATION, nodeType);
    }

    /** Crawl in slowly from a side: direction 12 left, 13 top, 14 right, 15 bottom. */
    public static CTTLTimeNodeParallel createCrawlEffect(Long shapeId, SlideShowSettings options,
            STTLTimeNodeType nodeType) {
        int[] subtypes = {8, 1, 2, 4};
        // Subtracting 12 turns the crawl directions into move directions 0 to 3 (left, top, right,
        // bottom), and anything else becomes 3. The move lasts CRAWL_DURATION, ten times the other
        // effects.
        int d = options.getRangeEnd() - 12;
        if (d < 0 || d > 3) {
            d = 3;
        }
        return createMoveEffect(shapeId, 7, subtypes[d], d, CRAWL_DURATION, nodeType);
    }

    /** Peek in from a side: direction 8 left, 9 top, 10 right, 11 bottom. */
    public static CTTLTimeNodeParallel createPeekEffect(Long shapeId, SlideShowSettings options,
            STTLTimeNodeType nodeType) {
        String[] sides = {"fromLeft", "fromTop", "fromRight", "fromBottom"};
        int[] subtypes = {8, 1, 2, 4};
        // Range ends 8 to 11 become indexes into both arrays. For example, 10 gives subtype 2 and
        // "slide(fromRight)"; any other value falls back to "slide(fromBottom)" with subtype 4.
        int d = options.getRangeEnd() - 8;
        if (d < 0 || d > 3) {
            d = 3;
        }
        return createFilterEffect(shapeId, 12, subtypes[d], "slide(" + sides[d] + ")", nodeType);
    }

    /** Zoom in from nothing to the shape's size. */
    public static CTTLTimeNodeParallel createZoomEffect(Long shapeId, SlideShowSettings options,
            STTLTimeNodeType nodeType) {
        // Preset 23, subtype 16: width and height grow together from 0 to the shape's own size
        // while the position stays unchanged.
        DocElement[] nodes = createEffectNode(23, 16, nodeType);
        addChild(nodes[1], createVisibleSet(shapeId));
        addChild(nodes[1], createAnimate(shapeId, "ppt_w", "0", "#ppt_w", EFFECT_DURATION));
        addChild(nodes[1], createAnimate(shapeId, "ppt_h", "0", "#ppt_h", EFFECT_DURATION));
        return (CTTLTimeNodeParallel) nodes[0];
    }

    /** Stretch out: across (22, 23) or from a side (24 top / 25 bottom: the height, else the width). */
    public static CTTLTimeNodeParallel createStretchEffect(Long shapeId, SlideShowSettings options,
            STTLTimeNodeType nodeType) {
        // Only range ends 24 and 25 stretch the height (subtype 1); every other value, including
        // 22 and 23, stretches the width (subtype 10).
        boolean vertical = options.getRangeEnd() == 24 || options.getRangeEnd() == 25;
        DocElement[] nodes = createEffectNode(17, vertical ? 1 : 10, nodeType);
        addChild(nodes[1], createVisibleSet(shapeId));
        if (vertical) {
            addChild(nodes[1], createAnimate(shapeId, "ppt_h", "0", "#ppt_h", EFFECT_DURATION));
        } else {
            addChild(nodes[1], createAnimate(shapeId, "ppt_w", "0", "#ppt_w", EFFECT_DURATION));
        }
        return (CTTLTimeNodeParallel) nodes[0];
    }

    /** Swivel: the width turns around the vertical axis while the shape appears. */
    public static CTTLTimeNodeParallel createSwivelEffect(Long shapeId, SlideShowSettings options,
            STTLTimeNodeType nodeType) {
        DocElement[] nodes = createEffectNode(45, 0, nodeType);
        addChild(nodes[1], createVisibleSet(shapeId));
        // Only the width really changes. The height animation runs from "#ppt_h" to "#ppt_h", so
        // it holds the shape's height over the same EFFECT_DURATION.
        CTTLAnimateBehavior width = createAnimate(shapeId, "ppt_w", "0", "#ppt_w", EFFECT_DURATION);
        addChild(nodes[1], width);
        addChild(nodes[1], createAnimate(shapeId, "ppt_h", "#ppt_h", "#ppt_h", EFFECT_DURATION));
        return (CTTLTimeNodeParallel) nodes[0];
    }

    /** Spiral in: grows from nothing while coming in from the right. */
    public static CTTLTimeNodeParallel createSpiralEffect(Long shapeId, SlideShowSettings options,
            STTLTimeNodeType nodeType) {
        DocElement[] nodes = createEffectNode(15, 0, nodeType);
        addChild(nodes[1], createVisibleSet(shapeId));
        addChild(nodes[1], createAnimate(shapeId, "ppt_w", "0", "#ppt_w", EFFECT_DURATION));
        addChild(nodes[1], createAnimate(shapeId, "ppt_h", "0", "#ppt_h", EFFECT_DURATION));
        // x starts at "1+#ppt_w/2", the same start createMoveEffect uses for a move from the
        // right, and ends at the shape's place. y runs from "#ppt_y" to "#ppt_y" and so stays put.
        addChild(nodes[1], createAnimate(shapeId, "ppt_x", "1+#ppt_w/2", "#ppt_x", EFFECT_DURATION));
        addChild(nodes[1], createAnimate(shapeId, "ppt_y", "#ppt_y", "#ppt_y", EFFECT_DURATION));
        return (CTTLTimeNodeParallel) nodes[0];
    }

    // ------------------------------------------------------------------ building blocks

    /** Visible at once, then the filter shows the shape. */
    private static CTTLTimeNodeParallel createFilterEffect(Long shapeId, int presetId, int subtype,
            String filter, STTLTimeNodeType nodeType) {
        DocElement[] nodes = createEffectNode(presetId, subtype, nodeType);
        addChild(nodes[1], createVisibleSet(shapeId));
        // One animEffect with transition IN and the given filter name, lasting EFFECT_DURATION.
        // Its behaviour data has no attribute and no delay, so it starts with the node, together
        // with the visibility set.
        CTTLAnimateEffectBehavior effect = new CTTLAnimateEffectBehavior("animEffect");
        effect.setTransition(STTLAnimateEffectTransition.IN);
        effect.setFilter(filter);
        effect.setCBhvr(createBehaviorData(shapeId, new AnimTime(EFFECT_DURATION), null, null));
        addChild(nodes[1], effect);
        return (CTTLTimeNodeParallel) nodes[0];
    }

    /**
     * Visible at once, then moved from outside the slide to its place: direction 0 left, 1 top,
     * 2 right, 3 bottom, 4 top left, 5 top right, 6 bottom left, 7 bottom right.
     */
    private static CTTLTimeNodeParallel createMoveEffect(Long shapeId, int presetId, int subtype,
            int direction, long duration, STTLTimeNodeType nodeType) {
        String fromX = "#ppt_x";
        String fromY = "#ppt_y";
        // The start x comes from the horizontal part of the direction and the start y from its
        // vertical part. For example, direction 5 (top right) gives "1+#ppt_w/2" and "0-#ppt_h/2",
        // while direction 1 keeps x at "#ppt_x". Both callers clamp the direction, so neither
        // start is ever left unchanged by an out-of-range value.
        if (direction == 0 || direction == 4 || direction == 6) {
            fromX = "0-#ppt_w/2";
        } else if (direction == 2 || direction == 5 || direction == 7) {
            fromX = "1+#ppt_w/2";
        }
        if (direction == 1 || direction == 4 || direction == 5) {
            fromY = "0-#ppt_h/2";
        } else if (direction == 3 || direction == 6 || direction == 7) {
            fromY = "1+#ppt_h/2";
        }
        DocElement[] nodes = createEffectNode(presetId, subtype, nodeType);
        addChild(nodes[1], createVisibleSet(shapeId));
        addChild(nodes[1], createAnimate(shapeId, "ppt_x", fromX, "#ppt_x", duration));
        addChild(nodes[1], createAnimate(shapeId, "ppt_y", fromY, "#ppt_y", duration));
        return (CTTLTimeNodeParallel) nodes[0];
    }

    /**
     * The par of one effect with its cTn (an entrance preset, held when done) and the child list
     * its behaviours go to.
     * @return {par, childTnLst}
     */
    private static DocElement[] createEffectNode(int presetId, int subtype, STTLTimeNodeType nodeType) {
        CTTLTimeNodeParallel par = new CTTLTimeNodeParallel("par");
        CTTLCommonTimeNodeData cTn = new CTTLCommonTimeNodeData("cTn");
        // Every effect node is an entrance preset that keeps its end state (fill HOLD) and has
        // group id 0; only the preset id, subtype and node type come from the caller.
        cTn.setPresetId(Integer.valueOf(presetId));
        cTn.setPresetClass(STTLTimeNodePresetClassType.ENTRANCE);
        cTn.setPresetSubtype(Integer.valueOf(subtype));
        cTn.setFill(STTLTimeNodeFillType.HOLD);
        cTn.setGrpId(Long.valueOf(0L));
        // A null node type leaves the attribute unset.
        if (nodeType != null) {
            cTn.setNodeType(nodeType);
        }
        CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
        // The start condition has a zero delay, so the node starts as soon as it is reached; it is
        // added to cTn before the child list.
        addChild(cTn, createConditionList(AnimTime.ZERO));
        addChild(cTn, childTnLst);
        addChild(par, cTn);
        // Callers add their behaviours to index 1 and return index 0 cast to CTTLTimeNodeParallel,
        // so the order of this array must stay as it is.
        return new DocElement[] {par, childTnLst};
    }

    private static CTTLSetBehavior createVisibleSet(Long shapeId) {
        return createSet(shapeId, null, "visible");
    }

    /** Sets the visibility after the delay (none: at once). */
    private static CTTLSetBehavior createSet(Long shapeId, AnimTime delay, String value) {
        CTTLSetBehavior set = new CTTLSetBehavior("set");
        // A set lasts 1 ms. With a null delay no start condition is added and it acts at once;
        // otherwise it waits for the delay, as the hiding set of the flash effect does.
        set.setCBhvr(createBehaviorData(shapeId, new AnimTime(1L), delay, VISIBILITY));
        CTTLAnimVariant to = new CTTLAnimVariant("to");
        CTTLAnimVariantStringVal strVal = new CTTLAnimVariantStringVal("strVal");
        strVal.setVal(value);
        to.setStrVal(strVal);
        set.setTo(to);
        return set;
    }

    /** Animates one attribute from a value to another over the duration. */
    private static CTTLAnimateBehavior createAnimate(Long shapeId, String attribute, String from,
            String to, long duration) {
        CTTLAnimateBehavior anim = new CTTLAnimateBehavior("anim");
        // Interpolates linearly as numbers between two values that are formula strings, such as
        // "#ppt_w" or "0-#ppt_w/2".
        anim.setCalcmode(STTLAnimateBehaviorCalcMode.LINEAR);
        anim.setValueType(STTLAnimateBehaviorValueType.NUMBER);
        anim.setCBhvr(createBehaviorData(shapeId, new AnimTime(duration), null, attribute));
        CTTLTimeAnimateValueList tavLst = new CTTLTimeAnimateValueList("tavLst");
        // In PresentationML, tav times are thousandths of a percent of the duration, so time 0
        // holds the start value and 100000 the end value.
        tavLst.appendChild(createValue(0, from));
        tavLst.appendChild(createValue(100000, to));
        anim.setTavLst(tavLst);
        return anim;
    }

    private static CTTLTimeAnimateValue createValue(int time, String value) {
        CTTLTimeAnimateValue tav = new CTTLTimeAnimateValue("tav");
        tav.setTm(Integer.valueOf(time));
        CTTLAnimVariant val = new CTTLAnimVariant("val");
        CTTLAnimVariantStringVal strVal = new CTTLAnimVariantStringVal("strVal");
        strVal.setVal(value);
        val.setStrVal(strVal);
        tav.setVal(val);
        return tav;
    }

    /** The common behaviour data: the time node, the target shape and the attribute, if any. */
    private static CTTLCommonBehaviorData createBehaviorData(Long shapeId, AnimTime duration,
            AnimTime delay, String attribute) {
        CTTLCommonBehaviorData cBhvr = new CTTLCommonBehaviorData("cBhvr");
        CTTLCommonTimeNodeData cTn = new CTTLCommonTimeNodeData("cTn");
        // Every behaviour keeps its final value (HOLD), so a shape made visible or moved stays
        // that way after the behaviour ends.
        cTn.setDur(duration);
        cTn.setFill(STTLTimeNodeFillType.HOLD);
        // Only createSet can pass a delay; with null, the behaviour's cTn gets no stCondLst.
        if (delay != null) {
            addChild(cTn, createConditionList(delay));
        }
        cBhvr.setCommonTimeNode(cTn);
        CTTLTimeTargetElement tgtEl = new CTTLTimeTargetElement("tgtEl");
        CTTLShapeTargetElement spTgt = new CTTLShapeTargetElement("spTgt");
        spTgt.setSpid(shapeId);
        tgtEl.setShapeTarget(spTgt);
        cBhvr.setTargetElement(tgtEl);
        // Filter behaviours pass null and get no attrNameLst. Sets name VISIBILITY, and animations
        // name ppt_x, ppt_y, ppt_w or ppt_h.
        if (attribute != null) {
            CTTLBehaviorAttributeNameList names = new CTTLBehaviorAttributeNameList("attrNameLst");
            StringElement name = new StringElement("attrName");
            name.setText2(attribute);
            names.appendChild(name);
            cBhvr.setAttributeNameList(names);
        }
        return cBhvr;
    }

    private static CTTLTimeConditionList createConditionList(AnimTime delay) {
        CTTLTimeConditionList stCondLst = new CTTLTimeConditionList("stCondLst");
        CTTLTimeCondition cond = new CTTLTimeCondition("cond");
        cond.setDelay(delay);
        stCondLst.appendChild(cond);
        return stCondLst;
    }

    private static void addChild(DocElement parent, DocElement child) {
        try {
            parent.addChild(child);
        } catch (Exception e) {
            // Any exception from addChild becomes an unchecked IllegalStateException with the
            // original as its cause. The builders therefore need no throws clause, and one failed
            // child stops the whole effect.
            throw new IllegalStateException(e);
        }
    }
}
