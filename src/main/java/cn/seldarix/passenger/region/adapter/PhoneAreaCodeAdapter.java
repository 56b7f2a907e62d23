/*
 * Fills the indexed region list with names and phone area codes.
 */
package cn.seldarix.passenger.region.adapter;

import android.content.Context;

import cn.seldarix.passenger.region.entity.PhoneAreaCodeEntity;

/**
 * 国家/地区区号列表：按首字母分组，每行显示名称和区号
 */
public class PhoneAreaCodeAdapter extends NameIndexAdapter<PhoneAreaCodeEntity> {

    public PhoneAreaCodeAdapter(Context context) {
        super(context);
    }

    @Override
    protected String getText(PhoneAreaCodeEntity entity) {
        // Name, two spaces, a plus sign and the code: tel_code 44 gives "United Kingdom  +44".
        return entity.getName() + "  +" + entity.getTel_code();
    }
}
