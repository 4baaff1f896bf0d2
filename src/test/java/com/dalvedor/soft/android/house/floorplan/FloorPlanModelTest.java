package com.dalvedor.soft.android.house.floorplan;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** A floor plan row is named by its area and layout; a part that is missing or "未定义" is left out, and the kitchen count is dropped. */
public class FloorPlanModelTest {

    private static String rowName(String spec, Float area) {
        return new FloorPlanModel("A", "http://img/1.png", "plan", spec, area).getDisplayNameWithoutCommName();
    }

    @Test
    public void areaAndLayoutAreJoinedWithoutTheKitchen() {
        assertEquals("89.5㎡/3室2厅1卫", rowName("3室2厅1厨1卫", 89.5f));
    }

    @Test
    public void missingPartsAreLeftOut() {
        assertEquals("89.5㎡", rowName("未定义", 89.5f));
        assertEquals("3室2厅1卫", rowName("3室2厅1厨1卫", 0f));
        assertEquals("", rowName(null, null));
    }
}
