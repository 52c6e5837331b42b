/*
 * Turns Android layout resource ids and root-view tags into the binding objects for this app's 42
 * bound layouts. It also answers the reverse and auxiliary lookups that the androidx data binding
 * framework asks of a mapper. getDataBinder first translates a resource id into a small local
 * index through INTERNAL_LAYOUT_ID_LOOKUP, then checks the view's tag string against the matching
 * switch case before it constructs the binding. getLayoutId goes the other way, from a tag string
 * to a resource id, and convertBrIdToString turns bindable-property ids into names. All three
 * tables are filled in static initializers and only read afterward.
 */
package com.allarel.petsimulator;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allarel.petsimulator.databinding.ActivityAboutBindingImpl;
import com.allarel.petsimulator.databinding.ActivityClockInBindingImpl;
import com.allarel.petsimulator.databinding.ActivityCollectBindingImpl;
import com.allarel.petsimulator.databinding.ActivityExchangeRecordBindingImpl;
import com.allarel.petsimulator.databinding.ActivityExchangeSkinBindingImpl;
import com.allarel.petsimulator.databinding.ActivityMainBindingImpl;
import com.allarel.petsimulator.databinding.ActivitySearchBindingImpl;
import com.allarel.petsimulator.databinding.ActivityShowadBindingImpl;
import com.allarel.petsimulator.databinding.ActivitySigninBindingImpl;
import com.allarel.petsimulator.databinding.ActivitySigninSuccessBindingImpl;
import com.allarel.petsimulator.databinding.ActivityStartBindingImpl;
import com.allarel.petsimulator.databinding.ActivityWebviewBindingImpl;
import com.allarel.petsimulator.databinding.DialogAmountNotEnoughBindingImpl;
import com.allarel.petsimulator.databinding.DialogChangeRewardTipsBindingImpl;
import com.allarel.petsimulator.databinding.DialogExchangeTipsBindingImpl;
import com.allarel.petsimulator.databinding.DialogGoldRewardBindingImpl;
import com.allarel.petsimulator.databinding.DialogUserRewardBindingImpl;
import com.allarel.petsimulator.databinding.DialogWarmTipsBindingImpl;
import com.allarel.petsimulator.databinding.FragmentActivityBindingImpl;
import com.allarel.petsimulator.databinding.FragmentBasePagerBindingImpl;
import com.allarel.petsimulator.databinding.FragmentClockInChooseBindingImpl;
import com.allarel.petsimulator.databinding.FragmentClockInDetailBindingImpl;
import com.allarel.petsimulator.databinding.FragmentCollectChooseBindingImpl;
import com.allarel.petsimulator.databinding.FragmentCollectDetailBindingImpl;
import com.allarel.petsimulator.databinding.FragmentMainindex1BindingImpl;
import com.allarel.petsimulator.databinding.FragmentMainindex2BindingImpl;
import com.allarel.petsimulator.databinding.FragmentMainindex3BindingImpl;
import com.allarel.petsimulator.databinding.FragmentMainindex4BindingImpl;
import com.allarel.petsimulator.databinding.FragmentStoreBindingImpl;
import com.allarel.petsimulator.databinding.FragmentStoreListBindingImpl;
import com.allarel.petsimulator.databinding.ItemActivityListBindingImpl;
import com.allarel.petsimulator.databinding.ItemClockInChooseBindingImpl;
import com.allarel.petsimulator.databinding.ItemCollectChooseBindingImpl;
import com.allarel.petsimulator.databinding.ItemExchangeListBindingImpl;
import com.allarel.petsimulator.databinding.ItemExchangerecordBindingImpl;
import com.allarel.petsimulator.databinding.ItemMainindex3BindingImpl;
import com.allarel.petsimulator.databinding.ItemMyTaskListBindingImpl;
import com.allarel.petsimulator.databinding.ItemSearchBindingImpl;
import com.allarel.petsimulator.databinding.ItemSigninOnlineBindingImpl;
import com.allarel.petsimulator.databinding.ItemSigninSpotBindingImpl;
import com.allarel.petsimulator.databinding.ItemStoreListBindingImpl;
import com.allarel.petsimulator.databinding.LayoutToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The framework calls this mapper's overrides. A return of null or 0 means the layout, tag or id
 * is not one of this app's bound layouts, and the caller can then consult the mappers returned by
 * collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices run densely from 1 to 42 and serve only as switch labels. They must stay unique
   * and nonzero, because SparseIntArray.get returns 0 for an absent key and getDataBinder treats 0
   * as "not a layout of this mapper".
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYCLOCKIN = 2;

  private static final int LAYOUT_ACTIVITYCOLLECT = 3;

  private static final int LAYOUT_ACTIVITYEXCHANGERECORD = 4;

  private static final int LAYOUT_ACTIVITYEXCHANGESKIN = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYSEARCH = 7;

  private static final int LAYOUT_ACTIVITYSHOWAD = 8;

  private static final int LAYOUT_ACTIVITYSIGNIN = 9;

  private static final int LAYOUT_ACTIVITYSIGNINSUCCESS = 10;

  private static final int LAYOUT_ACTIVITYSTART = 11;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 12;

  /**
   * The numbering follows the alphabetical order of the layout names: activity_ layouts take 1 to
   * 12, dialog_ layouts start here at 13, and fragment_, item_ and layout_ follow. Only the
   * pairing in the static block gives a number its meaning.
   */
  private static final int LAYOUT_DIALOGAMOUNTNOTENOUGH = 13;

  private static final int LAYOUT_DIALOGCHANGEREWARDTIPS = 14;

  private static final int LAYOUT_DIALOGEXCHANGETIPS = 15;

  private static final int LAYOUT_DIALOGGOLDREWARD = 16;

  private static final int LAYOUT_DIALOGUSERREWARD = 17;

  private static final int LAYOUT_DIALOGWARMTIPS = 18;

  /**
   * Fragment layouts occupy 19 to 30. A new layout can take any unused positive number, as long as
   * the constant, its put in the static block and its switch case all agree.
   */
  private static final int LAYOUT_FRAGMENTACTIVITY = 19;

  private static final int LAYOUT_FRAGMENTBASEPAGER = 20;

  private static final int LAYOUT_FRAGMENTCLOCKINCHOOSE = 21;

  private static final int LAYOUT_FRAGMENTCLOCKINDETAIL = 22;

  private static final int LAYOUT_FRAGMENTCOLLECTCHOOSE = 23;

  private static final int LAYOUT_FRAGMENTCOLLECTDETAIL = 24;

  private static final int LAYOUT_FRAGMENTMAININDEX1 = 25;

  private static final int LAYOUT_FRAGMENTMAININDEX2 = 26;

  private static final int LAYOUT_FRAGMENTMAININDEX3 = 27;

  private static final int LAYOUT_FRAGMENTMAININDEX4 = 28;

  private static final int LAYOUT_FRAGMENTSTORE = 29;

  private static final int LAYOUT_FRAGMENTSTORELIST = 30;

  /**
   * Item layouts take 31 to 41.
   */
  private static final int LAYOUT_ITEMACTIVITYLIST = 31;

  private static final int LAYOUT_ITEMCLOCKINCHOOSE = 32;

  private static final int LAYOUT_ITEMCOLLECTCHOOSE = 33;

  private static final int LAYOUT_ITEMEXCHANGELIST = 34;

  private static final int LAYOUT_ITEMEXCHANGERECORD = 35;

  private static final int LAYOUT_ITEMMAININDEX3 = 36;

  private static final int LAYOUT_ITEMMYTASKLIST = 37;

  private static final int LAYOUT_ITEMSEARCH = 38;

  private static final int LAYOUT_ITEMSIGNINONLINE = 39;

  private static final int LAYOUT_ITEMSIGNINSPOT = 40;

  private static final int LAYOUT_ITEMSTORELIST = 41;

  /**
   * 42 is the highest index and equals the number of entries, which is why the lookup below is
   * sized 42.
   */
  private static final int LAYOUT_LAYOUTTOOLBAR = 42;

  /**
   * Keys are the R.layout resource ids, which are large, sparse integers. Values are the dense
   * local indices above. The capacity of 42 matches the 42 puts, so filling the table never makes
   * it grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(42);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table.
    // Adding a bound layout takes four matching edits: a constant, a put here, a switch case in
    // getDataBinder and a tag entry in InnerLayoutIdLookup. If one is missing, that layout either
    // returns null or fails its tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_clock_in, LAYOUT_ACTIVITYCLOCKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collect, LAYOUT_ACTIVITYCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exchange_record, LAYOUT_ACTIVITYEXCHANGERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exchange_skin, LAYOUT_ACTIVITYEXCHANGESKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_showad, LAYOUT_ACTIVITYSHOWAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signin, LAYOUT_ACTIVITYSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signin_success, LAYOUT_ACTIVITYSIGNINSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start, LAYOUT_ACTIVITYSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_amount_not_enough, LAYOUT_DIALOGAMOUNTNOTENOUGH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_change_reward_tips, LAYOUT_DIALOGCHANGEREWARDTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exchange_tips, LAYOUT_DIALOGEXCHANGETIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gold_reward, LAYOUT_DIALOGGOLDREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_reward, LAYOUT_DIALOGUSERREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_warm_tips, LAYOUT_DIALOGWARMTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activity, LAYOUT_FRAGMENTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_pager, LAYOUT_FRAGMENTBASEPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_clock_in_choose, LAYOUT_FRAGMENTCLOCKINCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_clock_in_detail, LAYOUT_FRAGMENTCLOCKINDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collect_choose, LAYOUT_FRAGMENTCOLLECTCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collect_detail, LAYOUT_FRAGMENTCOLLECTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mainindex_1, LAYOUT_FRAGMENTMAININDEX1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mainindex_2, LAYOUT_FRAGMENTMAININDEX2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mainindex_3, LAYOUT_FRAGMENTMAININDEX3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mainindex_4, LAYOUT_FRAGMENTMAININDEX4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store, LAYOUT_FRAGMENTSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_list, LAYOUT_FRAGMENTSTORELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_activity_list, LAYOUT_ITEMACTIVITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_clock_in_choose, LAYOUT_ITEMCLOCKINCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collect_choose, LAYOUT_ITEMCOLLECTCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exchange_list, LAYOUT_ITEMEXCHANGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exchangerecord, LAYOUT_ITEMEXCHANGERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mainindex3, LAYOUT_ITEMMAININDEX3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_task_list, LAYOUT_ITEMMYTASKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search, LAYOUT_ITEMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_signin_online, LAYOUT_ITEMSIGNINONLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_signin_spot, LAYOUT_ITEMSIGNINSPOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_store_list, LAYOUT_ITEMSTORELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
  }

  /**
   * Builds the binding for a single-root layout. The work is a two-step lookup: the resource id is
   * turned into a local index, and the root view's tag must then be the exact string for that
   * layout. The result is a new binding object on each successful call, and the caller owns it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a resource id that is not in the table, such as a layout belonging to one of the
    // dependency libraries, get returns 0. That skips the whole block and ends in the null return
    // at the bottom.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values are real entries, because 0 stands for "missing".
    if(localizedLayoutId > 0) {
      // The tag checked here sits on the root view of an inflated bound layout. A missing tag is
      // treated as a hard error rather than a null result, so the caller cannot mistake a broken
      // view for an unknown layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: it compares a fixed tag string with the view's tag and
      // either constructs the binding or throws IllegalArgumentException naming the received tag.
      // For example, resource id R.layout.activity_main maps to 6 and reaches this case. A tag of
      // "layout/activity_main_0" yields an ActivityMainBindingImpl, while any other tag, including
      // a non-String object, throws.
      switch(localizedLayoutId) {
        // The literal is on the left of equals, so a tag of any type can be compared without a
        // cast; a non-String tag simply fails the match.
        case  LAYOUT_ACTIVITYABOUT: {
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLOCKIN: {
          if ("layout/activity_clock_in_0".equals(tag)) {
            return new ActivityClockInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_clock_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLECT: {
          if ("layout/activity_collect_0".equals(tag)) {
            return new ActivityCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXCHANGERECORD: {
          if ("layout/activity_exchange_record_0".equals(tag)) {
            return new ActivityExchangeRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exchange_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXCHANGESKIN: {
          if ("layout/activity_exchange_skin_0".equals(tag)) {
            return new ActivityExchangeSkinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exchange_skin is invalid. Received: " + tag);
        }
        // This case handles activity_main, the layout bound to ActivityMainBindingImpl. Its tag
        // must be exactly "layout/activity_main_0"; a view inflated from a different layout under
        // this id fails here.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOWAD: {
          if ("layout/activity_showad_0".equals(tag)) {
            return new ActivityShowadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_showad is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNIN: {
          if ("layout/activity_signin_0".equals(tag)) {
            return new ActivitySigninBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_signin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNINSUCCESS: {
          if ("layout/activity_signin_success_0".equals(tag)) {
            return new ActivitySigninSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_signin_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTART: {
          if ("layout/activity_start_0".equals(tag)) {
            return new ActivityStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAMOUNTNOTENOUGH: {
          if ("layout/dialog_amount_not_enough_0".equals(tag)) {
            return new DialogAmountNotEnoughBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_amount_not_enough is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHANGEREWARDTIPS: {
          if ("layout/dialog_change_reward_tips_0".equals(tag)) {
            return new DialogChangeRewardTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_change_reward_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXCHANGETIPS: {
          if ("layout/dialog_exchange_tips_0".equals(tag)) {
            return new DialogExchangeTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_exchange_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGOLDREWARD: {
          if ("layout/dialog_gold_reward_0".equals(tag)) {
            return new DialogGoldRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_gold_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUSERREWARD: {
          if ("layout/dialog_user_reward_0".equals(tag)) {
            return new DialogUserRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_user_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWARMTIPS: {
          if ("layout/dialog_warm_tips_0".equals(tag)) {
            return new DialogWarmTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_warm_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIVITY: {
          if ("layout/fragment_activity_0".equals(tag)) {
            return new FragmentActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASEPAGER: {
          if ("layout/fragment_base_pager_0".equals(tag)) {
            return new FragmentBasePagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLOCKINCHOOSE: {
          if ("layout/fragment_clock_in_choose_0".equals(tag)) {
            return new FragmentClockInChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_clock_in_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLOCKINDETAIL: {
          if ("layout/fragment_clock_in_detail_0".equals(tag)) {
            return new FragmentClockInDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_clock_in_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLLECTCHOOSE: {
          if ("layout/fragment_collect_choose_0".equals(tag)) {
            return new FragmentCollectChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collect_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLLECTDETAIL: {
          if ("layout/fragment_collect_detail_0".equals(tag)) {
            return new FragmentCollectDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collect_detail is invalid. Received: " + tag);
        }
        // The four fragment_mainindex layouts differ only in the digit, and each tag string
        // carries that digit before the "_0" suffix. Swapping two of these strings would construct
        // the wrong binding class for a view, so each must stay paired with its own constant.
        case  LAYOUT_FRAGMENTMAININDEX1: {
          if ("layout/fragment_mainindex_1_0".equals(tag)) {
            return new FragmentMainindex1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mainindex_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAININDEX2: {
          if ("layout/fragment_mainindex_2_0".equals(tag)) {
            return new FragmentMainindex2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mainindex_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAININDEX3: {
          if ("layout/fragment_mainindex_3_0".equals(tag)) {
            return new FragmentMainindex3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mainindex_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAININDEX4: {
          if ("layout/fragment_mainindex_4_0".equals(tag)) {
            return new FragmentMainindex4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mainindex_4 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTORE: {
          if ("layout/fragment_store_0".equals(tag)) {
            return new FragmentStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTORELIST: {
          if ("layout/fragment_store_list_0".equals(tag)) {
            return new FragmentStoreListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIVITYLIST: {
          if ("layout/item_activity_list_0".equals(tag)) {
            return new ItemActivityListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_activity_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLOCKINCHOOSE: {
          if ("layout/item_clock_in_choose_0".equals(tag)) {
            return new ItemClockInChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_clock_in_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLECTCHOOSE: {
          if ("layout/item_collect_choose_0".equals(tag)) {
            return new ItemCollectChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collect_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXCHANGELIST: {
          if ("layout/item_exchange_list_0".equals(tag)) {
            return new ItemExchangeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exchange_list is invalid. Received: " + tag);
        }
        // The layout name here has no underscore between the two words. The tag literal must copy
        // the resource name exactly as written, not the class name's spelling.
        case  LAYOUT_ITEMEXCHANGERECORD: {
          if ("layout/item_exchangerecord_0".equals(tag)) {
            return new ItemExchangerecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exchangerecord is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAININDEX3: {
          if ("layout/item_mainindex3_0".equals(tag)) {
            return new ItemMainindex3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mainindex3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYTASKLIST: {
          if ("layout/item_my_task_list_0".equals(tag)) {
            return new ItemMyTaskListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_task_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCH: {
          if ("layout/item_search_0".equals(tag)) {
            return new ItemSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSIGNINONLINE: {
          if ("layout/item_signin_online_0".equals(tag)) {
            return new ItemSigninOnlineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_signin_online is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSIGNINSPOT: {
          if ("layout/item_signin_spot_0".equals(tag)) {
            return new ItemSigninSpotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_signin_spot is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTORELIST: {
          if ("layout/item_store_list_0".equals(tag)) {
            return new ItemStoreListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_store_list is invalid. Received: " + tag);
        }
        // This is the last case. Every case either returns or throws, so control reaches the code
        // after the switch only when the index lookup failed.
        case  LAYOUT_LAYOUTTOOLBAR: {
          if ("layout/layout_toolbar_0".equals(tag)) {
            return new LayoutToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layout id that is not in INTERNAL_LAYOUT_ID_LOOKUP. Null here tells the
    // caller to try another mapper.
    return null;
  }

  /**
   * This overload receives several root views at once. A null or empty array returns null before
   * any lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same id-to-index translation as the single-view overload, so an unknown layout
    // again gives 0 and falls straight through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; any other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // No switch follows this check, so for every layout id the method ends by returning null.
        // Its only other outcome is this exception when a known layout's first view has no tag.
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to a layout resource id, backed by
   * InnerLayoutIdLookup. It returns 0 both for a null tag and for any tag that is not one of the
   * 42 keys.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check comes first so that HashMap.get is never called with a null key; a null tag
    // gets the same 0 result as an unknown one.
    if (tag == null) {
      return 0;
    }
    // The first access here triggers InnerLayoutIdLookup's static initializer, so its map is
    // filled only when getLayoutId is first called.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for a missing key, so the conditional turns that into 0 before
    // unboxing. For example, "layout/item_search_0" returns R.layout.item_search, and
    // "layout/item_search_1" returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a bindable-property id to its property name. The first call triggers InnerBrLookup's
   * static initializer. Ids 0 to 12 return a name, so 12 gives "viewModel" and 0 gives "_all",
   * while any other id, such as 13 or a negative number, yields null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Supplies the mappers for layouts that come from the libraries this app uses, so the caller can
   * look up bindings this class does not know.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the five adds below. Each call builds a fresh list with new mapper
    // instances, and nothing is cached here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // Each entry is a different library package's own mapper class, all sharing the simple name
    // DataBinderMapperImpl, so each is written with its fully qualified name to avoid clashing
    // with this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * A holder class for the property-name table. Nested static classes are initialized on first
   * use, so this table is built only when convertBrIdToString first runs, not when the outer class
   * loads.
   */
  private static class InnerBrLookup {
    /**
     * Holds 13 entries with contiguous keys 0 to 12. The capacity of 13 matches those entries, so
     * filling the table does not grow it.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      // Key 0 holds "_all". The remaining names are assigned keys 1 to 12 in alphabetical order,
      // so the keys depend on that ordering rather than on any meaning of their own.
      sKeys.put(0, "_all");
      sKeys.put(1, "active");
      sKeys.put(2, "adapter");
      sKeys.put(3, "builder");
      sKeys.put(4, "completeStatus");
      sKeys.put(5, "currentNum");
      sKeys.put(6, "onChangeClickCommand");
      sKeys.put(7, "onCloseClickCommand");
      sKeys.put(8, "open");
      sKeys.put(9, "rewardActive");
      sKeys.put(10, "show");
      sKeys.put(11, "toolbarViewModel");
      sKeys.put(12, "viewModel");
    }
  }

  /**
   * The holder for the tag-to-resource-id table used by getLayoutId. Its keys must match the tag
   * literals in getDataBinder exactly; otherwise getLayoutId would report a resource id whose tag
   * getDataBinder rejects, or the reverse.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap(42) rounds the table up to 64 buckets. With the default 0.75 load factor the resize
     * threshold is 48, so the 42 entries below fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(42);

    static {
      // Each key follows the pattern "layout/" plus the resource name plus "_0", for example
      // "layout/activity_about_0" for activity_about. The value is the same R.layout constant that
      // INTERNAL_LAYOUT_ID_LOOKUP uses as its key.
      sKeys.put("layout/activity_about_0", com.allarel.petsimulator.R.layout.activity_about);
      sKeys.put("layout/activity_clock_in_0", com.allarel.petsimulator.R.layout.activity_clock_in);
      sKeys.put("layout/activity_collect_0", com.allarel.petsimulator.R.layout.activity_collect);
      sKeys.put("layout/activity_exchange_record_0", com.allarel.petsimulator.R.layout.activity_exchange_record);
      sKeys.put("layout/activity_exchange_skin_0", com.allarel.petsimulator.R.layout.activity_exchange_skin);
      sKeys.put("layout/activity_main_0", com.allarel.petsimulator.R.layout.activity_main);
      sKeys.put("layout/activity_search_0", com.allarel.petsimulator.R.layout.activity_search);
      sKeys.put("layout/activity_showad_0", com.allarel.petsimulator.R.layout.activity_showad);
      sKeys.put("layout/activity_signin_0", com.allarel.petsimulator.R.layout.activity_signin);
      sKeys.put("layout/activity_signin_success_0", com.allarel.petsimulator.R.layout.activity_signin_success);
      sKeys.put("layout/activity_start_0", com.allarel.petsimulator.R.layout.activity_start);
      sKeys.put("layout/activity_webview_0", com.allarel.petsimulator.R.layout.activity_webview);
      sKeys.put("layout/dialog_amount_not_enough_0", com.allarel.petsimulator.R.layout.dialog_amount_not_enough);
      sKeys.put("layout/dialog_change_reward_tips_0", com.allarel.petsimulator.R.layout.dialog_change_reward_tips);
      sKeys.put("layout/dialog_exchange_tips_0", com.allarel.petsimulator.R.layout.dialog_exchange_tips);
      sKeys.put("layout/dialog_gold_reward_0", com.allarel.petsimulator.R.layout.dialog_gold_reward);
      sKeys.put("layout/dialog_user_reward_0", com.allarel.petsimulator.R.layout.dialog_user_reward);
      sKeys.put("layout/dialog_warm_tips_0", com.allarel.petsimulator.R.layout.dialog_warm_tips);
      sKeys.put("layout/fragment_activity_0", com.allarel.petsimulator.R.layout.fragment_activity);
      sKeys.put("layout/fragment_base_pager_0", com.allarel.petsimulator.R.layout.fragment_base_pager);
      sKeys.put("layout/fragment_clock_in_choose_0", com.allarel.petsimulator.R.layout.fragment_clock_in_choose);
      sKeys.put("layout/fragment_clock_in_detail_0", com.allarel.petsimulator.R.layout.fragment_clock_in_detail);
      sKeys.put("layout/fragment_collect_choose_0", com.allarel.petsimulator.R.layout.fragment_collect_choose);
      sKeys.put("layout/fragment_collect_detail_0", com.allarel.petsimulator.R.layout.fragment_collect_detail);
      sKeys.put("layout/fragment_mainindex_1_0", com.allarel.petsimulator.R.layout.fragment_mainindex_1);
      sKeys.put("layout/fragment_mainindex_2_0", com.allarel.petsimulator.R.layout.fragment_mainindex_2);
      sKeys.put("layout/fragment_mainindex_3_0", com.allarel.petsimulator.R.layout.fragment_mainindex_3);
      sKeys.put("layout/fragment_mainindex_4_0", com.allarel.petsimulator.R.layout.fragment_mainindex_4);
      sKeys.put("layout/fragment_store_0", com.allarel.petsimulator.R.layout.fragment_store);
      sKeys.put("layout/fragment_store_list_0", com.allarel.petsimulator.R.layout.fragment_store_list);
      sKeys.put("layout/item_activity_list_0", com.allarel.petsimulator.R.layout.item_activity_list);
      sKeys.put("layout/item_clock_in_choose_0", com.allarel.petsimulator.R.layout.item_clock_in_choose);
      sKeys.put("layout/item_collect_choose_0", com.allarel.petsimulator.R.layout.item_collect_choose);
      sKeys.put("layout/item_exchange_list_0", com.allarel.petsimulator.R.layout.item_exchange_list);
      sKeys.put("layout/item_exchangerecord_0", com.allarel.petsimulator.R.layout.item_exchangerecord);
      sKeys.put("layout/item_mainindex3_0", com.allarel.petsimulator.R.layout.item_mainindex3);
      sKeys.put("layout/item_my_task_list_0", com.allarel.petsimulator.R.layout.item_my_task_list);
      sKeys.put("layout/item_search_0", com.allarel.petsimulator.R.layout.item_search);
      sKeys.put("layout/item_signin_online_0", com.allarel.petsimulator.R.layout.item_signin_online);
      sKeys.put("layout/item_signin_spot_0", com.allarel.petsimulator.R.layout.item_signin_spot);
      sKeys.put("layout/item_store_list_0", com.allarel.petsimulator.R.layout.item_store_list);
      // This is the 42nd and last entry. It matches LAYOUT_LAYOUTTOOLBAR's case in getDataBinder,
      // so both directions of the lookup cover the same set of layouts.
      sKeys.put("layout/layout_toolbar_0", com.allarel.petsimulator.R.layout.layout_toolbar);
    }
  }
}
