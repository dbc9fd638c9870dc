// Stand-in: the image loader under its shortened names, handing on to Picasso 2.5.2.
package com.a.a;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

import java.io.File;

public class t {

    private final Picasso picasso;

    private t(Picasso picasso) {
        this.picasso = picasso;
    }

    public static t a(Context context) {
        return new t(Picasso.with(context));
    }

    public b a(String path) {
        return new b(picasso.load(path));
    }

    public b a(File file) {
        return new b(picasso.load(file));
    }

    public b a(int resourceId) {
        return new b(picasso.load(resourceId));
    }

    public void shutdown() {
        picasso.shutdown();
    }

    /** Picasso.Callback. */
    public interface d extends com.squareup.picasso.Callback {
    }

    /** Picasso.Listener. */
    public interface c {
        void onImageLoadFailed(t picasso, Uri uri, Exception e);
    }

    /** Picasso.Builder. */
    public static class a {
        private final Picasso.Builder builder;

        public a(Context context) {
            builder = new Picasso.Builder(context);
        }

        public a a(final c listener) {
            builder.listener(new Picasso.Listener() {
                @Override
                public void onImageLoadFailed(Picasso picasso, Uri uri, Exception e) {
                    listener.onImageLoadFailed(new t(picasso), uri, e);
                }
            });
            return this;
        }

        public t a() {
            return new t(builder.build());
        }
    }

    /** RequestCreator. */
    public static class b {
        private final RequestCreator request;

        b(RequestCreator request) {
            this.request = request;
        }

        public b a(Transformation transformation) {
            request.transform(transformation);
            return this;
        }

        public b a(int placeholderId) {
            request.placeholder(placeholderId);
            return this;
        }

        public b b(int errorId) {
            request.error(errorId);
            return this;
        }

        public b a(p policy, p... more) {
            request.memoryPolicy(policy.policy);
            for (p each : more) {
                request.memoryPolicy(each.policy);
            }
            return this;
        }

        public void a(ImageView target) {
            request.into(target);
        }

        public void a(ImageView target, d callback) {
            request.into(target, callback);
        }
    }
}
