/*
 * Holds one mutable relationship id string. The constructor stores it through the setter, and
 * getValue returns the same value as the getter.
 */
package com.tf.showviewer.doc.anim;

public class STRelationshipId {

	private String relationshipId;
	
	public STRelationshipId(String newId) {
		setRelationshipId(newId);
	}

	public String getRelationshipId() {
		return relationshipId;
	}

	public void setRelationshipId(String relationshipId) {
		this.relationshipId = relationshipId;
	}        

	/**
	 * Same as {@link #getRelationshipId()}.
	 */
	public String getValue() {
		return getRelationshipId();
	}
}
