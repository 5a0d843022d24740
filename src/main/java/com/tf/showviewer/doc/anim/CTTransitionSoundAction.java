package com.tf.showviewer.doc.anim;

/**
 * the definition for the sound effect
 * 
 */
public class CTTransitionSoundAction extends DocElement {
	/**
	 * Start Sound
	 */
	@Information("com.tf.showviewer.doc.anim.CTTransitionStartSoundAction")
	private static final String START_SOUND_KEY = "stSnd";
	
	/**
	 * End Sound
	 */
	@Information("com.tf.showviewer.doc.anim.CTEmpty")
	private static final String END_SOUND_KEY = "endSnd";
	
	/** <b>Constructor</b>.
	 * 
	 * @param name
	 */
	public CTTransitionSoundAction(String name) {
		super(name);
	}

	/**
	 * Gets Start Sound Action
	 * 
	 * @return CTTransitionStartSoundAction
	 */
	public CTTransitionStartSoundAction getStartSoundAction() {
		// Null when no "stSnd" child exists.
		return (CTTransitionStartSoundAction) getChildByName(START_SOUND_KEY);
	}

	/**
	 * Sets Start Sound Action
	 * 
	 * @param startSoundAction Start Sound Action
	 */
	public void setStartSoundAction(CTTransitionStartSoundAction startSoundAction) {
		// Null removes the "stSnd" child; otherwise the first one is replaced in place.
		setChildByName(START_SOUND_KEY, startSoundAction);
	}
	
	/**
	 * Gets the end sound element
	 * 
	 * @return CTEmpty
	 */
	public CTEmpty getEndSound() {
		// Null when no "endSnd" child exists; only the presence of this empty child carries
		// meaning.
		return (CTEmpty) getChildByName(END_SOUND_KEY);
	}

	/**
	 * Sets End sound 
	 * 
	 * @param endSnd
	 */
	public void setEndSound(CTEmpty endSnd) {
		// Null removes the "endSnd" child.
		setChildByName(END_SOUND_KEY, endSnd);
	}
}
