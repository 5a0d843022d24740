/*
 * Builds four fixed lookup tables, one per animation enum: motion paths, exit effects, emphasis
 * effects and entrance effects. Each table is indexed by a constant's ordinal and holds a small
 * case number starting at 1, so code in this package can turn an enum constant into a stable int.
 * All filling happens once, during class initialization, in the static block. Slots for constants
 * not listed keep Java's default 0. Each write sits in its own try, so a constant that cannot be
 * resolved at run time leaves only its own slot at 0.
 */
package com.tf.showviewer.filter.slidetiming.factory;

import com.tf.showviewer.filter.slidetiming.type.EmphasisEffect;
import com.tf.showviewer.filter.slidetiming.type.EntranceEffect;
import com.tf.showviewer.filter.slidetiming.type.ExitEffect;
import com.tf.showviewer.filter.slidetiming.type.MotionPathType;

// Lookup tables mapping animation enum constants to switch case indices.
class AnimationEnumSwitchMap {
	
	 /**
	  * Blank final, assigned near the end of the static block. After class initialization it holds
	  * 1 to 52 for the listed entrance constants and 0 for any others.
	  */
	 static final int[] entranceEffectMap;
	 /**
	  * Blank final, allocated partway through the static block. It holds 1 to 31 for the listed
	  * emphasis constants and 0 elsewhere.
	  */
	 static final int[] emphasisEffectMap;
	 /**
	  * Blank final, allocated first in the static block. It holds 1 to 52 for the listed exit
	  * constants and 0 elsewhere. final fixes only the array reference, not its elements.
	  */
	 static final int[] exitEffectMap;
	 /**
	  * Sized from the enum's current constant count and allocated by its initializer. Field
	  * initializers and static blocks run in textual order, so this array already exists when the
	  * block below first writes to it. If the enum had, say, 70 constants, 5 slots would stay 0
	  * after the 65 writes below.
	  */
	 static final int[] motionPathMap = new int [MotionPathType.values().length];
	
