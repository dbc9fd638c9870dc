// Replacement for the photo-picker library: the picker's theme. Colours a(int), b(int), d(int)
// and g(int) are resource ids, c(int) a colour value.
package cn.finalteam.galleryfinal;

import android.graphics.drawable.Drawable;

public class ThemeConfig {

    Drawable background;
    Drawable previewBackground;
    int titleTextColorId;
    int titleBarColorId;
    int iconColor;
    int checkColorId;
    int fabColorId;

    public static class Builder {
        private final ThemeConfig theme = new ThemeConfig();

        public Builder a(Drawable background) {
            theme.background = background;
            return this;
        }

        public Builder b(Drawable previewBackground) {
            theme.previewBackground = previewBackground;
            return this;
        }

        public Builder a(int titleTextColorId) {
            theme.titleTextColorId = titleTextColorId;
            return this;
        }

        public Builder b(int titleBarColorId) {
            theme.titleBarColorId = titleBarColorId;
            return this;
        }

        public Builder c(int iconColor) {
            theme.iconColor = iconColor;
            return this;
        }

        public Builder d(int checkColorId) {
            theme.checkColorId = checkColorId;
            return this;
        }

        public Builder g(int fabColorId) {
            theme.fabColorId = fabColorId;
            return this;
        }

        public ThemeConfig build() {
            return theme;
        }
    }
}
