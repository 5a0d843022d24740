/*
 * Holds three ordinal-indexed int tables for repeat count, trigger and transition direction. They
 * are filled once at class load by consecutive static blocks, and nothing here writes them
 * afterward. Each listed enum constant gets a case number counting up from 1 in listing order,
 * while unlisted constants keep the default 0. Every assignment is guarded on its own, so a
 * constant missing from its enum at run time costs only its own slot.
 */
package com.tf.showviewer.filter.slidetiming.factory;

import com.tf.showviewer.filter.slidetiming.type.EffectDirection;
import com.tf.showviewer.filter.slidetiming.type.RepeatOption;
import com.tf.showviewer.filter.slidetiming.type.TriggerType;

/**
 * switch maps from enum constant ordinals to case numbers (repeat count, trigger and direction).
 */
class SlideTransitionKindSwitchMaps {
    /**
     * Numbered exactly as in SlideTimingSwitchMaps, from None 1 through UntilEndofSlide 9.
     */
    static final int[] repeatCountMap = new int[RepeatOption.values().length];
    static final int[] triggerMap = new int[TriggerType.values().length];
    /**
     * Indexed by EffectDirection ordinal, with 32 of its constants numbered 1 to 32 below. This
     * numbering differs from the transitionMap in SlideTransitionSwitchMaps, so the two tables are
     * not interchangeable: Out is 1 here but 25 there, and Across is 11 here but 28 there.
     */
    static final int[] transitionMap = new int[EffectDirection.values().length];
    
    static {try {           // switch map #1
            // Catching NoSuchFieldError keeps a RepeatOption constant that is absent at run time
            // from aborting class initialization; that constant's slot simply remains 0.
            repeatCountMap[RepeatOption.None.ordinal()] = 1;
        } catch (NoSuchFieldError ignore) {}} 
    static {try {
            repeatCountMap[RepeatOption.Count1.ordinal()] = 2;
        } catch (NoSuchFieldError ignore) {}}
    static {try {
            repeatCountMap[RepeatOption.Count2.ordinal()] = 3;
        } catch (NoSuchFieldError ignore) {}}
    static {try {
            repeatCountMap[RepeatOption.Count3.ordinal()] = 4;
        } catch (NoSuchFieldError ignore) {}}
    static {try {
            repeatCountMap[RepeatOption.Count4.ordinal()] = 5;
        } catch (NoSuchFieldError ignore) {}}
    static {try {
            repeatCountMap[RepeatOption.Count5.ordinal()] = 6;
        } catch (NoSuchFieldError ignore) {}}
    static {try {
            repeatCountMap[RepeatOption.Count10.ordinal()] = 7;
        } catch (NoSuchFieldError ignore) {}}
    static {try {
            repeatCountMap[RepeatOption.UntilNextClick.ordinal()] = 8;
        } catch (NoSuchFieldError ignore) {}}
    static {try {
            repeatCountMap[RepeatOption.UntilEndofSlide.ordinal()] = 9;
        } catch (NoSuchFieldError ignore) {}}
    
    static {try {           // switch map #2
            triggerMap[TriggerType.OnClick.ordinal()] = 1;
        } catch (NoSuchFieldError ignore) {}} 
    static {try {
            triggerMap[TriggerType.WithPrevious.ordinal()] = 2;
        } catch (NoSuchFieldError ignore) {}}
    static {try {
            triggerMap[TriggerType.AfterPrevious.ordinal()] = 3;
        } catch (NoSuchFieldError ignore) {}}
    
