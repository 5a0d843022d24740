/*
 * Turns one animation preset into a CTTLTimeNodeParallel by handing the SlideTimingContext and
 * TimingTreeBuilder to a preset-specific builder. The four create methods all read
 * context.getPresetId(), but each decodes it through its own enum: entrance, emphasis, exit or
 * motion path. The same id can therefore pick a different effect depending on which method is
 * called, so the caller has to choose the method that matches the effect's class. Motion paths
 * differ from the other three: they pass a fixed path string, or the context's value, to one
 * shared builder in PathTimingNodeFactory. Any constant without a case gives null. The last two
 * methods forward their arguments unchanged to SlideTimingNodeFactory2 and
 * SlideTimingNodeFactory3.
 */
package com.tf.showviewer.filter.slidetiming.factory;

import com.tf.drawing.util.IdMap;
import com.tf.showviewer.doc.anim.CTTLTimeNodeParallel;
import com.tf.showviewer.doc.anim.CTTimeNodeList;
import com.tf.showviewer.doc.drawingmodel.MediaAutoShape;
import com.tf.showviewer.filter.slidetiming.SlideTimingContext;
import com.tf.showviewer.filter.slidetiming.TimingTreeBuilder;
import com.tf.showviewer.filter.slidetiming.type.EmphasisEffect;
import com.tf.showviewer.filter.slidetiming.type.EntranceEffect;
import com.tf.showviewer.filter.slidetiming.type.ExitEffect;
import com.tf.showviewer.filter.slidetiming.type.MotionPathType;

/**
 * Declares no fields, and every method is static. The context and the TimingTreeBuilder reach the
 * chosen builder exactly as passed, so any state a builder changes lives in those two objects and
 * not in this class.
 */
public class SlideTimingNodeFactory {

   /**
    * Does nothing. No method needs an instance, and an instance carries no state of its own.
    */
   public SlideTimingNodeFactory() {
   }

   /**
    * Maps the context's effect type through EntranceEffect to a preset builder. Some constant
    * names differ from their builder names, such as Spinner to spin, Swivel to pulse and Swish to
    * swing. The switch decides which builder runs, so renaming a builder or a constant means
    * changing the matching case here too. Any constant without a case returns null.
    */
   public static CTTLTimeNodeParallel createEntranceNode(SlideTimingContext context, TimingTreeBuilder timingFactory) {
      // This switch has no case null. If EntranceEffect.fromValue returned null, Java would throw
      // NullPointerException here instead of reaching default, so default covers only non-null
      // constants that have no case.
      return switch (EntranceEffect.fromValue(context.getPresetId())) {
         // Appear and Flash_Once, below, go to different builders: buildVisibilitySet here and
         // buildDelayedAppear there. Changing one leaves the other effect as it is.
         case Appear -> PresetAnimationFactory.buildVisibilitySet(context, timingFactory);
         // Blind, Box, Checkerboard, Circle and Diamond also exist as exit constants. Those route
         // to AnimationTimingNodeFactory's blinds2, box2, checkerboard2, circle2 and diamond2, so
         // the builders here affect only the entrance forms.
         case Blind -> PresetAnimationFactory.buildBlindsEffect(context, timingFactory);
         case Box -> PresetAnimationFactory.buildBoxEffect(context, timingFactory);
         case Checkerboard -> PresetAnimationFactory.buildCheckerboardEffect(context, timingFactory);
         case Circle -> PresetAnimationFactory.buildCircleEffect(context, timingFactory);
         // The same constant name is handled differently in each enum. Entrance Spinner builds
         // through buildSpinEffect, exit Spinner through buildFadeEffect, and emphasis Spin
         // through rotationAngle.
         case Spinner -> PresetAnimationFactory.buildSpinEffect(context, timingFactory);
         case Diamond -> PresetAnimationFactory.buildDiamondEffect(context, timingFactory);
         case Dissolve_In -> PresetAnimationFactory.buildDissolveEffect(context, timingFactory);
         // Fade uses fadeIn, but Expand and Float reach their own fade-named builders, expandFade
         // and fadeScale. They are separate methods, so editing fadeIn changes only Fade.
         case Fade -> PresetAnimationFactory.fadeIn(context, timingFactory);
         // This fadeScale belongs to PresetAnimationFactory. Emphasis Flash_Bulb calls a method of
         // the same name on PresetEffectFactory, which is a different builder.
         case Float -> PresetAnimationFactory.fadeScale(context, timingFactory);
         // Ease_In and Fly_In, below, reach two different fly-in builders: createFlyInEffect and
         // createFlyInParallel.
         case Ease_In -> PresetAnimationFactory.createFlyInEffect(context, timingFactory);
         case Fold -> PresetAnimationFactory.createGrowEffect(context, timingFactory);
         case Plus -> PresetAnimationFactory.buildPlusEffect(context, timingFactory);
         case Random_Bars -> PresetAnimationFactory.buildRandomBarEffect(context, timingFactory);
         // Random_Effects is bound to one fixed builder, buildAnimateValue. The switch itself
         // makes no random choice among effects.
         case Random_Effects -> PresetAnimationFactory.buildAnimateValue(context, timingFactory);
         case Swish -> PresetAnimationFactory.createSwingEffect(context, timingFactory);
         case Peek_In -> PresetAnimationFactory.buildSlideEffect(context, timingFactory);
         case Stripe -> PresetAnimationFactory.buildStripsEffect(context, timingFactory);
         case Swivel -> PresetAnimationFactory.createPulseParallel(context, timingFactory);
         // Several wipe-named builders are reached from one constant each: Wipe uses wipeEffect,
         // Unfold uses buildWipeEffect, Stretch uses createWipeParallel, Bounce uses
         // buildWipeScaleEffect and Glide uses growWipe.
         case Wheel -> PresetAnimationFactory.wheelEffect(context, timingFactory);
         case Wipe -> PresetAnimationFactory.wipeEffect(context, timingFactory);
         // Expand has no exit constant of the same name in ExitEffect's cases. Its nearest exit
         // cases, Contract and Collapse, use unrelated AnimationTimingNodeFactory builders.
         case Expand -> PresetAnimationFactory.expandFade(context, timingFactory);
         case Faded_Swivel -> PresetAnimationFactory.createWaveEffect(context, timingFactory);
         case Faded_Zoom -> PresetAnimationFactory.growFromZero(context, timingFactory);
         case Ascend -> PresetAnimationFactory.dropInFade(context, timingFactory);
         // Center_Revolve builds through arcMotion here. Exit Center_Revolve goes to
         // createBounceEffect, so the two directions share no builder.
         case Center_Revolve -> PresetAnimationFactory.arcMotion(context, timingFactory);
         case Compress -> PresetAnimationFactory.zoomInFade(context, timingFactory);
         case Descend -> PresetAnimationFactory.buildSlideInEffect(context, timingFactory);
         case Fly_In -> PresetAnimationFactory.createFlyInParallel(context, timingFactory);
         // Builder names do not follow the constants here. Grow_Turn uses buildEntranceEffect,
         // Whip uses growTurn, and Fold uses createGrowEffect. The case list alone decides which
         // one runs.
         case Grow_Turn -> PresetAnimationFactory.buildEntranceEffect(context, timingFactory);
         case Rise_Up -> PresetAnimationFactory.buildDropEffect(context, timingFactory);
         case Stretch -> PresetAnimationFactory.createWipeParallel(context, timingFactory);
         // Four zoom-related entrance constants use four separate builders: Zoom uses
         // createZoomParallel, Faded_Zoom uses growFromZero, Compress uses zoomInFade and Pinwheel
         // uses zoomSpin.
         case Zoom -> PresetAnimationFactory.createZoomParallel(context, timingFactory);
         // Boomerang and Flip, below, reach two different grow-and-spin builders:
         // createGrowAndSpinEffect and buildGrowSpinEffect.
         case Boomerang -> PresetAnimationFactory.createGrowAndSpinEffect(context, timingFactory);
         case Bounce -> PresetAnimationFactory.buildWipeScaleEffect(context, timingFactory);
         case Credits -> PresetAnimationFactory.buildSlideMoveEffect(context, timingFactory);
         case Curve_Up -> PresetAnimationFactory.buildScaleMotionEffect(context, timingFactory);
         case Flip -> PresetAnimationFactory.buildGrowSpinEffect(context, timingFactory);
         case Glide -> PresetAnimationFactory.growWipe(context, timingFactory);
         case Light_Speed -> PresetAnimationFactory.floatShear(context, timingFactory);
         // Magnify and Swivel reach two separate pulse builders, createPulseEffect and
         // createPulseParallel.
         case Magnify -> PresetAnimationFactory.createPulseEffect(context, timingFactory);
         case Pinwheel -> PresetAnimationFactory.zoomSpin(context, timingFactory);
         case Sling -> PresetAnimationFactory.buildSpinFadeEffect(context, timingFactory);
         // Spiral_In has its own builder, createCircleEntranceNode, which is separate from
         // buildCircleEffect used by Circle.
         case Spiral_In -> PresetAnimationFactory.createCircleEntranceNode(context, timingFactory);
         case Color_Typewriter -> PresetAnimationFactory.createColorFlashEffect(context, timingFactory);
         // Thread calls PresetAnimationFactory.stretch, while the Stretch constant uses
         // createWipeParallel. Exit Magnify calls a different stretch, on
         // AnimationTimingNodeFactory.
         case Thread -> PresetAnimationFactory.stretch(context, timingFactory);
         case Unfold -> PresetAnimationFactory.buildWipeEffect(context, timingFactory);
         case Whip -> PresetAnimationFactory.growTurn(context, timingFactory);
         case Wedge -> PresetAnimationFactory.wedgeEffect(context, timingFactory);
         // Split uses buildBarnEffect here. Exit Split uses
         // AnimationTimingNodeFactory.buildBarnNode instead.
         case Split -> PresetAnimationFactory.buildBarnEffect(context, timingFactory);
         case Flash_Once -> PresetAnimationFactory.buildDelayedAppear(context, timingFactory);
         // Crawl_In is the last of the 52 entrance constants listed; exit Crawl_Out maps to the
         // zoom builder.
         case Crawl_In -> PresetAnimationFactory.buildCrawlInEffect(context, timingFactory);
         // Any EntranceEffect constant not named above produces null and no node, so callers must
         // check for null before adding the result to a timing tree.
         default -> null;
      };
   }

