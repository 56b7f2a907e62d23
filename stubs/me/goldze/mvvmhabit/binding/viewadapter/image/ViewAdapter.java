package me.goldze.mvvmhabit.binding.viewadapter.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Stand-in for me.goldze.mvvmhabit's image ViewAdapter (not served by any registry): the binding
 * adapter behind setImageUri, which the checked-in bindings call. The image at the URL is fetched
 * and decoded on an io thread and shown on the main thread; a failed load leaves the view as it
 * is. With the system property passenger.server set, the image is fetched from that server
 * (same path and query), as RetrofitAdapter does for the app's requests.
 */
public class ViewAdapter {

    /**
     * The bindings pass placeholderRes = 0: no placeholder is shown while loading.
     */
    public static void setImageUri(final ImageView imageView, final String url, int placeholderRes) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // a recycled row may be bound to another url before this one arrives
        imageView.setTag(url);
        Observable.fromCallable(new Callable<Bitmap>() {
            @Override
            public Bitmap call() throws Exception {
                URL target = new URL(url);
                // like the app's requests: with passenger.server set, fetched from that server
                String server = System.getProperty("passenger.server");
                if (server != null && !server.isEmpty()) {
                    target = new URL(new URL(server), target.getFile());
                }
                try (InputStream in = target.openStream()) {
                    return BitmapFactory.decodeStream(in);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        if (url.equals(imageView.getTag())) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }
}