    static {try {           // switch map #3
            // The first six directions are the Out and In groups: Out 1, OutToScreenCenter 2,
            // OutSlightly 3, In 4, InToScreenBottom 5, InSlightly 6. This table numbers
            // OutToScreenCenter and InToScreenBottom, not the InFromScreenCenter and
            // OutFromScreenBottom numbered in SlideTransitionSwitchMaps.
            transitionMap[EffectDirection.Out.ordinal()] = 1;
        } catch (NoSuchFieldError ignore) {}} 
    static {try {
            transitionMap[EffectDirection.OutToScreenCenter.ordinal()] = 2;
        } catch (NoSuchFieldError ignore) {}}
    static {try {
            transitionMap[EffectDirection.OutSlightly.ordinal()] = 3;
        } catch (NoSuchFieldError ignore) {}}
    static {try {
            transitionMap[EffectDirection.In.ordinal()] = 4;
        } catch (NoSuchFieldError ignore) {}}
    static {try {
            transitionMap[EffectDirection.InToScreenBottom.ordinal()] = 5;
        } catch (NoSuchFieldError ignore) {}}
    static {try {
            transitionMap[EffectDirection.InSlightly.ordinal()] = 6;
        } catch (NoSuchFieldError ignore) {}}
    static {try {
            // LeftTo, TopTo, RightTo and BottomTo take 7 to 10, and their From counterparts come
            // after Across at 12 to 15.
            transitionMap[EffectDirection.LeftTo.ordinal()] = 7;
        } catch (NoSuchFieldError ignore) {}}
    static {try {
            transitionMap[EffectDirection.TopTo.ordinal()] = 8;
        } catch (NoSuchFieldError ignore) {}}
    static {try {
            transitionMap[EffectDirection.RightTo.ordinal()] = 9;
        } catch (NoSuchFieldError ignore) {}}
    static {try {
            transitionMap[EffectDirection.BottomTo.ordinal()] = 10;
        } catch (NoSuchFieldError ignore) {}}
    static {try {
            transitionMap[EffectDirection.Across.ordinal()] = 11;
        } catch (NoSuchFieldError ignore) {}}
    static {try {
            transitionMap[EffectDirection.BottomFrom.ordinal()] = 12;
        } catch (NoSuchFieldError ignore) {}}
    static {try {
            transitionMap[EffectDirection.LeftFrom.ordinal()] = 13;
        } catch (NoSuchFieldError ignore) {}}
    static {try {
            transitionMap[EffectDirection.RightFrom.ordinal()] = 14;
        } catch (NoSuchFieldError ignore) {}}
    static {try {
            transitionMap[EffectDirection.TopFrom.ordinal()] = 15;
        } catch (NoSuchFieldError ignore) {}}
    static {try {
            // Line counts 1, 2, 3, 4 and 8 map to the consecutive case numbers 16 to 20, so Line8
            // is 20 and the case number does not encode the line count.
            transitionMap[EffectDirection.Line1.ordinal()] = 16;
        } catch (NoSuchFieldError ignore) {}}
    static {try {
            transitionMap[EffectDirection.Line2.ordinal()] = 17;
        } catch (NoSuchFieldError ignore) {}}
    static {try {
            transitionMap[EffectDirection.Line3.ordinal()] = 18;
        } catch (NoSuchFieldError ignore) {}}
    static {try {
            transitionMap[EffectDirection.Line4.ordinal()] = 19;
        } catch (NoSuchFieldError ignore) {}}
    static {try {
            transitionMap[EffectDirection.Line8.ordinal()] = 20;
        } catch (NoSuchFieldError ignore) {}}
    static {try {
            transitionMap[EffectDirection.TopLeft.ordinal()] = 21;
        } catch (NoSuchFieldError ignore) {}}
    static {try {
            transitionMap[EffectDirection.TopRight.ordinal()] = 22;
        } catch (NoSuchFieldError ignore) {}}
    static {try {
            transitionMap[EffectDirection.BottomLeft.ordinal()] = 23;
        } catch (NoSuchFieldError ignore) {}}
    static {try {
            transitionMap[EffectDirection.BottomRight.ordinal()] = 24;
        } catch (NoSuchFieldError ignore) {}}
    static {try {
            transitionMap[EffectDirection.HorizontalOut.ordinal()] = 25;
        } catch (NoSuchFieldError ignore) {}}
    static {try {
            transitionMap[EffectDirection.HorizontalIn.ordinal()] = 26;
        } catch (NoSuchFieldError ignore) {}}
    static {try {
            transitionMap[EffectDirection.VerticalOut.ordinal()] = 27;
        } catch (NoSuchFieldError ignore) {}}
    static {try {
            transitionMap[EffectDirection.VerticalIn.ordinal()] = 28;
        } catch (NoSuchFieldError ignore) {}}
    static {try {
            // The diagonal To directions end the table at 29 to 32, while the plain corners
            // TopLeft through BottomRight hold 21 to 24. Any EffectDirection not listed here, such
            // as Horizontal or BottomLeftFrom, reads 0.
            transitionMap[EffectDirection.BottomLeftTo.ordinal()] = 29;
        } catch (NoSuchFieldError ignore) {}}
    static {try {
            transitionMap[EffectDirection.BottomRightTo.ordinal()] = 30;
        } catch (NoSuchFieldError ignore) {}}
    static {try {
            transitionMap[EffectDirection.TopLeftTo.ordinal()] = 31;
        } catch (NoSuchFieldError ignore) {}}
    static {try {
            transitionMap[EffectDirection.TopRightTo.ordinal()] = 32;
        } catch (NoSuchFieldError ignore) {}}
}
