/*
 * Maps generated layout identifiers to their data-binding classes and binding-variable ids to
 * their names. getLayoutId turns a view tag such as "layout/item_car_0" into an R.layout id.
 * getDataBinder takes such an id plus a root view and returns the matching binding, so a caller
 * holding only a tag can call getLayoutId first and pass its result on. convertBrIdToString is a
 * separate lookup into a fixed name array. The only shared state is that static array; the methods
 * keep no per-instance data, so calls can come in any order.
 */
package android.databinding;

import android.view.View;

import cn.seldarix.passenger.R;
import cn.seldarix.passenger.databinding.ActivityConfirmOrderBinding;
import cn.seldarix.passenger.databinding.ActivityLoginBinding;
import cn.seldarix.passenger.databinding.ActivityLoginTypeEmailBinding;
import cn.seldarix.passenger.databinding.ActivityLoginTypePhoneNumberBinding;
import cn.seldarix.passenger.databinding.ActivityLoginTypeValidCodeBinding;
import cn.seldarix.passenger.databinding.ActivityMainBinding;
import cn.seldarix.passenger.databinding.ActivityOrderDetailBinding;
import cn.seldarix.passenger.databinding.ActivityOrderWaitingForAcceptBinding;
import cn.seldarix.passenger.databinding.ActivitySearchAddressBinding;
import cn.seldarix.passenger.databinding.ActivitySelectAirportBinding;
import cn.seldarix.passenger.databinding.ActivitySelectOpenCityBinding;
import cn.seldarix.passenger.databinding.ActivitySelectPayWayBinding;
import cn.seldarix.passenger.databinding.ActivitySelectRegionBinding;
import cn.seldarix.passenger.databinding.ActivityServiceRulesBinding;
import cn.seldarix.passenger.databinding.FragmentAirportDropOffBinding;
import cn.seldarix.passenger.databinding.FragmentAirportPickUpBinding;
import cn.seldarix.passenger.databinding.FragmentCarsListBinding;
import cn.seldarix.passenger.databinding.FragmentDayRentBinding;
import cn.seldarix.passenger.databinding.FragmentHomeBinding;
import cn.seldarix.passenger.databinding.FragmentIndexBinding;
import cn.seldarix.passenger.databinding.FragmentOrderBaseInfoBinding;
import cn.seldarix.passenger.databinding.FragmentOrderCouponInfoBinding;
import cn.seldarix.passenger.databinding.FragmentOrderListWrapBinding;
import cn.seldarix.passenger.databinding.FragmentOrderPassengerInfoBinding;
import cn.seldarix.passenger.databinding.FragmentOrdersListBinding;
import cn.seldarix.passenger.databinding.FragmentSelectCarBinding;
import cn.seldarix.passenger.databinding.FragmentSelectFlightBinding;
import cn.seldarix.passenger.databinding.FragmentUserProfileBinding;
import cn.seldarix.passenger.databinding.HeaderNavBinding;
import cn.seldarix.passenger.databinding.ItemCarBinding;
import cn.seldarix.passenger.databinding.ItemOrderBinding;
import cn.seldarix.passenger.databinding.ItemPoiAddressBinding;

/**
 * Package-private, so only code in android.databinding can create it or call its package-private
 * methods; its no-argument constructor does nothing.
 */