	static {
    	// The 65 motion-path writes store consecutive values 1 to 65 in listing order. Each write
    	// has its own try because resolving a constant that the loaded enum lacks throws
    	// NoSuchFieldError. A single shared try would abandon every later write after the first
    	// failure, leaving those slots at 0 too.
    	try {
			// The index is the ordinal the constant has in the loaded enum, not a number written
			// here. If the enum is reordered, each constant still receives its listed value.
			motionPathMap[MotionPathType._4_Point_Star.ordinal()] = 1;
		
		} catch (NoSuchFieldError e) {}
     	
		try {
			motionPathMap[MotionPathType._5_Point_Star.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
        
		try {
			motionPathMap[MotionPathType._6_Point_Star.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
        
		try {
			motionPathMap[MotionPathType._8_Point_Star.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
        
		try {
			// Worked case: whatever ordinal Circle has, motionPathMap[Circle.ordinal()] reads 5
			// after initialization. A reader switching on that value sees 5 for Circle, and 0 only
			// if the write below was skipped.
			motionPathMap[MotionPathType.Circle.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
        
		try {
			motionPathMap[MotionPathType.Crescent_Moon.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
        
		try {
			// Diamond gets 7 here. ExitEffect.Diamond gets 6 and EntranceEffect.Diamond gets 7 in
			// their own tables, so a value only has meaning together with the table it came from.
			motionPathMap[MotionPathType.Diamond.ordinal()] = 7;
		} catch (NoSuchFieldError e) {}
        
		try {
			motionPathMap[MotionPathType.Equal_Triangle.ordinal()] = 8;
		} catch (NoSuchFieldError e) {}
        
		try {
			motionPathMap[MotionPathType.Football.ordinal()] = 9;
		} catch (NoSuchFieldError e) {}
        
		try {
			motionPathMap[MotionPathType.Heart.ordinal()] = 10;
		} catch (NoSuchFieldError e) {}
        
		try {
			motionPathMap[MotionPathType.Hexagon.ordinal()] = 11;
		} catch (NoSuchFieldError e) {}
        
		try {
			motionPathMap[MotionPathType.Octagon.ordinal()] = 12;
		} catch (NoSuchFieldError e) {}
        
		try {
			motionPathMap[MotionPathType.Parallelogram.ordinal()] = 13;
		} catch (NoSuchFieldError e) {}
        
		try {
			motionPathMap[MotionPathType.Pentagon.ordinal()] = 14;
		} catch (NoSuchFieldError e) {}
        
		try {
			motionPathMap[MotionPathType.Right_Triangle.ordinal()] = 15;
		} catch (NoSuchFieldError e) {}
        
		try {
			motionPathMap[MotionPathType.Square.ordinal()] = 16;
		} catch (NoSuchFieldError e) {}
        
		try {
			motionPathMap[MotionPathType.Teardrop.ordinal()] = 17;
		} catch (NoSuchFieldError e) {}
        
		try {
			motionPathMap[MotionPathType.Trapezoid.ordinal()] = 18;
		} catch (NoSuchFieldError e) {}
        
		try {
			// The four Arc entries take 19 to 22 in listing order. Their numbers come only from
			// their position in this list, not from the enum's own order.
			motionPathMap[MotionPathType.Arc_Down.ordinal()] = 19;
		} catch (NoSuchFieldError e) {}
        
		try {
			motionPathMap[MotionPathType.Arc_Left.ordinal()] = 20;
		} catch (NoSuchFieldError e) {}
        
		try {
			motionPathMap[MotionPathType.Arc_Right.ordinal()] = 21;
		} catch (NoSuchFieldError e) {}
        
		try {
			motionPathMap[MotionPathType.Arc_Up.ordinal()] = 22;
		} catch (NoSuchFieldError e) {}
        
		try {
			motionPathMap[MotionPathType.Bounce_Left.ordinal()] = 23;
		} catch (NoSuchFieldError e) {}
        
		try {
			motionPathMap[MotionPathType.Bounce_Right.ordinal()] = 24;
		} catch (NoSuchFieldError e) {}
        
		try {
			motionPathMap[MotionPathType.Curvy_Left.ordinal()] = 25;
		} catch (NoSuchFieldError e) {}
        
		try {
			motionPathMap[MotionPathType.Curvy_Right.ordinal()] = 26;
		} catch (NoSuchFieldError e) {}
        
		try {
			motionPathMap[MotionPathType.Decaying_Wave.ordinal()] = 27;
		} catch (NoSuchFieldError e) {}
        
		try {
			motionPathMap[MotionPathType.Diagonal_Down_Right.ordinal()] = 28;
		} catch (NoSuchFieldError e) {}
        
		try {
			motionPathMap[MotionPathType.Diagonal_Up_Right.ordinal()] = 29;
		} catch (NoSuchFieldError e) {}
        
		try {
			motionPathMap[MotionPathType.Down.ordinal()] = 30;
		} catch (NoSuchFieldError e) {}
        
		try {
			motionPathMap[MotionPathType.Funnel.ordinal()] = 31;
		} catch (NoSuchFieldError e) {}
        
		try {
			motionPathMap[MotionPathType.Heartbeat.ordinal()] = 32;
		} catch (NoSuchFieldError e) {}
        
		try {
			// Left is 33 and Right is 34. Swapping two writes here swaps the numbers that any
			// reader of this table receives for those constants.
			motionPathMap[MotionPathType.Left.ordinal()] = 33;
		} catch (NoSuchFieldError e) {}
        
		try {
			motionPathMap[MotionPathType.Right.ordinal()] = 34;
		} catch (NoSuchFieldError e) {}
        
		try {
			motionPathMap[MotionPathType.S_Curve_1.ordinal()] = 35;
		} catch (NoSuchFieldError e) {}
        
		try {
			motionPathMap[MotionPathType.S_Curve_2.ordinal()] = 36;
		} catch (NoSuchFieldError e) {}
        
		try {
			motionPathMap[MotionPathType.Sine_Wave.ordinal()] = 37;
		} catch (NoSuchFieldError e) {}
        
		try {
			motionPathMap[MotionPathType.Spiral_Left.ordinal()] = 38;
		} catch (NoSuchFieldError e) {}
        
		try {
			motionPathMap[MotionPathType.Spiral_Right.ordinal()] = 39;
		} catch (NoSuchFieldError e) {}
        
		try {
			motionPathMap[MotionPathType.Spring.ordinal()] = 40;
		} catch (NoSuchFieldError e) {}
        
		try {
			motionPathMap[MotionPathType.Stairs_Down.ordinal()] = 41;
		} catch (NoSuchFieldError e) {}
        
		try {
			motionPathMap[MotionPathType.Turn_Down.ordinal()] = 42;
		} catch (NoSuchFieldError e) {}
        
		try {
			motionPathMap[MotionPathType.Turn_Down_Right.ordinal()] = 43;
		} catch (NoSuchFieldError e) {}
        
		try {
			// The constant is referenced exactly as spelled in MotionPathType. A name the enum
			// does not declare fails at compile time, and this catch only covers a constant that
			// is missing when the class is loaded.
			motionPathMap[MotionPathType.Turn_up.ordinal()] = 44;
		} catch (NoSuchFieldError e) {}
        
		try {
			motionPathMap[MotionPathType.Turn_Up_Right.ordinal()] = 45;
		} catch (NoSuchFieldError e) {}
        
		try {
			motionPathMap[MotionPathType.Up.ordinal()] = 46;
		} catch (NoSuchFieldError e) {}
        
		try {
			motionPathMap[MotionPathType.Wave.ordinal()] = 47;
		} catch (NoSuchFieldError e) {}
        
		try {
			motionPathMap[MotionPathType.Zigzag.ordinal()] = 48;
		} catch (NoSuchFieldError e) {}
        
		try {
			// Bean starts the run 49 to 64. The values stay consecutive, so appending a new path
			// after Custom_Path would take 66 without disturbing existing numbers.
			motionPathMap[MotionPathType.Bean.ordinal()] = 49;
		} catch (NoSuchFieldError e) {}
        
		try {
			motionPathMap[MotionPathType.Buzz_Saw.ordinal()] = 50;
		} catch (NoSuchFieldError e) {}
        
		try {
			motionPathMap[MotionPathType.Curved_Square.ordinal()] = 51;
		} catch (NoSuchFieldError e) {}
        
		try {
			motionPathMap[MotionPathType.Curved_X.ordinal()] = 52;
		} catch (NoSuchFieldError e) {}
        
		try {
			motionPathMap[MotionPathType.Curvy_Star.ordinal()] = 53;
		} catch (NoSuchFieldError e) {}
        
		try {
			motionPathMap[MotionPathType.Figure_8_Four.ordinal()] = 54;
		} catch (NoSuchFieldError e) {}
        
		try {
			motionPathMap[MotionPathType.Horizontal_Figure_8.ordinal()] = 55;
		} catch (NoSuchFieldError e) {}
        
		try {
			motionPathMap[MotionPathType.Inverted_Square.ordinal()] = 56;
		} catch (NoSuchFieldError e) {}
        
		try {
			motionPathMap[MotionPathType.Inverted_Triangle.ordinal()] = 57;
		} catch (NoSuchFieldError e) {}
        
		try {
			motionPathMap[MotionPathType.Loop_De_Loop.ordinal()] = 58;
		} catch (NoSuchFieldError e) {}
        
		try {
			motionPathMap[MotionPathType.Neutron.ordinal()] = 59;
		} catch (NoSuchFieldError e) {}
        
		try {
			motionPathMap[MotionPathType.Peanut.ordinal()] = 60;
		} catch (NoSuchFieldError e) {}
        
		try {
			motionPathMap[MotionPathType.Plus.ordinal()] = 61;
		} catch (NoSuchFieldError e) {}
        
		try {
			motionPathMap[MotionPathType.Pointy_Star.ordinal()] = 62;
		} catch (NoSuchFieldError e) {}
        
		try {
			motionPathMap[MotionPathType.Swoosh.ordinal()] = 63;
		} catch (NoSuchFieldError e) {}
        
		try {
			motionPathMap[MotionPathType.Vertical_Figure_8.ordinal()] = 64;
		} catch (NoSuchFieldError e) {}
        
		try {
			// Custom_Path holds the highest motion value, 65. Any reader that expects the range 1
			// to 65 relies on this entry staying last.
			motionPathMap[MotionPathType.Custom_Path.ordinal()] = 65;
		} catch (NoSuchFieldError e) {}
        
		// The allocation has to come before any write below. Java's definite-assignment rules
		// reject writing through a blank final field before it is assigned, and assigning it twice
		// also fails to compile.
		exitEffectMap = new int [ExitEffect.values().length];
      	try {
			// Exit effects get 1 to 52 in listing order. Blind is 1 here but 2 in the entrance
			// table, because the entrance list starts with Appear.
			exitEffectMap[ExitEffect.Blind.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
      	
     	try {
			exitEffectMap[ExitEffect.Box.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
       
		try {
			exitEffectMap[ExitEffect.Checkerboard.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
      
		try {
			exitEffectMap[ExitEffect.Circle.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
       
		try {
			exitEffectMap[ExitEffect.Crawl_Out.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
        
		try {
			exitEffectMap[ExitEffect.Diamond.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
       
		try {
			// Disappear has no same-named counterpart in the entrance list. From Dissolve_Out
			// onward, many paired exit and entrance effects share numbers (Fly_Out and Fly_In are
			// both 10), but not all do.
			exitEffectMap[ExitEffect.Disappear.ordinal()] = 7;
		} catch (NoSuchFieldError e) {}
        
		try {
			exitEffectMap[ExitEffect.Dissolve_Out.ordinal()] = 8;
		} catch (NoSuchFieldError e) {}
        
		try {
			exitEffectMap[ExitEffect.Flash_Once.ordinal()] = 9;
		} catch (NoSuchFieldError e) {}
        
		try {
			exitEffectMap[ExitEffect.Fly_Out.ordinal()] = 10;
		} catch (NoSuchFieldError e) {}
       
		try {
			exitEffectMap[ExitEffect.Peek_Out.ordinal()] = 11;
		} catch (NoSuchFieldError e) {}
      
		try {
			exitEffectMap[ExitEffect.Plus.ordinal()] = 12;
		} catch (NoSuchFieldError e) {}
      
		try {
			exitEffectMap[ExitEffect.Random_Bars.ordinal()] = 13;
		} catch (NoSuchFieldError e) {}
       
		try {
			exitEffectMap[ExitEffect.Random_Effects.ordinal()] = 14;
		} catch (NoSuchFieldError e) {}
      
		try {
			exitEffectMap[ExitEffect.Split.ordinal()] = 15;
		} catch (NoSuchFieldError e) {}
        
		try {
			exitEffectMap[ExitEffect.Strips.ordinal()] = 16;
		} catch (NoSuchFieldError e) {}
      	// Wedge follows Strips directly and continues the sequence at 17. The missing blank line
      	// does not change how this write is handled.
      	try {
			exitEffectMap[ExitEffect.Wedge.ordinal()] = 17;
		} catch (NoSuchFieldError e) {}
      	
     	try {
			exitEffectMap[ExitEffect.Wheel.ordinal()] = 18;
		} catch (NoSuchFieldError e) {}
       
		try {
			exitEffectMap[ExitEffect.Wipe.ordinal()] = 19;
		} catch (NoSuchFieldError e) {}
      
		try {
			// Contract is 20, the same value Expand gets in the entrance table. Tables are
			// independent, so equal values across tables are allowed.
			exitEffectMap[ExitEffect.Contract.ordinal()] = 20;
		} catch (NoSuchFieldError e) {}
       
		try {
			exitEffectMap[ExitEffect.Fade.ordinal()] = 21;
		} catch (NoSuchFieldError e) {}
        
		try {
			exitEffectMap[ExitEffect.Faded_Swivel.ordinal()] = 22;
		} catch (NoSuchFieldError e) {}
      
		try {
			exitEffectMap[ExitEffect.Faded_Zoom.ordinal()] = 23;
		} catch (NoSuchFieldError e) {}
        
		try {
			exitEffectMap[ExitEffect.Ascend.ordinal()] = 24;
		} catch (NoSuchFieldError e) {}
       
		try {
			exitEffectMap[ExitEffect.Center_Revolve.ordinal()] = 25;
		} catch (NoSuchFieldError e) {}
       
		try {
			exitEffectMap[ExitEffect.Collapse.ordinal()] = 26;
		} catch (NoSuchFieldError e) {}
       
		try {
			// Color_Typewriter is 27 here but 26 in the entrance table, where Compress takes 27.
			// This is one place where the paired exit and entrance numbering diverges.
			exitEffectMap[ExitEffect.Color_Typewriter.ordinal()] = 27;
		} catch (NoSuchFieldError e) {}
       
		try {
			exitEffectMap[ExitEffect.Descend.ordinal()] = 28;
		} catch (NoSuchFieldError e) {}
        
		try {
			exitEffectMap[ExitEffect.Ease_Out.ordinal()] = 29;
		} catch (NoSuchFieldError e) {}
        
		try {
			exitEffectMap[ExitEffect.Grow_Turn.ordinal()] = 30;
		} catch (NoSuchFieldError e) {}
        
		try {
			exitEffectMap[ExitEffect.Sink_Down.ordinal()] = 31;
		} catch (NoSuchFieldError e) {}
       
		try {
			exitEffectMap[ExitEffect.Spinner.ordinal()] = 32;
		} catch (NoSuchFieldError e) {}
        
		try {
			exitEffectMap[ExitEffect.Stretchy.ordinal()] = 33;
		} catch (NoSuchFieldError e) {}
       
		try {
			exitEffectMap[ExitEffect.Unfold.ordinal()] = 34;
		} catch (NoSuchFieldError e) {}
       
		try {
			exitEffectMap[ExitEffect.Zoom.ordinal()] = 35;
		} catch (NoSuchFieldError e) {}
       
		try {
			exitEffectMap[ExitEffect.Boomerang.ordinal()] = 36;
		} catch (NoSuchFieldError e) {}
       
		try {
			// Bounce is 37 in both the exit and entrance tables. That match holds only because
			// both lists place it at the same position.
			exitEffectMap[ExitEffect.Bounce.ordinal()] = 37;
		} catch (NoSuchFieldError e) {}
       
		try {
			exitEffectMap[ExitEffect.Credits.ordinal()] = 38;
		} catch (NoSuchFieldError e) {}
       
		try {
			exitEffectMap[ExitEffect.Curve_Down.ordinal()] = 39;
		} catch (NoSuchFieldError e) {}
       
		try {
			exitEffectMap[ExitEffect.Flip.ordinal()] = 40;
		} catch (NoSuchFieldError e) {}
       
		try {
			exitEffectMap[ExitEffect.Float.ordinal()] = 41;
		} catch (NoSuchFieldError e) {}
       
		try {
			exitEffectMap[ExitEffect.Fold.ordinal()] = 42;
		} catch (NoSuchFieldError e) {}
       
		try {
			exitEffectMap[ExitEffect.Glide.ordinal()] = 43;
		} catch (NoSuchFieldError e) {}
       
		try {
			exitEffectMap[ExitEffect.Light_Speed.ordinal()] = 44;
		} catch (NoSuchFieldError e) {}
       
		try {
			exitEffectMap[ExitEffect.Magnify.ordinal()] = 45;
		} catch (NoSuchFieldError e) {}
       
		try {
			exitEffectMap[ExitEffect.Pinwheel.ordinal()] = 46;
		} catch (NoSuchFieldError e) {}
       
		try {
			exitEffectMap[ExitEffect.Sling.ordinal()] = 47;
		} catch (NoSuchFieldError e) {}
       
		try {
			exitEffectMap[ExitEffect.Spiral_Out.ordinal()] = 48;
		} catch (NoSuchFieldError e) {}
        
		try {
			exitEffectMap[ExitEffect.Swish.ordinal()] = 49;
		} catch (NoSuchFieldError e) {}
        
		try {
			exitEffectMap[ExitEffect.Swivel.ordinal()] = 50;
		} catch (NoSuchFieldError e) {}
       
		try {
			exitEffectMap[ExitEffect.Thread.ordinal()] = 51;
		} catch (NoSuchFieldError e) {}
        
		try {
			// Whip closes the exit table at 52. Constants added to ExitEffect without a write here
			// read 0.
			exitEffectMap[ExitEffect.Whip.ordinal()] = 52;
		} catch (NoSuchFieldError e) {}
        
		// Allocated after the exit table and before the entrance table. No table reads another, so
		// these blocks can be reordered as long as each allocation stays ahead of its own writes.
		emphasisEffectMap = new int [EmphasisEffect.values().length];
        try {
			// Emphasis effects take 1 to 31 in listing order. The Change_ entries occupy 1 to 6.
			emphasisEffectMap[EmphasisEffect.Change_Fill_Color.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
      	
     	try {
			emphasisEffectMap[EmphasisEffect.Change_Font.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
       
		try {
			emphasisEffectMap[EmphasisEffect.Change_Font_Color.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
      
		try {
			emphasisEffectMap[EmphasisEffect.Change_Font_Size.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
       
		try {
			emphasisEffectMap[EmphasisEffect.Change_Font_Style.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
        
		try {
			emphasisEffectMap[EmphasisEffect.Change_Line_Color.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
        
		try {
			// Grow_Shrink is 7. Values depend only on order in this list, so inserting an entry
			// above it would renumber it and every entry after it.
			emphasisEffectMap[EmphasisEffect.Grow_Shrink.ordinal()] = 7;
		} catch (NoSuchFieldError e) {}
       
		try {
			emphasisEffectMap[EmphasisEffect.Spin.ordinal()] = 8;
		} catch (NoSuchFieldError e) {}
        
		try {
			emphasisEffectMap[EmphasisEffect.Transparency.ordinal()] = 9;
		} catch (NoSuchFieldError e) {}
       
		try {
			emphasisEffectMap[EmphasisEffect.Bold_Flash.ordinal()] = 10;
		} catch (NoSuchFieldError e) {}
      
		try {
			emphasisEffectMap[EmphasisEffect.Brush_On_Color.ordinal()] = 11;
		} catch (NoSuchFieldError e) {}
       
		try {
			emphasisEffectMap[EmphasisEffect.Brush_On_Underline.ordinal()] = 12;
		} catch (NoSuchFieldError e) {}
		
		try {
			emphasisEffectMap[EmphasisEffect.Color_Blend.ordinal()] = 13;
		} catch (NoSuchFieldError e) {}
		
		try {
			emphasisEffectMap[EmphasisEffect.Color_Wave.ordinal()] = 14;
		} catch (NoSuchFieldError e) {}
		
		try {
			emphasisEffectMap[EmphasisEffect.Complementary_Color.ordinal()] = 15;
		} catch (NoSuchFieldError e) {}
		
		try {
			emphasisEffectMap[EmphasisEffect.Complementary_Color_2.ordinal()] = 16;
		} catch (NoSuchFieldError e) {}
		
		try {
			emphasisEffectMap[EmphasisEffect.Contrasting_Color.ordinal()] = 17;
		} catch (NoSuchFieldError e) {}
		
		try {
			emphasisEffectMap[EmphasisEffect.Darken.ordinal()] = 18;
		} catch (NoSuchFieldError e) {}
		
		try {
			emphasisEffectMap[EmphasisEffect.Desaturate.ordinal()] = 19;
		} catch (NoSuchFieldError e) {}
		
		try {
			// Flash_Bulb is 20 here. The similarly named Flash_Once constants in the exit and
			// entrance tables get 9, and each lives in its own array.
			emphasisEffectMap[EmphasisEffect.Flash_Bulb.ordinal()] = 20;
		} catch (NoSuchFieldError e) {}
		
		try {
			emphasisEffectMap[EmphasisEffect.Lighten.ordinal()] = 21;
		} catch (NoSuchFieldError e) {}
		
		try {
			emphasisEffectMap[EmphasisEffect.Vertical_Highlight.ordinal()] = 22;
		} catch (NoSuchFieldError e) {}
		
		try {
			emphasisEffectMap[EmphasisEffect.Flicker.ordinal()] = 23;
		} catch (NoSuchFieldError e) {}
		
		try {
			emphasisEffectMap[EmphasisEffect.Grow_With_Color.ordinal()] = 24;
		} catch (NoSuchFieldError e) {}
		
		try {
			emphasisEffectMap[EmphasisEffect.Shimmer.ordinal()] = 25;
		} catch (NoSuchFieldError e) {}
		
		try {
			emphasisEffectMap[EmphasisEffect.Teeter.ordinal()] = 26;
		} catch (NoSuchFieldError e) {}
		
		try {
			emphasisEffectMap[EmphasisEffect.Blast.ordinal()] = 27;
		} catch (NoSuchFieldError e) {}
		
		try {
			emphasisEffectMap[EmphasisEffect.Blink.ordinal()] = 28;
		} catch (NoSuchFieldError e) {}
		
		try {
			emphasisEffectMap[EmphasisEffect.Bold_Reveal.ordinal()] = 29;
		} catch (NoSuchFieldError e) {}
		
		try {
			emphasisEffectMap[EmphasisEffect.Style_Emphasis.ordinal()] = 30;
		} catch (NoSuchFieldError e) {}
		
		try {
			// Wave ends the emphasis table at 31. MotionPathType.Wave is a different constant in a
			// different enum and gets 47 in motionPathMap.
			emphasisEffectMap[EmphasisEffect.Wave.ordinal()] = 31;
		} catch (NoSuchFieldError e) {}
		
		
		// Allocated last. Until this assignment completes, the class is still initializing and
		// other threads wait for initialization to finish before reading any of the tables.
		entranceEffectMap = new int [EntranceEffect.values().length];
		 	try {
			// Appear is 1 and shifts the opening entries by one compared with the exit table: Box
			// is 3 here and 2 there.
			entranceEffectMap[EntranceEffect.Appear.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
      	
     	try {
			entranceEffectMap[EntranceEffect.Blind.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
       
		try {
			entranceEffectMap[EntranceEffect.Box.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
      
		try {
			entranceEffectMap[EntranceEffect.Checkerboard.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
       
		try {
			entranceEffectMap[EntranceEffect.Circle.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
        
		try {
			entranceEffectMap[EntranceEffect.Crawl_In.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
       
		try {
			entranceEffectMap[EntranceEffect.Diamond.ordinal()] = 7;
		} catch (NoSuchFieldError e) {}
        
		try {
			// From Dissolve_In onward, most entries share values with their exit counterparts. For
			// example, Dissolve_In and Dissolve_Out are both 8.
			entranceEffectMap[EntranceEffect.Dissolve_In.ordinal()] = 8;
		} catch (NoSuchFieldError e) {}
        
		try {
			entranceEffectMap[EntranceEffect.Flash_Once.ordinal()] = 9;
		} catch (NoSuchFieldError e) {}
        
		try {
			entranceEffectMap[EntranceEffect.Fly_In.ordinal()] = 10;
		} catch (NoSuchFieldError e) {}
       
		try {
			entranceEffectMap[EntranceEffect.Peek_In.ordinal()] = 11;
		} catch (NoSuchFieldError e) {}
      
		try {
			entranceEffectMap[EntranceEffect.Plus.ordinal()] = 12;
		} catch (NoSuchFieldError e) {}
      
		try {
			entranceEffectMap[EntranceEffect.Random_Bars.ordinal()] = 13;
		} catch (NoSuchFieldError e) {}
       
		try {
			entranceEffectMap[EntranceEffect.Random_Effects.ordinal()] = 14;
		} catch (NoSuchFieldError e) {}
      
		try {
			entranceEffectMap[EntranceEffect.Split.ordinal()] = 15;
		} catch (NoSuchFieldError e) {}
        
		try {
			// Stripe takes 16, the slot Strips holds in the exit table. Numbers pair by position,
			// not by matching names.
			entranceEffectMap[EntranceEffect.Stripe.ordinal()] = 16;
		} catch (NoSuchFieldError e) {}
      	try {
			entranceEffectMap[EntranceEffect.Wedge.ordinal()] = 17;
		} catch (NoSuchFieldError e) {}
      	
     	try {
			entranceEffectMap[EntranceEffect.Wheel.ordinal()] = 18;
		} catch (NoSuchFieldError e) {}
       
		try {
			entranceEffectMap[EntranceEffect.Wipe.ordinal()] = 19;
		} catch (NoSuchFieldError e) {}
      
		try {
			entranceEffectMap[EntranceEffect.Expand.ordinal()] = 20;
		} catch (NoSuchFieldError e) {}
       
		try {
			entranceEffectMap[EntranceEffect.Fade.ordinal()] = 21;
		} catch (NoSuchFieldError e) {}
        
		try {
			entranceEffectMap[EntranceEffect.Faded_Swivel.ordinal()] = 22;
		} catch (NoSuchFieldError e) {}
      
		try {
			entranceEffectMap[EntranceEffect.Faded_Zoom.ordinal()] = 23;
		} catch (NoSuchFieldError e) {}
        
		try {
			entranceEffectMap[EntranceEffect.Ascend.ordinal()] = 24;
		} catch (NoSuchFieldError e) {}
       
		try {
			entranceEffectMap[EntranceEffect.Center_Revolve.ordinal()] = 25;
		} catch (NoSuchFieldError e) {}
       
		try {
			// Color_Typewriter is 26 and Compress is 27, the reverse of the exit table's
			// arrangement around these slots.
			entranceEffectMap[EntranceEffect.Color_Typewriter.ordinal()] = 26;
		} catch (NoSuchFieldError e) {}
       
		try {
			entranceEffectMap[EntranceEffect.Compress.ordinal()] = 27;
		} catch (NoSuchFieldError e) {}
       
		try {
			entranceEffectMap[EntranceEffect.Descend.ordinal()] = 28;
		} catch (NoSuchFieldError e) {}
        
		try {
			entranceEffectMap[EntranceEffect.Ease_In.ordinal()] = 29;
		} catch (NoSuchFieldError e) {}
        
		try {
			entranceEffectMap[EntranceEffect.Grow_Turn.ordinal()] = 30;
		} catch (NoSuchFieldError e) {}
        
		try {
			entranceEffectMap[EntranceEffect.Rise_Up.ordinal()] = 31;
		} catch (NoSuchFieldError e) {}
       
		try {
			entranceEffectMap[EntranceEffect.Spinner.ordinal()] = 32;
		} catch (NoSuchFieldError e) {}
        
		try {
			entranceEffectMap[EntranceEffect.Stretch.ordinal()] = 33;
		} catch (NoSuchFieldError e) {}
       
		try {
			entranceEffectMap[EntranceEffect.Unfold.ordinal()] = 34;
		} catch (NoSuchFieldError e) {}
       
		try {
			entranceEffectMap[EntranceEffect.Zoom.ordinal()] = 35;
		} catch (NoSuchFieldError e) {}
       
		try {
			entranceEffectMap[EntranceEffect.Boomerang.ordinal()] = 36;
		} catch (NoSuchFieldError e) {}
       
		try {
			entranceEffectMap[EntranceEffect.Bounce.ordinal()] = 37;
		} catch (NoSuchFieldError e) {}
       
		try {
			entranceEffectMap[EntranceEffect.Credits.ordinal()] = 38;
		} catch (NoSuchFieldError e) {}
       
		try {
			// Curve_Up is 39, paired by position with Curve_Down in the exit table.
			entranceEffectMap[EntranceEffect.Curve_Up.ordinal()] = 39;
		} catch (NoSuchFieldError e) {}
       
		try {
			entranceEffectMap[EntranceEffect.Flip.ordinal()] = 40;
		} catch (NoSuchFieldError e) {}
       
		try {
			entranceEffectMap[EntranceEffect.Float.ordinal()] = 41;
		} catch (NoSuchFieldError e) {}
       
		try {
			entranceEffectMap[EntranceEffect.Fold.ordinal()] = 42;
		} catch (NoSuchFieldError e) {}
       
		try {
			entranceEffectMap[EntranceEffect.Glide.ordinal()] = 43;
		} catch (NoSuchFieldError e) {}
       
		try {
			entranceEffectMap[EntranceEffect.Light_Speed.ordinal()] = 44;
		} catch (NoSuchFieldError e) {}
       
		try {
			entranceEffectMap[EntranceEffect.Magnify.ordinal()] = 45;
		} catch (NoSuchFieldError e) {}
       
		try {
			entranceEffectMap[EntranceEffect.Pinwheel.ordinal()] = 46;
		} catch (NoSuchFieldError e) {}
       
		try {
			entranceEffectMap[EntranceEffect.Sling.ordinal()] = 47;
		} catch (NoSuchFieldError e) {}
       
		try {
			// Spiral_In is 48, matching Spiral_Out in the exit table.
			entranceEffectMap[EntranceEffect.Spiral_In.ordinal()] = 48;
		} catch (NoSuchFieldError e) {}
        
		try {
			entranceEffectMap[EntranceEffect.Swish.ordinal()] = 49;
		} catch (NoSuchFieldError e) {}
        
		try {
			entranceEffectMap[EntranceEffect.Swivel.ordinal()] = 50;
		} catch (NoSuchFieldError e) {}
       
		try {
			entranceEffectMap[EntranceEffect.Thread.ordinal()] = 51;
		} catch (NoSuchFieldError e) {}
        
		try {
			// Whip closes the entrance table at 52, the same highest value as the exit table.
			entranceEffectMap[EntranceEffect.Whip.ordinal()] = 52;
		} catch (NoSuchFieldError e) {}
			
	}

    
}
