package com.tf.showviewer.doc.anim;

/**
 * This is the class to manage the one operation of rgb color transform.
 *
 */
public class CTTLByRgbColorTransform extends DocElement {
    
    /**
     * All three channels are AnimPercentage attributes; each getter returns null when its
     * attribute is absent.
     */
    @Information("com.tf.showviewer.doc.anim.AnimPercentage")
    private static final String redKey = "r";
    
    @Information("com.tf.showviewer.doc.anim.AnimPercentage")
    private static final String greenKey = "g";
    
    @Information("com.tf.showviewer.doc.anim.AnimPercentage")
    private static final String blueKey = "b";

    /**
     * This is the constructor of the class.
     * @param name The name of the element.
     */
    public CTTLByRgbColorTransform(String name) {
        super(name);
    }
    
    /**
     * The cast fails if a value of another type was stored under "r".
     */
    public AnimPercentage getRed() {
        return (AnimPercentage) getAttributeValue(redKey);
    }
    
    public void setRed(AnimPercentage red) {
        setAttributeValue(redKey, red);
    }
    
    public AnimPercentage getGreen() {
        return (AnimPercentage) getAttributeValue(greenKey);
    }
    
    public void setGreen(AnimPercentage green) {
        setAttributeValue(greenKey, green);
    }
    
    public AnimPercentage getBlue() {
        return (AnimPercentage) getAttributeValue(blueKey);
    }
    
    public void setBlue(AnimPercentage blue) {
        setAttributeValue(blueKey, blue);
    }
}
