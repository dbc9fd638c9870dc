// Replacement for the photo-picker library: its core configuration.
package cn.finalteam.galleryfinal;

import android.content.Context;
import android.widget.AbsListView;

public class CoreConfig {

    Context context;
    ImageLoader imageLoader;
    ThemeConfig theme;
    FunctionConfig functions;
    AbsListView.OnScrollListener pauseOnScrollListener;

    public static class Builder {
        private final CoreConfig config = new CoreConfig();

        public Builder(Context context, ImageLoader imageLoader, ThemeConfig theme) {
            config.context = context;
            config.imageLoader = imageLoader;
            config.theme = theme;
        }

        public Builder setFunctionConfig(FunctionConfig functions) {
            config.functions = functions;
            return this;
        }

        public Builder setPauseOnScrollListener(AbsListView.OnScrollListener pauseOnScrollListener) {
            config.pauseOnScrollListener = pauseOnScrollListener;
            return this;
        }

        public CoreConfig build() {
            return config;
        }
    }
}
