package com.dalvedor.soft.android.presentation.VirtualPhone.bean;

/**
 * One choice of a filter list or picker: the label shown (name), the key it stands for (id) and
 * whether it is selected. Pickers show toString(), which is the label.
 */
public class Option {

    private String name;
    private String id;
    private boolean selected;

    public Option(String name, String id, boolean selected) {
        this.name = name;
        this.id = id;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        return name;
    }
}
