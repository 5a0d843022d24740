/*
 * Stand-in for the office framework's ConnectorRule: which shapes (and connection sites on
 * them) a connector joins.
 */
package com.tf.drawing;

public class ConnectorRule {

    private final int ruleId;
    private int connectorId;
    private Object startShape;
    private Object endShape;
    private long startSite;
    private long endSite;

    public ConnectorRule(int ruleId) {
        this.ruleId = ruleId;
    }

    public int getRuleId() {
        return ruleId;
    }

    public int getConnectorId() {
        return connectorId;
    }

    public void setConnectorId(int connectorId) {
        this.connectorId = connectorId;
    }

    public Object getStartShape() {
        return startShape;
    }

    public void setStartShape(Object startShape) {
        this.startShape = startShape;
    }

    public Object getEndShape() {
        return endShape;
    }

    public void setEndShape(Object endShape) {
        this.endShape = endShape;
    }

    public long getStartSite() {
        return startSite;
    }

    public void setStartSite(long startSite) {
        this.startSite = startSite;
    }

    public long getEndSite() {
        return endSite;
    }

    public void setEndSite(long endSite) {
        this.endSite = endSite;
    }
}
