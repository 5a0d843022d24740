package com.tf.showviewer.doc.anim;

/**
 * Animation Timenode list.
 * 
 */
public class CTTimeNodeList extends DocElementList {
	
	/**
	 * Animation Time Node Parallel
	 */
	@Information("com.tf.showviewer.doc.anim.CTTLTimeNodeParallel")
	private static final String PARALLEL_KEY = "par";
	
	/**
	 * Animation Time Node Sequence
	 */
	@Information("com.tf.showviewer.doc.anim.CTTLTimeNodeSequence")
	private static final String SEQUENCE_KEY = "seq";
	
	/**
	 * Animation Time Node Exclusive
	 */
	@Information("com.tf.showviewer.doc.anim.CTTLTimeNodeExclusive")
	private static final String EXCLUSIVE_KEY = "excl";
	
	/**
	 * Animate Behavior 
	 */
	@Information("com.tf.showviewer.doc.anim.CTTLAnimateBehavior")
	private static final String ANIMATE_KEY = "anim";
	
	/**
	 * Animate Color Behavior
	 */
	@Information("com.tf.showviewer.doc.anim.CTTLAnimateColorBehavior")
	private static final String ANIMATE_COLOR_KEY = "animClr"; 
	
	/**
	 * AnimateEffect Behavior
	 */
	@Information("com.tf.showviewer.doc.anim.CTTLAnimateEffectBehavior")
	private static final String ANIMATE_EFFECT_KEY = "animEffect"; 
	
	/**
	 * Animate motion Behavior
	 */
	@Information("com.tf.showviewer.doc.anim.CTTLAnimateMotionBehavior")
	private static final String ANIMATE_MOTION_KEY = "animMotion"; 
	
	/**
	 * Animate rotation Behavior
	 */
	@Information("com.tf.showviewer.doc.anim.CTTLAnimateRotationBehavior")
	private static final String ANIMATE_ROTATION_KEY = "animRot"; 
	
	/**
	 * Animate scale Behavior
	 */
	@Information("com.tf.showviewer.doc.anim.CTTLAnimateScaleBehavior")
	private static final String ANIMATE_SCALE_KEY = "animScale"; 
	
	/**
	 * Animate command Behavior
	 */
	@Information("com.tf.showviewer.doc.anim.CTTLCommandBehavior")
	private static final String COMMAND_KEY = "cmd"; 
	
	/**
	 * Set Behavior 
	 */
	@Information("com.tf.showviewer.doc.anim.CTTLSetBehavior")
	private static final String SET_KEY = "set";
	
	/**
	 * Media node Audio
	 */
	@Information("com.tf.showviewer.doc.anim.CTTLMediaNodeAudio")
	private static final String AUDIO_KEY = "audio";
	
	/**
	 * Media node Video
	 */
	@Information("com.tf.showviewer.doc.anim.CTTLMediaNodeVideo")
	private static final String VIDEO_KEY = "video";

	/** <b>Constructor</b>.
	 * 
	 * @param name
	 */
	public CTTimeNodeList(String name) {
		// The keys above list the allowed child names; children are kept in insertion order and
		// nothing here checks their names or types.
		super(name);
	}

}
