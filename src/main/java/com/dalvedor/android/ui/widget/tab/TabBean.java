package com.dalvedor.android.ui.widget.tab;

/**
 * One tab of a TabLayout: its title.
 */
public class TabBean {
    public String name;

    public TabBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
