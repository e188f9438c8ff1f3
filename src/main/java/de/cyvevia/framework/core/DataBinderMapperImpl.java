/*
 * Maps this module's layout resources to their binding classes, so that a binding can be built for
 * an inflated view. Two static tables drive it. One turns each R.layout id into a small internal
 * number from 1 to 36, and getDataBinder switches on that number, checks the view's tag and
 * constructs the matching BindingImpl. The other turns each root tag string back into its R.layout
 * id for getLayoutId. A third table gives names for 14 numeric property ids, and
 * collectDependencies returns four mappers from other packages as this mapper's dependencies.
 * Unknown ids give null or 0, but a known layout with a missing or wrong tag throws.
 */
package de.cyvevia.framework.core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.cyvevia.framework.core.databinding.ActivityMenuBindingImpl;
import de.cyvevia.framework.core.databinding.ActivityWebPushErrorBindingImpl;
import de.cyvevia.framework.core.databinding.FragmentAppInfoBindingImpl;
import de.cyvevia.framework.core.databinding.FragmentContactBindingImpl;
import de.cyvevia.framework.core.databinding.FragmentMediaSettingsBindingImpl;
import de.cyvevia.framework.core.databinding.FragmentNavigationBottomBindingImpl;
import de.cyvevia.framework.core.databinding.FragmentSettingsBindingImpl;
import de.cyvevia.framework.core.databinding.ItemMenuChildBindingImpl;
import de.cyvevia.framework.core.databinding.ItemMenuGroupedBindingImpl;
import de.cyvevia.framework.core.databinding.ItemSettingsBreakingPushEnabledBindingImpl;
import de.cyvevia.framework.core.databinding.ItemSettingsCrashReportsBindingImpl;
import de.cyvevia.framework.core.databinding.ItemSettingsDevConfigEnabledBindingImpl;
import de.cyvevia.framework.core.databinding.ItemSettingsDisabilityAccessModeBindingImpl;
import de.cyvevia.framework.core.databinding.ItemSettingsLinkBindingImpl;
import de.cyvevia.framework.core.databinding.ItemSettingsMobileQualityAudioBindingImpl;
import de.cyvevia.framework.core.databinding.ItemSettingsMobileQualityVideoBindingImpl;
import de.cyvevia.framework.core.databinding.ItemSettingsMockEndpointBindingImpl;
import de.cyvevia.framework.core.databinding.ItemSettingsMockEndpointNameBindingImpl;
import de.cyvevia.framework.core.databinding.ItemSettingsSectionHeaderBindingImpl;
import de.cyvevia.framework.core.databinding.ItemSettingsShowPlayerOnStartBindingImpl;
import de.cyvevia.framework.core.databinding.ItemSettingsTestEnableBindingImpl;
import de.cyvevia.framework.core.databinding.ItemSettingsTrackingBindingImpl;
import de.cyvevia.framework.core.databinding.ItemSettingsVideoAutoPlayBindingImpl;
import de.cyvevia.framework.core.databinding.ItemSettingsVideoLoopBindingImpl;
import de.cyvevia.framework.core.databinding.ItemSettingsVideoPlaybackSpeedBindingImpl;
import de.cyvevia.framework.core.databinding.ItemSettingsVideoSubtitleBindingImpl;
import de.cyvevia.framework.core.databinding.ItemSettingsWifiQualityAudioBindingImpl;
import de.cyvevia.framework.core.databinding.ItemSettingsWifiQualityVideoBindingImpl;
import de.cyvevia.framework.core.databinding.LayoutFakeActionBarBindingImpl;
import de.cyvevia.framework.core.databinding.PartActionBarBindingImpl;
import de.cyvevia.framework.core.databinding.ViewMenuDrawerLeftBindingImpl;
import de.cyvevia.framework.core.databinding.ViewMenuDrawerRightBindingImpl;
import de.cyvevia.framework.core.databinding.ViewNavigationActivityMenuBindingImpl;
import de.cyvevia.framework.core.databinding.ViewNavigationDrawerLeftBindingImpl;
import de.cyvevia.framework.core.databinding.ViewNavigationDrawerRightBindingImpl;
import de.cyvevia.framework.core.databinding.ViewNavigationNoMenuBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state and reads only static tables, so any number of instances behave the same
 * way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The internal numbers run densely from 1 to 36, in the same order as the switch below. 0 is
   * never used because SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0
   * as "not a layout of this module". Adding a layout means four changes: a new number above 36, a
   * put in INTERNAL_LAYOUT_ID_LOOKUP, a case in the switch and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYMENU = 1;

  private static final int LAYOUT_ACTIVITYWEBPUSHERROR = 2;

  private static final int LAYOUT_FRAGMENTAPPINFO = 3;

  private static final int LAYOUT_FRAGMENTCONTACT = 4;

  private static final int LAYOUT_FRAGMENTMEDIASETTINGS = 5;

  private static final int LAYOUT_FRAGMENTNAVIGATIONBOTTOM = 6;

  private static final int LAYOUT_FRAGMENTSETTINGS = 7;

  private static final int LAYOUT_ITEMMENUCHILD = 8;

  private static final int LAYOUT_ITEMMENUGROUPED = 9;

  private static final int LAYOUT_ITEMSETTINGSBREAKINGPUSHENABLED = 10;

  private static final int LAYOUT_ITEMSETTINGSCRASHREPORTS = 11;

  private static final int LAYOUT_ITEMSETTINGSDEVCONFIGENABLED = 12;

  private static final int LAYOUT_ITEMSETTINGSDISABILITYACCESSMODE = 13;

  private static final int LAYOUT_ITEMSETTINGSLINK = 14;

  private static final int LAYOUT_ITEMSETTINGSMOBILEQUALITYAUDIO = 15;

  private static final int LAYOUT_ITEMSETTINGSMOBILEQUALITYVIDEO = 16;

  private static final int LAYOUT_ITEMSETTINGSMOCKENDPOINT = 17;

  private static final int LAYOUT_ITEMSETTINGSMOCKENDPOINTNAME = 18;

  private static final int LAYOUT_ITEMSETTINGSSECTIONHEADER = 19;

  private static final int LAYOUT_ITEMSETTINGSSHOWPLAYERONSTART = 20;

  private static final int LAYOUT_ITEMSETTINGSTESTENABLE = 21;

  private static final int LAYOUT_ITEMSETTINGSTRACKING = 22;

  private static final int LAYOUT_ITEMSETTINGSVIDEOAUTOPLAY = 23;

  private static final int LAYOUT_ITEMSETTINGSVIDEOLOOP = 24;

  private static final int LAYOUT_ITEMSETTINGSVIDEOPLAYBACKSPEED = 25;

  private static final int LAYOUT_ITEMSETTINGSVIDEOSUBTITLE = 26;

  private static final int LAYOUT_ITEMSETTINGSWIFIQUALITYAUDIO = 27;

  private static final int LAYOUT_ITEMSETTINGSWIFIQUALITYVIDEO = 28;

  private static final int LAYOUT_LAYOUTFAKEACTIONBAR = 29;

  private static final int LAYOUT_PARTACTIONBAR = 30;

  private static final int LAYOUT_VIEWMENUDRAWERLEFT = 31;

  private static final int LAYOUT_VIEWMENUDRAWERRIGHT = 32;

  private static final int LAYOUT_VIEWNAVIGATIONACTIVITYMENU = 33;

  private static final int LAYOUT_VIEWNAVIGATIONDRAWERLEFT = 34;

  private static final int LAYOUT_VIEWNAVIGATIONDRAWERRIGHT = 35;

  /**
   * This is the highest internal number. The count of 36 matches the starting capacity given to
   * both lookup tables, but that capacity is only a starting size, so more entries would not be
   * lost.
   */
  private static final int LAYOUT_VIEWNAVIGATIONNOMENU = 36;

  /**
   * The key is the R.layout resource id and the value is the internal number above. Resource ids
   * are arbitrary build-time ints, so this array folds them into the dense range the switch relies
   * on.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(36);

  static {
    // These puts run once, during class initialization, before any method of the class can
    // execute. Each resource id must appear only once. A second put with the same id would
    // silently replace the earlier number, and the replaced number's case would then never be
    // reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_menu, LAYOUT_ACTIVITYMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_push_error, LAYOUT_ACTIVITYWEBPUSHERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_info, LAYOUT_FRAGMENTAPPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact, LAYOUT_FRAGMENTCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_media_settings, LAYOUT_FRAGMENTMEDIASETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_navigation_bottom, LAYOUT_FRAGMENTNAVIGATIONBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu_child, LAYOUT_ITEMMENUCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu_grouped, LAYOUT_ITEMMENUGROUPED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settings_breaking_push_enabled, LAYOUT_ITEMSETTINGSBREAKINGPUSHENABLED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settings_crash_reports, LAYOUT_ITEMSETTINGSCRASHREPORTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settings_dev_config_enabled, LAYOUT_ITEMSETTINGSDEVCONFIGENABLED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settings_disability_access_mode, LAYOUT_ITEMSETTINGSDISABILITYACCESSMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settings_link, LAYOUT_ITEMSETTINGSLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settings_mobile_quality_audio, LAYOUT_ITEMSETTINGSMOBILEQUALITYAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settings_mobile_quality_video, LAYOUT_ITEMSETTINGSMOBILEQUALITYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settings_mock_endpoint, LAYOUT_ITEMSETTINGSMOCKENDPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settings_mock_endpoint_name, LAYOUT_ITEMSETTINGSMOCKENDPOINTNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settings_section_header, LAYOUT_ITEMSETTINGSSECTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settings_show_player_on_start, LAYOUT_ITEMSETTINGSSHOWPLAYERONSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settings_test_enable, LAYOUT_ITEMSETTINGSTESTENABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settings_tracking, LAYOUT_ITEMSETTINGSTRACKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settings_video_auto_play, LAYOUT_ITEMSETTINGSVIDEOAUTOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settings_video_loop, LAYOUT_ITEMSETTINGSVIDEOLOOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settings_video_playback_speed, LAYOUT_ITEMSETTINGSVIDEOPLAYBACKSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settings_video_subtitle, LAYOUT_ITEMSETTINGSVIDEOSUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settings_wifi_quality_audio, LAYOUT_ITEMSETTINGSWIFIQUALITYAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settings_wifi_quality_video, LAYOUT_ITEMSETTINGSWIFIQUALITYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fake_action_bar, LAYOUT_LAYOUTFAKEACTIONBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.part_action_bar, LAYOUT_PARTACTIONBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_menu_drawer_left, LAYOUT_VIEWMENUDRAWERLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_menu_drawer_right, LAYOUT_VIEWMENUDRAWERRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_navigation_activity_menu, LAYOUT_VIEWNAVIGATIONACTIVITYMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_navigation_drawer_left, LAYOUT_VIEWNAVIGATIONDRAWERLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_navigation_drawer_right, LAYOUT_VIEWNAVIGATIONDRAWERRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_navigation_no_menu, LAYOUT_VIEWNAVIGATIONNOMENU);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the table comes back as 0 rather than throwing an error.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers reach the switch. An unknown layout skips straight to the null return,
    // and its view is never inspected, not even for a tag.
    if(localizedLayoutId > 0) {
      // The tag is read once here and reused by whichever case matches.
      final Object tag = view.getTag();
      // A known layout whose view has no tag fails here with RuntimeException, before any case
      // runs. This is kept apart from the IllegalArgumentException thrown when a tag is present
      // but different.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. Each number from 1 to 36 has its own case, and each case
      // either returns or throws, so control falls out of this switch only for numbers outside
      // that range.
      switch(localizedLayoutId) {
        // Every case has the same shape: compare the tag with one literal, then build that
        // layout's binding or throw. equals is called on the literal, so a tag that is not a
        // String simply fails the match instead of raising ClassCastException. For example,
        // activity_menu with tag "layout/fragment_contact_0" throws "The tag for activity_menu is
        // invalid. Received: layout/fragment_contact_0".
        case  LAYOUT_ACTIVITYMENU: {
          if ("layout/activity_menu_0".equals(tag)) {
            return new ActivityMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBPUSHERROR: {
          if ("layout/activity_web_push_error_0".equals(tag)) {
            return new ActivityWebPushErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_push_error is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPINFO: {
          if ("layout/fragment_app_info_0".equals(tag)) {
            return new FragmentAppInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACT: {
          if ("layout/fragment_contact_0".equals(tag)) {
            return new FragmentContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEDIASETTINGS: {
          if ("layout/fragment_media_settings_0".equals(tag)) {
            return new FragmentMediaSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_media_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNAVIGATIONBOTTOM: {
          if ("layout/fragment_navigation_bottom_0".equals(tag)) {
            return new FragmentNavigationBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_navigation_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMENUCHILD: {
          if ("layout/item_menu_child_0".equals(tag)) {
            return new ItemMenuChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_menu_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMENUGROUPED: {
          if ("layout/item_menu_grouped_0".equals(tag)) {
            return new ItemMenuGroupedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_menu_grouped is invalid. Received: " + tag);
        }
        // These expected strings must stay character-for-character equal to the keys in
        // InnerLayoutIdLookup. getLayoutId turns a tag into a resource id, and this branch turns
        // that id back into a check on the same tag. If only one side is edited, the two
        // directions disagree.
        case  LAYOUT_ITEMSETTINGSBREAKINGPUSHENABLED: {
          if ("layout/item_settings_breaking_push_enabled_0".equals(tag)) {
            return new ItemSettingsBreakingPushEnabledBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_breaking_push_enabled is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGSCRASHREPORTS: {
          if ("layout/item_settings_crash_reports_0".equals(tag)) {
            return new ItemSettingsCrashReportsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_crash_reports is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGSDEVCONFIGENABLED: {
          if ("layout/item_settings_dev_config_enabled_0".equals(tag)) {
            return new ItemSettingsDevConfigEnabledBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_dev_config_enabled is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGSDISABILITYACCESSMODE: {
          if ("layout/item_settings_disability_access_mode_0".equals(tag)) {
            return new ItemSettingsDisabilityAccessModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_disability_access_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGSLINK: {
          if ("layout/item_settings_link_0".equals(tag)) {
            return new ItemSettingsLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_link is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGSMOBILEQUALITYAUDIO: {
          if ("layout/item_settings_mobile_quality_audio_0".equals(tag)) {
            return new ItemSettingsMobileQualityAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_mobile_quality_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGSMOBILEQUALITYVIDEO: {
          if ("layout/item_settings_mobile_quality_video_0".equals(tag)) {
            return new ItemSettingsMobileQualityVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_mobile_quality_video is invalid. Received: " + tag);
        }
        // The tag here is a prefix of the mock_endpoint_name tag below. equals compares whole
        // strings, so "layout/item_settings_mock_endpoint_name_0" never matches this case and
        // cannot build the wrong binding.
        case  LAYOUT_ITEMSETTINGSMOCKENDPOINT: {
          if ("layout/item_settings_mock_endpoint_0".equals(tag)) {
            return new ItemSettingsMockEndpointBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_mock_endpoint is invalid. Received: " + tag);
        }
        // This is checked only when the lookup yields 18. Its tag and the previous case's tag
        // differ just by "_name", and each case accepts only its own tag.
        case  LAYOUT_ITEMSETTINGSMOCKENDPOINTNAME: {
          if ("layout/item_settings_mock_endpoint_name_0".equals(tag)) {
            return new ItemSettingsMockEndpointNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_mock_endpoint_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGSSECTIONHEADER: {
          if ("layout/item_settings_section_header_0".equals(tag)) {
            return new ItemSettingsSectionHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_section_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGSSHOWPLAYERONSTART: {
          if ("layout/item_settings_show_player_on_start_0".equals(tag)) {
            return new ItemSettingsShowPlayerOnStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_show_player_on_start is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGSTESTENABLE: {
          if ("layout/item_settings_test_enable_0".equals(tag)) {
            return new ItemSettingsTestEnableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_test_enable is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGSTRACKING: {
          if ("layout/item_settings_tracking_0".equals(tag)) {
            return new ItemSettingsTrackingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_tracking is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGSVIDEOAUTOPLAY: {
          if ("layout/item_settings_video_auto_play_0".equals(tag)) {
            return new ItemSettingsVideoAutoPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_video_auto_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGSVIDEOLOOP: {
          if ("layout/item_settings_video_loop_0".equals(tag)) {
            return new ItemSettingsVideoLoopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_video_loop is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGSVIDEOPLAYBACKSPEED: {
          if ("layout/item_settings_video_playback_speed_0".equals(tag)) {
            return new ItemSettingsVideoPlaybackSpeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_video_playback_speed is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGSVIDEOSUBTITLE: {
          if ("layout/item_settings_video_subtitle_0".equals(tag)) {
            return new ItemSettingsVideoSubtitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_video_subtitle is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGSWIFIQUALITYAUDIO: {
          if ("layout/item_settings_wifi_quality_audio_0".equals(tag)) {
            return new ItemSettingsWifiQualityAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_wifi_quality_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGSWIFIQUALITYVIDEO: {
          if ("layout/item_settings_wifi_quality_video_0".equals(tag)) {
            return new ItemSettingsWifiQualityVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_wifi_quality_video is invalid. Received: " + tag);
        }
        // The word "layout" appears twice because the prefix is always "layout/" followed by the
        // full resource name, and this resource's name itself starts with layout_.
        case  LAYOUT_LAYOUTFAKEACTIONBAR: {
          if ("layout/layout_fake_action_bar_0".equals(tag)) {
            return new LayoutFakeActionBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_fake_action_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTACTIONBAR: {
          if ("layout/part_action_bar_0".equals(tag)) {
            return new PartActionBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for part_action_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMENUDRAWERLEFT: {
          if ("layout/view_menu_drawer_left_0".equals(tag)) {
            return new ViewMenuDrawerLeftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_menu_drawer_left is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMENUDRAWERRIGHT: {
          if ("layout/view_menu_drawer_right_0".equals(tag)) {
            return new ViewMenuDrawerRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_menu_drawer_right is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWNAVIGATIONACTIVITYMENU: {
          if ("layout/view_navigation_activity_menu_0".equals(tag)) {
            return new ViewNavigationActivityMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_navigation_activity_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWNAVIGATIONDRAWERLEFT: {
          if ("layout/view_navigation_drawer_left_0".equals(tag)) {
            return new ViewNavigationDrawerLeftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_navigation_drawer_left is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWNAVIGATIONDRAWERRIGHT: {
          if ("layout/view_navigation_drawer_right_0".equals(tag)) {
            return new ViewNavigationDrawerRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_navigation_drawer_right is invalid. Received: " + tag);
        }
        // This is the last case and the highest number, 36. A layout added later needs a case
        // after it, with its own number and tag literal.
        case  LAYOUT_VIEWNAVIGATIONNOMENU: {
          if ("layout/view_navigation_no_menu_0".equals(tag)) {
            return new ViewNavigationNoMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_navigation_no_menu is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only when the lookup returned 0, meaning the layout id belongs to no entry
    // of this module.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read. A null first element would make getTag throw NullPointerException,
      // and the later elements are never examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Both an unknown layout and a known layout with a present tag end here with null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched. No null key is ever stored, so the result
    // would be the same either way.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys triggers that holder's static initializer. The
    // map is therefore built on the first call to this method, and JVM class initialization
    // finishes building it before any thread can read it.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing tag is turned into 0
    // explicitly.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // This is the mapper from the androidx data binding base adapters package, placed first in the
    // list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new de.renvivex.mvplib.DataBinderMapperImpl());
    result.add(new de.cyvevia.framework.sharedinterfaces.DataBinderMapperImpl());
    result.add(new de.cyvevia.framework.sharing.DataBinderMapperImpl());
    return result;
  }

  /**
   * This holder's table is created on first use of InnerBrLookup, which happens in
   * convertBrIdToString, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 15 is only a starting size. 14 entries are stored, under the keys 0 through
     * 13.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      // The keys are contiguous from 0 to 13 with no gaps, so any id outside that range reads back
      // as null.
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "presenter");
      sKeys.put(3, "visibility");
      sKeys.put(4, "canGoBack");
      sKeys.put(5, "firstVisibleItemPosition");
      sKeys.put(6, "title");
      sKeys.put(7, "extended");
      sKeys.put(8, "onCloseClickListener");
      sKeys.put(9, "onBack");
      sKeys.put(10, "onClose");
      sKeys.put(11, "lastVisibleItemPosition");
      sKeys.put(12, "onBackClickListener");
      // This is the highest key. A new property name would take id 14, and the starting capacity
      // of 15 already leaves room for it.
      sKeys.put(13, "value");
    }
  }

  /**
   * This holder maps root tag strings to R.layout ids. It is initialized on the first getLayoutId
   * call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Each key has the form "layout/" plus the resource name plus "_0", and each must equal the
     * literal checked in the matching getDataBinder case. There are 36 entries, one for each
     * internal number.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(36);

    static {
      // The keys must be unique, because a second put with the same string would replace the
      // resource id stored earlier. The order of the puts does not affect lookups.
      sKeys.put("layout/activity_menu_0", R.layout.activity_menu);
      sKeys.put("layout/activity_web_push_error_0", R.layout.activity_web_push_error);
      sKeys.put("layout/fragment_app_info_0", R.layout.fragment_app_info);
      sKeys.put("layout/fragment_contact_0", R.layout.fragment_contact);
      sKeys.put("layout/fragment_media_settings_0", R.layout.fragment_media_settings);
      sKeys.put("layout/fragment_navigation_bottom_0", R.layout.fragment_navigation_bottom);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/item_menu_child_0", R.layout.item_menu_child);
      sKeys.put("layout/item_menu_grouped_0", R.layout.item_menu_grouped);
      sKeys.put("layout/item_settings_breaking_push_enabled_0", R.layout.item_settings_breaking_push_enabled);
      sKeys.put("layout/item_settings_crash_reports_0", R.layout.item_settings_crash_reports);
      sKeys.put("layout/item_settings_dev_config_enabled_0", R.layout.item_settings_dev_config_enabled);
      sKeys.put("layout/item_settings_disability_access_mode_0", R.layout.item_settings_disability_access_mode);
      sKeys.put("layout/item_settings_link_0", R.layout.item_settings_link);
      sKeys.put("layout/item_settings_mobile_quality_audio_0", R.layout.item_settings_mobile_quality_audio);
      sKeys.put("layout/item_settings_mobile_quality_video_0", R.layout.item_settings_mobile_quality_video);
      sKeys.put("layout/item_settings_mock_endpoint_0", R.layout.item_settings_mock_endpoint);
      sKeys.put("layout/item_settings_mock_endpoint_name_0", R.layout.item_settings_mock_endpoint_name);
      sKeys.put("layout/item_settings_section_header_0", R.layout.item_settings_section_header);
      sKeys.put("layout/item_settings_show_player_on_start_0", R.layout.item_settings_show_player_on_start);
      sKeys.put("layout/item_settings_test_enable_0", R.layout.item_settings_test_enable);
      sKeys.put("layout/item_settings_tracking_0", R.layout.item_settings_tracking);
      sKeys.put("layout/item_settings_video_auto_play_0", R.layout.item_settings_video_auto_play);
      sKeys.put("layout/item_settings_video_loop_0", R.layout.item_settings_video_loop);
      sKeys.put("layout/item_settings_video_playback_speed_0", R.layout.item_settings_video_playback_speed);
      sKeys.put("layout/item_settings_video_subtitle_0", R.layout.item_settings_video_subtitle);
      sKeys.put("layout/item_settings_wifi_quality_audio_0", R.layout.item_settings_wifi_quality_audio);
      sKeys.put("layout/item_settings_wifi_quality_video_0", R.layout.item_settings_wifi_quality_video);
      sKeys.put("layout/layout_fake_action_bar_0", R.layout.layout_fake_action_bar);
      sKeys.put("layout/part_action_bar_0", R.layout.part_action_bar);
      sKeys.put("layout/view_menu_drawer_left_0", R.layout.view_menu_drawer_left);
      sKeys.put("layout/view_menu_drawer_right_0", R.layout.view_menu_drawer_right);
      sKeys.put("layout/view_navigation_activity_menu_0", R.layout.view_navigation_activity_menu);
      sKeys.put("layout/view_navigation_drawer_left_0", R.layout.view_navigation_drawer_left);
      sKeys.put("layout/view_navigation_drawer_right_0", R.layout.view_navigation_drawer_right);
      // This is the last of the 36 entries, mirroring the view_navigation_no_menu case and its
      // internal number 36.
      sKeys.put("layout/view_navigation_no_menu_0", R.layout.view_navigation_no_menu);
    }
  }
}
