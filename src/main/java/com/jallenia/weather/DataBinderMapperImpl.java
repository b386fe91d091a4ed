/*
 * Maps Android layout resource ids to data-binding classes, so that a view inflated from one of 77
 * layouts gets the matching binding object. A layout id is first turned into a small local number
 * (1 to 77) through a sparse lookup. That number picks a switch case, which checks the root view's
 * tag before building the binding. A reverse table turns a tag string back into a layout id, and a
 * one-entry table turns binding id 0 into a name. Two more mappers are returned as dependencies so
 * that layouts not listed here can be handled elsewhere.
 */
package com.jallenia.weather;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenia.weather.databinding.ActivityAboutBindingImpl;
import com.jallenia.weather.databinding.ActivityAddCityBindingImpl;
import com.jallenia.weather.databinding.ActivityAirQualityBindingImpl;
import com.jallenia.weather.databinding.ActivityCompairCityBindingImpl;
import com.jallenia.weather.databinding.ActivityCompassBindingImpl;
import com.jallenia.weather.databinding.ActivityEditCityBindingImpl;
import com.jallenia.weather.databinding.ActivityFortyWeatherBindingImpl;
import com.jallenia.weather.databinding.ActivityFrondBindingImpl;
import com.jallenia.weather.databinding.ActivityFrontSplashBindingImpl;
import com.jallenia.weather.databinding.ActivityIdiomBindingImpl;
import com.jallenia.weather.databinding.ActivityJiemengBindingImpl;
import com.jallenia.weather.databinding.ActivityJiemengDetailBindingImpl;
import com.jallenia.weather.databinding.ActivityJiemengGroupBindingImpl;
import com.jallenia.weather.databinding.ActivityJiemengSearchBindingImpl;
import com.jallenia.weather.databinding.ActivityLifeDetailBindingImpl;
import com.jallenia.weather.databinding.ActivityLoginBindBindingImpl;
import com.jallenia.weather.databinding.ActivityLoginOneKeyBindingImpl;
import com.jallenia.weather.databinding.ActivityLoginVerifyBindingImpl;
import com.jallenia.weather.databinding.ActivityLoginWxBindingImpl;
import com.jallenia.weather.databinding.ActivityLuckyBindingImpl;
import com.jallenia.weather.databinding.ActivityLunarBindingImpl;
import com.jallenia.weather.databinding.ActivityMainBindingImpl;
import com.jallenia.weather.databinding.ActivityNewFeedbackBindingImpl;
import com.jallenia.weather.databinding.ActivityNewLunarBindingImpl;
import com.jallenia.weather.databinding.ActivityPrizeDetailBindingImpl;
import com.jallenia.weather.databinding.ActivityQualityDetailBindingImpl;
import com.jallenia.weather.databinding.ActivityRemoveRedBindingImpl;
import com.jallenia.weather.databinding.ActivitySecondaryCityBindingImpl;
import com.jallenia.weather.databinding.ActivityShareBindingImpl;
import com.jallenia.weather.databinding.ActivityShouldAvoidDetailsBindingImpl;
import com.jallenia.weather.databinding.ActivitySmartLotBindingImpl;
import com.jallenia.weather.databinding.ActivitySplashBindingImpl;
import com.jallenia.weather.databinding.ActivityTabooBindingImpl;
import com.jallenia.weather.databinding.ActivityTimeAvoidDetailsBindingImpl;
import com.jallenia.weather.databinding.ActivityTodayInHistoryBindingImpl;
import com.jallenia.weather.databinding.ActivityVipInfoBindingImpl;
import com.jallenia.weather.databinding.ActivityWeatherDetailBindingImpl;
import com.jallenia.weather.databinding.ActivityWeatherLineBindingImpl;
import com.jallenia.weather.databinding.ActivityWeatherWarningBindingImpl;
import com.jallenia.weather.databinding.ActivityWebviewBindingImpl;
import com.jallenia.weather.databinding.ActivityWelfareCenterBindingImpl;
import com.jallenia.weather.databinding.ActivityWithdrawBindingImpl;
import com.jallenia.weather.databinding.ActivityWrapperBindingImpl;
import com.jallenia.weather.databinding.ActivityWrapperVideoBindingImpl;
import com.jallenia.weather.databinding.DialogAgreementStrictModeBindingImpl;
import com.jallenia.weather.databinding.DialogGuideWithdrawalTimeBindingImpl;
import com.jallenia.weather.databinding.DialogSplashLoginFailBindingImpl;
import com.jallenia.weather.databinding.DialogWelfareSuccessBindingImpl;
import com.jallenia.weather.databinding.DialogYinsiNewBindingImpl;
import com.jallenia.weather.databinding.FooterEditWeatherBindingImpl;
import com.jallenia.weather.databinding.FragmentAboutBindingImpl;
import com.jallenia.weather.databinding.FragmentAirQualityBindingImpl;
import com.jallenia.weather.databinding.FragmentCalendarBindingImpl;
import com.jallenia.weather.databinding.FragmentCityCenterBindingImpl;
import com.jallenia.weather.databinding.FragmentHomeContainerBindingImpl;
import com.jallenia.weather.databinding.FragmentLuckyBindingImpl;
import com.jallenia.weather.databinding.FragmentNewWeatherBindingImpl;
import com.jallenia.weather.databinding.FragmentTaskCenterBindingImpl;
import com.jallenia.weather.databinding.FragmentToolBindingImpl;
import com.jallenia.weather.databinding.FragmentWeatherLineBindingImpl;
import com.jallenia.weather.databinding.IncludeCalendarDateBindingImpl;
import com.jallenia.weather.databinding.IncludeCalendarHeaderBindingImpl;
import com.jallenia.weather.databinding.IncludeCalendarLunarBindingImpl;
import com.jallenia.weather.databinding.IncludeJiemengBottomBindingImpl;
import com.jallenia.weather.databinding.IncludeJiemengClassTitleBindingImpl;
import com.jallenia.weather.databinding.IncludeJiemengSearchInputBindingImpl;
import com.jallenia.weather.databinding.IncludeSplashLayoutLoadingBindingImpl;
import com.jallenia.weather.databinding.ItemAgreementBindingImpl;
import com.jallenia.weather.databinding.ItemJiemengAllGroupBindingImpl;
import com.jallenia.weather.databinding.ItemJiemengGroupBindingImpl;
import com.jallenia.weather.databinding.ItemJiemengGroupKeywordBindingImpl;
import com.jallenia.weather.databinding.ItemJiemengSearchKeywordBindingImpl;
import com.jallenia.weather.databinding.ItemWeatherFortyWeatherBindingImpl;
import com.jallenia.weather.databinding.ItemWeatherNewsBindingImpl;
import com.jallenia.weather.databinding.WeatgerDetailAirQualityBindingImpl;
import com.jallenia.weather.databinding.WidgetAirQualityBindingImpl;
import com.jallenia.weather.databinding.WidgetLifeQualityBindingImpl;
import com.frkjwys.fulltimeweather.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data-binding library's mapper. The binding framework calls getDataBinder,
 * getLayoutId, convertBrIdToString and collectDependencies on it. Every layout appears in four
 * places: a LAYOUT_ constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a switch case in
 * getDataBinder, and a tag entry in InnerLayoutIdLookup. Adding, renaming or removing a layout
 * means changing all four in step, or lookups will fail or throw.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1, not 0, on purpose. SparseIntArray.get returns 0 for a key it
   * does not hold, so 0 has to stay free to mean "layout not handled here". If any constant were
   * 0, its layout would look unknown and getDataBinder would return null for it.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYADDCITY = 2;

  private static final int LAYOUT_ACTIVITYAIRQUALITY = 3;

  private static final int LAYOUT_ACTIVITYCOMPAIRCITY = 4;

  private static final int LAYOUT_ACTIVITYCOMPASS = 5;

  private static final int LAYOUT_ACTIVITYEDITCITY = 6;

  private static final int LAYOUT_ACTIVITYFORTYWEATHER = 7;

  private static final int LAYOUT_ACTIVITYFROND = 8;

  private static final int LAYOUT_ACTIVITYFRONTSPLASH = 9;

  private static final int LAYOUT_ACTIVITYIDIOM = 10;

  private static final int LAYOUT_ACTIVITYJIEMENG = 11;

  private static final int LAYOUT_ACTIVITYJIEMENGDETAIL = 12;

  private static final int LAYOUT_ACTIVITYJIEMENGGROUP = 13;

  private static final int LAYOUT_ACTIVITYJIEMENGSEARCH = 14;

  private static final int LAYOUT_ACTIVITYLIFEDETAIL = 15;

  private static final int LAYOUT_ACTIVITYLOGINBIND = 16;

  private static final int LAYOUT_ACTIVITYLOGINONEKEY = 17;

  private static final int LAYOUT_ACTIVITYLOGINVERIFY = 18;

  private static final int LAYOUT_ACTIVITYLOGINWX = 19;

  private static final int LAYOUT_ACTIVITYLUCKY = 20;

  private static final int LAYOUT_ACTIVITYLUNAR = 21;

  private static final int LAYOUT_ACTIVITYMAIN = 22;

  private static final int LAYOUT_ACTIVITYNEWFEEDBACK = 23;

  private static final int LAYOUT_ACTIVITYNEWLUNAR = 24;

  private static final int LAYOUT_ACTIVITYPRIZEDETAIL = 25;

  private static final int LAYOUT_ACTIVITYQUALITYDETAIL = 26;

  private static final int LAYOUT_ACTIVITYREMOVERED = 27;

  private static final int LAYOUT_ACTIVITYSECONDARYCITY = 28;

  private static final int LAYOUT_ACTIVITYSHARE = 29;

  private static final int LAYOUT_ACTIVITYSHOULDAVOIDDETAILS = 30;

  private static final int LAYOUT_ACTIVITYSMARTLOT = 31;

  private static final int LAYOUT_ACTIVITYSPLASH = 32;

  private static final int LAYOUT_ACTIVITYTABOO = 33;

  private static final int LAYOUT_ACTIVITYTIMEAVOIDDETAILS = 34;

  private static final int LAYOUT_ACTIVITYTODAYINHISTORY = 35;

  private static final int LAYOUT_ACTIVITYVIPINFO = 36;

  private static final int LAYOUT_ACTIVITYWEATHERDETAIL = 37;

  private static final int LAYOUT_ACTIVITYWEATHERLINE = 38;

  private static final int LAYOUT_ACTIVITYWEATHERWARNING = 39;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 40;

  private static final int LAYOUT_ACTIVITYWELFARECENTER = 41;

  private static final int LAYOUT_ACTIVITYWITHDRAW = 42;

  private static final int LAYOUT_ACTIVITYWRAPPER = 43;

  private static final int LAYOUT_ACTIVITYWRAPPERVIDEO = 44;

  /**
   * The dialog layouts take local numbers 45 to 49. Like every constant here, each value must be
   * unique, because the switch in getDataBinder needs distinct case labels and each value picks
   * exactly one binding class.
   */
  private static final int LAYOUT_DIALOGAGREEMENTSTRICTMODE = 45;

  private static final int LAYOUT_DIALOGGUIDEWITHDRAWALTIME = 46;

  private static final int LAYOUT_DIALOGSPLASHLOGINFAIL = 47;

  private static final int LAYOUT_DIALOGWELFARESUCCESS = 48;

  private static final int LAYOUT_DIALOGYINSINEW = 49;

  private static final int LAYOUT_FOOTEREDITWEATHER = 50;

  /**
   * The fragment layouts run from 51 to 60. Only the numeric value matters at run time. The names
   * exist so that the put calls and the case labels can refer to the same number.
   */
  private static final int LAYOUT_FRAGMENTABOUT = 51;

  private static final int LAYOUT_FRAGMENTAIRQUALITY = 52;

  private static final int LAYOUT_FRAGMENTCALENDAR = 53;

  private static final int LAYOUT_FRAGMENTCITYCENTER = 54;

  private static final int LAYOUT_FRAGMENTHOMECONTAINER = 55;

  private static final int LAYOUT_FRAGMENTLUCKY = 56;

  private static final int LAYOUT_FRAGMENTNEWWEATHER = 57;

  private static final int LAYOUT_FRAGMENTTASKCENTER = 58;

  private static final int LAYOUT_FRAGMENTTOOL = 59;

  private static final int LAYOUT_FRAGMENTWEATHERLINE = 60;

  /**
   * The include layouts take 61 to 67. They reach getDataBinder through the same single-view path
   * as top-level layouts, each with its own tag check.
   */
  private static final int LAYOUT_INCLUDECALENDARDATE = 61;

  private static final int LAYOUT_INCLUDECALENDARHEADER = 62;

  private static final int LAYOUT_INCLUDECALENDARLUNAR = 63;

  private static final int LAYOUT_INCLUDEJIEMENGBOTTOM = 64;

  private static final int LAYOUT_INCLUDEJIEMENGCLASSTITLE = 65;

  private static final int LAYOUT_INCLUDEJIEMENGSEARCHINPUT = 66;

  private static final int LAYOUT_INCLUDESPLASHLAYOUTLOADING = 67;

  /**
   * The item layouts take 68 to 74. They follow the same rules as the other groups: each number is
   * unique, each is stored once in the sparse lookup, and each has one switch case.
   */
  private static final int LAYOUT_ITEMAGREEMENT = 68;

  private static final int LAYOUT_ITEMJIEMENGALLGROUP = 69;

  private static final int LAYOUT_ITEMJIEMENGGROUP = 70;

  private static final int LAYOUT_ITEMJIEMENGGROUPKEYWORD = 71;

  private static final int LAYOUT_ITEMJIEMENGSEARCHKEYWORD = 72;

  private static final int LAYOUT_ITEMWEATHERFORTYWEATHER = 73;

  private static final int LAYOUT_ITEMWEATHERNEWS = 74;

  /**
   * This constant's spelling follows its layout resource name. The R.layout field, the tag literal
   * "layout/weatger_detail_air_quality_0" and the binding class name all use the same spelling.
   * Renaming only one of these would break the match between them.
   */
  private static final int LAYOUT_WEATGERDETAILAIRQUALITY = 75;

  private static final int LAYOUT_WIDGETAIRQUALITY = 76;

  /**
   * This is the highest local number, 77. It equals the number of layouts and the initial capacity
   * passed to INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys, so filling either table
   * needs no growth.
   */
  private static final int LAYOUT_WIDGETLIFEQUALITY = 77;

  /**
   * Keyed by R.layout resource id, with the local LAYOUT_ number as the value. A SparseIntArray
   * stores int keys and values without boxing. A lookup on a key it does not hold yields 0, which
   * getDataBinder reads as "not handled here".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(77);

  static {
    // The static block runs once, when the class is initialized, so the table is full before any
    // getDataBinder call can read it. SparseIntArray keeps its keys sorted, so the order of these
    // puts does not matter. If two puts used the same R.layout id, the later value would replace
    // the earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_city, LAYOUT_ACTIVITYADDCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_air_quality, LAYOUT_ACTIVITYAIRQUALITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_compair_city, LAYOUT_ACTIVITYCOMPAIRCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_compass, LAYOUT_ACTIVITYCOMPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_city, LAYOUT_ACTIVITYEDITCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forty_weather, LAYOUT_ACTIVITYFORTYWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_frond, LAYOUT_ACTIVITYFROND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_front_splash, LAYOUT_ACTIVITYFRONTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_idiom, LAYOUT_ACTIVITYIDIOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_jiemeng, LAYOUT_ACTIVITYJIEMENG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_jiemeng_detail, LAYOUT_ACTIVITYJIEMENGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_jiemeng_group, LAYOUT_ACTIVITYJIEMENGGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_jiemeng_search, LAYOUT_ACTIVITYJIEMENGSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_life_detail, LAYOUT_ACTIVITYLIFEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_bind, LAYOUT_ACTIVITYLOGINBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_one_key, LAYOUT_ACTIVITYLOGINONEKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_verify, LAYOUT_ACTIVITYLOGINVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_wx, LAYOUT_ACTIVITYLOGINWX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lucky, LAYOUT_ACTIVITYLUCKY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lunar, LAYOUT_ACTIVITYLUNAR);
    // Worked case: R.layout.activity_main maps to 22. Later, getDataBinder(component, view,
    // R.layout.activity_main) reads 22 from the table, passes the > 0 test, and lands in the
    // LAYOUT_ACTIVITYMAIN case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_feedback, LAYOUT_ACTIVITYNEWFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_lunar, LAYOUT_ACTIVITYNEWLUNAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_prize_detail, LAYOUT_ACTIVITYPRIZEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quality_detail, LAYOUT_ACTIVITYQUALITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_remove_red, LAYOUT_ACTIVITYREMOVERED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_secondary_city, LAYOUT_ACTIVITYSECONDARYCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share, LAYOUT_ACTIVITYSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_should_avoid_details, LAYOUT_ACTIVITYSHOULDAVOIDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_smart_lot, LAYOUT_ACTIVITYSMARTLOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_taboo, LAYOUT_ACTIVITYTABOO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_time_avoid_details, LAYOUT_ACTIVITYTIMEAVOIDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_today_in_history, LAYOUT_ACTIVITYTODAYINHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_info, LAYOUT_ACTIVITYVIPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_weather_detail, LAYOUT_ACTIVITYWEATHERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_weather_line, LAYOUT_ACTIVITYWEATHERLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_weather_warning, LAYOUT_ACTIVITYWEATHERWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welfare_center, LAYOUT_ACTIVITYWELFARECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw, LAYOUT_ACTIVITYWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wrapper, LAYOUT_ACTIVITYWRAPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wrapper_video, LAYOUT_ACTIVITYWRAPPERVIDEO);
    // The dialog layouts enter the table here. From the mapper's point of view they are handled
    // exactly like activity layouts: resource id to local number, then a tag check in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_agreement_strict_mode, LAYOUT_DIALOGAGREEMENTSTRICTMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_guide_withdrawal_time, LAYOUT_DIALOGGUIDEWITHDRAWALTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_splash_login_fail, LAYOUT_DIALOGSPLASHLOGINFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_welfare_success, LAYOUT_DIALOGWELFARESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_yinsi_new, LAYOUT_DIALOGYINSINEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.footer_edit_weather, LAYOUT_FOOTEREDITWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_air_quality, LAYOUT_FRAGMENTAIRQUALITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calendar, LAYOUT_FRAGMENTCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_city_center, LAYOUT_FRAGMENTCITYCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_container, LAYOUT_FRAGMENTHOMECONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lucky, LAYOUT_FRAGMENTLUCKY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_weather, LAYOUT_FRAGMENTNEWWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task_center, LAYOUT_FRAGMENTTASKCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool, LAYOUT_FRAGMENTTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_weather_line, LAYOUT_FRAGMENTWEATHERLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_calendar_date, LAYOUT_INCLUDECALENDARDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_calendar_header, LAYOUT_INCLUDECALENDARHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_calendar_lunar, LAYOUT_INCLUDECALENDARLUNAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_jiemeng_bottom, LAYOUT_INCLUDEJIEMENGBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_jiemeng_class_title, LAYOUT_INCLUDEJIEMENGCLASSTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_jiemeng_search_input, LAYOUT_INCLUDEJIEMENGSEARCHINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_splash_layout_loading, LAYOUT_INCLUDESPLASHLAYOUTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_agreement, LAYOUT_ITEMAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_jiemeng_all_group, LAYOUT_ITEMJIEMENGALLGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_jiemeng_group, LAYOUT_ITEMJIEMENGGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_jiemeng_group_keyword, LAYOUT_ITEMJIEMENGGROUPKEYWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_jiemeng_search_keyword, LAYOUT_ITEMJIEMENGSEARCHKEYWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_weather_forty_weather, LAYOUT_ITEMWEATHERFORTYWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_weather_news, LAYOUT_ITEMWEATHERNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weatger_detail_air_quality, LAYOUT_WEATGERDETAILAIRQUALITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_air_quality, LAYOUT_WIDGETAIRQUALITY);
    // This is the last of the 77 puts. A layout that has a LAYOUT_ constant but no put here would
    // never reach its switch case, because the lookup would return 0 and getDataBinder would fall
    // through to null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_life_quality, LAYOUT_WIDGETLIFEQUALITY);
  }

  /**
   * Builds the binding for a layout whose root is one view. The method resolves the local number,
   * makes sure the root carries a tag, then builds the binding class only if the tag matches that
   * layout's expected string. It returns null only when this mapper does not know the layout id. A
   * known layout with a missing or wrong tag throws instead of returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 here. For example, a resource id that belongs to another
    // module's layout gives 0, the branch below is skipped, and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers are real entries, because every stored value is between 1 and 77 and a
    // miss yields 0.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be handled here. For a layout this
      // mapper does not own, the view's tag is never read.
      final Object tag = view.getTag();
      // A null tag stops the call before any layout-specific check, with a RuntimeException rather
      // than the IllegalArgumentException used for a wrong tag. A caller that tells the two
      // failures apart can therefore tell a missing tag from a mismatched one.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local number from 1 to 77 has a case below, and every case either returns a new
      // binding or throws. So control leaves this switch normally only if a number outside that
      // range was stored, which the puts above do not do.
      switch(localizedLayoutId) {
        // Each case follows the same rule: the root view's tag must equal the layout's expected
        // string exactly, or an IllegalArgumentException reports the tag that was actually
        // received. A binding object is constructed only after this match succeeds.
        case  LAYOUT_ACTIVITYABOUT: {
          // The literal is the receiver of equals, so the comparison works on any Object tag. It
          // is true only for a String with identical characters. A tag of another type, even one
          // that prints the same text, does not match.
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          // The message names the layout and appends the received tag through string
          // concatenation, so a non-String tag shows up through its toString form.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDCITY: {
          if ("layout/activity_add_city_0".equals(tag)) {
            return new ActivityAddCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_city is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAIRQUALITY: {
          if ("layout/activity_air_quality_0".equals(tag)) {
            return new ActivityAirQualityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_air_quality is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPAIRCITY: {
          if ("layout/activity_compair_city_0".equals(tag)) {
            return new ActivityCompairCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_compair_city is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPASS: {
          if ("layout/activity_compass_0".equals(tag)) {
            return new ActivityCompassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_compass is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITCITY: {
          if ("layout/activity_edit_city_0".equals(tag)) {
            return new ActivityEditCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_city is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORTYWEATHER: {
          if ("layout/activity_forty_weather_0".equals(tag)) {
            return new ActivityFortyWeatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forty_weather is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFROND: {
          if ("layout/activity_frond_0".equals(tag)) {
            return new ActivityFrondBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_frond is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFRONTSPLASH: {
          if ("layout/activity_front_splash_0".equals(tag)) {
            return new ActivityFrontSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_front_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIDIOM: {
          if ("layout/activity_idiom_0".equals(tag)) {
            return new ActivityIdiomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_idiom is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJIEMENG: {
          if ("layout/activity_jiemeng_0".equals(tag)) {
            return new ActivityJiemengBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_jiemeng is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJIEMENGDETAIL: {
          if ("layout/activity_jiemeng_detail_0".equals(tag)) {
            return new ActivityJiemengDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_jiemeng_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJIEMENGGROUP: {
          if ("layout/activity_jiemeng_group_0".equals(tag)) {
            return new ActivityJiemengGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_jiemeng_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJIEMENGSEARCH: {
          if ("layout/activity_jiemeng_search_0".equals(tag)) {
            return new ActivityJiemengSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_jiemeng_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIFEDETAIL: {
          if ("layout/activity_life_detail_0".equals(tag)) {
            return new ActivityLifeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_life_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINBIND: {
          if ("layout/activity_login_bind_0".equals(tag)) {
            return new ActivityLoginBindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_bind is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINONEKEY: {
          if ("layout/activity_login_one_key_0".equals(tag)) {
            return new ActivityLoginOneKeyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_one_key is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINVERIFY: {
          if ("layout/activity_login_verify_0".equals(tag)) {
            return new ActivityLoginVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_verify is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINWX: {
          if ("layout/activity_login_wx_0".equals(tag)) {
            return new ActivityLoginWxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_wx is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLUCKY: {
          if ("layout/activity_lucky_0".equals(tag)) {
            return new ActivityLuckyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lucky is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLUNAR: {
          if ("layout/activity_lunar_0".equals(tag)) {
            return new ActivityLunarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lunar is invalid. Received: " + tag);
        }
        // Continuing the activity_main example: local number 22 selects this case. A root tagged
        // "layout/activity_main_0" yields a new ActivityMainBindingImpl. Any other non-null tag
        // throws with that tag in the message.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWFEEDBACK: {
          if ("layout/activity_new_feedback_0".equals(tag)) {
            return new ActivityNewFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWLUNAR: {
          if ("layout/activity_new_lunar_0".equals(tag)) {
            return new ActivityNewLunarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_lunar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIZEDETAIL: {
          if ("layout/activity_prize_detail_0".equals(tag)) {
            return new ActivityPrizeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_prize_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUALITYDETAIL: {
          if ("layout/activity_quality_detail_0".equals(tag)) {
            return new ActivityQualityDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_quality_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREMOVERED: {
          if ("layout/activity_remove_red_0".equals(tag)) {
            return new ActivityRemoveRedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_remove_red is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSECONDARYCITY: {
          if ("layout/activity_secondary_city_0".equals(tag)) {
            return new ActivitySecondaryCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_secondary_city is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHARE: {
          if ("layout/activity_share_0".equals(tag)) {
            return new ActivityShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOULDAVOIDDETAILS: {
          if ("layout/activity_should_avoid_details_0".equals(tag)) {
            return new ActivityShouldAvoidDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_should_avoid_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSMARTLOT: {
          if ("layout/activity_smart_lot_0".equals(tag)) {
            return new ActivitySmartLotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_smart_lot is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTABOO: {
          if ("layout/activity_taboo_0".equals(tag)) {
            return new ActivityTabooBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_taboo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTIMEAVOIDDETAILS: {
          if ("layout/activity_time_avoid_details_0".equals(tag)) {
            return new ActivityTimeAvoidDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_time_avoid_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTODAYINHISTORY: {
          if ("layout/activity_today_in_history_0".equals(tag)) {
            return new ActivityTodayInHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_today_in_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIPINFO: {
          if ("layout/activity_vip_info_0".equals(tag)) {
            return new ActivityVipInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEATHERDETAIL: {
          if ("layout/activity_weather_detail_0".equals(tag)) {
            return new ActivityWeatherDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_weather_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEATHERLINE: {
          if ("layout/activity_weather_line_0".equals(tag)) {
            return new ActivityWeatherLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_weather_line is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEATHERWARNING: {
          if ("layout/activity_weather_warning_0".equals(tag)) {
            return new ActivityWeatherWarningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_weather_warning is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELFARECENTER: {
          if ("layout/activity_welfare_center_0".equals(tag)) {
            return new ActivityWelfareCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welfare_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAW: {
          if ("layout/activity_withdraw_0".equals(tag)) {
            return new ActivityWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWRAPPER: {
          if ("layout/activity_wrapper_0".equals(tag)) {
            return new ActivityWrapperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wrapper is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWRAPPERVIDEO: {
          if ("layout/activity_wrapper_video_0".equals(tag)) {
            return new ActivityWrapperVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wrapper_video is invalid. Received: " + tag);
        }
        // The first dialog case, number 45. Its expected tag follows the same "layout/<name>_0"
        // pattern used for every layout in this switch.
        case  LAYOUT_DIALOGAGREEMENTSTRICTMODE: {
          if ("layout/dialog_agreement_strict_mode_0".equals(tag)) {
            return new DialogAgreementStrictModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_agreement_strict_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGUIDEWITHDRAWALTIME: {
          if ("layout/dialog_guide_withdrawal_time_0".equals(tag)) {
            return new DialogGuideWithdrawalTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_guide_withdrawal_time is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSPLASHLOGINFAIL: {
          if ("layout/dialog_splash_login_fail_0".equals(tag)) {
            return new DialogSplashLoginFailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_splash_login_fail is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWELFARESUCCESS: {
          if ("layout/dialog_welfare_success_0".equals(tag)) {
            return new DialogWelfareSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_welfare_success is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGYINSINEW: {
          if ("layout/dialog_yinsi_new_0".equals(tag)) {
            return new DialogYinsiNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_yinsi_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FOOTEREDITWEATHER: {
          if ("layout/footer_edit_weather_0".equals(tag)) {
            return new FooterEditWeatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for footer_edit_weather is invalid. Received: " + tag);
        }
        // The fragment cases start here at number 51. They differ from the activity cases only in
        // which binding class they construct and which tag they expect.
        case  LAYOUT_FRAGMENTABOUT: {
          if ("layout/fragment_about_0".equals(tag)) {
            return new FragmentAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAIRQUALITY: {
          if ("layout/fragment_air_quality_0".equals(tag)) {
            return new FragmentAirQualityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_air_quality is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALENDAR: {
          if ("layout/fragment_calendar_0".equals(tag)) {
            return new FragmentCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCITYCENTER: {
          if ("layout/fragment_city_center_0".equals(tag)) {
            return new FragmentCityCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_city_center is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMECONTAINER: {
          if ("layout/fragment_home_container_0".equals(tag)) {
            return new FragmentHomeContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_container is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLUCKY: {
          if ("layout/fragment_lucky_0".equals(tag)) {
            return new FragmentLuckyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lucky is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWWEATHER: {
          if ("layout/fragment_new_weather_0".equals(tag)) {
            return new FragmentNewWeatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_weather is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTASKCENTER: {
          if ("layout/fragment_task_center_0".equals(tag)) {
            return new FragmentTaskCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_task_center is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOL: {
          if ("layout/fragment_tool_0".equals(tag)) {
            return new FragmentToolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEATHERLINE: {
          if ("layout/fragment_weather_line_0".equals(tag)) {
            return new FragmentWeatherLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weather_line is invalid. Received: " + tag);
        }
        // The include layouts, numbers 61 to 67, are checked against their own tags. An included
        // root must carry its own layout's tag, not the tag of the layout that includes it.
        case  LAYOUT_INCLUDECALENDARDATE: {
          if ("layout/include_calendar_date_0".equals(tag)) {
            return new IncludeCalendarDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_calendar_date is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDECALENDARHEADER: {
          if ("layout/include_calendar_header_0".equals(tag)) {
            return new IncludeCalendarHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_calendar_header is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDECALENDARLUNAR: {
          if ("layout/include_calendar_lunar_0".equals(tag)) {
            return new IncludeCalendarLunarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_calendar_lunar is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEJIEMENGBOTTOM: {
          if ("layout/include_jiemeng_bottom_0".equals(tag)) {
            return new IncludeJiemengBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_jiemeng_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEJIEMENGCLASSTITLE: {
          if ("layout/include_jiemeng_class_title_0".equals(tag)) {
            return new IncludeJiemengClassTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_jiemeng_class_title is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEJIEMENGSEARCHINPUT: {
          if ("layout/include_jiemeng_search_input_0".equals(tag)) {
            return new IncludeJiemengSearchInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_jiemeng_search_input is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDESPLASHLAYOUTLOADING: {
          if ("layout/include_splash_layout_loading_0".equals(tag)) {
            return new IncludeSplashLayoutLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_splash_layout_loading is invalid. Received: " + tag);
        }
        // The list-item layouts start here. Each inflated item root goes through the same tag
        // check before it gets its binding.
        case  LAYOUT_ITEMAGREEMENT: {
          if ("layout/item_agreement_0".equals(tag)) {
            return new ItemAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMJIEMENGALLGROUP: {
          if ("layout/item_jiemeng_all_group_0".equals(tag)) {
            return new ItemJiemengAllGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_jiemeng_all_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMJIEMENGGROUP: {
          if ("layout/item_jiemeng_group_0".equals(tag)) {
            return new ItemJiemengGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_jiemeng_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMJIEMENGGROUPKEYWORD: {
          if ("layout/item_jiemeng_group_keyword_0".equals(tag)) {
            return new ItemJiemengGroupKeywordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_jiemeng_group_keyword is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMJIEMENGSEARCHKEYWORD: {
          if ("layout/item_jiemeng_search_keyword_0".equals(tag)) {
            return new ItemJiemengSearchKeywordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_jiemeng_search_keyword is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWEATHERFORTYWEATHER: {
          if ("layout/item_weather_forty_weather_0".equals(tag)) {
            return new ItemWeatherFortyWeatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_weather_forty_weather is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWEATHERNEWS: {
          if ("layout/item_weather_news_0".equals(tag)) {
            return new ItemWeatherNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_weather_news is invalid. Received: " + tag);
        }
        // The tag literal here keeps the resource name's spelling. It must stay equal to the key
        // stored for this layout in InnerLayoutIdLookup.
        case  LAYOUT_WEATGERDETAILAIRQUALITY: {
          if ("layout/weatger_detail_air_quality_0".equals(tag)) {
            return new WeatgerDetailAirQualityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weatger_detail_air_quality is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETAIRQUALITY: {
          if ("layout/widget_air_quality_0".equals(tag)) {
            return new WidgetAirQualityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_air_quality is invalid. Received: " + tag);
        }
        // Last case, number 77. With it, every value stored in INTERNAL_LAYOUT_ID_LOOKUP has a
        // matching case.
        case  LAYOUT_WIDGETLIFEQUALITY: {
          if ("layout/widget_life_quality_0".equals(tag)) {
            return new WidgetLifeQualityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_life_quality is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, that is, when the layout id is not one of the 77
    // here. The null result tells the caller this mapper has no binding for the layout.
    return null;
  }

  /**
   * The overload for a layout given as several root views. It runs the same null/empty guard, the
   * same lookup and the same tag check, reading the tag from the first view only. No layout here
   * has a multi-root case, so every call ends with null once it passes the tag check.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before indexing, so views[0] below is never read from a null or zero-length array.
    // Both of these inputs give null.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same sparse lookup as the single-view overload. An unknown id gives 0 and skips straight
    // to the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked. Tags on views[1] and later are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view overload, a known layout whose first root has no tag throws
        // instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so whatever the local number, control passes through to the
      // final return.
      switch(localizedLayoutId) {
      }
    }
    // Returned for null or empty input, for unknown layouts, and for known layouts whose first
    // root has a tag.
    return null;
  }

  /**
   * The reverse of the tag check: turns a tag string such as "layout/activity_main_0" back into
   * R.layout.activity_main. It returns 0 when the tag is null or not one of the 77 stored here.
   */
  @Override
  public int getLayoutId(String tag) {
    // Handled before the map is touched, so a null tag gives 0 without a lookup. A tag string that
    // is not stored also gives 0 through the check below.
    if (tag == null) {
      return 0;
    }
    // The first call that reaches this line triggers class initialization of InnerLayoutIdLookup.
    // Its 77-entry HashMap is built then, not when DataBinderMapperImpl is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for a missing key, and unboxing a null Integer would throw. The
    // conditional maps that case to 0 first. Example: "layout/unknown_0" gives null and then 0,
    // while "layout/item_weather_news_0" gives R.layout.item_weather_news.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name using InnerBrLookup. Only id 0 is stored, so any
   * other localId, including negative ones, gives null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Id 0 maps to "_all". For example, convertBrIdToString(0) returns "_all" and
    // convertBrIdToString(5) returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns other mappers that the framework can also consult for layouts and ids this class does
   * not handle. A new list with two new mapper instances is built on every call, so callers do not
   * share one list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two entries added below, so the list never grows while it is
    // filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The base-adapters mapper from the data-binding library comes first in the list. The order of
    // the list is the order in which the caller sees these dependencies.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // A second mapper, from another library module's package, is added after the base adapters.
    // Its layouts are resolved there, not in the switch above.
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * A holder class for the id-to-name table. Being a nested static class, it is initialized only
   * when convertBrIdToString first reads sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 1 matches the single entry stored in the static block.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // The only binding id known here is 0, named "_all". No other id is ever put into this
      // table.
      sKeys.put(0, "_all");
    }
  }

  /**
   * A holder for the tag-to-layout-id map used by getLayoutId. Like InnerBrLookup, its static
   * block runs on first access, so the map is built at most once per class loader.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 77 is rounded up to a 128-slot table, which has a resize threshold of 96 at the
     * default 0.75 load factor. So all 77 entries fit without rehashing. The map is only written
     * in the static block below; after that it is only read.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(77);

    static {
      // Each key must be exactly the string that the matching switch case in getDataBinder tests
      // for. getLayoutId and the tag check then agree on which tag belongs to which layout.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_add_city_0", R.layout.activity_add_city);
      sKeys.put("layout/activity_air_quality_0", R.layout.activity_air_quality);
      sKeys.put("layout/activity_compair_city_0", R.layout.activity_compair_city);
      sKeys.put("layout/activity_compass_0", R.layout.activity_compass);
      sKeys.put("layout/activity_edit_city_0", R.layout.activity_edit_city);
      sKeys.put("layout/activity_forty_weather_0", R.layout.activity_forty_weather);
      sKeys.put("layout/activity_frond_0", R.layout.activity_frond);
      sKeys.put("layout/activity_front_splash_0", R.layout.activity_front_splash);
      sKeys.put("layout/activity_idiom_0", R.layout.activity_idiom);
      sKeys.put("layout/activity_jiemeng_0", R.layout.activity_jiemeng);
      sKeys.put("layout/activity_jiemeng_detail_0", R.layout.activity_jiemeng_detail);
      sKeys.put("layout/activity_jiemeng_group_0", R.layout.activity_jiemeng_group);
      sKeys.put("layout/activity_jiemeng_search_0", R.layout.activity_jiemeng_search);
      sKeys.put("layout/activity_life_detail_0", R.layout.activity_life_detail);
      sKeys.put("layout/activity_login_bind_0", R.layout.activity_login_bind);
      sKeys.put("layout/activity_login_one_key_0", R.layout.activity_login_one_key);
      sKeys.put("layout/activity_login_verify_0", R.layout.activity_login_verify);
      sKeys.put("layout/activity_login_wx_0", R.layout.activity_login_wx);
      sKeys.put("layout/activity_lucky_0", R.layout.activity_lucky);
      sKeys.put("layout/activity_lunar_0", R.layout.activity_lunar);
      // Completes the activity_main round trip: getLayoutId("layout/activity_main_0") returns
      // R.layout.activity_main. That id leads getDataBinder to local number 22 and to
      // ActivityMainBindingImpl.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_new_feedback_0", R.layout.activity_new_feedback);
      sKeys.put("layout/activity_new_lunar_0", R.layout.activity_new_lunar);
      sKeys.put("layout/activity_prize_detail_0", R.layout.activity_prize_detail);
      sKeys.put("layout/activity_quality_detail_0", R.layout.activity_quality_detail);
      sKeys.put("layout/activity_remove_red_0", R.layout.activity_remove_red);
      sKeys.put("layout/activity_secondary_city_0", R.layout.activity_secondary_city);
      sKeys.put("layout/activity_share_0", R.layout.activity_share);
      sKeys.put("layout/activity_should_avoid_details_0", R.layout.activity_should_avoid_details);
      sKeys.put("layout/activity_smart_lot_0", R.layout.activity_smart_lot);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_taboo_0", R.layout.activity_taboo);
      sKeys.put("layout/activity_time_avoid_details_0", R.layout.activity_time_avoid_details);
      sKeys.put("layout/activity_today_in_history_0", R.layout.activity_today_in_history);
      sKeys.put("layout/activity_vip_info_0", R.layout.activity_vip_info);
      sKeys.put("layout/activity_weather_detail_0", R.layout.activity_weather_detail);
      sKeys.put("layout/activity_weather_line_0", R.layout.activity_weather_line);
      sKeys.put("layout/activity_weather_warning_0", R.layout.activity_weather_warning);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/activity_welfare_center_0", R.layout.activity_welfare_center);
      sKeys.put("layout/activity_withdraw_0", R.layout.activity_withdraw);
      sKeys.put("layout/activity_wrapper_0", R.layout.activity_wrapper);
      sKeys.put("layout/activity_wrapper_video_0", R.layout.activity_wrapper_video);
      // The dialog tags are stored here. A dialog root whose tag getLayoutId resolves can still
      // fail in getDataBinder only if the switch literal differs from this key.
      sKeys.put("layout/dialog_agreement_strict_mode_0", R.layout.dialog_agreement_strict_mode);
      sKeys.put("layout/dialog_guide_withdrawal_time_0", R.layout.dialog_guide_withdrawal_time);
      sKeys.put("layout/dialog_splash_login_fail_0", R.layout.dialog_splash_login_fail);
      sKeys.put("layout/dialog_welfare_success_0", R.layout.dialog_welfare_success);
      sKeys.put("layout/dialog_yinsi_new_0", R.layout.dialog_yinsi_new);
      sKeys.put("layout/footer_edit_weather_0", R.layout.footer_edit_weather);
      sKeys.put("layout/fragment_about_0", R.layout.fragment_about);
      sKeys.put("layout/fragment_air_quality_0", R.layout.fragment_air_quality);
      sKeys.put("layout/fragment_calendar_0", R.layout.fragment_calendar);
      sKeys.put("layout/fragment_city_center_0", R.layout.fragment_city_center);
      sKeys.put("layout/fragment_home_container_0", R.layout.fragment_home_container);
      sKeys.put("layout/fragment_lucky_0", R.layout.fragment_lucky);
      sKeys.put("layout/fragment_new_weather_0", R.layout.fragment_new_weather);
      sKeys.put("layout/fragment_task_center_0", R.layout.fragment_task_center);
      sKeys.put("layout/fragment_tool_0", R.layout.fragment_tool);
      sKeys.put("layout/fragment_weather_line_0", R.layout.fragment_weather_line);
      sKeys.put("layout/include_calendar_date_0", R.layout.include_calendar_date);
      sKeys.put("layout/include_calendar_header_0", R.layout.include_calendar_header);
      sKeys.put("layout/include_calendar_lunar_0", R.layout.include_calendar_lunar);
      sKeys.put("layout/include_jiemeng_bottom_0", R.layout.include_jiemeng_bottom);
      sKeys.put("layout/include_jiemeng_class_title_0", R.layout.include_jiemeng_class_title);
      sKeys.put("layout/include_jiemeng_search_input_0", R.layout.include_jiemeng_search_input);
      sKeys.put("layout/include_splash_layout_loading_0", R.layout.include_splash_layout_loading);
      // The item tags, like all others, map one-to-one onto R.layout ids. A HashMap put with a
      // repeated key would silently keep only the later layout id.
      sKeys.put("layout/item_agreement_0", R.layout.item_agreement);
      sKeys.put("layout/item_jiemeng_all_group_0", R.layout.item_jiemeng_all_group);
      sKeys.put("layout/item_jiemeng_group_0", R.layout.item_jiemeng_group);
      sKeys.put("layout/item_jiemeng_group_keyword_0", R.layout.item_jiemeng_group_keyword);
      sKeys.put("layout/item_jiemeng_search_keyword_0", R.layout.item_jiemeng_search_keyword);
      sKeys.put("layout/item_weather_forty_weather_0", R.layout.item_weather_forty_weather);
      sKeys.put("layout/item_weather_news_0", R.layout.item_weather_news);
      sKeys.put("layout/weatger_detail_air_quality_0", R.layout.weatger_detail_air_quality);
      sKeys.put("layout/widget_air_quality_0", R.layout.widget_air_quality);
      // The last of the 77 keys. This matches the 77 puts into INTERNAL_LAYOUT_ID_LOOKUP and the
      // 77 switch cases, which keeps the forward and reverse lookups the same size.
      sKeys.put("layout/widget_life_quality_0", R.layout.widget_life_quality);
    }
  }
}
