/*
 * Carries a single PoiItem fixed at construction, since there is no setter, and returned as is by
 * getPoiItem.
 */
package cn.seldarix.passenger.home.entity;

import com.amap.api.services.core.PoiItem;

/**
 * 地址搜索结果，按发起搜索的表单区分类型后经RxBus发送
 */
public class PickUpAddressWrapper {
    private PoiItem poiItem;

    public PickUpAddressWrapper(PoiItem poiItem) {
        this.poiItem = poiItem;
    }

    public PoiItem getPoiItem() {
        return poiItem;
    }
}
