package com.tf.showviewer.doc.anim;

/**
 * Represents target element in which this Time node Element will be applied.
 * 
 */
public class CTTLTimeTargetElement extends DocElement {
	
	/**
	 * Slide Target
	 */
	@Information("com.tf.showviewer.doc.anim.CTEmpty")
	private static final String SLIDE_TARGET_KEY = "sldTgt";
	
	/**
	 * SoundTarget
	 */
	@Information("com.tf.showviewer.doc.anim.CTEmbeddedWAVAudioFile")
	private static final String SOUND_TARGET_KEY = "sndTgt";
	
	/**
	 * Shape Target
	 */
	@Information("com.tf.showviewer.doc.anim.CTTLShapeTargetElement")
	private static final String SHAPE_TARGET_KEY = "spTgt";
	
	
	/**
	 *  Ink Target
	 */
	@Information("com.tf.showviewer.doc.anim.CTTLSubShapeId")
	private static final String INK_TARGET_KEY = "inkTgt";
	
	/** <b>Constructor</b>.
	 * 
	 * @param name
	 */
	public CTTLTimeTargetElement(String name) {
		super(name);
	}

	/**
	 * Gets Slide Target
	 * 
	 * @return CTEmpty
	 */
	public CTEmpty getSlideTarget() {
		// Each target getter reads its own child name, so several targets can be set at once;
		// nothing here enforces only one.
		return (CTEmpty) getChildByName(SLIDE_TARGET_KEY);
	}

	/**
	 * Sets Slide Target
	 * 
	 * @param sldTgt
	 */
	public void setSlideTarget(CTEmpty sldTgt) {
		// Null removes the "sldTgt" child.
		setChildByName(SLIDE_TARGET_KEY, sldTgt);
	}
	
	/**
	 * Gets sound target
	 * 
	 * @return CTEmbeddedWAVAudioFile sound target
	 */
	public CTEmbeddedWAVAudioFile getSoundTarget() {
		return (CTEmbeddedWAVAudioFile) getChildByName(SOUND_TARGET_KEY);
	}
	
	/**
	 * Sets sound target
	 * 
	 * @param sndTgt sound target
	 */
	public void setSoundTarget(CTEmbeddedWAVAudioFile sndTgt) {
		// Null removes the "sndTgt" child.
		setChildByName(SOUND_TARGET_KEY, sndTgt);
	}
	
	/**
	 * Gets shape Target
	 *  
	 * @return CTTLShapeTargetElement
	 */
	public CTTLShapeTargetElement getShapeTarget() {
		return (CTTLShapeTargetElement) getChildByName(SHAPE_TARGET_KEY);
	}

	/**
	 * Sets shape Target
	 * 
	 * @param spTgt spTgt
	 */
	public void setShapeTarget(CTTLShapeTargetElement spTgt) {
		// Null removes the "spTgt" child.
		setChildByName(SHAPE_TARGET_KEY, spTgt);
	}

	/**
	 * Gets ink target
	 * 
	 * @return CTTLSubShapeId ink target
	 */
	public CTTLSubShapeId getInkTarget() {
		return (CTTLSubShapeId) getChildByName(INK_TARGET_KEY);
	}
	
	/**
	 * Sets ink Target
	 * 
	 * @param inkTgt ink target
	 */
	public void setInkTarget(CTTLSubShapeId inkTgt) {
		// Null removes the "inkTgt" child.
		setChildByName(INK_TARGET_KEY, inkTgt);
	}
}