   /**
    * Maps the context's preset id through EmphasisEffect to a PresetEffectFactory builder and
    * returns that builder's node. Constants without a case return null. Thirty-one constants are
    * listed, and six of them share hueShift.
    */
   public static CTTLTimeNodeParallel createEmphasisNode(SlideTimingContext context, TimingTreeBuilder timingFactory) {
      // Like the entrance switch, this one has no case null, so a null from
      // EmphasisEffect.fromValue throws NullPointerException rather than reaching default.
      return switch (EmphasisEffect.fromValue(context.getPresetId())) {
         // Bold_Flash and Bold_Reveal reach two separate builders, boldToggle and boldText.
         case Bold_Flash -> PresetEffectFactory.boldToggle(context, timingFactory);
         // Four fill-colour cases each have their own builder: Brush_On_Color uses fillColorSet,
         // Color_Blend uses colorFillSet, Flicker uses fillColorSetDelayed and Change_Fill_Color
         // uses fillColorOnly. Editing one does not affect the others.
         case Brush_On_Color -> PresetEffectFactory.fillColorSet(context, timingFactory);
         case Bold_Reveal -> PresetEffectFactory.boldText(context, timingFactory);
         case Brush_On_Underline -> PresetEffectFactory.underlineSet(context, timingFactory);
         case Change_Font_Style -> PresetEffectFactory.fontStyleFlags(context, timingFactory);
         case Grow_Shrink -> PresetEffectFactory.scaleGrowShrink(context, timingFactory);
         // Spin builds through rotationAngle, which is unrelated to entrance Spinner's
         // buildSpinEffect.
         case Spin -> PresetEffectFactory.rotationAngle(context, timingFactory);
         // Change_Font_Size uses fontSizeGrow, while Grow_With_Color uses a separate builder,
         // colorPulseFontSize.
         case Change_Font_Size -> PresetEffectFactory.fontSizeGrow(context, timingFactory);
         case Color_Blend -> PresetEffectFactory.colorFillSet(context, timingFactory);
         case Change_Line_Color -> PresetEffectFactory.strokeColorSet(context, timingFactory);
         case Flicker -> PresetEffectFactory.fillColorSetDelayed(context, timingFactory);
         // This fadeScale is PresetEffectFactory's method, not the
         // PresetAnimationFactory.fadeScale used by entrance Float.
         case Flash_Bulb -> PresetEffectFactory.fadeScale(context, timingFactory);
         // Change_Font_Color goes to colorSpin. The case line, not the builder's name, decides
         // this mapping.
         case Change_Font_Color -> PresetEffectFactory.colorSpin(context, timingFactory);
         // Color_Wave uses colorScaleStretch and Blast uses colorScaleBounce. They are two
         // distinct builders.
         case Color_Wave -> PresetEffectFactory.colorScaleStretch(context, timingFactory);
         // Five emphasis constants share this builder, and Lighten below uses it too. A
         // change to hueShift affects all six.
         case Complementary_Color, Complementary_Color_2, Contrasting_Color, Darken, Desaturate -> PresetEffectFactory.hueShift(context, timingFactory);
         case Blast -> PresetEffectFactory.colorScaleBounce(context, timingFactory);
         // This sits on its own case line. Folding Lighten into the grouped case above would not
         // change which builder runs.
         case Lighten -> PresetEffectFactory.hueShift(context, timingFactory);
         case Transparency -> PresetEffectFactory.opacityFade(context, timingFactory);
         // Blink uses visibilityToggle and has no tie to entrance Appear's buildVisibilitySet.
         case Blink -> PresetEffectFactory.visibilityToggle(context, timingFactory);
         case Change_Fill_Color -> PresetEffectFactory.fillColorOnly(context, timingFactory);
         case Vertical_Highlight -> PresetEffectFactory.colorFillPulse(context, timingFactory);
         case Change_Font -> PresetEffectFactory.fontFamilyChange(context, timingFactory);
         // EmphasisEffect.Wave builds through PresetEffectFactory.motionPath. It does not use the
         // Wave path string in createMotionPathNode, because the two Wave constants belong to
         // different enums.
         case Wave -> PresetEffectFactory.motionPath(context, timingFactory);
         case Grow_With_Color -> PresetEffectFactory.colorPulseFontSize(context, timingFactory);
         case Teeter -> PresetEffectFactory.colorRotateLoop(context, timingFactory);
         // Shimmer uses spinAndSlide, which is its only caller here.
         case Shimmer -> PresetEffectFactory.spinAndSlide(context, timingFactory);
         case Style_Emphasis -> PresetEffectFactory.textStyleSet(context, timingFactory);
         // Returns null for any EmphasisEffect constant not listed, so callers must be ready for
         // no node.
         default -> null;
      };
   }

   /**
    * Maps the context's effect type through ExitEffect to an AnimationTimingNodeFactory builder.
    * Exit builders are separate from the entrance ones even where the constant names match, such
    * as Blind, Box, Wipe and Zoom. Editing an entrance builder therefore does not change the exit
    * effect of the same name.
    */
   public static CTTLTimeNodeParallel createExitNode(SlideTimingContext context, TimingTreeBuilder timingFactory) {
      // Again no case null: a null from ExitEffect.fromValue throws NullPointerException here. The
      // same id read through EntranceEffect may name a different effect.
      return switch (ExitEffect.fromValue(context.getPresetId())) {
         // Boomerang uses spinOut and Grow_Turn uses createSpinOutEffect. These are two spin-out
         // builders, each with a single caller in this switch.
         case Boomerang -> AnimationTimingNodeFactory.spinOut(context, timingFactory);
         // The numbered builders, blinds2 through diamond2, are the exit counterparts. They sit in
         // a different class from the entrance builders, so the two sets can change independently.
         case Blind -> AnimationTimingNodeFactory.blinds2(context, timingFactory);
         case Box -> AnimationTimingNodeFactory.box2(context, timingFactory);
         case Checkerboard -> AnimationTimingNodeFactory.checkerboard2(context, timingFactory);
         case Circle -> AnimationTimingNodeFactory.circle2(context, timingFactory);
         case Faded_Swivel -> AnimationTimingNodeFactory.wave(context, timingFactory);
         case Diamond -> AnimationTimingNodeFactory.diamond2(context, timingFactory);
         // Disappear uses hide, and Flash_Once uses a builder named appear. Each name belongs to
         // one exit constant only.
         case Disappear -> AnimationTimingNodeFactory.hide(context, timingFactory);
         case Dissolve_Out -> AnimationTimingNodeFactory.dissolve(context, timingFactory);
         // Spinner reaches buildFadeEffect, while Fade further down reaches buildFadeNode. These
         // are two distinct fade builders.
         case Spinner -> AnimationTimingNodeFactory.buildFadeEffect(context, timingFactory);
         // Exit Credits uses buildWobbleEffect, while entrance Credits uses
         // PresetAnimationFactory.buildSlideMoveEffect.
         case Credits -> AnimationTimingNodeFactory.buildWobbleEffect(context, timingFactory);
         // Fly_Out and Light_Speed below call two different builders, so the two constants do not
         // give the same node.
         case Fly_Out -> AnimationTimingNodeFactory.buildMoveNode(context, timingFactory);
         // The builder called appear serves the exit constant Flash_Once, not any entrance case.
         case Flash_Once -> AnimationTimingNodeFactory.appear(context, timingFactory);
         case Glide -> AnimationTimingNodeFactory.buildShrinkAndFadeEffect(context, timingFactory);
         case Thread -> AnimationTimingNodeFactory.buildStretchAndFadeEffect(context, timingFactory);
         // Random_Effects is bound to one builder, buildShowNode, with no choice made in this
         // method.
         case Random_Effects -> AnimationTimingNodeFactory.buildShowNode(context, timingFactory);
         case Wedge -> AnimationTimingNodeFactory.buildWedgeNode(context, timingFactory);
         case Split -> AnimationTimingNodeFactory.buildBarnNode(context, timingFactory);
         case Plus -> AnimationTimingNodeFactory.buildPlusNode(context, timingFactory);
         case Random_Bars -> AnimationTimingNodeFactory.buildRandomBarNode(context, timingFactory);
         case Peek_Out -> AnimationTimingNodeFactory.buildSlideNode(context, timingFactory);
         case Strips -> AnimationTimingNodeFactory.buildStripsNode(context, timingFactory);
         // Fold uses flatten here, while entrance Fold uses createGrowEffect.
         case Fold -> AnimationTimingNodeFactory.flatten(context, timingFactory);
         case Wheel -> AnimationTimingNodeFactory.buildWheelNode(context, timingFactory);
         case Wipe -> AnimationTimingNodeFactory.buildWipeNode(context, timingFactory);
         // Crawl_Out uses AnimationTimingNodeFactory.zoom, which is separate from createZoomEffect
         // used by Zoom.
         case Crawl_Out -> AnimationTimingNodeFactory.zoom(context, timingFactory);
         case Fade -> AnimationTimingNodeFactory.buildFadeNode(context, timingFactory);
         case Bounce -> AnimationTimingNodeFactory.buildWipeDownEffect(context, timingFactory);
         // Float and Contract reach two different zoom-out builders: buildZoomOutEffect and
         // buildZoomOutNode.
         case Float -> AnimationTimingNodeFactory.buildZoomOutEffect(context, timingFactory);
         case Descend -> AnimationTimingNodeFactory.createFadeSlideOut(context, timingFactory);
         case Contract -> AnimationTimingNodeFactory.buildZoomOutNode(context, timingFactory);
         case Color_Typewriter -> AnimationTimingNodeFactory.changeColor(context, timingFactory);
         case Curve_Down -> AnimationTimingNodeFactory.buildMotionPathEffect(context, timingFactory);
         case Sling -> AnimationTimingNodeFactory.buildSpinAndFlyEffect(context, timingFactory);
         case Light_Speed -> AnimationTimingNodeFactory.buildXShearEffect(context, timingFactory);
         case Center_Revolve -> AnimationTimingNodeFactory.createBounceEffect(context, timingFactory);
         case Sink_Down -> AnimationTimingNodeFactory.createFadeBounceEffect(context, timingFactory);
         case Collapse -> AnimationTimingNodeFactory.createExpandEffect(context, timingFactory);
         // Magnify calls AnimationTimingNodeFactory.stretch, which is not the
         // PresetAnimationFactory.stretch used by entrance Thread.
         case Magnify -> AnimationTimingNodeFactory.stretch(context, timingFactory);
         case Ascend -> AnimationTimingNodeFactory.createFadeUpEffect(context, timingFactory);
         // Stretchy uses createFadeGrowEffect, and no other exit constant shares it.
         case Stretchy -> AnimationTimingNodeFactory.createFadeGrowEffect(context, timingFactory);
         case Ease_Out -> AnimationTimingNodeFactory.fadeMove(context, timingFactory);
         case Grow_Turn -> AnimationTimingNodeFactory.createSpinOutEffect(context, timingFactory);
         case Flip -> AnimationTimingNodeFactory.createSpinShrinkEffect(context, timingFactory);
         // Flip and Pinwheel reach two separate builders, createSpinShrinkEffect and
         // createSpinShrinkParallel.
         case Pinwheel -> AnimationTimingNodeFactory.createSpinShrinkParallel(context, timingFactory);
         case Spiral_Out -> AnimationTimingNodeFactory.createSpiralParallel(context, timingFactory);
         case Whip -> AnimationTimingNodeFactory.createRotateFadeParallel(context, timingFactory);
         case Swivel -> AnimationTimingNodeFactory.createSwingParallel(context, timingFactory);
         case Swish -> AnimationTimingNodeFactory.rotateDrop(context, timingFactory);
         // Zoom uses createZoomEffect and Faded_Zoom uses buildZoomInNode. Each is used once here.
         case Zoom -> AnimationTimingNodeFactory.createZoomEffect(context, timingFactory);
         case Faded_Zoom -> AnimationTimingNodeFactory.buildZoomInNode(context, timingFactory);
         case Unfold -> AnimationTimingNodeFactory.createFadeSlideEffect(context, timingFactory);
         // Returns null for any ExitEffect constant not listed. Fifty-two constants have cases.
         default -> null;
      };
   }

