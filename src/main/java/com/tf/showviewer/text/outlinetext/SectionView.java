/*
 * A branch element of a document model whose name is always section. This lets OutlineViewFactory
 * match it by that name and give it a SectionView.
 */
package com.tf.showviewer.text.outlinetext;

import com.tf.showviewer.text.ParagraphBranchElement;
import com.tf.showviewer.text.DocumentModel;

public class SectionView extends ParagraphBranchElement {
	
	final DocumentModel owner;
	public SectionView(DocumentModel owner) {            
        super(owner, null, null);
        this.owner = owner;
    }
	
	/**
     * Fetches the name of this element.
     *
     * @return the name
     */
	@Override
	public String getName() {
		return "section";
	}
}
