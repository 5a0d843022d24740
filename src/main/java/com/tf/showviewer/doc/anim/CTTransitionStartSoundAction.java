/*
 * Keeps a transition's start sound as the "snd" child element and its loop flag as the "loop"
 * attribute, using DocElement's name-based child and attribute lookups.
 */
package com.tf.showviewer.doc.anim;

/**
 * Represents a Transition Start Sound Action. 
 * 
 * 
 */
public class CTTransitionStartSoundAction extends DocElement {
	/**
	 * Sound
	 */
	@Information("com.tf.showviewer.doc.anim.CTEmbeddedWAVAudioFile")
	private static final String SOUND_KEY = "snd";
	
	@Information("java.lang.Boolean")
	private static final String LOOP_KEY = "loop";
	
	/** <b>Constructor</b>.
	 * 
	 * @param name
	 */
	public CTTransitionStartSoundAction(String name) {
		super(name);
	}

	public CTEmbeddedWAVAudioFile getSound() {
		return (CTEmbeddedWAVAudioFile) getChildByName(SOUND_KEY);
	}

	/**
	 * Passing null removes any existing "snd" child, because setChildByName deletes the child on
	 * null.
	 */
	public void setSound(CTEmbeddedWAVAudioFile sound) {
		setChildByName(SOUND_KEY, sound);
	}

	public Boolean getLoop() {
		return (Boolean) getAttributeValue(LOOP_KEY);
	}

	public void setLoop(Boolean loop) {
		setAttributeValue(LOOP_KEY, loop);
	}
}
