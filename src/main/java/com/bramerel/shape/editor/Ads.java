package com.bramerel.shape.editor;

/**
 * A promoted app: a built-in drawable (RIcon) or an icon URL (Icon), a title and a package link.
 */
public class Ads {

    private Integer RIcon;
    private String Icon;
    private String Title;
    private String Link;

    public Integer getRIcon() {
        return RIcon;
    }

    public void setRIcon(Integer RIcon) {
        this.RIcon = RIcon;
    }

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getLink() {
        return Link;
    }

    public void setLink(String link) {
        Link = link;
    }
}
