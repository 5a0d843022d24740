package com.tf.showviewer.doc.anim;

/**
 * This is the class to manage the one operation of hsl color transform.
 *
 */
public class CTTLByHslColorTransform extends DocElement {
    
    /**
     * Hue is an Integer, while saturation and luminance are AnimPercentage objects.
     */
    @Information("java.lang.Integer")
    private static final String hueKey = "h";
    
    @Information("com.tf.showviewer.doc.anim.AnimPercentage")
    private static final String saturationKey = "s";
    
    @Information("com.tf.showviewer.doc.anim.AnimPercentage")
    private static final String luminanceKey = "l";

    /**
     * This is the constructor of the class.
     * @param name The name of the element.
     */
    public CTTLByHslColorTransform(String name) {
        super(name);
    }
    
    /**
     * Returns null when no hue attribute is set.
     */
    public Integer getHue() {
        return (Integer) getAttributeValue(hueKey);
    }
    
    public void setHue(Integer hue) {
        setAttributeValue(hueKey, hue);
    }
    
    public AnimPercentage getSaturation() {
        return (AnimPercentage) getAttributeValue(saturationKey);
    }
    
    public void setSaturation(AnimPercentage saturation) {
        setAttributeValue(saturationKey, saturation);
    }
    
    public AnimPercentage getLuminance() {
        return (AnimPercentage) getAttributeValue(luminanceKey);
    }
    
    public void setLuminance(AnimPercentage luminance) {
        setAttributeValue(luminanceKey, luminance);
    }
}
