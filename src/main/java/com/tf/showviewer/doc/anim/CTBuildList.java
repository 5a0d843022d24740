package com.tf.showviewer.doc.anim;

/**
 * <pre>
 * CT_BuildList
 *
 *          bldP pptx:CT_TLBuildParagraph ctx:3
 *          bldDgm pptx:CT_TLBuildDiagram ctx:3
 *          bldOleChart pptx:CT_TLOleBuildChart ctx:2
 *          bldGraphic pptx:CT_TLGraphicalObjectBuild ctx:2
 * </pre>
 *
 *         See <code>pptx/CT_BuildList</code> in Office OpenXML.
 */
// CT_BuildList
public class CTBuildList extends DocElementList {

    // keys should be "bldP" or "bldDgm" or "bldOleChart" or "bldGraphic"

    @Information("com.tf.showviewer.doc.anim.CTTLBuildParagraph")
    private static final String BLD_P_KEY         = "bldP";

    /**
     * The keys only describe the allowed child kinds; the list itself stores children through
     * DocElementList.
     */
    @Information("com.tf.showviewer.doc.anim.CTTLBuildDiagram")
    private static final String BLD_DGM_KEY       = "bldDgm";

    @Information("com.tf.showviewer.doc.anim.CTTLOleBuildChart")
    private static final String BLD_OLE_CHART_KEY = "bldOleChart";

    @Information("com.tf.showviewer.doc.anim.CTTLGraphicalObjectBuild")
    private static final String BLD_GRAPHIC_KEY   = "bldGraphic";

    public CTBuildList(final String name) {
        super(name);
    }

}
