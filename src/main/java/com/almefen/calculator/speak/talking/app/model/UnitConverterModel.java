/*
 * Pairs an int icon with a display name for one converter category. Being Serializable, it can be
 * put in an Intent or Bundle extra.
 */
package com.almefen.calculator.speak.talking.app.model;

import java.io.Serializable;

/**
 * One category of the unit converter list: its icon and name.
 */
public class UnitConverterModel implements Serializable {
    private int unitIcon;
    private String unitName;

    public UnitConverterModel(int unitIcon, String unitName) {
        this.unitIcon = unitIcon;
        this.unitName = unitName;
    }

    public int getUnitIcon() {
        return unitIcon;
    }

    public String getUnitName() {
        return unitName;
    }
}
