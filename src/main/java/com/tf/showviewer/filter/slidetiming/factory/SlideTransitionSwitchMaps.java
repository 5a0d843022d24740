/*
 * Defines three ordinal-indexed int tables for transition direction, repeat count and trigger,
 * turning an enum constant into a small case number that counts from 1 in listing order. Class
 * initialization runs the static blocks top to bottom and fills the tables once, and nothing here
 * writes them again. A constant left out of a table, or one absent from its enum at run time,
 * keeps the default 0.
 */
package com.tf.showviewer.filter.slidetiming.factory;

import com.tf.showviewer.filter.slidetiming.type.EffectDirection;
import com.tf.showviewer.filter.slidetiming.type.RepeatOption;
import com.tf.showviewer.filter.slidetiming.type.TriggerType;

/**
 * switch maps from enum constant ordinals to case numbers (direction, repeat count and trigger).
 */
class SlideTransitionSwitchMaps {
    
    /**
     * Numbered 1 to 28 below, over a different subset and order from the transitionMap in
     * SlideTransitionKindSwitchMaps. Here the From directions come first, so BottomFrom is 1 here
     * but 12 there.
     */
    static final int[] transitionMap = new int[EffectDirection.values().length];
    static final int[] repeatCountMap = new int[RepeatOption.values().length];
    static final int[] triggerMap = new int[TriggerType.values().length];
    
