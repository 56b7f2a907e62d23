/*
 * Profile screen fragment that binds the user layout to a UserModel and reacts to three view-model
 * events: a log-out request opens a confirmation dialog, an about-us event opens RichTextActivity
 * with the fetched content, and a customer-service event opens the phone dialer. Confirming
 * log-out deletes the stored user info and access token from Paper, starts the phone-number entry
 * screen and finishes the host activity.
 */
package cn.seldarix.passenger.user.ui;

import android.content.Intent;
import android.databinding.Observable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.seldarix.passenger.BR;
import cn.seldarix.passenger.R;
import cn.seldarix.passenger.base.BaseFragmentWrapper;
import cn.seldarix.passenger.databinding.FragmentUserProfileBinding;
import cn.seldarix.passenger.h5.RichTextActivity;
import cn.seldarix.passenger.login.ui.TypePhoneNumberActivity;
import cn.seldarix.passenger.user.vm.UserModel;

import com.afollestad.materialdialogs.MaterialDialog;

import io.paperdb.Paper;

/**
 * 功能描述：我的页面
 */


public class UserProfileFragment extends BaseFragmentWrapper<FragmentUserProfileBinding, UserModel> {
    /**
     * Built lazily on the first log-out request and reused afterwards, so its click listeners are
     * attached only once.
     */
    private MaterialDialog materialDialog;
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Each change notification on logOut shows the dialog; the property value itself is not
        // read.
        viewModel.uc.logOut.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                    showDialog();
            }
        });

        viewModel.uc.aboutUsContent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Content is read from the view model when the event fires, so the view model must
                // have stored it before notifying aboutUsContent.
                String richText = viewModel.getAboutUsContent();
                String title = getActivity().getResources().getString(R.string.about_us);
                Intent intent = new Intent(getActivity(), RichTextActivity.class);
                intent.putExtra("RICH_TEXT", richText);
                intent.putExtra("RICH_TITLE", title);
                startActivity(intent);
            }
        });


        viewModel.uc.csPhone.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL only pre-fills the dialer and needs no call permission; the number
                // is fixed rather than taken from the event.
                Uri data = Uri.parse("tel:" + "000-00000000");
                intent.setData(data);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_user_profile;
    }

    @Override
    public int initVariableId() {
        // Data-binding variable id used for this fragment's layout variable.
        return BR.user;
    }

    private void showDialog() {

        if(materialDialog==null){
            materialDialog = new MaterialDialog.Builder(getActivity())
                    .customView(R.layout.dialog_log_out, false)
                    .build();
            materialDialog.getView().findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Both keys are removed before navigating, so the next screen starts with no
                    // saved session.
                    Paper.book().delete("USER_INFO");
                    Paper.book().delete("ACCESS_TOKEN");
                    materialDialog.dismiss();
                    startActivity(TypePhoneNumberActivity.class);
                    getActivity().finish();
                }
            });
            materialDialog.getView().findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    materialDialog.dismiss();
                }
            });
        }

        materialDialog.show();
    }
}
