/*
 * Builds five lookup tables, each an int array indexed by an enum constant's ordinal, holding a
 * case number from 1 upward in the order the constants are listed. All tables are filled once
 * during class initialization by a run of static blocks that execute top to bottom. After that,
 * nothing here writes to them again. An entry left at 0 marks a constant that has no case number
 * in that table.
 */
package com.tf.showviewer.filter.slidetiming.factory;

import com.tf.showviewer.filter.slidetiming.type.DurationPreset;
import com.tf.showviewer.filter.slidetiming.type.EffectDirection;
import com.tf.showviewer.filter.slidetiming.type.EmphasisEffect;
import com.tf.showviewer.filter.slidetiming.type.RepeatOption;
import com.tf.showviewer.filter.slidetiming.type.TriggerType;

/**
 * switch maps from enum constant ordinals to case numbers (repeat count, trigger,
 * color effect, direction and speed).
 */
class SlideTimingSwitchMaps {
    /**
     * One slot per RepeatOption constant, so every ordinal is a valid index; each slot starts at 0
     * until the blocks below fill it.
     */
    static final int[] repeatCountMap = new int[RepeatOption.values().length];
    static final int[] triggerMap = new int[TriggerType.values().length];
    /**
     * Sized by EmphasisEffect, but only six constants get a number, so any other EmphasisEffect
     * constant reads 0.
     */
    static final int[] colorEffectMap = new int[EmphasisEffect.values().length];
    /**
     * Only Horizontal, Vertical and Both are numbered here, as 1, 2 and 3; every other
     * EffectDirection ordinal stays 0.
     */
    static final int[] directionMap = new int[EffectDirection.values().length];
    static final int[] speedMap = new int[DurationPreset.values().length];
    
    static {try {
            // Each assignment sits in its own static block and try. If the RepeatOption loaded at
            // run time lacks a named constant, the NoSuchFieldError is swallowed, only that slot
            // stays 0, and class initialization goes on with the next block.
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
            // Count10 takes 7, right after Count5's 6, because case numbers follow the listing
            // order rather than the repeat count, so Count10 does not map to 10.
            repeatCountMap[RepeatOption.Count10.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}} static {
        try {
            // UntilNextClick and UntilEndofSlide close the table at 8 and 9, giving nine numbered
            // slots in all.
            repeatCountMap[RepeatOption.UntilNextClick.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}} static {
        try {   
            repeatCountMap[RepeatOption.UntilEndofSlide.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}} 
    
    static {try {       // switch map #2
            // Trigger numbers are OnClick 1, WithPrevious 2 and AfterPrevious 3, the same
            // numbering the trigger tables in the other two switch-map classes of this package
            // use.
            triggerMap[TriggerType.OnClick.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}} static {
        try {
            triggerMap[TriggerType.WithPrevious.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}} static {
        try {   
            triggerMap[TriggerType.AfterPrevious.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}} 
    
    static {try {       // switch map #3
            colorEffectMap[EmphasisEffect.Complementary_Color.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}} static {
        try {
            colorEffectMap[EmphasisEffect.Complementary_Color_2.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}} static {
        try {
            colorEffectMap[EmphasisEffect.Contrasting_Color.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}} static {
        try {   
            colorEffectMap[EmphasisEffect.Darken.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}} static {
        try {
            colorEffectMap[EmphasisEffect.Desaturate.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}} static {
        try {
            colorEffectMap[EmphasisEffect.Lighten.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}} 
        
    static {try {       // switch map #4
            directionMap[EffectDirection.Horizontal.ordinal()] = 1;
        } catch (NoSuchFieldError ignore) {}} static {
        try {   
            directionMap[EffectDirection.Vertical.ordinal()] = 2;
        } catch (NoSuchFieldError ignore) {}} static {
        try {   
            directionMap[EffectDirection.Both.ordinal()] = 3;
        } catch (NoSuchFieldError ignore) {}} 
    
    static {try {       // switch map #5
            // Speed numbers rise from VerySlow 1 to VeryFast 5, then the two open-ended presets
            // take 6 and 7; an unlisted DurationPreset reads 0.
            speedMap[DurationPreset.VerySlow.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}} static {
        try {
            speedMap[DurationPreset.Slow.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}} static {
        try {   
            speedMap[DurationPreset.Medium.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}} static {
        try {
            speedMap[DurationPreset.Fast.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}} static {
        try {
            speedMap[DurationPreset.VeryFast.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}} static {
        try {   
            speedMap[DurationPreset.UntilNextClick.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}} static {
        try {
            speedMap[DurationPreset.UntilEndOfSlide.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}}
}