    static {try {        // switch map 1
            // If BottomFrom is missing from the EffectDirection loaded at run time, the error is
            // caught, its slot stays 0, and the next block still runs, so the other 27 numbers are
            // unaffected.
            transitionMap[EffectDirection.BottomFrom.ordinal()] = 1;
        } catch (NoSuchFieldError ignore) {}} static {
        try {   
            transitionMap[EffectDirection.LeftFrom.ordinal()] = 2;
        } catch (NoSuchFieldError ignore) {}} static {
        try {   
            transitionMap[EffectDirection.RightFrom.ordinal()] = 3;
        } catch (NoSuchFieldError ignore) {}} static {
        try {   
            transitionMap[EffectDirection.TopFrom.ordinal()] = 4;
        } catch (NoSuchFieldError ignore) {}} static {
        try {   
            // Line1 to Line8 take 5 to 9 in sequence. Line8 is 9 because no Line5 to Line7 entry
            // exists, so the case number does not encode the line count.
            transitionMap[EffectDirection.Line1.ordinal()] = 5;
        } catch (NoSuchFieldError ignore) {}} static {
        try {   
            transitionMap[EffectDirection.Line2.ordinal()] = 6;
        } catch (NoSuchFieldError ignore) {}} static {
        try {   
            transitionMap[EffectDirection.Line3.ordinal()] = 7;
        } catch (NoSuchFieldError ignore) {}} static {
        try {   
            transitionMap[EffectDirection.Line4.ordinal()] = 8;
        } catch (NoSuchFieldError ignore) {}} static {
        try {   
            transitionMap[EffectDirection.Line8.ordinal()] = 9;
        } catch (NoSuchFieldError ignore) {}} static {
        try {   
            transitionMap[EffectDirection.TopLeft.ordinal()] = 10;
        } catch (NoSuchFieldError ignore) {}} static {
        try {   
            transitionMap[EffectDirection.TopRight.ordinal()] = 11;
        } catch (NoSuchFieldError ignore) {}} static {
        try {   
            transitionMap[EffectDirection.BottomLeft.ordinal()] = 12;
        } catch (NoSuchFieldError ignore) {}} static {
        try {   
            transitionMap[EffectDirection.BottomRight.ordinal()] = 13;
        } catch (NoSuchFieldError ignore) {}} static {
        try {   
            transitionMap[EffectDirection.HorizontalOut.ordinal()] = 14;
        } catch (NoSuchFieldError ignore) {}} static {
        try {   
            transitionMap[EffectDirection.HorizontalIn.ordinal()] = 15;
        } catch (NoSuchFieldError ignore) {}} static {
        try {   
            transitionMap[EffectDirection.VerticalOut.ordinal()] = 16;
        } catch (NoSuchFieldError ignore) {}} static {
        try {   
            transitionMap[EffectDirection.VerticalIn.ordinal()] = 17;
        } catch (NoSuchFieldError ignore) {}} static {
        try {   
            // The diagonal From directions take 18 to 21. The To counterparts numbered in
            // SlideTransitionKindSwitchMaps are not numbered here and read 0.
            transitionMap[EffectDirection.BottomLeftFrom.ordinal()] = 18;
        } catch (NoSuchFieldError ignore) {}} static {
        try {   
            transitionMap[EffectDirection.BottomRightFrom.ordinal()] = 19;
        } catch (NoSuchFieldError ignore) {}} static {
        try {   
            transitionMap[EffectDirection.TopLeftFrom.ordinal()] = 20;
        } catch (NoSuchFieldError ignore) {}} static {
        try {   
            transitionMap[EffectDirection.TopRightFrom.ordinal()] = 21;
        } catch (NoSuchFieldError ignore) {}} static {
        try {   
            // In, InFromScreenCenter and InSlightly take 22 to 24, then Out, OutFromScreenBottom
            // and OutSlightly take 25 to 27. This is the reverse of the Out-then-In order in
            // SlideTransitionKindSwitchMaps.
            transitionMap[EffectDirection.In.ordinal()] = 22;
        } catch (NoSuchFieldError ignore) {}} static {
        try {   
            transitionMap[EffectDirection.InFromScreenCenter.ordinal()] = 23;
        } catch (NoSuchFieldError ignore) {}} static {
        try {   
            transitionMap[EffectDirection.InSlightly.ordinal()] = 24;
        } catch (NoSuchFieldError ignore) {}} static {
        try {   
            transitionMap[EffectDirection.Out.ordinal()] = 25;
        } catch (NoSuchFieldError ignore) {}} static {
        try {   
            transitionMap[EffectDirection.OutFromScreenBottom.ordinal()] = 26;
        } catch (NoSuchFieldError ignore) {}} static {
        try {   
            transitionMap[EffectDirection.OutSlightly.ordinal()] = 27;
        } catch (NoSuchFieldError ignore) {}} static {
        try {   
            // Across closes the table at 28, the highest case number in this map.
            transitionMap[EffectDirection.Across.ordinal()] = 28;
        } catch (NoSuchFieldError ignore) {}}   
             
    static {try {        // switch map #2
            // Repeat numbering matches the other two classes: None 1, Count1 to Count5 as 2 to 6,
            // Count10 7, UntilNextClick 8, UntilEndofSlide 9.
            repeatCountMap[RepeatOption.None.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}} static {
        try {   
            repeatCountMap[RepeatOption.Count1.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}} static {
        try {   
            repeatCountMap[RepeatOption.Count2.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}} static {
        try {   
            repeatCountMap[RepeatOption.Count3.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}} static {
        try {   
            repeatCountMap[RepeatOption.Count4.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}} static {
        try {   
            repeatCountMap[RepeatOption.Count5.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}} static {
        try {   
            repeatCountMap[RepeatOption.Count10.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}} static {
        try {   
            repeatCountMap[RepeatOption.UntilNextClick.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}} static {
        try {   
            repeatCountMap[RepeatOption.UntilEndofSlide.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}} 
        
    static {try {       // switch map #3
            // Trigger numbers OnClick 1, WithPrevious 2 and AfterPrevious 3 also match the other
            // classes, so all three give each trigger the same number.
            triggerMap[TriggerType.OnClick.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}} static {
        try {
            triggerMap[TriggerType.WithPrevious.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}} static {
        try {   
            triggerMap[TriggerType.AfterPrevious.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}} 
}
