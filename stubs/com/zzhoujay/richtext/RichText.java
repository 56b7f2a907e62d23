/**
 * Stand-in for com.zzhoujay.richtext.RichText (not served by any registry): renders a text as HTML
 * (Html.fromHtml) into a TextView. This stand-in loads no images, so of the chained options only
 * noImage (drop images instead of showing a placeholder) and clickable (links respond to taps) act;
 * the image and cache options are accepted and change nothing.
 */
package com.zzhoujay.richtext;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

public final class RichText {

    private final String mText;
    private boolean mNoImage;
    private boolean mClickable;

    private RichText(String text) {
        mText = text;
    }

    public static RichText from(String text) {
        return new RichText(text);
    }

    public RichText autoFix(boolean autoFix) {
        return this;
    }

    public RichText autoPlay(boolean autoPlay) {
        return this;
    }

    public RichText showBorder(boolean showBorder) {
        return this;
    }

    public RichText borderColor(int color) {
        return this;
    }

    public RichText borderSize(float size) {
        return this;
    }

    public RichText borderRadius(float radius) {
        return this;
    }

    public RichText size(int width, int height) {
        return this;
    }

    public RichText resetSize(boolean resetSize) {
        return this;
    }

    public RichText cache(CacheType cacheType) {
        return this;
    }

    public RichText noImage(boolean noImage) {
        mNoImage = noImage;
        return this;
    }

    public RichText clickable(boolean clickable) {
        mClickable = clickable;
        return this;
    }

    @SuppressWarnings("deprecation")
    public void into(TextView textView) {
        Html.ImageGetter imageGetter = null;
        if (mNoImage) {
            imageGetter = new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String source) {
                    // An empty drawable: the image takes no space.
                    return new ColorDrawable(0);
                }
            };
        }
        textView.setText(Html.fromHtml(mText, imageGetter, null));
        if (mClickable) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
