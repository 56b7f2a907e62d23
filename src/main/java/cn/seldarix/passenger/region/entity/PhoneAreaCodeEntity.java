/*
 * Holds one country or region name with its dialling code, the name serving as the list's index
 * field.
 */
package cn.seldarix.passenger.region.entity;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * 国家/地区及其电话区号，按名称索引
 */
public class PhoneAreaCodeEntity implements IndexableEntity {
    private String name;
    private String tel_code;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel_code() {
        return tel_code;
    }

    public void setTel_code(String tel_code) {
        this.tel_code = tel_code;
    }

    @Override
    public String getFieldIndexBy() {
        return name;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        // Setting the index field rewrites name, so getName and getFieldIndexBy always agree.
        this.name = indexField;
    }

    /**
     * The pinyin value is discarded.
     */
    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
    }
}