   /**
    * Picks a path for the preset and hands it to PathTimingNodeFactory.buildPathParallelNode
    * together with the context and builder. Every path comes from a fixed string, except
    * Custom_Path, which reads its path from the context. Unlisted constants return null.
    */
   public static CTTLTimeNodeParallel createMotionPathNode(SlideTimingContext context, TimingTreeBuilder timingFactory) {
      // Each fixed path begins with M 0 0. Custom_Path instead casts context.getValue() to String,
      // so a non-String value throws ClassCastException, and a null value is passed on as null.
      return switch (MotionPathType.fromValue(context.getPresetId())) {
         // The four tips are at (0,0), (0.125,-0.1664), (0.249,0) and (0.125,0.1664). The inner
         // corners lie at x 0.091 or 0.158 and y ±0.04526.
         case _4_Point_Star -> PathTimingNodeFactory.buildPathParallelNode(context, "M 0 0 L 0.091 -0.04526 L 0.125 -0.1664 L 0.158 -0.04526 L 0.249 0 L 0.158 0.04526 L 0.125 0.1664 L 0.091 0.04526 L 0 0 Z", timingFactory);
         // The outer tips (0.125,0.12114), (0.077,0.31682), (-0.077,0.31682) and (-0.125,0.12114),
         // plus the origin, are the same five corners as Pentagon below. Editing one shape's
         // numbers does not move the other.
         case _5_Point_Star -> PathTimingNodeFactory.buildPathParallelNode(context, "M 0 0 L 0.029 0.12114 L 0.125 0.12114 L 0.048 0.19568 L 0.077 0.31682 L 0 0.24227 L -0.077 0.31682 L -0.048 0.19568 L -0.125 0.12114 L -0.029 0.12114 L 0 0 Z", timingFactory);
         // The six tips are the origin, (±0.108,0.08253), (±0.108,0.24893) and (0,0.33279). The
         // inner corners lie at x ±0.036 and ±0.072.
         case _6_Point_Star -> PathTimingNodeFactory.buildPathParallelNode(context, "M 0 0 L 0.036 0.08253 L 0.108 0.08253 L 0.072 0.1664 L 0.108 0.24893 L 0.036 0.24893 L 0 0.33279 L -0.036 0.24893 L -0.108 0.24893 L -0.072 0.1664 L -0.108 0.08253 L -0.036 0.08253 L 0 0 Z", timingFactory);
         // The extents run x -0.037 to 0.213 and y -0.04925 to 0.28354. That gives a width of 0.25
         // and a height of 0.33279, matching Square's box.
         case _8_Point_Star -> PathTimingNodeFactory.buildPathParallelNode(context, "M 0 0 L 0.052 0 L 0.089 -0.04925 L 0.125 0 L 0.177 0 L 0.177 0.06922 L 0.213 0.11847 L 0.177 0.1664 L 0.177 0.23562 L 0.125 0.23562 L 0.089 0.28354 L 0.052 0.23562 L 0 0.23562 L 0 0.1664 L -0.037 0.11847 L 0 0.06922 L 0 0 Z", timingFactory);
         // Four curves pass through (0.125,0.1664), (0,0.33279) and (-0.125,0.1664). The loop
         // hangs below the start point, 0.25 wide and 0.33279 tall.
         case Circle -> PathTimingNodeFactory.buildPathParallelNode(context, "M 0 0 C 0.069 0 0.125 0.07455 0.125 0.1664 C 0.125 0.25825 0.069 0.33279 0 0.33279 C -0.069 0.33279 -0.125 0.25825 -0.125 0.1664 C -0.125 0.07455 -0.069 0 0 0 Z", timingFactory);
         // The outer arc bulges to x -0.169 and the inner arc to x -0.08. Both meet at the tips
         // (0,0) and (0,0.31016).
         case Crescent_Moon -> PathTimingNodeFactory.buildPathParallelNode(context, "M 0 0 C -0.014 -0.00666 -0.029 -0.01198 -0.044 -0.01198 C -0.114 -0.01198 -0.169 0.0639 -0.169 0.15575 C -0.169 0.24627 -0.114 0.32081 -0.044 0.32081 C -0.029 0.32081 -0.014 0.31682 0 0.31016 C -0.047 0.2862 -0.08 0.2263 -0.08 0.15575 C -0.08 0.08386 -0.047 0.02396 0 0 Z", timingFactory);
         // The corners are (0,0), (0.125,-0.11182), (0.25,0) and (0.125,0.11182), so the shape is
         // 0.25 wide and 0.22364 tall.
         case Diamond -> PathTimingNodeFactory.buildPathParallelNode(context, "M 0 0 L 0.125 -0.11182 L 0.25 0 L 0.125 0.11182 L 0 0 Z", timingFactory);
         // The apex is at the origin. The base runs from x -0.125 to 0.125 at y 0.28753.
         case Equal_Triangle -> PathTimingNodeFactory.buildPathParallelNode(context, "M 0 0 L 0.125 0.28753 L -0.125 0.28753 L 0 0 Z", timingFactory);
         // The curves peak at (0.125,-0.08253), meet at (0.25,0) and come back through
         // (0.125,0.08253).
         case Football -> PathTimingNodeFactory.buildPathParallelNode(context, "M 0 0 C 0.03 -0.05058 0.075 -0.08253 0.125 -0.08253 C 0.175 -0.08253 0.22 -0.05058 0.25 0 C 0.22 0.05058 0.175 0.08253 0.125 0.08253 C 0.075 0.08253 0.03 0.05058 0 0 Z", timingFactory);
         // The start point is the notch between the lobes. The lobes rise to y -0.05857 and widen
         // to x ±0.125, and the point sits at (0,0.24361).
         case Heart -> PathTimingNodeFactory.buildPathParallelNode(context, "M 0 0 C 0.012 -0.02396 0.033 -0.05857 0.058 -0.05857 C 0.095 -0.05857 0.125 -0.02263 0.125 0.02263 C 0.125 0.03727 0.122 0.05058 0.116 0.06257 C 0.117 0.06257 0 0.24227 0 0.24361 C 0 0.24227 -0.117 0.06257 -0.116 0.06257 C -0.122 0.05058 -0.125 0.03727 -0.125 0.02263 C -0.125 -0.02263 -0.095 -0.05857 -0.057 -0.05857 C -0.033 -0.05857 -0.012 -0.02396 0 0 Z", timingFactory);
         // The corners are (0,0), (0.125,0), (0.188,0.1451), (0.125,0.28887), (0,0.28887) and
         // (-0.063,0.1451). The top edge is 0.125 long.
         case Hexagon -> PathTimingNodeFactory.buildPathParallelNode(context, "M 0 0 L 0.125 0 L 0.188 0.1451 L 0.125 0.28887 L 0 0.28887 L -0.063 0.1451 L 0 0 Z", timingFactory);
         // The shape is 0.25 wide and spans y -0.09718 to 0.23562, a height of 0.3328. The start
         // point is the upper-left corner of its left edge.
         case Octagon -> PathTimingNodeFactory.buildPathParallelNode(context, "M 0 0 L 0.073 -0.09718 L 0.177 -0.09718 L 0.25 0 L 0.25 0.13844 L 0.177 0.23562 L 0.073 0.23562 L 0 0.13844 L 0 0 Z", timingFactory);
         // The top edge runs x 0 to 0.178. The bottom edge runs 0.072 to 0.25 at y 0.16107, so
         // 0.072 is the slant offset.
         case Parallelogram -> PathTimingNodeFactory.buildPathParallelNode(context, "M 0 0 L 0.178 0 L 0.25 0.16107 L 0.072 0.16107 L 0 0 Z", timingFactory);
         case Pentagon -> PathTimingNodeFactory.buildPathParallelNode(context, "M 0 0 L 0.125 0.12114 L 0.077 0.31682 L -0.077 0.31682 L -0.125 0.12114 L 0 0 Z", timingFactory);
         // The right angle is at the origin, with legs 0.19568 upward and 0.25 along x.
         case Right_Triangle -> PathTimingNodeFactory.buildPathParallelNode(context, "M 0 0 L 0 -0.19568 L 0.25 0 L 0 0 Z", timingFactory);
         // The box is 0.25 by 0.33279, the same lengths as the Right and Down moves.
         case Square -> PathTimingNodeFactory.buildPathParallelNode(context, "M 0 0 L 0.25 0 L 0.25 0.33279 L 0 0.33279 L 0 0 Z", timingFactory);
         // The right half is traced first and the left half mirrors it. The bottom is at
         // (0,0.33279), and the widest points, ±0.079, are at y 0.2263.
         case Teardrop -> PathTimingNodeFactory.buildPathParallelNode(context, "M 0 0 C 0.001 0.04526 0.011 0.08653 0.028 0.11315 C 0.028 0.11448 0.055 0.15042 0.055 0.14909 C 0.07 0.16906 0.079 0.19701 0.079 0.2263 C 0.079 0.28487 0.044 0.33146 0 0.33279 C -0.044 0.33146 -0.079 0.28487 -0.079 0.2263 C -0.079 0.19701 -0.07 0.16906 -0.055 0.14909 C -0.055 0.15042 -0.028 0.11448 -0.028 0.11315 C -0.011 0.08653 -0.001 0.04526 0 0 Z", timingFactory);
         // The top edge runs x 0 to 0.167. The bottom edge runs -0.04 to 0.21 at y 0.22231, so the
         // bottom is 0.25 wide.
         case Trapezoid -> PathTimingNodeFactory.buildPathParallelNode(context, "M 0 0 L 0.167 0 L 0.21 0.22231 L -0.04 0.22231 L 0 0 Z", timingFactory);
         // From Arc_Down through Zigzag the paths do not close with Z, so the object stops away
         // from where it started. Here it moves straight to (0.067,0.05325), dips to y 0.07188,
         // and ends at (0.25,0).
         case Arc_Down -> PathTimingNodeFactory.buildPathParallelNode(context, "M 0 0 L 0.067 0.05325 C 0.081 0.06523 0.102 0.07188 0.124 0.07188 C 0.149 0.07188 0.169 0.06523 0.183 0.05325 L 0.25 0 ", timingFactory);
         // The path bulges left to x -0.054 between the straight legs and ends at (0,0.33279).
         // Arc_Right flips only the x signs.
         case Arc_Left -> PathTimingNodeFactory.buildPathParallelNode(context, "M 0 0 L -0.04 0.08919 C -0.049 0.10783 -0.054 0.13578 -0.054 0.16507 C -0.054 0.19835 -0.049 0.22497 -0.04 0.24361 L 0 0.33279 E", timingFactory);
         case Arc_Right -> PathTimingNodeFactory.buildPathParallelNode(context, "M 0 0 L 0.04 0.08919 C 0.049 0.10783 0.054 0.13578 0.054 0.16507 C 0.054 0.19835 0.049 0.22497 0.04 0.24361 L 0 0.33279 E", timingFactory);
         // This is Arc_Down with y negated: it rises to y -0.07188 and ends at (0.25,0).
         case Arc_Up -> PathTimingNodeFactory.buildPathParallelNode(context, "M 0 0 L 0.067 -0.05325 C 0.081 -0.06523 0.102 -0.07188 0.124 -0.07188 C 0.149 -0.07188 0.169 -0.06523 0.183 -0.05325 L 0.25 0 E", timingFactory);
         // After the first curve, each pair of lowercase c segments rises and falls by about half
         // the previous height: 0.1664, 0.08386, 0.04127, 0.0213, 0.01065, then 0.00532. The
         // horizontal steps also halve, from -0.031 down to -0.001.
         case Bounce_Left -> PathTimingNodeFactory.buildPathParallelNode(context, "M 0 0 c -0.004 -0.01065 -0.018 -0.0213 -0.023 -0.0213 c -0.031 0 -0.063 0.1664 -0.063 0.33279 c 0 -0.08386 -0.016 -0.1664 -0.031 -0.1664 c -0.016 0 -0.031 0.08386 -0.031 0.1664 c 0 -0.04127 -0.008 -0.08386 -0.016 -0.08386 c -0.008 0 -0.016 0.04127 -0.016 0.08386 c 0 -0.0213 -0.004 -0.04127 -0.008 -0.04127 c -0.004 0 -0.008 0.0213 -0.008 0.04127 c 0 -0.01065 -0.002 -0.0213 -0.004 -0.0213 c -0.001 0 -0.004 0.01065 -0.004 0.0213 c 0 -0.00532 -0.001 -0.01065 -0.002 -0.01065 c 0 -0.00133 -0.002 0.00532 -0.002 0.01065 c 0 -0.00266 0 -0.00532 -0.001 -0.00532 c 0 0.00133 -0.001 0.00266 -0.001 0.00532 c 0 -0.00133 0 -0.00266 0 -0.00399 c -0.001 0 -0.001 0.00133 -0.001 0.00266 c -0.001 0 -0.001 -0.00133 -0.001 -0.00266 c -0.001 0 -0.001 0.00133 -0.001 0.00266 E", timingFactory);
         // Mirror of Bounce_Left: the same relative "c" segments with the x signs flipped.
         case Bounce_Right -> PathTimingNodeFactory.buildPathParallelNode(context, "M 0 0 c 0.004 -0.01065 0.018 -0.0213 0.023 -0.0213 c 0.031 0 0.063 0.1664 0.063 0.33279 c 0 -0.08386 0.016 -0.1664 0.031 -0.1664 c 0.016 0 0.031 0.08386 0.031 0.1664 c 0 -0.04127 0.008 -0.08386 0.016 -0.08386 c 0.008 0 0.016 0.04127 0.016 0.08386 c 0 -0.0213 0.004 -0.04127 0.008 -0.04127 c 0.004 0 0.008 0.0213 0.008 0.04127 c 0 -0.01065 0.002 -0.0213 0.004 -0.0213 c 0.001 0 0.004 0.01065 0.004 0.0213 c 0 -0.00532 0.001 -0.01065 0.002 -0.01065 c 0 0.00133 0.002 0.00532 0.002 0.01065 c 0 -0.00266 0 -0.00532 0.001 -0.00532 c 0 0.00133 0.001 0.00266 0.001 0.00532 c 0 -0.00133 0 -0.00266 0 -0.00399 c 0.001 0 0.001 0.00133 0.001 0.00266 c 0.001 0 0.001 -0.00133 0.001 -0.00266 c 0.001 0 0.001 0.00133 0.001 0.00266 E", timingFactory);
         // The curve swings right to x 0.031, loops left past x -0.141, and ends at
         // (-0.219,0.01065), close to the starting height.
         case Curvy_Left -> PathTimingNodeFactory.buildPathParallelNode(context, "M 0 0 C 0.008 0.01065 0.017 0.0213 0.021 0.03461 C 0.025 0.04925 0.027 0.06656 0.029 0.08386 C 0.031 0.10117 0.029 0.11581 0.027 0.13179 C 0.025 0.14643 0.022 0.1624 0.015 0.17572 C 0.009 0.18903 -0.001 0.19968 -0.012 0.20766 C -0.022 0.21565 -0.034 0.22098 -0.046 0.22364 C -0.058 0.2263 -0.07 0.2263 -0.081 0.22364 C -0.093 0.22098 -0.104 0.21432 -0.113 0.20367 C -0.122 0.19435 -0.13 0.18237 -0.134 0.16773 C -0.139 0.15442 -0.141 0.13578 -0.141 0.12114 C -0.142 0.10649 -0.141 0.08919 -0.136 0.07455 C -0.131 0.06123 -0.122 0.05058 -0.11 0.04526 C -0.098 0.04127 -0.086 0.04659 -0.078 0.05591 C -0.071 0.06523 -0.066 0.07987 -0.065 0.09718 C -0.065 0.11448 -0.066 0.13046 -0.071 0.14377 C -0.076 0.15708 -0.075 0.15974 -0.095 0.17705 C -0.113 0.19568 -0.131 0.19036 -0.142 0.19169 C -0.153 0.19169 -0.162 0.18636 -0.173 0.18104 C -0.185 0.17438 -0.195 0.1624 -0.202 0.15175 C -0.209 0.1411 -0.212 0.12779 -0.216 0.10649 C -0.219 0.0852 -0.219 0.07455 -0.219 0.05857 C -0.219 0.0426 -0.219 0.02662 -0.219 0.01065 E", timingFactory);
         // Mirror of Curvy_Left, with every x coordinate negated.
         case Curvy_Right -> PathTimingNodeFactory.buildPathParallelNode(context, "M 0 0 C -0.008 0.01065 -0.017 0.0213 -0.021 0.03461 C -0.025 0.04925 -0.027 0.06656 -0.029 0.08386 C -0.031 0.10117 -0.029 0.11581 -0.027 0.13179 C -0.025 0.14643 -0.022 0.1624 -0.015 0.17572 C -0.009 0.18903 0.001 0.19968 0.012 0.20766 C 0.022 0.21565 0.034 0.22098 0.046 0.22364 C 0.058 0.2263 0.07 0.2263 0.081 0.22364 C 0.093 0.22098 0.104 0.21432 0.113 0.20367 C 0.122 0.19435 0.13 0.18237 0.134 0.16773 C 0.139 0.15442 0.141 0.13578 0.141 0.12114 C 0.142 0.10649 0.141 0.08919 0.136 0.07455 C 0.131 0.06123 0.122 0.05058 0.11 0.04526 C 0.098 0.04127 0.086 0.04659 0.078 0.05591 C 0.071 0.06523 0.066 0.07987 0.065 0.09718 C 0.065 0.11448 0.066 0.13046 0.071 0.14377 C 0.076 0.15708 0.075 0.15974 0.095 0.17705 C 0.113 0.19568 0.131 0.19036 0.142 0.19169 C 0.153 0.19169 0.162 0.18636 0.173 0.18104 C 0.185 0.17438 0.195 0.1624 0.202 0.15175 C 0.209 0.1411 0.212 0.12779 0.216 0.10649 C 0.219 0.0852 0.219 0.07455 0.219 0.05857 C 0.219 0.0426 0.219 0.02662 0.219 0.01065 E", timingFactory);
         // The peaks shrink from 0.16773 to -0.16373, 0.1238, -0.0852, 0.05591 and -0.05192, and
         // the path ends at (0.249,0).
         case Decaying_Wave -> PathTimingNodeFactory.buildPathParallelNode(context, "M 0 0 C 0.002 0.07055 0.007 0.16906 0.025 0.16773 C 0.051 0.16773 0.053 -0.1624 0.084 -0.16373 C 0.112 -0.16373 0.097 0.12513 0.124 0.1238 C 0.152 0.1238 0.137 -0.0852 0.167 -0.0852 C 0.194 -0.0852 0.179 0.05591 0.203 0.05591 C 0.226 0.05591 0.214 -0.05192 0.235 -0.05192 C 0.247 -0.05192 0.248 -0.02263 0.249 0 E", timingFactory);
         // This is one straight segment to (0.25,0.33279), about 0.41623 long (the square root of
         // 0.0625 + 0.110749). Diagonal_Up_Right only flips the sign of y.
         case Diagonal_Down_Right -> PathTimingNodeFactory.buildPathParallelNode(context, "M 0 0 L 0.25 0.33279 E", timingFactory);
         case Diagonal_Up_Right -> PathTimingNodeFactory.buildPathParallelNode(context, "M 0 0 L 0.25 -0.33279 E", timingFactory);
         // Straight move of 0.33279 along positive y. Up below uses the same length with negative
         // y.
         case Down -> PathTimingNodeFactory.buildPathParallelNode(context, "M 0 0 L 0 0.33279 E", timingFactory);
         // Each ring's right edge shrinks, 0.249, 0.236, 0.225 and so on down to 0.169, while the
         // rings step downward. The path ends at (0.092,0.2902).
         case Funnel -> PathTimingNodeFactory.buildPathParallelNode(context, "M 0 0 C -0.001 0.03328 0.06 0.06257 0.137 0.0639 C 0.198 0.06656 0.248 0.05058 0.249 0.03062 C 0.249 0.01065 0.2 -0.00799 0.138 -0.00932 C 0.107 -0.00932 0.079 -0.00666 0.059 0 C 0.03 0.00932 0.013 0.02396 0.013 0.04127 C 0.013 0.05058 0.018 0.0599 0.027 0.06789 C 0.048 0.0852 0.089 0.09718 0.136 0.09851 C 0.191 0.10117 0.236 0.08653 0.236 0.06922 C 0.237 0.05058 0.192 0.03461 0.137 0.03195 C 0.109 0.03195 0.084 0.03461 0.065 0.03994 C 0.04 0.04925 0.024 0.0639 0.024 0.07854 C 0.024 0.08653 0.029 0.09451 0.037 0.1025 C 0.056 0.11714 0.092 0.12912 0.135 0.13046 C 0.185 0.13179 0.225 0.11847 0.225 0.1025 C 0.226 0.08653 0.186 0.07188 0.136 0.07055 C 0.111 0.06922 0.088 0.07188 0.071 0.07721 C 0.048 0.0852 0.035 0.09718 0.035 0.11182 C 0.035 0.11847 0.039 0.12646 0.046 0.13312 C 0.063 0.14643 0.096 0.15708 0.134 0.15841 C 0.179 0.15841 0.215 0.14776 0.215 0.13312 C 0.215 0.11847 0.18 0.10516 0.135 0.10383 C 0.113 0.10383 0.092 0.10649 0.077 0.11049 C 0.056 0.11714 0.044 0.12912 0.043 0.1411 C 0.043 0.14776 0.048 0.15442 0.054 0.15974 C 0.069 0.17305 0.099 0.18237 0.133 0.18237 C 0.173 0.1837 0.206 0.17438 0.206 0.16107 C 0.207 0.14776 0.174 0.13578 0.134 0.13445 C 0.114 0.13445 0.095 0.13578 0.082 0.1411 C 0.063 0.14643 0.052 0.15708 0.052 0.16773 C 0.052 0.17438 0.055 0.17971 0.061 0.18503 C 0.075 0.19701 0.101 0.205 0.132 0.20633 C 0.169 0.20633 0.198 0.19835 0.198 0.18636 C 0.199 0.17438 0.17 0.16373 0.133 0.1624 C 0.115 0.1624 0.099 0.16373 0.087 0.16773 C 0.07 0.17305 0.06 0.18237 0.06 0.19302 C 0.06 0.19835 0.063 0.20234 0.068 0.20766 C 0.08 0.21831 0.104 0.22497 0.132 0.2263 C 0.165 0.22763 0.191 0.21964 0.191 0.20766 C 0.191 0.19835 0.166 0.1877 0.133 0.1877 C 0.116 0.18636 0.101 0.18903 0.09 0.19169 C 0.075 0.19701 0.066 0.205 0.066 0.21432 C 0.066 0.21964 0.069 0.22364 0.074 0.22763 C 0.085 0.23695 0.107 0.24361 0.131 0.24494 C 0.161 0.24627 0.185 0.23828 0.185 0.22896 C 0.185 0.21831 0.161 0.21033 0.132 0.20899 C 0.118 0.20899 0.104 0.21033 0.094 0.21432 C 0.08 0.21831 0.072 0.22497 0.072 0.23429 C 0.072 0.23828 0.075 0.24227 0.079 0.24627 C 0.089 0.25425 0.108 0.26091 0.131 0.26091 C 0.157 0.26224 0.179 0.25559 0.179 0.24627 C 0.179 0.23828 0.158 0.23029 0.131 0.23029 C 0.119 0.22896 0.106 0.23029 0.097 0.23296 C 0.085 0.23828 0.078 0.24494 0.078 0.25159 C 0.078 0.25559 0.08 0.25958 0.084 0.26224 C 0.093 0.27023 0.11 0.27555 0.131 0.27688 C 0.155 0.27688 0.174 0.27023 0.174 0.26357 C 0.174 0.25559 0.155 0.2476 0.131 0.2476 C 0.119 0.2476 0.108 0.24893 0.101 0.25159 C 0.089 0.25425 0.083 0.26091 0.083 0.26757 C 0.083 0.27023 0.085 0.27422 0.088 0.27688 C 0.096 0.28487 0.112 0.28887 0.13 0.2902 C 0.152 0.2902 0.169 0.28487 0.169 0.27822 C 0.169 0.27023 0.152 0.2649 0.131 0.26357 C 0.12 0.26357 0.11 0.2649 0.103 0.26757 C 0.093 0.27023 0.087 0.27555 0.087 0.28221 C 0.087 0.28487 0.089 0.28753 0.092 0.2902 E", timingFactory);
         // The path runs flat to x 0.091, spikes with straight segments to (0.1,-0.21565) and then
         // (0.11,0.03328), settles at (0.122,0), and ends at (0.25,0).
         case Heartbeat -> PathTimingNodeFactory.buildPathParallelNode(context, "M 0 0 L 0.017 0 C 0.025 0 0.034 -0.01864 0.042 -0.0213 C 0.048 -0.0213 0.059 -0.00399 0.064 -0.00399 C 0.071 -0.00399 0.078 -0.00932 0.091 -0.00932 L 0.1 -0.21565 L 0.11 0.03328 L 0.122 0 L 0.132 -0.00932 L 0.156 -0.00133 C 0.167 -0.00532 0.176 -0.02263 0.187 -0.02929 C 0.191 -0.03062 0.2 -0.03195 0.206 -0.02929 C 0.212 -0.02662 0.217 -0.00799 0.219 -0.00666 C 0.222 -0.00133 0.229 -0.00666 0.233 -0.00399 L 0.239 0 L 0.25 0 E", timingFactory);
         // Left and Right move the same distance, 0.25, in opposite x directions.
         case Left -> PathTimingNodeFactory.buildPathParallelNode(context, "M 0 0 L -0.25 0 E", timingFactory);
         case Right -> PathTimingNodeFactory.buildPathParallelNode(context, "M 0 0 L 0.25 0 E", timingFactory);
         // The first lobe reaches y -0.08253 near x 0.062, crosses at (0.125,0), and the second
         // lobe reaches 0.08253 near x 0.188 before ending at (0.25,0).
         case S_Curve_1 -> PathTimingNodeFactory.buildPathParallelNode(context, "M 0 0 C 0 -0.04659 0.028 -0.08253 0.062 -0.08253 C 0.097 -0.08253 0.125 -0.04659 0.125 0 C 0.125 0.04659 0.153 0.08253 0.188 0.08253 C 0.222 0.08253 0.25 0.04659 0.25 0 E", timingFactory);
         // Mirror of S_Curve_1 with y negated, so the first lobe runs the other way.
         case S_Curve_2 -> PathTimingNodeFactory.buildPathParallelNode(context, "M 0 0 C 0 0.04659 0.028 0.08253 0.062 0.08253 C 0.097 0.08253 0.125 0.04659 0.125 0 C 0.125 -0.04659 0.153 -0.08253 0.188 -0.08253 C 0.222 -0.08253 0.25 -0.04659 0.25 0 E", timingFactory);
         // The path crosses y 0 eight times after the start, every 0.03 or so. Troughs of -0.04925
         // alternate with crests of 0.05591, giving four full waves across 0.25.
         case Sine_Wave -> PathTimingNodeFactory.buildPathParallelNode(context, "M 0 0 C 0.003 -0.02529 0.007 -0.04925 0.015 -0.04925 C 0.024 -0.04925 0.027 -0.02529 0.03 0 C 0.034 0.02795 0.037 0.05591 0.047 0.05591 C 0.056 0.05591 0.059 0.02795 0.063 0 C 0.065 -0.02529 0.069 -0.04925 0.078 -0.04925 C 0.086 -0.04925 0.09 -0.02529 0.093 0 C 0.096 0.02795 0.1 0.05591 0.109 0.05591 C 0.118 0.05591 0.125 0 0.125 0 C 0.128 -0.02529 0.131 -0.04925 0.14 -0.04925 C 0.149 -0.04925 0.152 -0.02529 0.155 0 C 0.159 0.02795 0.162 0.05591 0.172 0.05591 C 0.181 0.05591 0.184 0.02795 0.187 0 C 0.191 -0.02529 0.194 -0.04925 0.203 -0.04925 C 0.211 -0.04925 0.215 -0.02529 0.218 0 C 0.221 0.02795 0.225 0.05591 0.234 0.05591 C 0.243 0.05591 0.246 0.02795 0.25 0 E", timingFactory);
         // The leftmost points of the turns shrink from -0.241 to -0.209, -0.177 and -0.145, so
         // the spiral winds inward and ends at (-0.13,-0.00133).
         case Spiral_Left -> PathTimingNodeFactory.buildPathParallelNode(context, "M 0 0 C 0.004 -0.08919 -0.046 -0.1664 -0.113 -0.17172 C -0.177 -0.17838 -0.237 -0.11847 -0.241 -0.03195 C -0.246 0.04792 -0.204 0.12247 -0.144 0.12779 C -0.089 0.13179 -0.037 0.08253 -0.033 0.00799 C -0.029 -0.0599 -0.064 -0.1238 -0.115 -0.12912 C -0.162 -0.13312 -0.206 -0.09185 -0.209 -0.02929 C -0.212 0.02662 -0.184 0.0812 -0.142 0.08386 C -0.104 0.08786 -0.068 0.05591 -0.065 0.00532 C -0.063 -0.03994 -0.084 -0.08386 -0.117 -0.08653 C -0.146 -0.08919 -0.175 -0.06523 -0.177 -0.02662 C -0.179 0.00666 -0.164 0.0386 -0.14 0.04127 C -0.12 0.04393 -0.099 0.02929 -0.098 0.00266 C -0.096 -0.01864 -0.104 -0.04127 -0.119 -0.04393 C -0.131 -0.04393 -0.143 -0.0386 -0.145 -0.02396 C -0.146 -0.01464 -0.144 -0.00532 -0.138 -0.00133 C -0.135 0 -0.133 0 -0.13 -0.00133 E", timingFactory);
         // Mirror of Spiral_Left with x negated.
         case Spiral_Right -> PathTimingNodeFactory.buildPathParallelNode(context, "M 0 0 C -0.004 -0.08919 0.046 -0.1664 0.113 -0.17172 C 0.177 -0.17838 0.237 -0.11847 0.241 -0.03195 C 0.246 0.04792 0.204 0.12247 0.144 0.12779 C 0.089 0.13179 0.037 0.08253 0.033 0.00799 C 0.029 -0.0599 0.064 -0.1238 0.115 -0.12912 C 0.162 -0.13312 0.206 -0.09185 0.209 -0.02929 C 0.212 0.02662 0.184 0.0812 0.142 0.08386 C 0.104 0.08786 0.068 0.05591 0.065 0.00532 C 0.063 -0.03994 0.084 -0.08386 0.117 -0.08653 C 0.146 -0.08919 0.175 -0.06523 0.177 -0.02662 C 0.179 0.00666 0.164 0.0386 0.14 0.04127 C 0.12 0.04393 0.099 0.02929 0.098 0.00266 C 0.096 -0.01864 0.104 -0.04127 0.119 -0.04393 C 0.131 -0.04393 0.143 -0.0386 0.145 -0.02396 C 0.146 -0.01464 0.144 -0.00532 0.138 -0.00133 C 0.135 0 0.133 0 0.13 -0.00133 E", timingFactory);
         // Each coil swings between x -0.115 and 0.115 and steps downward, reaching y 0.33279 and
         // ending at (0,0.30085).
         case Spring -> PathTimingNodeFactory.buildPathParallelNode(context, "M 0 0 C -0.066 0.00799 -0.115 0.02795 -0.115 0.04393 C -0.115 0.05857 -0.067 0.06922 -0.003 0.06922 C 0.061 0.06922 0.115 0.05857 0.115 0.04393 C 0.115 0.02795 0.059 0.02396 -0.005 0.03461 C -0.068 0.04659 -0.115 0.06656 -0.115 0.0812 C -0.115 0.09584 -0.066 0.10783 -0.003 0.10783 C 0.061 0.10783 0.115 0.09584 0.115 0.0812 C 0.115 0.06656 0.059 0.06257 -0.004 0.07321 C -0.068 0.08386 -0.115 0.10383 -0.115 0.11847 C -0.115 0.13445 -0.066 0.14643 -0.002 0.14643 C 0.061 0.14643 0.115 0.13445 0.115 0.11847 C 0.115 0.10516 0.059 0.10117 -0.004 0.11049 C -0.067 0.12114 -0.115 0.14244 -0.115 0.15708 C -0.115 0.17172 -0.065 0.1837 -0.002 0.1837 C 0.063 0.1837 0.115 0.17172 0.115 0.15708 C 0.115 0.14244 0.06 0.13844 -0.003 0.14909 C -0.066 0.15974 -0.115 0.17971 -0.115 0.19435 C -0.115 0.21033 -0.065 0.22098 -0.001 0.22098 C 0.063 0.22098 0.115 0.20899 0.115 0.19435 C 0.115 0.17971 0.06 0.17572 -0.003 0.18636 C -0.066 0.19701 -0.115 0.21831 -0.115 0.23162 C -0.115 0.24627 -0.064 0.25825 -0.001 0.25825 C 0.063 0.25825 0.115 0.24627 0.115 0.23162 C 0.115 0.21831 0.061 0.21432 -0.003 0.22364 C -0.066 0.23429 -0.115 0.25559 -0.115 0.27023 C -0.115 0.28354 -0.064 0.29685 0 0.29685 C 0.064 0.29685 0.115 0.28487 0.115 0.27023 C 0.115 0.25559 0.061 0.25159 -0.002 0.26224 C -0.065 0.27289 -0.116 0.29286 -0.115 0.3075 C -0.114 0.32214 -0.064 0.33279 0 0.33279 C 0.064 0.33279 0.115 0.32081 0.115 0.30617 C 0.115 0.29286 0.063 0.28887 0 0.30085 E", timingFactory);
         // Seven identical steps of l 0.036 0 then l 0 0.04792. Read as relative moves, as
         // lowercase commands are in standard path syntax, they total 0.252 across and 0.33544
         // down.
         case Stairs_Down -> PathTimingNodeFactory.buildPathParallelNode(context, "M 0 0 l 0.036 0 l 0 0.04792 l 0.036 0 l 0 0.04792 l 0.036 0 l 0 0.04792 l 0.036 0 l 0 0.04792 l 0.036 0 l 0 0.04792 l 0.036 0 l 0 0.04792 l 0.036 0 l 0 0.04792 E", timingFactory);
         // Turn_Down and Turn_up differ only in the sign of y, and so do Turn_Down_Right and Turn_Up_Right.
         case Turn_Down -> PathTimingNodeFactory.buildPathParallelNode(context, "M 0 0 L 0.125 0 C 0.181 0 0.25 0.09185 0.25 0.1664 L 0.25 0.33279 E", timingFactory);
         // This path goes down 0.1664 first, curves to (0.125,0.33279), then runs right. Turn_Down
         // does the legs in the other order, and both end at (0.25,0.33279).
         case Turn_Down_Right -> PathTimingNodeFactory.buildPathParallelNode(context, "M 0 0 L 0 0.1664 C 0 0.24094 0.069 0.33279 0.125 0.33279 L 0.25 0.33279 E", timingFactory);
         case Turn_up -> PathTimingNodeFactory.buildPathParallelNode(context, "M 0 0 L 0.125 0 C 0.181 0 0.25 -0.09185 0.25 -0.1664 L 0.25 -0.33279 E", timingFactory);
         case Turn_Up_Right -> PathTimingNodeFactory.buildPathParallelNode(context, "M 0 0 L 0 -0.1664 C 0 -0.24094 0.069 -0.33279 0.125 -0.33279 L 0.25 -0.33279 E", timingFactory);
         case Up -> PathTimingNodeFactory.buildPathParallelNode(context, "M 0 0 L 0 -0.33279 E", timingFactory);
         // There are eight arches, each about 0.031 wide and 0.14377 high, all on the positive-y
         // side. They return to y 0 at every join and end at (0.25,0).
         case Wave -> PathTimingNodeFactory.buildPathParallelNode(context, "M 0 0 C 0.002 0.08386 0.009 0.14377 0.016 0.14377 C 0.023 0.14377 0.029 0.08386 0.031 0 C 0.034 0.08386 0.04 0.14377 0.047 0.14377 C 0.054 0.14377 0.06 0.08386 0.062 0 C 0.065 0.08386 0.071 0.14377 0.078 0.14377 C 0.085 0.14377 0.092 0.08386 0.094 0 C 0.096 0.08386 0.102 0.14377 0.11 0.14377 C 0.116 0.14377 0.123 0.08386 0.125 0 C 0.127 0.08386 0.134 0.14377 0.141 0.14377 C 0.148 0.14377 0.154 0.08386 0.156 0 C 0.159 0.08386 0.165 0.14377 0.172 0.14377 C 0.179 0.14377 0.185 0.08386 0.188 0 C 0.19 0.08386 0.196 0.14377 0.203 0.14377 C 0.21 0.14377 0.217 0.08386 0.219 0 C 0.221 0.08386 0.227 0.14377 0.235 0.14377 C 0.242 0.14377 0.248 0.08386 0.25 0 E", timingFactory);
         // The path alternates between y 0 and y 0.13179 every 0.0156 or so. This gives eight
         // peaks, at x 0.016 through 0.234, and it ends at (0.25,0).
         case Zigzag -> PathTimingNodeFactory.buildPathParallelNode(context, "M 0 0 L 0.016 0.13179 L 0.031 0 L 0.047 0.13179 L 0.063 0 L 0.078 0.13179 L 0.094 0 L 0.109 0.13179 L 0.125 0 L 0.141 0.13179 L 0.156 0 L 0.172 0.13179 L 0.187 0 L 0.203 0.13179 L 0.219 0 L 0.234 0.13179 L 0.25 0 E", timingFactory);
         // From Bean to the end of the list, the paths close with Z again. Bean spans x 0 to 0.245
         // and y -0.09984 to 0.1025.
         case Bean -> PathTimingNodeFactory.buildPathParallelNode(context, "M 0 0 C 0.002 -0.00399 0.012 -0.04526 0.037 -0.0426 C 0.075 -0.0386 0.09 -0.00932 0.125 -0.0386 C 0.147 -0.05591 0.173 -0.09984 0.192 -0.09851 C 0.235 -0.09718 0.244 -0.05192 0.244 -0.01065 C 0.245 0.04792 0.189 0.09718 0.121 0.1025 C 0.052 0.10649 -0.005 0.04393 0 0 Z", timingFactory);
         case Buzz_Saw -> PathTimingNodeFactory.buildPathParallelNode(context, "M 0 0 C -0.022 -0.02263 -0.033 -0.06123 -0.027 -0.09984 C -0.024 -0.11315 -0.02 -0.12646 -0.014 -0.13711 C -0.01 -0.10649 0.004 -0.07854 0.025 -0.06123 C 0.025 -0.09851 0.041 -0.13445 0.068 -0.15042 C 0.077 -0.15708 0.087 -0.15974 0.097 -0.16107 C 0.082 -0.13844 0.074 -0.10649 0.077 -0.07321 C 0.099 -0.09718 0.13 -0.1025 0.157 -0.0852 C 0.166 -0.07987 0.175 -0.07055 0.181 -0.06123 C 0.158 -0.0639 0.134 -0.05192 0.117 -0.02795 C 0.144 -0.01997 0.167 0.00799 0.174 0.04659 C 0.176 0.0599 0.176 0.07321 0.174 0.08653 C 0.161 0.06123 0.139 0.04393 0.115 0.04127 C 0.127 0.07455 0.124 0.11581 0.106 0.14643 C 0.099 0.15708 0.091 0.1664 0.082 0.17172 C 0.089 0.14244 0.085 0.10916 0.072 0.08253 C 0.06 0.11581 0.034 0.13844 0.004 0.13844 C -0.007 0.13844 -0.017 0.13578 -0.026 0.13046 C -0.004 0.11981 0.013 0.09451 0.021 0.0639 C -0.007 0.07188 -0.036 0.0599 -0.055 0.02929 C -0.062 0.01731 -0.066 0.00532 -0.069 -0.00799 C -0.049 0.00932 -0.023 0.01198 0 0 Z", timingFactory);
         // The straight edges run between the rounded corners, from x 0.058 to 0.192 and along x 0
         // and 0.25. The y range is -0.07721 to 0.25425, and the start point is partway down the
         // left edge.
         case Curved_Square -> PathTimingNodeFactory.buildPathParallelNode(context, "M 0 0 C 0 -0.0426 0.026 -0.07721 0.058 -0.07721 L 0.192 -0.07721 C 0.224 -0.07721 0.25 -0.0426 0.25 0 L 0.25 0.17572 C 0.25 0.21831 0.224 0.25425 0.192 0.25425 L 0.058 0.25425 C 0.026 0.25425 0 0.21831 0 0.17572 Z", timingFactory);
         // The path pinches to short curves at (0.015,0.02263) and (0.015,0.17705) at top and
         // bottom. At the sides it turns at (0.073,0.09984) and (-0.043,0.09984), forming the four
         // arms.
         case Curved_X -> PathTimingNodeFactory.buildPathParallelNode(context, "M 0 0 C 0.006 0.00799 0.011 0.01464 0.015 0.02263 C 0.02 0.01464 0.024 0.00799 0.03 0 C 0.065 -0.04659 0.107 -0.06656 0.124 -0.04526 C 0.14 -0.02263 0.125 0.03328 0.09 0.07987 C 0.084 0.08653 0.079 0.09318 0.073 0.09984 C 0.079 0.10516 0.084 0.11182 0.09 0.11981 C 0.125 0.1664 0.14 0.22231 0.124 0.24361 C 0.107 0.26624 0.065 0.24627 0.03 0.19968 C 0.024 0.19169 0.02 0.18503 0.015 0.17705 C 0.011 0.18503 0.006 0.19169 0 0.19968 C -0.035 0.24627 -0.077 0.26624 -0.094 0.24361 C -0.11 0.22231 -0.095 0.1664 -0.06 0.11981 C -0.054 0.11182 -0.049 0.10516 -0.043 0.09984 C -0.049 0.09318 -0.054 0.08653 -0.06 0.07987 C -0.095 0.03328 -0.11 -0.02263 -0.094 -0.04526 C -0.077 -0.06656 -0.035 -0.04659 0 0 Z", timingFactory);
         // The curve visits (0.077,0.31682), (-0.125,0.12114), (0.125,0.12114) and
         // (-0.077,0.31682) in skip-one order. These are the same outer points as the 5-point
         // star.
         case Curvy_Star -> PathTimingNodeFactory.buildPathParallelNode(context, "M 0 0 C 0.072 0.07721 0.1 0.20234 0.077 0.31682 C -0.015 0.31016 -0.093 0.23029 -0.125 0.12114 C -0.047 0.05325 0.051 0.05724 0.125 0.12114 C 0.092 0.23695 0.011 0.31016 -0.077 0.31682 C -0.101 0.19701 -0.068 0.07455 0 0 Z", timingFactory);
         // Going down, the path crosses x 0 at y 0.08386, 0.1664, 0.24893 and 0.33279, swinging to
         // ±0.031 in between. On the way back up it swings to the opposite side each time, which
         // closes four loops.
         case Figure_8_Four -> PathTimingNodeFactory.buildPathParallelNode(context, "M 0 0 C 0.017 0 0.031 0.01864 0.031 0.04127 C 0.031 0.06523 0.017 0.08386 0 0.08386 C -0.017 0.08386 -0.031 0.1025 -0.031 0.12513 C -0.031 0.14776 -0.017 0.1664 0 0.1664 C 0.017 0.1664 0.031 0.18503 0.031 0.20766 C 0.031 0.23029 0.017 0.24893 0 0.24893 C -0.017 0.24893 -0.031 0.26757 -0.031 0.29153 C -0.031 0.31416 -0.017 0.33279 0 0.33279 C 0.017 0.33279 0.031 0.31416 0.031 0.29153 C 0.031 0.26757 0.017 0.24893 0 0.24893 C -0.017 0.24893 -0.031 0.23029 -0.031 0.20766 C -0.031 0.18503 -0.017 0.1664 0 0.1664 C 0.017 0.1664 0.031 0.14776 0.031 0.12513 C 0.031 0.1025 0.017 0.08386 0 0.08386 C -0.017 0.08386 -0.031 0.06523 -0.031 0.04127 C -0.031 0.01864 -0.017 0 0 0 Z", timingFactory);
         // The left lobe centres near x 0.06 and the right near 0.19, each ±0.07987 tall. Short
         // straight links between x 0.119 and 0.125 at y ±0.01597 form the crossing.
         case Horizontal_Figure_8 -> PathTimingNodeFactory.buildPathParallelNode(context, "M 0 0 C 0 0.04393 0.027 0.07987 0.06 0.07987 C 0.099 0.07987 0.113 0.03994 0.119 0.01597 L 0.125 -0.01597 C 0.131 -0.03994 0.146 -0.07987 0.19 -0.07987 C 0.218 -0.07987 0.25 -0.04393 0.25 0 C 0.25 0.04393 0.218 0.07987 0.19 0.07987 C 0.146 0.07987 0.131 0.03994 0.125 0.01597 L 0.119 -0.01597 C 0.113 -0.03994 0.099 -0.07987 0.06 -0.07987 C 0.027 -0.07987 0 -0.04393 0 0 Z", timingFactory);
         case Inverted_Square -> PathTimingNodeFactory.buildPathParallelNode(context, "M 0 0 C 0.004 -0.00532 0.01 -0.00799 0.015 -0.00799 C 0.022 -0.00799 0.029 -0.00399 0.033 0.00266 C 0.05 0.02929 0.063 0.08786 0.063 0.15708 C 0.063 0.15708 0.063 0.15841 0.063 0.15841 C 0.063 0.15841 0.063 0.15974 0.063 0.15974 C 0.063 0.22896 0.05 0.28887 0.033 0.31549 C 0.029 0.32081 0.022 0.32481 0.015 0.32481 C 0.01 0.32481 0.004 0.32214 0 0.31682 C -0.004 0.3115 -0.006 0.30484 -0.006 0.29685 C -0.006 0.28753 -0.003 0.27955 0.002 0.27422 C 0.022 0.25026 0.066 0.23296 0.118 0.23296 C 0.118 0.23296 0.119 0.23296 0.119 0.23296 C 0.119 0.23296 0.12 0.23296 0.12 0.23296 C 0.172 0.23296 0.217 0.25026 0.237 0.27422 C 0.241 0.27955 0.244 0.28753 0.244 0.29685 C 0.244 0.30484 0.242 0.3115 0.238 0.31682 C 0.234 0.32214 0.229 0.32481 0.223 0.32481 C 0.216 0.32481 0.21 0.32081 0.206 0.31549 C 0.188 0.28887 0.175 0.22896 0.175 0.15974 C 0.175 0.15974 0.175 0.15841 0.175 0.15841 C 0.175 0.15841 0.175 0.15708 0.175 0.15708 C 0.175 0.08786 0.188 0.02929 0.206 0.00133 C 0.21 -0.00399 0.216 -0.00799 0.223 -0.00799 C 0.229 -0.00799 0.234 -0.00532 0.238 0 C 0.242 0.00532 0.244 0.01331 0.244 0.01997 C 0.244 0.02929 0.241 0.03727 0.237 0.04393 C 0.217 0.06656 0.172 0.08386 0.12 0.08386 C 0.12 0.08386 0.12 0.08386 0.119 0.08386 C 0.119 0.08386 0.118 0.08386 0.118 0.08386 C 0.066 0.08386 0.022 0.06656 0.002 0.04393 C -0.003 0.03727 -0.006 0.02929 -0.006 0.01997 C -0.006 0.01331 -0.004 0.00532 0 0 Z", timingFactory);
         case Inverted_Triangle -> PathTimingNodeFactory.buildPathParallelNode(context, "M 0 0 C 0.015 0.03195 0.037 0.06523 0.055 0.07854 C 0.082 0.09984 0.108 0.10783 0.113 0.09718 C 0.117 0.08653 0.099 0.0599 0.072 0.0386 C 0.054 0.02529 0.021 0.01597 -0.008 0.01464 C -0.036 0.01597 -0.07 0.02529 -0.088 0.0386 C -0.115 0.0599 -0.133 0.08653 -0.128 0.09718 C -0.123 0.10783 -0.097 0.09984 -0.071 0.07854 C -0.053 0.06523 -0.03 0.03195 -0.016 0 C -0.001 -0.03328 0.009 -0.07721 0.009 -0.10516 C 0.009 -0.14776 0.002 -0.18104 -0.008 -0.18104 C -0.017 -0.18104 -0.025 -0.14776 -0.025 -0.10516 C -0.025 -0.07721 -0.014 -0.03328 0 0 Z", timingFactory);
         // The side loops turn at (0.125,0.05058) and (-0.125,0.05058), and the lowest point is
         // (0,0.1025). Straight links join each loop to the centre curves.
         case Loop_De_Loop -> PathTimingNodeFactory.buildPathParallelNode(context, "M 0 0 C 0.023 0.00133 0.042 0.01198 0.052 0.02795 L 0.075 0.06523 C 0.08 0.07321 0.088 0.07721 0.098 0.07721 C 0.112 0.07721 0.124 0.06656 0.125 0.05058 C 0.124 0.03727 0.112 0.02529 0.098 0.02529 C 0.088 0.02529 0.08 0.03062 0.075 0.03727 L 0.052 0.07455 C 0.042 0.09052 0.023 0.10117 0 0.1025 C -0.023 0.10117 -0.042 0.09052 -0.052 0.07455 L -0.075 0.03727 C -0.08 0.03062 -0.088 0.02529 -0.098 0.02529 C -0.112 0.02529 -0.124 0.03727 -0.125 0.05058 C -0.124 0.06656 -0.112 0.07721 -0.098 0.07721 C -0.088 0.07721 -0.08 0.07321 -0.075 0.06523 L -0.052 0.02795 C -0.042 0.01198 -0.023 0.00133 0 0 Z", timingFactory);
         case Neutron -> PathTimingNodeFactory.buildPathParallelNode(context, "M 0 0 C 0.007 -0.01331 0.014 -0.02795 0.021 -0.04659 C 0.04 -0.09984 0.045 -0.15175 0.031 -0.15974 C 0.017 -0.16906 -0.01 -0.13179 -0.029 -0.07854 C -0.039 -0.05058 -0.045 -0.02396 -0.047 -0.00399 C -0.05 0.01198 -0.051 0.02795 -0.051 0.04659 C -0.051 0.10649 -0.038 0.15575 -0.023 0.15575 C -0.008 0.15575 0.005 0.10649 0.005 0.04659 C 0.005 0.01864 0.002 -0.00799 -0.003 -0.02662 C -0.005 -0.0426 -0.01 -0.0599 -0.016 -0.07721 C -0.036 -0.13179 -0.063 -0.16906 -0.077 -0.15974 C -0.091 -0.15042 -0.086 -0.09984 -0.066 -0.04526 C -0.058 -0.01997 -0.047 0.00133 -0.036 0.01597 C -0.028 0.02929 -0.019 0.04127 -0.007 0.05325 C 0.029 0.09185 0.065 0.10916 0.075 0.09318 C 0.084 0.07721 0.064 0.03328 0.028 -0.00399 C 0.013 -0.01997 -0.003 -0.03195 -0.016 -0.03994 C -0.028 -0.04792 -0.043 -0.05458 -0.059 -0.05857 C -0.103 -0.07188 -0.141 -0.06789 -0.144 -0.04659 C -0.148 -0.02662 -0.115 0 -0.071 0.01331 C -0.051 0.01864 -0.032 0.0213 -0.017 0.01997 C -0.004 0.01997 0.01 0.01731 0.025 0.01331 C 0.069 0 0.102 -0.02795 0.098 -0.04792 C 0.095 -0.06789 0.057 -0.07321 0.013 -0.0599 C -0.008 -0.05325 -0.027 -0.04393 -0.04 -0.03328 C -0.051 -0.02529 -0.062 -0.01597 -0.074 -0.00399 C -0.109 0.03461 -0.13 0.07721 -0.12 0.09318 C -0.111 0.10916 -0.074 0.09185 -0.039 0.05458 C -0.022 0.03594 -0.008 0.01731 0 0 Z", timingFactory);
         case Peanut -> PathTimingNodeFactory.buildPathParallelNode(context, "M 0 0 C 0.038 0 0.069 0.04127 0.069 0.09185 C 0.069 0.12513 0.056 0.15442 0.037 0.17172 C 0.037 0.17172 0.036 0.17172 0.036 0.17172 C 0.029 0.17838 0.025 0.18903 0.025 0.20101 C 0.025 0.21166 0.029 0.22098 0.034 0.22763 C 0.042 0.23828 0.047 0.25425 0.047 0.27023 C 0.047 0.30484 0.026 0.33279 0 0.33279 C -0.026 0.33279 -0.047 0.30484 -0.047 0.27023 C -0.047 0.25425 -0.042 0.23828 -0.034 0.22763 C -0.029 0.22098 -0.026 0.21166 -0.026 0.20101 C -0.026 0.18903 -0.03 0.17838 -0.036 0.17172 C -0.036 0.17172 -0.037 0.17172 -0.037 0.17172 C -0.057 0.15442 -0.07 0.12513 -0.07 0.09185 C -0.07 0.04127 -0.039 0 0 0 C 0 0 0 0 0 0 Z", timingFactory);
         // The curve endpoints form a tiny square, from (0,0) and (0.011,0) down to y 0.01464.
         // Each curve's control points reach out to about ±0.13 and to y -0.15708 or 0.17572,
         // which draws the four petals.
         case Plus -> PathTimingNodeFactory.buildPathParallelNode(context, "M 0 0 C -0.118 -0.15708 0.132 -0.15708 0.011 0 C 0.132 -0.15708 0.132 0.17572 0.011 0.01464 C 0.132 0.17572 -0.118 0.17572 0 0.01464 C -0.118 0.17572 -0.118 -0.15708 0 0 Z", timingFactory);
         // The cusps are at (0.124,-0.1664), (0.248,-0.00133), (0.125,0.1664) and the origin.
         case Pointy_Star -> PathTimingNodeFactory.buildPathParallelNode(context, "M 0 0 C 0.069 0 0.124 -0.07455 0.124 -0.1664 C 0.124 -0.07455 0.179 -0.00133 0.248 -0.00133 C 0.179 -0.00133 0.125 0.07455 0.125 0.1664 C 0.125 0.07455 0.069 0 0 0 Z", timingFactory);
         // The path climbs to (0.25,-0.23828) along an upper curve and returns to the origin along
         // a lower one.
         case Swoosh -> PathTimingNodeFactory.buildPathParallelNode(context, "M 0 0 C 0 0 0.017 -0.08653 0.017 -0.08653 C 0.034 -0.15708 0.061 -0.18503 0.1 -0.18503 C 0.12 -0.18503 0.138 -0.17438 0.152 -0.15708 C 0.162 -0.1451 0.174 -0.13844 0.187 -0.13844 C 0.212 -0.13844 0.233 -0.1624 0.241 -0.19701 C 0.241 -0.19701 0.25 -0.23828 0.25 -0.23828 C 0.25 -0.23828 0.232 -0.15042 0.232 -0.15042 C 0.215 -0.0812 0.188 -0.05325 0.15 -0.05325 C 0.13 -0.05325 0.111 -0.0639 0.096 -0.08253 C 0.087 -0.09318 0.075 -0.09984 0.063 -0.09984 C 0.038 -0.09984 0.017 -0.07588 0.009 -0.04127 C 0.009 -0.04127 0 0 0 0 Z", timingFactory);
         // The lobes reach x ±0.06. Short straight links between y 0.15841 and 0.1664 form the
         // crossing, and the bottom is at (0,0.33279).
         case Vertical_Figure_8 -> PathTimingNodeFactory.buildPathParallelNode(context, "M 0 0 C 0.033 0 0.06 0.03594 0.06 0.07987 C 0.06 0.13179 0.03 0.15042 0.012 0.15841 L -0.012 0.1664 C -0.03 0.17438 -0.06 0.19435 -0.06 0.25292 C -0.06 0.2902 -0.033 0.33279 0 0.33279 C 0.033 0.33279 0.06 0.2902 0.06 0.25292 C 0.06 0.19435 0.03 0.17438 0.012 0.1664 L -0.012 0.15841 C -0.03 0.15042 -0.06 0.13179 -0.06 0.07987 C -0.06 0.03594 -0.033 0 0 0 Z", timingFactory);
         // user-defined path taken from the context
         case Custom_Path -> PathTimingNodeFactory.buildPathParallelNode(context, (String) context.getValue(), timingFactory);
         // Returns null for any MotionPathType constant without a path.
         default -> null;
      };
   }

   /**
    * Forwards the context, the drawing and the builder unchanged to
    * SlideTimingNodeFactory2.buildParallelNode and returns its node. No preset id is read here.
    */
   public static CTTLTimeNodeParallel createNodeFromDrawing(SlideTimingContext context, MediaAutoShape drawing, TimingTreeBuilder timingFactory) {
      return SlideTimingNodeFactory2.buildParallelNode(context, drawing, timingFactory);
   }

   /**
    * Passes the context, an existing parallel node and the bounds IdMap to
    * SlideTimingNodeFactory3.buildSubTimeNodeList. It returns that list rather than a single node.
    */
   public static CTTimeNodeList createTimeNodeList(SlideTimingContext context, CTTLTimeNodeParallel timeNodeParallel, IdMap bounds) {
      return SlideTimingNodeFactory3.buildSubTimeNodeList(context, timeNodeParallel, bounds);
   }
}
