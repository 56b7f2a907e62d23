/*
 * Integer ids for data-binding variables; activities return BR.viewModel from initVariableId.
 */
package cn.seldarix.passenger;

public class BR {
  public static final int _all = 0;

  public static final int carsListModel = 1;

  public static final int foo = 2;

  public static final int user = 3;

  public static final int viewModel = 4;
}
