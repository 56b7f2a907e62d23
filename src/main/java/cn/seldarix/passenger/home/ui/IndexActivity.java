/*
 * Main screen: it hosts three fragments in a pager that the bottom navigation switches between,
 * and it watches the app-wide RxBus for LoginInvalidEvent. The first such event shows a dialog,
 * and its confirm button opens TypePhoneNumberActivity and closes this activity. The subscription
 * is made in onCreate and disposed in onDestroy, and the navigation listener maps menu ids to
 * pager indexes that rely on the order the fragments are added.
 */
package cn.seldarix.passenger.home.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;

import cn.seldarix.passenger.R;
import cn.seldarix.passenger.base.LoginInvalidEvent;
import cn.seldarix.passenger.home.ui.adapter.ViewPagerAdapter;
import cn.seldarix.passenger.home.ui.fragments.IndexFragment;
import cn.seldarix.passenger.login.ui.TypePhoneNumberActivity;
import cn.seldarix.passenger.orders.ui.fragments.OrderListWrapFragment;
import cn.seldarix.passenger.user.ui.UserProfileFragment;
import cn.seldarix.passenger.widget.NoScrollViewPager;

import com.afollestad.materialdialogs.MaterialDialog;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.bus.RxBus;

public class IndexActivity extends AppCompatActivity {

    /**
     * List order is the page index: 0 home, 1 orders, 2 profile, matching the cases in the
     * navigation listener.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private NoScrollViewPager mViewPage;
    private ViewPagerAdapter pagerAdapter;
    /**
     * Held so onDestroy can dispose it and stop events from reaching a destroyed activity.
     */
    private Disposable subscribe;
    /**
     * Stays null until the first LoginInvalidEvent; once set it is never cleared, which blocks any
     * later dialog in this activity.
     */
    private MaterialDialog materialDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        // No scheduler is set, so accept runs on the thread that posted the event; that is why the
        // dialog work goes through runOnUiThread.
        subscribe = RxBus.getDefault().toObservable(LoginInvalidEvent.class).subscribe(new Consumer<LoginInvalidEvent>() {
            @Override
            public void accept(LoginInvalidEvent loginInvalidEvent) throws Exception {
                IndexActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Several events in a row give one dialog, since only the first finds the
                        // field null.
                        if (materialDialog == null) {
                            materialDialog = new MaterialDialog.Builder(IndexActivity.this).customView(R.layout.dialog_log_invaild, false).build();
                            materialDialog.getView().findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    materialDialog.dismiss();
                                    startActivity(new Intent(IndexActivity.this, TypePhoneNumberActivity.class));
                                    // Finishing after starting the login screen removes this
                                    // activity from the back stack.
                                    finish();
                                }
                            });
                            materialDialog.show();
                        }
                    }
                });
            }
        });
        fragments.add(new IndexFragment());
        fragments.add(new OrderListWrapFragment());
        fragments.add(new UserProfileFragment());
        pagerAdapter = new ViewPagerAdapter(fragments, getSupportFragmentManager());
        BottomNavigationView navigation = (BottomNavigationView) findViewById(R.id.navigation);
        mViewPage = (NoScrollViewPager) findViewById(R.id.vp);
        mViewPage.setScroll(false);
        // With three pages, a limit of 2 keeps every fragment alive, since from any page the other
        // two are within two positions.
        mViewPage.setOffscreenPageLimit(2);
        mViewPage.setAdapter(pagerAdapter);
        // The listener field already exists here because field initializers run before onCreate.
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        subscribe.dispose();
    }

    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            boolean handled = true;
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    // Passing false switches the page at once, without the smooth scroll
                    // animation.
                    mViewPage.setCurrentItem(0, false);
                    break;
                case R.id.navigation_dashboard:
                    mViewPage.setCurrentItem(1, false);
                    break;
                case R.id.navigation_notifications:
                    mViewPage.setCurrentItem(2, false);
                    break;
                default:
                    // Returning false for unknown ids tells the navigation view not to mark that
                    // item selected.
                    handled = false;
            }
            return handled;
        }
    };

}
