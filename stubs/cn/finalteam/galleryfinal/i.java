// Replacement for the photo-picker library: the picker's theme. Colours a(int), b(int), d(int)
// and g(int) are resource ids, c(int) a colour value.
package cn.finalteam.galleryfinal;

import android.graphics.drawable.Drawable;

public class i {

    Drawable background;
    Drawable previewBackground;
    int titleTextColorId;
    int titleBarColorId;
    int iconColor;
    int checkColorId;
    int fabColorId;

    public static class a {
        private final i theme = new i();

        public a a(Drawable background) {
            theme.background = background;
            return this;
        }

        public a b(Drawable previewBackground) {
            theme.previewBackground = previewBackground;
            return this;
        }

        public a a(int titleTextColorId) {
            theme.titleTextColorId = titleTextColorId;
            return this;
        }

        public a b(int titleBarColorId) {
            theme.titleBarColorId = titleBarColorId;
            return this;
        }

        public a c(int iconColor) {
            theme.iconColor = iconColor;
            return this;
        }

        public a d(int checkColorId) {
            theme.checkColorId = checkColorId;
            return this;
        }

        public a g(int fabColorId) {
            theme.fabColorId = fabColorId;
            return this;
        }

        public i a() {
            return theme;
        }
    }
}