class DataBinderMapper {
  /**
   * A compile-time constant, so any class that reads it gets 19 inlined at compile time rather
   * than a runtime field read.
   */
  final static int TARGET_MIN_SDK = 19;
  public DataBinderMapper() {
  }
  /**
   * Switches on the layout id and delegates to the static bind method of the binding class
   * generated for that layout, passing the view and component through unchanged. For example,
   * R.layout.item_car goes to ItemCarBinding.bind(view, bindingComponent). Each known id returns
   * directly from its case, and an unknown id returns null, so callers must check for null.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Never assigned, so it serves only as the null result for ids that no case matches.
    ViewDataBinding binding = null;
    // Switch labels must be constant expressions, so this compiles only because these R.layout
    // fields are final int constants in this module.
    switch(layoutId) {
      case R.layout.activity_confirm_order:
        // The concrete binding is returned as its ViewDataBinding supertype; callers cast it to
        // the specific class if they need its typed fields.
        return ActivityConfirmOrderBinding.bind(view, bindingComponent);
      case R.layout.activity_login:
        return ActivityLoginBinding.bind(view, bindingComponent);
      case R.layout.activity_login_type_email:
        return ActivityLoginTypeEmailBinding.bind(view, bindingComponent);
      case R.layout.activity_login_type_phone_number:
        return ActivityLoginTypePhoneNumberBinding.bind(view, bindingComponent);
      case R.layout.activity_login_type_valid_code:
        return ActivityLoginTypeValidCodeBinding.bind(view, bindingComponent);
      case R.layout.activity_main:
        return ActivityMainBinding.bind(view, bindingComponent);
      case R.layout.activity_order_detail:
        return ActivityOrderDetailBinding.bind(view, bindingComponent);
      case R.layout.activity_order_waiting_for_accept:
        return ActivityOrderWaitingForAcceptBinding.bind(view, bindingComponent);
      case R.layout.activity_search_address:
        return ActivitySearchAddressBinding.bind(view, bindingComponent);
      case R.layout.activity_select_airport:
        return ActivitySelectAirportBinding.bind(view, bindingComponent);
      case R.layout.activity_select_open_city:
        return ActivitySelectOpenCityBinding.bind(view, bindingComponent);
      case R.layout.activity_select_pay_way:
        return ActivitySelectPayWayBinding.bind(view, bindingComponent);
      case R.layout.activity_select_region:
        return ActivitySelectRegionBinding.bind(view, bindingComponent);
      case R.layout.activity_service_rules:
        return ActivityServiceRulesBinding.bind(view, bindingComponent);
      case R.layout.fragment_airport_drop_off:
        return FragmentAirportDropOffBinding.bind(view, bindingComponent);
      case R.layout.fragment_airport_pick_up:
        return FragmentAirportPickUpBinding.bind(view, bindingComponent);
      case R.layout.fragment_cars_list:
        return FragmentCarsListBinding.bind(view, bindingComponent);
      case R.layout.fragment_day_rent:
        return FragmentDayRentBinding.bind(view, bindingComponent);
      case R.layout.fragment_home:
        return FragmentHomeBinding.bind(view, bindingComponent);
      case R.layout.fragment_index:
        return FragmentIndexBinding.bind(view, bindingComponent);
      case R.layout.fragment_order_base_info:
        return FragmentOrderBaseInfoBinding.bind(view, bindingComponent);
      case R.layout.fragment_order_coupon_info:
        return FragmentOrderCouponInfoBinding.bind(view, bindingComponent);
      case R.layout.fragment_order_list_wrap:
        return FragmentOrderListWrapBinding.bind(view, bindingComponent);
      case R.layout.fragment_order_passenger_info:
        return FragmentOrderPassengerInfoBinding.bind(view, bindingComponent);
      case R.layout.fragment_orders_list:
        return FragmentOrdersListBinding.bind(view, bindingComponent);
      case R.layout.fragment_select_car:
        return FragmentSelectCarBinding.bind(view, bindingComponent);
      case R.layout.fragment_select_flight:
        return FragmentSelectFlightBinding.bind(view, bindingComponent);
      case R.layout.fragment_user_profile:
        return FragmentUserProfileBinding.bind(view, bindingComponent);
      case R.layout.header_nav:
        return HeaderNavBinding.bind(view, bindingComponent);
      case R.layout.item_car:
        return ItemCarBinding.bind(view, bindingComponent);
      case R.layout.item_order:
        return ItemOrderBinding.bind(view, bindingComponent);
      case R.layout.item_poi_address:
        // Adding a layout means adding a case here and a matching tag case in getLayoutId, or that
        // layout's id will still resolve here but never be produced from a tag.
        return ItemPoiAddressBinding.bind(view, bindingComponent);
    }
    // Reached only when layoutId matches none of the cases above, including 0, which getLayoutId
    // returns for an unknown tag.
    return binding;
  }
  /**
   * For every input this overload returns null, so no layout here is bound from an array of root
   * views.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }
  /**
   * Resolves a tag in two steps: it hashes the tag and switches on the int hash, then confirms the
   * exact string with equals before returning the layout id. The 32 tags all follow the form
   * "layout/<layout name>_0". A null tag, an unknown tag, or a string whose hash matches but whose
   * text differs all give 0.
   */
  int getLayoutId(String tag) {
    // Checked before hashCode, which would throw a NullPointerException on null.
    if (tag == null) {
      return 0;
    }
    // String.hashCode is fully defined by the Java language specification, so these case values
    // are the same on every JVM and match the ones written below.
    final int code = tag.hashCode();
    switch(code) {
      // Each case keeps the same shape: confirm the string, return its id, otherwise break out to
      // the shared return of 0.
      case -2029441648: {
        // A hash match alone is not enough, because different strings can share a hash; without
        // this check such a string would be given the wrong layout.
        if(tag.equals("layout/fragment_user_profile_0")) {
          return R.layout.fragment_user_profile;
        }
        // Leaves the switch rather than falling through into the next case, so a hash collision
        // with a different string ends at return 0.
        break;
      }
      case -1996505620: {
        if(tag.equals("layout/fragment_select_car_0")) {
          return R.layout.fragment_select_car;
        }
        break;
      }
      case -1955081532: {
        if(tag.equals("layout/activity_select_airport_0")) {
          return R.layout.activity_select_airport;
        }
        break;
      }
      case -1634290465: {
        if(tag.equals("layout/fragment_order_passenger_info_0")) {
          return R.layout.fragment_order_passenger_info;
        }
        break;
      }
      case -1618389767: {
        if(tag.equals("layout/activity_select_open_city_0")) {
          return R.layout.activity_select_open_city;
        }
        break;
      }
      case -1115993926: {
        if(tag.equals("layout/fragment_home_0")) {
          return R.layout.fragment_home;
        }
        break;
      }
      case -1085903811: {
        if(tag.equals("layout/fragment_order_coupon_info_0")) {
          return R.layout.fragment_order_coupon_info;
        }
        break;
      }
      case -943881960: {
        if(tag.equals("layout/item_order_0")) {
          return R.layout.item_order;
        }
        break;
      }
      case -902406068: {
        if(tag.equals("layout/fragment_airport_pick_up_0")) {
          return R.layout.fragment_airport_pick_up;
        }
        break;
      }
      case -723168909: {
        if(tag.equals("layout/activity_service_rules_0")) {
          return R.layout.activity_service_rules;
        }
        break;
      }
      case -613811907: {
        if(tag.equals("layout/activity_order_waiting_for_accept_0")) {
          return R.layout.activity_order_waiting_for_accept;
        }
        break;
      }
      case -353594467: {
        if(tag.equals("layout/activity_select_region_0")) {
          return R.layout.activity_select_region;
        }
        break;
      }
      case -315585881: {
        if(tag.equals("layout/header_nav_0")) {
          return R.layout.header_nav;
        }
        break;
      }
      case -239457217: {
        if(tag.equals("layout/fragment_orders_list_0")) {
          return R.layout.fragment_orders_list;
        }
        break;
      }
      case -237232145: {
        if(tag.equals("layout/activity_login_0")) {
          return R.layout.activity_login;
        }
        break;
      }
      case -75004471: {
        if(tag.equals("layout/item_poi_address_0")) {
          return R.layout.item_poi_address;
        }
        break;
      }
      case 264189273: {
        if(tag.equals("layout/activity_search_address_0")) {
          return R.layout.activity_search_address;
        }
        break;
      }
      case 361404065: {
        if(tag.equals("layout/fragment_order_list_wrap_0")) {
          return R.layout.fragment_order_list_wrap;
        }
        break;
      }
      case 423753077: {
        if(tag.equals("layout/activity_main_0")) {
          return R.layout.activity_main;
        }
        break;
      }
      case 585186069: {
        if(tag.equals("layout/activity_confirm_order_0")) {
          return R.layout.activity_confirm_order;
        }
        break;
      }
      case 614515033: {
        if(tag.equals("layout/fragment_index_0")) {
          return R.layout.fragment_index;
        }
        break;
      }
      case 641764590: {
        if(tag.equals("layout/fragment_airport_drop_off_0")) {
          return R.layout.fragment_airport_drop_off;
        }
        break;
      }
      case 665767770: {
        if(tag.equals("layout/fragment_select_flight_0")) {
          return R.layout.fragment_select_flight;
        }
        break;
      }
      case 869998377: {
        if(tag.equals("layout/activity_login_type_email_0")) {
          return R.layout.activity_login_type_email;
        }
        break;
      }
      case 1189675614: {
        if(tag.equals("layout/item_car_0")) {
          return R.layout.item_car;
        }
        break;
      }
      case 1296202821: {
        if(tag.equals("layout/fragment_cars_list_0")) {
          return R.layout.fragment_cars_list;
        }
        break;
      }
      case 1320900261: {
        if(tag.equals("layout/activity_login_type_valid_code_0")) {
          return R.layout.activity_login_type_valid_code;
        }
        break;
      }
      case 1378041233: {
        if(tag.equals("layout/activity_select_pay_way_0")) {
          return R.layout.activity_select_pay_way;
        }
        break;
      }
      case 1509509342: {
        if(tag.equals("layout/activity_order_detail_0")) {
          return R.layout.activity_order_detail;
        }
        break;
      }
      case 1621355927: {
        if(tag.equals("layout/fragment_day_rent_0")) {
          return R.layout.fragment_day_rent;
        }
        break;
      }
      case 1946451058: {
        if(tag.equals("layout/fragment_order_base_info_0")) {
          return R.layout.fragment_order_base_info;
        }
        break;
      }
      // If a new tag's hash equals an existing case value, it must go into that case as an extra
      // equals branch, because Java forbids duplicate case labels.
      case 2126510607: {
        if(tag.equals("layout/activity_login_type_phone_number_0")) {
          return R.layout.activity_login_type_phone_number;
        }
        break;
      }
    }
    // Android never assigns 0 as a resource id, so 0 can mean "no layout" without clashing with a
    // real R.layout value.
    return 0;
  }
  /**
   * Uses the id directly as an index into sKeys. For example, 0 gives "_all", 4 gives "viewModel",
   * and 5 or -1 give null.
   */
  String convertBrIdToString(int id) {
    // Checks both bounds before indexing, so an out-of-range id returns null instead of throwing
    // ArrayIndexOutOfBoundsException.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
      return null;
    }
    return InnerBrLookup.sKeys[id];
  }
  /**
   * A static nested holder class, which the JVM initializes on first use. The name array is
   * therefore built only the first time convertBrIdToString reaches it.
   */
  private static class InnerBrLookup {
    /**
     * Each name's id is its position in this array. Reordering or inserting entries changes which
     * id resolves to which name, so the order must match the ids callers pass in.
     */
    static String[] sKeys = new String[]{
      "_all"
      ,"carsListModel"
      ,"foo"
      ,"user"
      ,"viewModel"};
  }
}
