/*
 * Displays one formatted document passed in by intent. The title extra goes into a plain TextView,
 * and the RichText library renders the body extra into a second TextView.
 */
package cn.seldarix.passenger.h5;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import cn.seldarix.passenger.R;

import com.zzhoujay.richtext.CacheType;
import com.zzhoujay.richtext.RichText;

public class RichTextActivity extends FragmentActivity {
    private String richContent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rich_text);
        // Read once, here; "RICH_TEXT" and "RICH_TITLE" must match the keys the caller puts on the
        // intent.
        richContent = getIntent().getStringExtra("RICH_TEXT");
        TextView title = findViewById(R.id.title);
        title.setText(getIntent().getStringExtra("RICH_TITLE"));
        RichText.from(richContent)
                .autoFix(true)
                .autoPlay(true)
                .showBorder(true)
                .borderColor(0xffffffff)
                .borderSize(10)
                .borderRadius(50)
                .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                .noImage(true)
                .resetSize(false)
                .clickable(true)
                .cache(CacheType.all)
                .into((TextView) findViewById(R.id.tv));
    }

    /**
     * Public with a single View parameter, the signature a layout's android:onClick needs to close
     * this screen.
     */
    public void finish(View view) {
        finish();
    }
}
