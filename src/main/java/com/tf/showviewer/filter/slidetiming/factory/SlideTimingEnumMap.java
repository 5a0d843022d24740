/*
 * Holds the ordinal-to-case tables that SlideTimingNodeFactory2 switches on for trigger type and
 * repeat option. Known constants map to numbers from 1 up; unassigned slots stay 0 and match no
 * numbered case. Each assignment is guarded on its own, so a NoSuchFieldError for one constant
 * leaves just that slot at 0 while the others are still set.
 */
package com.tf.showviewer.filter.slidetiming.factory;

import com.tf.showviewer.filter.slidetiming.type.RepeatOption;
import com.tf.showviewer.filter.slidetiming.type.TriggerType;

/**
 * Maps enum ordinals to the case numbers used by the factory switches.
 */
class SlideTimingEnumMap
{

    /**
     * TriggerType ordinal to case: OnClick 1, WithPrevious 2, AfterPrevious 3.
     */
    static final int[] triggerMap;
    /**
     * RepeatOption ordinal to case: None 1, Count1 to Count5 are 2 to 6, Count10 7, UntilNextClick
     * 8, UntilEndofSlide 9.
     */
    static final int[] durationMap;

    static
    {
        // The array length follows the enum, so every ordinal is in range.
        durationMap = new int[RepeatOption.values().length];
        try{
            durationMap[RepeatOption.None.ordinal()] = 1;
        }
        catch (NoSuchFieldError localNoSuchFieldError){
        }
        try{
            durationMap[RepeatOption.Count1.ordinal()] = 2;
        }
        catch (NoSuchFieldError localNoSuchFieldError){
        }
        try{
            durationMap[RepeatOption.Count2.ordinal()] = 3;
        }
        catch (NoSuchFieldError localNoSuchFieldError){
        }
        try{
            durationMap[RepeatOption.Count3.ordinal()] = 4;
        }
        catch (NoSuchFieldError localNoSuchFieldError){
        }
        try{
            durationMap[RepeatOption.Count4.ordinal()] = 5;
        }
        catch (NoSuchFieldError localNoSuchFieldError){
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

        // Filled after durationMap; the two tables do not depend on each other.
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
