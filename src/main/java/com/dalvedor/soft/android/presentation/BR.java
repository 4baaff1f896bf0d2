/*
 * Holds one fixed int id for each property name. The named ids run from 1 upward with no gaps, in
 * ASCII order of the names, and _all takes 0. Code that refers to a property by id must use these
 * constants so that both sides agree on the number.
 */
package com.dalvedor.soft.android.presentation;

/**
 * Adding or renaming a property moves the numbers of every name that sorts after it, so only the
 * constant names stay stable.
 */
public class BR {
  /**
   * Id 0, kept apart from every named property.
   */
  public static final int _all = 0;

  public static final int avatar = 1;

  public static final int canEdit = 2;

  public static final int check = 3;

  public static final int company = 4;

  public static final int contact = 5;

  public static final int content = 6;

  public static final int contentColor = 7;

  public static final int contentWitColon = 8;

  public static final int current = 9;

  public static final int currentColor = 10;

  public static final int desc1 = 11;

  public static final int floorPlan = 12;

  public static final int fontSize = 13;

  public static final int info0 = 14;

  public static final int info1 = 15;

  public static final int info2 = 16;

  public static final int info3 = 17;

  public static final int info4 = 18;

  public static final int info5 = 19;

  public static final int info6 = 20;

  public static final int info7 = 21;

  public static final int info8 = 22;

  public static final int infoDesc1 = 23;

  public static final int infoDesc2 = 24;

  public static final int infoDesc3 = 25;

  public static final int infoDesc4 = 26;

  public static final int infoDesc5 = 27;

  public static final int infoDesc6 = 28;

  public static final int infoDesc7 = 29;

  public static final int infoDesc8 = 30;

  public static final int isImagePoster = 31;

  public static final int isImageType = 32;

  public static final int limit = 33;

  public static final int model = 34;

  public static final int motto = 35;

  public static final int photo = 36;

  public static final int picture = 37;

  public static final int qRCode = 38;

  public static final int qRCodeUrl = 39;

  public static final int showDesc2 = 40;

  public static final int telephone = 41;

  public static final int title = 42;

  public static final int titleColor = 43;

  public static final int title_0 = 44;

  public static final int title_1 = 45;

  public static final int viewModel = 46;
}
