/*
 * Fills a motion-path effect entry from its animMotion node: the path string becomes the effect
 * property, and the node's speed chooses forward or backward direction.
 */
package com.tf.showviewer.filter.slidetiming;

import com.tf.showviewer.doc.ShowModel;
import com.tf.showviewer.doc.anim.AnimPercentage;
import com.tf.showviewer.doc.anim.CTTLAnimateMotionBehavior;
import com.tf.showviewer.doc.anim.CTTLCommonBehaviorData;
import com.tf.showviewer.doc.anim.CTTLCommonTimeNodeData;
import com.tf.showviewer.doc.anim.DocElement;
import com.tf.showviewer.filter.slidetiming.type.EffectDirection;

public class MotionPathFilter extends EffectBuilder{


	public MotionPathFilter(CTTLCommonTimeNodeData node, ShowModel target) {
		super(node, target);

	}
	
	/**
	 * Sets the path and direction from the "animMotion" node.
	 */
	@Override
	protected void buildExtras() {

		//We have to get the motion node
		DocElement motion = node.getChildTnLst().getChildByName("animMotion");

		
		// Nothing is set here when there is no animMotion node.
		if (motion != null) {
			String path = ((CTTLAnimateMotionBehavior)motion).getPath();

			if(path != null)
				effect.setEffectProperty(path);
			
			//Set the direction
			CTTLCommonBehaviorData behavior = ((CTTLAnimateMotionBehavior)motion).getCommonBehaviorData();
			if (behavior != null)
			{
				AnimPercentage per = behavior.getCommonTimeNode().getSpd();
				
				// Only a speed of exactly -100000 counts as backward; a missing speed or any other
				// value, including other negative ones, gives Forward.
				if (per != null && per.getValue() == -100000) {
					
					effect.setDirection(EffectDirection.Backward);
				
				} else {
					
					effect.setDirection(EffectDirection.Forward);
				}
			}
		}
	}
}
