/*
 * Shows a plain ListView of the addresses whose names contain the search text. A tap posts the
 * chosen address as a sticky DropOffAirportWrapper on RxBus and finishes the host activity.
 * bindDatas supplies the full list, and each bindQueryText call filters it again from scratch.
 */
package cn.seldarix.passenger.airport;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import cn.seldarix.passenger.R;
import cn.seldarix.passenger.home.entity.DropOffAirportWrapper;
import cn.seldarix.passenger.home.entity.resp.Address;

import me.goldze.mvvmhabit.bus.RxBus;

/**
 * 机场搜索结果：列出名称包含搜索词的机场，点击即选中
 */
public class SearchFragment extends Fragment {
    private List<Address> mDatas = new ArrayList<>();
    /**
     * Kept in step with mAdapter's rows, so a tapped row's position is also the index of its
     * Address here.
     */
    private List<Address> mResults = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ListView listView = new ListView(getActivity());
        listView.setBackgroundResource(R.color.white);
        mAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Posted sticky, so a subscriber that registers after this activity has finished
                // still receives the selection.
                RxBus.getDefault().postSticky(new DropOffAirportWrapper(mResults.get(position)));
                getActivity().finish();
            }
        });
        return listView;
    }

    public void bindDatas(List<Address> datas) {
        mDatas = datas;
    }

    /**
     * Must run after onCreateView, because mAdapter is only created there and is null before.
     */
    public void bindQueryText(String queryText) {
        mResults.clear();
        mAdapter.clear();
        String text = queryText.trim();
        for (Address address : mDatas) {
            // A blank query matches nothing: "  " trims to empty and leaves the list cleared.
            // Otherwise the test is a case-sensitive substring match on the name.
            if (text.length() > 0 && address.getName().contains(text)) {
                mResults.add(address);
                mAdapter.add(address.getName());
            }
        }
    }
}
