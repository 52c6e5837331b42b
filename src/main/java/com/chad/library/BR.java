/*
 * Fixed int ids keyed by property name: _all is 0, and the other twelve are numbered 1 to 12 in
 * alphabetical order of name.
 */
package com.chad.library;

public class BR {
  public static final int _all = 0;

  public static final int active = 1;

  public static final int adapter = 2;

  public static final int builder = 3;

  public static final int completeStatus = 4;

  public static final int currentNum = 5;

  public static final int onChangeClickCommand = 6;

  public static final int onCloseClickCommand = 7;

  public static final int open = 8;

  public static final int rewardActive = 9;

  public static final int show = 10;

  public static final int toolbarViewModel = 11;

  public static final int viewModel = 12;
}
