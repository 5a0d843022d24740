/*
 * Builds two lookup tables that turn the ordinal of a TriggerType or RepeatOption into the fixed
 * case numbers that PathTimingNodeFactory switches on. Each known constant gets a number counting
 * up from 1, while any slot not assigned stays 0, which matches no numbered case in those
 * switches. Each assignment has its own try block, so a NoSuchFieldError for one constant leaves
 * only that slot at 0 and the other slots are still filled.
 */
package com.tf.showviewer.filter.slidetiming.factory;

import com.tf.showviewer.filter.slidetiming.type.RepeatOption;
import com.tf.showviewer.filter.slidetiming.type.TriggerType;

/**
 * Maps enum ordinals to the case numbers used by the factory switches.
 */
class PathTimingEnumMap
{

    /**
     * Indexed by TriggerType ordinal: OnClick gives 1, WithPrevious 2, AfterPrevious 3.
     */
    static final int[] triggerMap;
    /**
     * Indexed by RepeatOption ordinal: None gives 1, Count1 to Count5 give 2 to 6, Count10 gives
     * 7, UntilNextClick 8 and UntilEndofSlide 9.
     */
    static final int[] durationMap;

    static
    {
        // Sized from values().length so every ordinal is a valid index.
        durationMap = new int[RepeatOption.values().length];
        try {
            durationMap[RepeatOption.None.ordinal()] = 1;
        }
        catch (NoSuchFieldError localNoSuchFieldError) {
        }
        try {
            durationMap[RepeatOption.Count1.ordinal()] = 2;
        }
        catch (NoSuchFieldError localNoSuchFieldError) {
        }
        try {
            durationMap[RepeatOption.Count2.ordinal()] = 3;
        }
        catch (NoSuchFieldError localNoSuchFieldError) {
        }
        try {
            durationMap[RepeatOption.Count3.ordinal()] = 4;
        }
        catch (NoSuchFieldError localNoSuchFieldError) {
        }
        try {
            durationMap[RepeatOption.Count4.ordinal()] = 5;
        }
        catch (NoSuchFieldError localNoSuchFieldError) {
        }
        try {
            durationMap[RepeatOption.Count5.ordinal()] = 6;
        }
        catch (NoSuchFieldError localNoSuchFieldError) {
        }
        try {
            durationMap[RepeatOption.Count10.ordinal()] = 7;
        }
        catch (NoSuchFieldError localNoSuchFieldError) {
        }
        try {
            durationMap[RepeatOption.UntilNextClick.ordinal()] = 8;
        }
        catch (NoSuchFieldError localNoSuchFieldError) {
        }
        try {
            durationMap[RepeatOption.UntilEndofSlide.ordinal()] = 9;
        }
        catch (NoSuchFieldError localNoSuchFieldError) {
        }

        triggerMap = new int[TriggerType.values().length];
        try
        {
            triggerMap[TriggerType.OnClick.ordinal()] = 1;
        }
        catch (NoSuchFieldError localNoSuchFieldError)
        {
        }
        try
        {
            triggerMap[TriggerType.WithPrevious.ordinal()] = 2;
        }
        catch (NoSuchFieldError localNoSuchFieldError)
        {
        }
        try
        {
            triggerMap[TriggerType.AfterPrevious.ordinal()] = 3;
        }
        catch (NoSuchFieldError localNoSuchFieldError)
        {
        }
    }
}
