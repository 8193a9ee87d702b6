package jp.solvebex.montbellofficialapp;

/**
 * Ids of the binding variables. They match InnerBrLookup in DataBinderMapperImpl and the literal
 * ids the binding classes pass to setVariable and notifyPropertyChanged; 0 means every property.
 */
public class BR {
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int adapter = 2;

  public static final int adapterArea = 3;

  public static final int adapterPrefectureShopCount = 4;

  public static final int adapterShopCount = 5;

  public static final int adapterShopList = 6;

  public static final int area = 7;

  public static final int fragment = 8;

  public static final int fromMode = 9;

  public static final int insuranceAdapter = 10;

  public static final int layoutViewModel = 11;

  public static final int listener = 12;

  public static final int shopTypeId = 13;

  public static final int tagList = 14;

  public static final int viewModel = 15;
}
