package com.bramerel.shape.editor.bost;

/**
 * A saved category or item: a bundled drawable when Type is true, else files on the device.
 */
public class ArrayListForCheckBOSTCatagory {

    private Boolean Type;
    private Integer DrawableThumb;
    private String PathThumb;
    private String ID;

    public Boolean getType() {
        return Type;
    }

    public void setType(Boolean type) {
        Type = type;
    }

    public Integer getDrawableThumb() {
        return DrawableThumb;
    }

    public void setDrawableThumb(Integer drawableThumb) {
        DrawableThumb = drawableThumb;
    }

    public String getPathThumb() {
        return PathThumb;
    }

    public void setPathThumb(String pathThumb) {
        PathThumb = pathThumb;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }
}
