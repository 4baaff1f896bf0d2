package com.dalvedor.soft.android.presentation.VirtualPhone.bean;

import java.text.Collator;
import java.util.Locale;

/**
 * One choice of a filter list or picker: the label shown (name), the key it stands for (id) and
 * whether it is selected. Pickers show toString(), which is the label. Lists sort by label in
 * Chinese collation order.
 */
public class Option implements Comparable<Option> {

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

    @Override
    public int compareTo(Option other) {
        return Collator.getInstance(Locale.CHINA).compare(String.valueOf(name), String.valueOf(other.name));
    }
}
