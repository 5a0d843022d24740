/*
 * Builds four int tables indexed by enum ordinal for AnimationCategory, EmphasisType, TriggerType
 * and DurationPreset, giving each listed constant a small positive case number that
 * SlideTimingContext switches on. Unlisted constants keep the array default 0, which no switch has
 * a case for. Each store catches NoSuchFieldError, so a constant absent from the enum at run time
 * leaves its slot at 0 instead of failing class initialization.
 */
package com.tf.showviewer.filter.slidetiming;

import com.tf.showviewer.filter.slidetiming.type.AnimationCategory;
import com.tf.showviewer.filter.slidetiming.type.DurationPreset;
import com.tf.showviewer.filter.slidetiming.type.EmphasisType;
import com.tf.showviewer.filter.slidetiming.type.TriggerType;

// Ordinal lookup tables used by the switch statements over the slide timing enums.
class SwitchMaps {

    static final int[] presetClassSwitch; 
    static final int[] subtypeSwitch; 
    static final int[] nodeTypeSwitch; 
    /**
     * Sized from values(), so every ordinal has a slot; these case numbers are not the values
     * getCommonSpeed returns, which it maps separately.
     */
    static final int[] speedSwitch = new int[DurationPreset.values().length];

    static {
        try { 
            speedSwitch[DurationPreset.VerySlow.ordinal()] = 1;
        } catch (NoSuchFieldError ex) {}
        
        try { 
            speedSwitch[DurationPreset.Slow.ordinal()] = 2;
        } catch (NoSuchFieldError ex) {}
        
        try { 
            speedSwitch[DurationPreset.Medium.ordinal()] = 3;
        } catch (NoSuchFieldError ex) {}
        
        try {
            speedSwitch[DurationPreset.VeryFast.ordinal()] = 4;
        } catch (NoSuchFieldError ex) {}

        try {
            speedSwitch[DurationPreset.UntilNextClick.ordinal()] = 5;
        } catch (NoSuchFieldError ex) {}
        
        try {
            speedSwitch[DurationPreset.UntilEndOfSlide.ordinal()] = 6;
        } catch (NoSuchFieldError ex) {}
        
        try {
            // Fast gets 7, which getCommonSpeed has no case for, so it falls to the default and
            // returns 3, the same as an absent duration.
            speedSwitch[DurationPreset.Fast.ordinal()] = 7;
        } catch (NoSuchFieldError ex) {}
    }

    static {
        // Cases 1 to 3 become the common node type values 0 to 2; any other TriggerType stays 0
        // and yields -1.
        nodeTypeSwitch = new int[TriggerType.values().length];

        try {
            nodeTypeSwitch[TriggerType.OnClick.ordinal()] = 1;
        }
        catch (NoSuchFieldError ex) {}
        
        try {
            nodeTypeSwitch[TriggerType.WithPrevious.ordinal()] = 2;
        }
        catch (NoSuchFieldError ex) {}
        
        try {
            nodeTypeSwitch[TriggerType.AfterPrevious.ordinal()] = 3;
        }
        catch (NoSuchFieldError ex) {}
    }

    static {
        // Cases 1 to 3 choose the effect property and 4 to 7 the advanced settings in setSubtype;
        // subtypes left at 0 get both advanced settings removed.
        subtypeSwitch = new int[EmphasisType.values().length];
        
        try {
            subtypeSwitch[EmphasisType.Color_Chooser.ordinal()] = 1;
        }
        catch (NoSuchFieldError ex) {}
        
        try {
            subtypeSwitch[EmphasisType.Change_Font_Name.ordinal()] = 2;
        }
        catch (NoSuchFieldError ex) {}
        
        try {
            subtypeSwitch[EmphasisType.Change_Font_Style.ordinal()] = 3;
        }
        catch (NoSuchFieldError ex) {}
        
        try {
            subtypeSwitch[EmphasisType.Tiny_Small_Lager_Huge.ordinal()] = 4;
        }
        catch (NoSuchFieldError ex) {}
        
        try {
            subtypeSwitch[EmphasisType.Tiny_Small_Lager_Huge_NonAdvOption.ordinal()] = 5;
        }
        catch (NoSuchFieldError ex) {}
        
        try {
            subtypeSwitch[EmphasisType.QuarterSpin_HalfSpin_FullSpin_TwoSpin.ordinal()] = 6;
        }
        catch (NoSuchFieldError ex) {}
        
        try {
            subtypeSwitch[EmphasisType.Percent25_Percent50_Percent75_Percent100.ordinal()] = 7;
        }
        catch (NoSuchFieldError ex) {}
    }

    static {
        // Entrance through MediaCall become 1 to 5 and select the effect enum used for preset IDs
        // and subtypes; any other category stays 0, so applyPreset sets no class or ID and
        // getSubtype returns null.
        presetClassSwitch = new int[AnimationCategory.values().length];
        
        try {
            presetClassSwitch[AnimationCategory.Entrance.ordinal()] = 1;
        }
        catch (NoSuchFieldError ex) {}
        
        try {
            presetClassSwitch[AnimationCategory.Emphasis.ordinal()] = 2;
        }
        catch (NoSuchFieldError ex) {}
        
        try {
            presetClassSwitch[AnimationCategory.Exit.ordinal()] = 3;
        }
        catch (NoSuchFieldError ex) {}
        
        try {
            presetClassSwitch[AnimationCategory.MotionPaths.ordinal()] = 4;
        }
        catch (NoSuchFieldError ex) {}
        
        try {
            presetClassSwitch[AnimationCategory.MediaCall.ordinal()] = 5;
        }
        catch (NoSuchFieldError ex) {}
    }

}
