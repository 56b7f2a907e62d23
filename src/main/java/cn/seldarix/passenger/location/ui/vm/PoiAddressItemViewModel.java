/*
 * One row of the place search list: it shows a POI's title and snippet and, on click, reports its
 * own position to the parent view model.
 */
package cn.seldarix.passenger.location.ui.vm;

import android.databinding.ObservableField;

import com.amap.api.services.core.PoiItem;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class PoiAddressItemViewModel extends ItemViewModel<AddressViewModel> {

    private final PoiItem poiItem;
    private final AddressViewModel addressViewModel;
    public ObservableField<String> name = new ObservableField<>("");
    public ObservableField<String> address_name = new ObservableField<>("");

    public BindingCommand itemClick =
            new BindingCommand<>(new BindingAction() {
                @Override public void call() {
                    // Looks the row up in the parent list at click time instead of storing a
                    // position; the flag is then flipped so the screen hears even a second pick of
                    // the same row.
                    int position = viewModel.observableList.indexOf(PoiAddressItemViewModel.this);
                    addressViewModel.addressIndex.set(position);
                    addressViewModel.uc.setAddressResult.set(
                            !addressViewModel.uc.setAddressResult.get());
                }
            });


    public PoiAddressItemViewModel(AddressViewModel viewModel, PoiItem poiItem) {
        super(viewModel);
        this.poiItem = poiItem;
        addressViewModel = viewModel;
        name.set(poiItem.getTitle());
        address_name.set(poiItem.getSnippet());
    }
}
