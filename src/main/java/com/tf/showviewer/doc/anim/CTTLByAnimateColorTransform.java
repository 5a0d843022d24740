package com.tf.showviewer.doc.anim;

/**
 * This is the class to manage the color transform by animate color behavior.
 *
 */
public class CTTLByAnimateColorTransform extends DocElement {
    
    /**
     * Holds rgb and hsl as two separate child slots; nothing here stops both from being set at
     * once.
     */
    @Information("com.tf.showviewer.doc.anim.CTTLByRgbColorTransform")
    private static final String rgbKey = "rgb";
    
    @Information("com.tf.showviewer.doc.anim.CTTLByHslColorTransform")
    private static final String hslKey = "hsl";

    /**
     * This is the constructor of the class.
     * @param name The name of the element.
     */
    public CTTLByAnimateColorTransform(String name) {
        super(name);
    }
    
    /**
     * Returns null when no rgb child is present.
     */
    public CTTLByRgbColorTransform getRgb() {
        return (CTTLByRgbColorTransform) getChildByName(rgbKey);
    }
    
    public void setRgb(CTTLByRgbColorTransform transform) {
        setChildByName(rgbKey, transform);
    }
    
    public CTTLByHslColorTransform getHsl() {
        return (CTTLByHslColorTransform) getChildByName(hslKey);
    }
    
    public void setHsl(CTTLByHslColorTransform transform) {
        setChildByName(hslKey, transform);
    }
}
