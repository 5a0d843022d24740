/*
 * Models a command behavior: the common behavior data is a named child, and the command type and
 * command text are attribute values, each read back by key and cast to its type.
 */
package com.tf.showviewer.doc.anim;

/**
 * This is the command behavior.
 *
 */
public class CTTLCommandBehavior extends ShowAnimationNode {
    
    @Information("com.tf.showviewer.doc.anim.CTTLCommonBehaviorData")
    private static final String commonBehaviorKey = "cBhvr";
    
    @Information("com.tf.showviewer.doc.anim.STTLCommandType")
    private static final String typeKey = "type";
    
    /**
     * The command is kept as a plain string and is neither parsed nor checked against the command
     * type here.
     */
    @Information("java.lang.String")
    private static final String commandKey = "cmd";

    /**
     * This is the constructor of the class.
     * @param name The name of the element.
     */
    public CTTLCommandBehavior(String name) {
        super(name);
    }

    /** {@inheritDoc} */
    @Override
    public CTTLCommonBehaviorData getCommonBehaviorData() {
        // Unlike the animate behaviors, this class does not override getByValue, getToValue or
        // getFromValue.
        return (CTTLCommonBehaviorData) getChildByName(commonBehaviorKey);
    }

    public void setCommonBehaviorData(CTTLCommonBehaviorData data) {
        setChildByName(commonBehaviorKey, data);
    }
    
    public STTLCommandType getType() {
        return (STTLCommandType) getAttributeValue(typeKey);
    }
    
    public void setType(STTLCommandType type) {
        setAttributeValue(typeKey, type);
    }
    
    public String getCommand() {
        return (String) getAttributeValue(commandKey);
    }
    
    public void setCommand(String command) {
        setAttributeValue(commandKey, command);
    }
}
