/*
 * Lists country phone area codes in an indexed, letter-grouped list and returns the tapped entry
 * over RxBus. RegionViewModel fetches the regions; when its completion flag flips, the callback
 * maps each Region to a PhoneAreaCodeEntity and gives the result to the adapter. Tapping an item
 * posts that entity and closes the screen.
 */
package cn.seldarix.passenger.region;

import android.databinding.Observable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.seldarix.passenger.BR;
import cn.seldarix.passenger.R;
import cn.seldarix.passenger.base.BaseActivityWrapper;
import cn.seldarix.passenger.databinding.ActivitySelectRegionBinding;
import cn.seldarix.passenger.region.adapter.PhoneAreaCodeAdapter;
import cn.seldarix.passenger.region.entity.PhoneAreaCodeEntity;
import cn.seldarix.passenger.region.entity.resp.Region;
import cn.seldarix.passenger.region.vm.RegionViewModel;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.bus.RxBus;
import me.yokeyword.indexablerv.IndexableAdapter;

public class SelectRegionActivity extends BaseActivityWrapper<ActivitySelectRegionBinding, RegionViewModel> implements IndexableAdapter.OnItemContentClickListener{

    private PhoneAreaCodeAdapter mAdapter;
    private List<PhoneAreaCodeEntity> mDatas;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_select_region;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // This callback reads mAdapter, which is only assigned further down; it works because the
        // request that fires it starts only after the adapter is set.
        viewModel.uc.completeGetRegions.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Each flip re-maps the view model's current list and hands the whole result to
                // the adapter in one call.
                mAdapter.setDatas(initDatas(viewModel.getRegionDataSource()));
            }
        });
        binding.indexLayout.setLayoutManager(new LinearLayoutManager(this));

        //索引的对比模式
        binding.indexLayout.setCompareMode(0);
        //设置标题悬停
        binding.indexLayout.setStickyEnable(true);
        //设置是否允许显示所有的字母
        binding.indexLayout.showAllLetter(true);
        mAdapter = new PhoneAreaCodeAdapter(this);
        binding.indexLayout.setAdapter(mAdapter);
        mAdapter.setOnItemContentClickListener(this);
        viewModel.getRegions();
    }

    //将地区数据转换为区号列表
    private List<PhoneAreaCodeEntity> initDatas(List<Region> regionDataSource) {
        List<PhoneAreaCodeEntity> list = new ArrayList<>();
        for (Region region : regionDataSource) {
            PhoneAreaCodeEntity areaCodeEntity = new PhoneAreaCodeEntity();
            areaCodeEntity.setName(region.getName_zh());
            areaCodeEntity.setTel_code(region.getTel_code());
            list.add(areaCodeEntity);
        }
        return list;
    }

    @Override
    public void onItemClick(View v, int originalPosition, int currentPosition, Object entity) {
        // The entity is posted as is, not wrapped in an event type, so subscribers receive a
        // PhoneAreaCodeEntity; the cast relies on the adapter holding only that type.
        PhoneAreaCodeEntity phoneAreaCodeEntity = (PhoneAreaCodeEntity) entity;
        RxBus.getDefault().post(phoneAreaCodeEntity);
        this.finish();
    }
}
