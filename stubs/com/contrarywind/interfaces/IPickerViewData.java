/**
 * Stand-in for com.contrarywind.interfaces.IPickerViewData (Android-PickerView's wheel view, not
 * served by any registry): an option that names the text its wheel shows.
 */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
