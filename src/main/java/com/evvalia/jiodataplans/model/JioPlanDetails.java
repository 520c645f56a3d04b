/*
 * Four read-only strings that describe one recharge plan, read through getters. The class never
 * assigns them, so a field not filled from outside reads as null.
 */
package com.evvalia.jiodataplans.model;

import java.io.Serializable;

/**
 * One recharge plan inside a plan group.
 */
public class JioPlanDetails implements Serializable {
    private String plan;
    private String validity;
    private String benifits;
    private String desc;

    public String getPlan() {
        return plan;
    }

    public String getValidity() {
        return validity;
    }

    public String getBenifits() {
        return benifits;
    }

    public String getDesc() {
        return desc;
    }
}
