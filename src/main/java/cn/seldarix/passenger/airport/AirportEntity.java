/*
 * An IndexableEntity that holds a single name: getFieldIndexBy and setFieldIndexBy read and write
 * that same field, and the pinyin value passed to setFieldPinyinIndexBy is discarded.
 */
package cn.seldarix.passenger.airport;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * 按名称索引的城市/机场
 */
public class AirportEntity implements IndexableEntity {
    private String name;

    public AirportEntity() {
    }

    public AirportEntity(String name) {
        this.name = name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getFieldIndexBy() {
        return name;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        this.name = indexField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
    }
}
