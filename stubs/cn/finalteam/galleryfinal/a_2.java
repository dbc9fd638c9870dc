// Replacement for the photo-picker library: its core configuration.
package cn.finalteam.galleryfinal;

import android.content.Context;
import android.widget.AbsListView;

public class a_2 {

    Context context;
    e imageLoader;
    i theme;
    b_2 functions;
    AbsListView.OnScrollListener pauseOnScrollListener;

    public static class a {
        private final a_2 config = new a_2();

        public a(Context context, e imageLoader, i theme) {
            config.context = context;
            config.imageLoader = imageLoader;
            config.theme = theme;
        }

        public a a(b_2 functions) {
            config.functions = functions;
            return this;
        }

        public a a(AbsListView.OnScrollListener pauseOnScrollListener) {
            config.pauseOnScrollListener = pauseOnScrollListener;
            return this;
        }

        public a_2 a() {
            return config;
        }
    }
}
