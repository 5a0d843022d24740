package com.tf.showviewer.filter.xml;

import com.tf.common.openxml.PackageReader;
import com.tf.common.openxml.types.CT_Relationships;
import com.tf.showviewer.doc.Presentation;

/**
 * The part reader as the text converter sees it: the relationships of the part being read, the
 * package to open related parts from and the document being filled.
 */
public interface PartContext {

    CT_Relationships getCurrentRelationships();

    /**
     * Source for opening related parts, used alongside the relationships above.
     */
    PackageReader getPackageReader();

    Presentation getDocument();
}
