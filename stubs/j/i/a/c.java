// Stand-in for Glide under its shrunk name (j.i.a.c): e = with, c = get (b = clearMemory); it wraps the real Glide, RequestManager and RequestBuilder.
package j.i.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.ViewTarget;

import j.i.a.p.u.k_2;
import j.i.a.p.w.c.g_2;

public class c {

    public final Glide glide;

    public c(Glide glide) {
        this.glide = glide;
    }

    // get
    public static c c(Context context) {
        return new c(Glide.get(context));
    }

    // clearMemory
    public void b() {
        glide.clearMemory();
    }

    // with
    public static Manager e(Context context) {
        return new Manager(Glide.with(context));
    }

    // RequestManager: j = asBitmap, m = load
    public static class Manager {
        public final RequestManager manager;

        public Manager(RequestManager manager) {
            this.manager = manager;
        }

        public Builder<Bitmap> j() {
            return new Builder<>(manager.asBitmap());
        }

        public Builder<Drawable> m(String url) {
            return new Builder<>(manager.load(url));
        }
    }

    // RequestBuilder: U = load, c / e / l = centerCrop, B = placeholder, i = diskCacheStrategy,
    // z = override, W = transition, S = into
    public static class Builder<T> {
        public RequestBuilder<T> request;

        public Builder(RequestBuilder<T> request) {
            this.request = request;
        }

        public Builder<T> U(String url) {
            request = request.load(url);
            return this;
        }

        public Builder<T> c() {
            request = request.centerCrop();
            return this;
        }

        public Builder<T> e() {
            request = request.centerCrop();
            return this;
        }

        public Builder<T> l() {
            request = request.centerCrop();
            return this;
        }

        public Builder<T> B(int resourceId) {
            request = request.placeholder(resourceId);
            return this;
        }

        public Builder<T> i(k_2 strategy) {
            request = request.diskCacheStrategy(strategy);
            return this;
        }

        public Builder<T> z(int width, int height) {
            request = request.override(width, height);
            return this;
        }

        // A bitmap transition: callers ask for it after asBitmap (j).
        @SuppressWarnings("unchecked")
        public Builder<T> W(g_2 transition) {
            RequestBuilder<Bitmap> bitmaps = (RequestBuilder<Bitmap>) (RequestBuilder<?>) request;
            request = (RequestBuilder<T>) (RequestBuilder<?>) bitmaps.transition(transition.options);
            return this;
        }

        public ViewTarget<ImageView, T> S(ImageView view) {
            return request.into(view);
        }
    }
}
