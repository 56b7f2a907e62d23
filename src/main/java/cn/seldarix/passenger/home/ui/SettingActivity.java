/*
 * Shows the settings layout and closes itself when its close handler is called.
 */
package cn.seldarix.passenger.home.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import cn.seldarix.passenger.R;

/**
 * 设置
 */
public class SettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
    }

    /**
     * The View parameter lets a layout bind this as an onClick handler; it only finishes the
     * activity.
     */
    public void finish(View view) {
        finish();
    }
}
