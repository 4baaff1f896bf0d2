/*
 * Holds one poster entry: a theme label, a thumbnail drawable resource id and a background image
 * address. EditMinePosterActivity loads that background when no picture has been chosen.
 */
package com.dalvedor.soft.android.poster.minePoster;

public class Poster {
    private String themes;
    private int thumb;
    private String background;

    /**
     * The background is not set here and stays null until setBackground is called.
     */
    public Poster(String theme, int thumb) {
        this.themes = theme;
        this.thumb = thumb;
    }

    public String getThemes() {
        return themes;
    }

    public void setThemes(String themes) {
        this.themes = themes;
    }

    public int getThumb() {
        return thumb;
    }

    public void setThumb(int thumb) {
        this.thumb = thumb;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }
}
