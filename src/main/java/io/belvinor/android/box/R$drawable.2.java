/*
 * Maps drawable resource names to the 32-bit integer IDs that Android resource calls accept, one
 * public static final int per name, with no methods and no mutable state. Each value packs the
 * package byte 0x7f, the type byte 0x08 shared by every field here, and a 16-bit entry index. In
 * this listing the index climbs by one from each field to the next, from 0x7f0809fc up to
 * 0x7f080b60. That order follows the character codes of the names, so neighbouring IDs say nothing
 * about related images. Every initializer is a literal, so each field is a compile-time constant
 * that javac copies into the classes that read it.
 */
package io.belvinor.android.box;

/**
 * Holds only constants and is declared final, so it is never subclassed and there is nothing to
 * set up before reading a field. Because the values are compile-time constants, a class compiled
 * against an older copy keeps the old numbers until it is rebuilt, and these fields can also serve
 * as switch case labels.
 */
public final class R$drawable {
  /**
   * The first ID splits as 0x7f (package), 0x08 (type) and 0x09fc, which is entry index 2556;
   * every later field adds one to this index.
   */
  public static final int progress_bar_bluetooth_headset_battery_gif=0x7f0809fc;

  public static final int progress_bar_bluetooth_headset_battery_white=0x7f0809fd;

  public static final int progress_bar_ipod_music=0x7f0809fe;

  public static final int progress_bar_music_island_control=0x7f0809ff;

  /**
   * The index here carries into a new hex digit: 0x7f0809ff plus one is 0x7f080a00, entry 2560,
   * four steps after the 2556 at the top.
   */
  public static final int progress_bar_system_battery=0x7f080a00;

  public static final int progress_bar_system_battery_dark=0x7f080a01;

  public static final int progress_bar_system_battery_dark_small=0x7f080a02;

  public static final int progress_bar_system_battery_light_small=0x7f080a03;

  public static final int progress_bar_system_memory=0x7f080a04;

  public static final int progress_bar_system_memory_dark=0x7f080a05;

  public static final int progress_bar_system_screen_brightness_dark=0x7f080a06;

  /**
   * The ps_ names begin here because "pr" sorts before "ps" ('r' is below 's'). The ID 0x7f080a07
   * is exactly one past the last progress_bar_ entry, 0x7f080a06.
   */
  public static final int ps_album_bg=0x7f080a07;

  public static final int ps_anim_progress=0x7f080a08;

  public static final int ps_audio_placeholder=0x7f080a09;

  public static final int ps_btn_left_bottom_selector=0x7f080a0a;

  public static final int ps_btn_left_normal=0x7f080a0b;

  public static final int ps_btn_left_select=0x7f080a0c;

  public static final int ps_btn_right_bottom_selector=0x7f080a0d;

  public static final int ps_btn_right_normal=0x7f080a0e;

  public static final int ps_btn_right_select=0x7f080a0f;

  public static final int ps_btn_selector=0x7f080a10;

  public static final int ps_cancel_default_bg=0x7f080a11;

  public static final int ps_checkbox_selector=0x7f080a12;

  public static final int ps_default_num_oval_normal=0x7f080a13;

  public static final int ps_default_num_oval_selected=0x7f080a14;

  public static final int ps_default_num_selector=0x7f080a15;

  public static final int ps_dialog_loading_bg=0x7f080a16;

  public static final int ps_dialog_shadow=0x7f080a17;

  public static final int ps_gif_tag=0x7f080a18;

  /**
   * A name that is a prefix of another sorts first, so ps_ic_audio (0x7f080a19) comes before
   * ps_ic_audio_placeholder and ps_ic_audio_play (0x7f080a1a and 0x7f080a1b).
   */
  public static final int ps_ic_audio=0x7f080a19;

  public static final int ps_ic_audio_placeholder=0x7f080a1a;

  public static final int ps_ic_audio_play=0x7f080a1b;

  public static final int ps_ic_audio_play_cover=0x7f080a1c;

  public static final int ps_ic_audio_stop=0x7f080a1d;

  public static final int ps_ic_back=0x7f080a1e;

  /**
   * ps_ic_black_back follows ps_ic_back because the names split at their fourth character after
   * the prefix, 'a' against 'l'. The ID order tracks spelling, not meaning.
   */
  public static final int ps_ic_black_back=0x7f080a1f;

  public static final int ps_ic_camera=0x7f080a20;

  public static final int ps_ic_default_arrow=0x7f080a21;

  public static final int ps_ic_delete=0x7f080a22;

  public static final int ps_ic_editor=0x7f080a23;

  public static final int ps_ic_fast_play=0x7f080a24;

  public static final int ps_ic_grey_arrow=0x7f080a25;

  public static final int ps_ic_no_data=0x7f080a26;

  /**
   * ps_ic_normal (0x7f080a27) sits directly before ps_ic_normal_back (0x7f080a28) by the same
   * prefix rule.
   */
  public static final int ps_ic_normal=0x7f080a27;

  public static final int ps_ic_normal_back=0x7f080a28;

  public static final int ps_ic_placeholder=0x7f080a29;

  public static final int ps_ic_preview_selected=0x7f080a2a;

  public static final int ps_ic_progress=0x7f080a2b;

  public static final int ps_ic_seek_bar_thumb=0x7f080a2c;

  public static final int ps_ic_selected=0x7f080a2d;

  public static final int ps_ic_shadow_bg=0x7f080a2e;

  public static final int ps_ic_slow_audio=0x7f080a2f;

  public static final int ps_ic_trans_1px=0x7f080a30;

  public static final int ps_ic_video=0x7f080a31;

  public static final int ps_ic_video_play=0x7f080a32;

  public static final int ps_image_placeholder=0x7f080a33;

  public static final int ps_item_select_bg=0x7f080a34;

  public static final int ps_layer_progress=0x7f080a35;

  public static final int ps_num_oval=0x7f080a36;

  public static final int ps_orange_oval=0x7f080a37;

  public static final int ps_original_checkbox=0x7f080a38;

  public static final int ps_original_wechat_normal=0x7f080a39;

  public static final int ps_original_wechat_selected=0x7f080a3a;

  public static final int ps_preview_checkbox_selector=0x7f080a3b;

  public static final int ps_preview_gallery_bg=0x7f080a3c;

  public static final int ps_preview_gallery_frame=0x7f080a3d;

  public static final int ps_seek_bar_thumb_normal=0x7f080a3e;

  public static final int ps_seek_bar_thumb_pressed=0x7f080a3f;

  public static final int ps_select_complete_bg=0x7f080a40;

  public static final int ps_select_complete_normal_bg=0x7f080a41;

  public static final int ps_transparent_space=0x7f080a42;

  public static final int ps_view_normal=0x7f080a43;

  public static final int ps_view_press=0x7f080a44;

  /**
   * This single name fills the gap between the ps_ and selector_ groups, since "second" sorts
   * after every "ps_" name and before "sel…". Its ID 0x7f080a45 continues the run without a gap.
   */
  public static final int second=0x7f080a45;

  public static final int selector_checkbox=0x7f080a46;

  public static final int selector_checkbox_album=0x7f080a47;

  public static final int selector_checkbox_common_widget=0x7f080a48;

  public static final int selector_checkbox_login=0x7f080a49;

  public static final int selector_pickerview_btn=0x7f080a4a;

  /**
   * setting_divider follows selector_pickerview_btn because "sel" sorts before "set" ('l' is below
   * 't').
   */
  public static final int setting_divider=0x7f080a4b;

  public static final int shape_advance_setting_red_bg=0x7f080a4c;

  public static final int shape_album_login_edit_bg=0x7f080a4d;

  public static final int shape_annual_item_bg=0x7f080a4e;

  /**
   * shape_b01010 falls before shape_birth_age_dark because the digit '0' has a lower code than the
   * letter 'i'. Names made of digits mix with words in this ordering.
   */
  public static final int shape_b01010=0x7f080a4f;

  public static final int shape_birth_age_dark=0x7f080a50;

  public static final int shape_birth_age_light=0x7f080a51;

  public static final int shape_birth_clock=0x7f080a52;

  public static final int shape_birth_days=0x7f080a53;

  public static final int shape_bluetooth_hs_video_mask=0x7f080a54;

  public static final int shape_dark_weather_bg=0x7f080a55;

  public static final int shape_explore_top_btn_bg=0x7f080a56;

  public static final int shape_guide_tip=0x7f080a57;

  public static final int shape_light_weather_bg=0x7f080a58;

  /**
   * The shape_rounded_ names compare character by character, not by number. Here the 10, 12, 15
   * and 20 groups happen to come out in numeric order, but the rule changes at the next boundary.
   */
  public static final int shape_rounded_10_f8f8f8=0x7f080a59;

  public static final int shape_rounded_10_fff2e3=0x7f080a5a;

  public static final int shape_rounded_10_image_placehold=0x7f080a5b;

  public static final int shape_rounded_10_notice=0x7f080a5c;

  public static final int shape_rounded_10_white=0x7f080a5d;

  public static final int shape_rounded_12_f8f8f8=0x7f080a5e;

  public static final int shape_rounded_15_f2f2f2=0x7f080a5f;

  public static final int shape_rounded_20_white=0x7f080a60;

  /**
   * shape_rounded_30_ entries (0x7f080a61, 0x7f080a62) come before shape_rounded_3_ ones (from
   * 0x7f080a63), because '0' is code 0x30 and '_' is 0x5f. A "30" prefix therefore outranks "3_"
   * even though 3 is the smaller number.
   */
  public static final int shape_rounded_30_4d7a594e=0x7f080a61;

  public static final int shape_rounded_30_7a594e=0x7f080a62;

  public static final int shape_rounded_3_b83d3d=0x7f080a63;

  public static final int shape_rounded_3_d13f3f=0x7f080a64;

  public static final int shape_rounded_3_d33f3f=0x7f080a65;

  public static final int shape_rounded_4_403b39=0x7f080a66;

  public static final int shape_rounded_4_445462=0x7f080a67;

  public static final int shape_rounded_4_time_item_invalid=0x7f080a68;

  public static final int shape_rounded_4_time_item_valid=0x7f080a69;

  public static final int shape_rounded_4_time_item_warning=0x7f080a6a;

  /**
   * shape_rounded_55_ (0x7f080a6b) precedes the whole shape_rounded_8_ group because '5' is below
   * '8'. It lands between the 4 and 8 groups, which matches numeric order only by coincidence.
   */
  public static final int shape_rounded_55_08ffffff=0x7f080a6b;

  public static final int shape_rounded_8_0d403b39=0x7f080a6c;

  public static final int shape_rounded_8_0dffffff=0x7f080a6d;

  public static final int shape_rounded_8_f2f2f2=0x7f080a6e;

  public static final int shape_rounded_8_f3f3f3=0x7f080a6f;

  /**
   * The three nucleic_acid variants (0x7f080a70 to 0x7f080a72) sit after the hex-named 8_ entries,
   * since 'f' sorts before 'n'. The invalid, valid and warning suffixes then order as i, v, w.
   */
  public static final int shape_rounded_8_nucleic_acid_invalid=0x7f080a70;

  public static final int shape_rounded_8_nucleic_acid_valid=0x7f080a71;

  public static final int shape_rounded_8_nucleic_acid_warning=0x7f080a72;

  public static final int shape_rounded_8_short_cut_bg=0x7f080a73;

  public static final int shape_rounded_8_short_cut_dark_bg=0x7f080a74;

  public static final int shape_rounded_8_short_cut_light_bg=0x7f080a75;

  /**
   * shape_rounded_explore (0x7f080a76) follows every digit-led shape_rounded_ name because all
   * digits have lower codes than the letter 'e'.
   */
  public static final int shape_rounded_explore=0x7f080a76;

  public static final int shape_rounded_lock_vip=0x7f080a77;

  public static final int shape_rounded_widget_dark=0x7f080a78;

  public static final int shape_rounded_widget_transparent=0x7f080a79;

  public static final int shape_rounded_widget_white=0x7f080a7a;

  public static final int shape_setting_vip_bg=0x7f080a7b;

  public static final int shape_shadow_bg=0x7f080a7c;

  public static final int shape_shadow_black_ar10_bg=0x7f080a7d;

  public static final int shape_shortcut_bg=0x7f080a7e;

  public static final int shape_tab_layout_indicator_35=0x7f080a7f;

  public static final int shape_tab_main_indicator=0x7f080a80;

  public static final int shape_white=0x7f080a81;

  /**
   * share_phone_info_bg_dark comes after all shape_ names, which differ at the fourth character:
   * 'p' is below 'r'. The shape_ run itself covers 0x7f080a4c to 0x7f080a81, 54 IDs.
   */
  public static final int share_phone_info_bg_dark=0x7f080a82;

  public static final int splash=0x7f080a83;

  public static final int standby_widget_empty_background=0x7f080a84;

  public static final int standby_widget_empty_icon=0x7f080a85;

  public static final int tab_indicator=0x7f080a86;

  public static final int tab_watermark_bg=0x7f080a87;

  public static final int test_custom_background=0x7f080a88;

  public static final int test_level_drawable=0x7f080a89;

  public static final int tooltip_frame_dark=0x7f080a8a;

  public static final int tooltip_frame_light=0x7f080a8b;

  /**
   * The tt_ group starts at 0x7f080a8c and ends at 0x7f080b49 with tt_wriggle_union_white, which
   * is 0xbd plus one, or 190 consecutive IDs.
   */
  public static final int tt_ad_arrow_backward=0x7f080a8c;

  public static final int tt_ad_arrow_backward_wrapper=0x7f080a8d;

  public static final int tt_ad_arrow_forward=0x7f080a8e;

  public static final int tt_ad_arrow_forward_wrapper=0x7f080a8f;

  public static final int tt_ad_closed_background_300_250=0x7f080a90;

  public static final int tt_ad_closed_background_320_50=0x7f080a91;

  public static final int tt_ad_closed_logo_red=0x7f080a92;

  public static final int tt_ad_cover_btn_begin_bg=0x7f080a93;

  public static final int tt_ad_download_progress_bar_horizontal=0x7f080a94;

  public static final int tt_ad_feedback=0x7f080a95;

  public static final int tt_ad_landing_loading_three_left=0x7f080a96;

  public static final int tt_ad_landing_loading_three_mid=0x7f080a97;

  public static final int tt_ad_landing_loading_three_right=0x7f080a98;

  public static final int tt_ad_link=0x7f080a99;

  public static final int tt_ad_loading_rect=0x7f080a9a;

  public static final int tt_ad_loading_three_left=0x7f080a9b;

  public static final int tt_ad_loading_three_mid=0x7f080a9c;

  public static final int tt_ad_loading_three_right=0x7f080a9d;

  public static final int tt_ad_logo=0x7f080a9e;

  public static final int tt_ad_logo_new=0x7f080a9f;

  public static final int tt_ad_logo_reward_full=0x7f080aa0;

  public static final int tt_ad_refresh=0x7f080aa1;

  public static final int tt_ad_report_info_bg=0x7f080aa2;

  public static final int tt_ad_report_info_button_bg=0x7f080aa3;

  public static final int tt_ad_skip_btn_bg=0x7f080aa4;

  public static final int tt_ad_skip_btn_bg2=0x7f080aa5;

  public static final int tt_ad_threedots=0x7f080aa6;

  public static final int tt_ad_xmark=0x7f080aa7;

  /**
   * tt_app_open_top_bg follows tt_ad_xmark because "tt_ad" and "tt_ap" differ at 'd' against 'p'.
   * All tt_ad_ names therefore stay together ahead of it.
   */
  public static final int tt_app_open_top_bg=0x7f080aa8;

  public static final int tt_back_video=0x7f080aa9;

  public static final int tt_backup_btn_1=0x7f080aaa;

  public static final int tt_backup_btn_2=0x7f080aab;

  public static final int tt_browser_download_selector=0x7f080aac;

  public static final int tt_browser_progress_style=0x7f080aad;

  public static final int tt_button_back=0x7f080aae;

  public static final int tt_button_blue_back=0x7f080aaf;

  public static final int tt_circle_solid_mian=0x7f080ab0;

  public static final int tt_close_btn=0x7f080ab1;

  public static final int tt_close_move_detail=0x7f080ab2;

  public static final int tt_close_move_details_normal=0x7f080ab3;

  public static final int tt_close_move_details_pressed=0x7f080ab4;

  public static final int tt_comment_tv=0x7f080ab5;

  public static final int tt_custom_dialog_bg=0x7f080ab6;

  public static final int tt_detail_video_btn_bg=0x7f080ab7;

  public static final int tt_dislike_bottom_seletor=0x7f080ab8;

  public static final int tt_dislike_cancle_bg_selector=0x7f080ab9;

  public static final int tt_dislike_dialog_bg=0x7f080aba;

  public static final int tt_dislike_icon=0x7f080abb;

  public static final int tt_dislike_icon2=0x7f080abc;

  public static final int tt_dislike_middle_seletor=0x7f080abd;

  public static final int tt_dislike_top_bg=0x7f080abe;

  public static final int tt_dislike_top_seletor=0x7f080abf;

  public static final int tt_download_corner_bg=0x7f080ac0;

  public static final int tt_enlarge_video=0x7f080ac1;

  public static final int tt_forward_video=0x7f080ac2;

  public static final int tt_full_reward_loading_progress_style=0x7f080ac3;

  public static final int tt_interact_circle=0x7f080ac4;

  public static final int tt_interact_four_transparent_round_rect=0x7f080ac5;

  public static final int tt_interact_oval=0x7f080ac6;

  public static final int tt_interact_round_rect=0x7f080ac7;

  public static final int tt_interact_round_rect_stroke=0x7f080ac8;

  public static final int tt_item_background_material=0x7f080ac9;

  public static final int tt_landingpage_loading_1_progress_style=0x7f080aca;

  public static final int tt_landingpage_loading_text_rect=0x7f080acb;

  public static final int tt_leftbackbutton_titlebar_photo_preview=0x7f080acc;

  public static final int tt_leftbackicon_selector=0x7f080acd;

  public static final int tt_leftbackicon_selector_for_dark=0x7f080ace;

  public static final int tt_lefterbackicon_titlebar=0x7f080acf;

  public static final int tt_lefterbackicon_titlebar_for_dark=0x7f080ad0;

  public static final int tt_lefterbackicon_titlebar_press=0x7f080ad1;

  public static final int tt_lefterbackicon_titlebar_press_for_dark=0x7f080ad2;

  public static final int tt_lefterbackicon_titlebar_press_wrapper=0x7f080ad3;

  public static final int tt_mute=0x7f080ad4;

  public static final int tt_mute_btn_bg=0x7f080ad5;

  public static final int tt_mute_wrapper=0x7f080ad6;

  public static final int tt_new_pause_video=0x7f080ad7;

  public static final int tt_new_pause_video_press=0x7f080ad8;

  public static final int tt_new_play_video=0x7f080ad9;

  public static final int tt_normalscreen_loading=0x7f080ada;

  public static final int tt_pangle_ad_close_btn_bg=0x7f080adb;

  public static final int tt_pangle_ad_close_drawable=0x7f080adc;

  public static final int tt_pangle_ad_mute_btn_bg=0x7f080add;

  public static final int tt_pangle_banner_btn_bg=0x7f080ade;

  public static final int tt_pangle_btn_bg=0x7f080adf;

  public static final int tt_pangle_close_icon=0x7f080ae0;

  public static final int tt_pangle_logo_white=0x7f080ae1;

  public static final int tt_pangle_star_empty_bg=0x7f080ae2;

  public static final int tt_pangle_star_full_bg=0x7f080ae3;

  public static final int tt_play_movebar_textpage=0x7f080ae4;

  public static final int tt_playable_btn_bk=0x7f080ae5;

  public static final int tt_playable_progress_style=0x7f080ae6;

  public static final int tt_privacy_back_icon=0x7f080ae7;

  public static final int tt_privacy_bg=0x7f080ae8;

  public static final int tt_privacy_btn_bg=0x7f080ae9;

  public static final int tt_privacy_progress_style=0x7f080aea;

  public static final int tt_privacy_webview_bg=0x7f080aeb;

  public static final int tt_refreshing_video_textpage=0x7f080aec;

  public static final int tt_refreshing_video_textpage_normal=0x7f080aed;

  public static final int tt_refreshing_video_textpage_pressed=0x7f080aee;

  public static final int tt_reward_countdown_bg=0x7f080aef;

  public static final int tt_reward_dislike_icon=0x7f080af0;

  public static final int tt_reward_full_feedback=0x7f080af1;

  public static final int tt_reward_full_mute=0x7f080af2;

  public static final int tt_reward_full_new_bar_bg=0x7f080af3;

  public static final int tt_reward_full_new_bar_btn_bg=0x7f080af4;

  public static final int tt_reward_full_unmute=0x7f080af5;

  public static final int tt_reward_full_video_backup_btn_bg=0x7f080af6;

  public static final int tt_reward_video_download_btn_bg=0x7f080af7;

  public static final int tt_seek_progress=0x7f080af8;

  public static final int tt_seek_thumb=0x7f080af9;

  public static final int tt_seek_thumb_fullscreen=0x7f080afa;

  public static final int tt_seek_thumb_fullscreen_press=0x7f080afb;

  public static final int tt_seek_thumb_fullscreen_selector=0x7f080afc;

  public static final int tt_seek_thumb_normal=0x7f080afd;

  public static final int tt_seek_thumb_press=0x7f080afe;

  /**
   * The index carries again: tt_shadow_btn_back is 0x7f080aff and the next field is 0x7f080b00.
   * The next drawable after 0x7f080aff needs the higher byte of the entry index to step from 0x0a
   * to 0x0b.
   */
  public static final int tt_shadow_btn_back=0x7f080aff;

  public static final int tt_shadow_btn_back_withoutnight=0x7f080b00;

  public static final int tt_shadow_fullscreen_top=0x7f080b01;

  public static final int tt_shadow_lefterback_titlebar=0x7f080b02;

  public static final int tt_shadow_lefterback_titlebar_press=0x7f080b03;

  public static final int tt_shadow_lefterback_titlebar_press_withoutnight=0x7f080b04;

  public static final int tt_shadow_lefterback_titlebar_withoutnight=0x7f080b05;

  public static final int tt_shrink_fullscreen=0x7f080b06;

  public static final int tt_shrink_video=0x7f080b07;

  public static final int tt_skip_btn=0x7f080b08;

  public static final int tt_skip_btn_wrapper=0x7f080b09;

  /**
   * The slide-up frames are numbered 1 to 15, but their IDs follow string order: 1, 10 to 15, then
   * 2 to 9. Adding one to tt_slide_up_1's ID yields tt_slide_up_10, not frame 2. For frames 2 to
   * 9, the ID is 0x7f080b11 plus (n minus 2); n = 5 gives 0x7f080b14. For 10 to 15, it is
   * 0x7f080b0b plus (n minus 10); n = 13 gives 0x7f080b0e.
   */
  public static final int tt_slide_up_1=0x7f080b0a;

  public static final int tt_slide_up_10=0x7f080b0b;

  public static final int tt_slide_up_11=0x7f080b0c;

  public static final int tt_slide_up_12=0x7f080b0d;

  public static final int tt_slide_up_13=0x7f080b0e;

  public static final int tt_slide_up_14=0x7f080b0f;

  public static final int tt_slide_up_15=0x7f080b10;

  /**
   * tt_slide_up_2 (0x7f080b11) resumes after tt_slide_up_15 (0x7f080b10), six IDs past
   * tt_slide_up_1.
   */
  public static final int tt_slide_up_2=0x7f080b11;

  public static final int tt_slide_up_3=0x7f080b12;

  public static final int tt_slide_up_4=0x7f080b13;

  public static final int tt_slide_up_5=0x7f080b14;

  public static final int tt_slide_up_6=0x7f080b15;

  public static final int tt_slide_up_7=0x7f080b16;

  public static final int tt_slide_up_8=0x7f080b17;

  public static final int tt_slide_up_9=0x7f080b18;

  public static final int tt_splash_brush_bg=0x7f080b19;

  public static final int tt_splash_hand=0x7f080b1a;

  public static final int tt_splash_hand2=0x7f080b1b;

  public static final int tt_splash_hand3=0x7f080b1c;

  public static final int tt_splash_mute=0x7f080b1d;

  public static final int tt_splash_rock=0x7f080b1e;

  public static final int tt_splash_shake_hand=0x7f080b1f;

  public static final int tt_splash_slide_right_bg=0x7f080b20;

  public static final int tt_splash_slide_right_circle=0x7f080b21;

  /**
   * tt_splash_slide_up_10 precedes tt_splash_slide_up_arrow because the digit '1' sorts before the
   * letter 'a'. Only the one numbered name exists in this splash run.
   */
  public static final int tt_splash_slide_up_10=0x7f080b22;

  public static final int tt_splash_slide_up_arrow=0x7f080b23;

  public static final int tt_splash_slide_up_bg=0x7f080b24;

  public static final int tt_splash_slide_up_circle=0x7f080b25;

  public static final int tt_splash_slide_up_finger=0x7f080b26;

  public static final int tt_splash_twist=0x7f080b27;

  public static final int tt_splash_unlock_btn_bg=0x7f080b28;

  public static final int tt_splash_unlock_icon_empty=0x7f080b29;

  public static final int tt_splash_unlock_image_arrow=0x7f080b2a;

  public static final int tt_splash_unlock_image_arrow_wrapper=0x7f080b2b;

  public static final int tt_splash_unlock_image_go=0x7f080b2c;

  public static final int tt_splash_unmute=0x7f080b2d;

  /**
   * tt_star (0x7f080b2e) comes directly before tt_star_thick (0x7f080b2f), since a shorter prefix
   * sorts first.
   */
  public static final int tt_star=0x7f080b2e;

  public static final int tt_star_thick=0x7f080b2f;

  public static final int tt_stop_movebar_textpage=0x7f080b30;

  public static final int tt_suggestion_logo=0x7f080b31;

  public static final int tt_titlebar_close=0x7f080b32;

  public static final int tt_titlebar_close_drawable=0x7f080b33;

  public static final int tt_titlebar_close_for_dark=0x7f080b34;

  public static final int tt_titlebar_close_press=0x7f080b35;

  public static final int tt_titlebar_close_press_for_dark=0x7f080b36;

  public static final int tt_titlebar_close_seletor=0x7f080b37;

  public static final int tt_titlebar_close_seletor_for_dark=0x7f080b38;

  /**
   * tt_unmute and tt_unmute_wrapper are a pair one ID apart, 0x7f080b39 and 0x7f080b3a. The
   * earlier tt_mute and tt_mute_wrapper at 0x7f080ad4 and 0x7f080ad6 are split by tt_mute_btn_bg,
   * because "btn" sorts before "wrapper".
   */
  public static final int tt_unmute=0x7f080b39;

  public static final int tt_unmute_wrapper=0x7f080b3a;

  public static final int tt_up_slide=0x7f080b3b;

  public static final int tt_user=0x7f080b3c;

  public static final int tt_user_info=0x7f080b3d;

  public static final int tt_video_black_desc_gradient=0x7f080b3e;

  public static final int tt_video_close=0x7f080b3f;

  public static final int tt_video_close_drawable=0x7f080b40;

  public static final int tt_video_loading_progress_bar=0x7f080b41;

  public static final int tt_video_progress=0x7f080b42;

  public static final int tt_video_progress_drawable=0x7f080b43;

  public static final int tt_white_lefterbackicon_titlebar=0x7f080b44;

  public static final int tt_white_lefterbackicon_titlebar_press=0x7f080b45;

  public static final int tt_white_righterbackicon_titlebar=0x7f080b46;

  public static final int tt_white_slide_up=0x7f080b47;

  public static final int tt_wriggle_union=0x7f080b48;

  public static final int tt_wriggle_union_white=0x7f080b49;

  /**
   * The ucrop_ names run from 0x7f080b4a to 0x7f080b5c, 18 steps or 19 IDs, right after the last
   * tt_ entry at 0x7f080b49.
   */
  public static final int ucrop_crop=0x7f080b4a;

  public static final int ucrop_ic_angle=0x7f080b4b;

  public static final int ucrop_ic_crop=0x7f080b4c;

  public static final int ucrop_ic_crop_unselected=0x7f080b4d;

  public static final int ucrop_ic_cross=0x7f080b4e;

  public static final int ucrop_ic_done=0x7f080b4f;

  public static final int ucrop_ic_next=0x7f080b50;

  public static final int ucrop_ic_reset=0x7f080b51;

  public static final int ucrop_ic_rotate=0x7f080b52;

  public static final int ucrop_ic_rotate_unselected=0x7f080b53;

  public static final int ucrop_ic_scale=0x7f080b54;

  public static final int ucrop_ic_scale_unselected=0x7f080b55;

  /**
   * ucrop_rotate and ucrop_scale sort after every ucrop_ic_ name because 'i' is below 'r' and 's'.
   * Their IDs 0x7f080b56 and 0x7f080b57 are therefore far from ucrop_ic_rotate (0x7f080b52).
   */
  public static final int ucrop_rotate=0x7f080b56;

  public static final int ucrop_scale=0x7f080b57;

  public static final int ucrop_shadow_upside=0x7f080b58;

  public static final int ucrop_vector_ic_crop=0x7f080b59;

  public static final int ucrop_vector_loader=0x7f080b5a;

  public static final int ucrop_vector_loader_animated=0x7f080b5b;

  public static final int ucrop_wrapper_controls_shape=0x7f080b5c;

  /**
   * utils_toast_bg (0x7f080b5d) follows the ucrop_ group because "uc" sorts before "ut".
   */
  public static final int utils_toast_bg=0x7f080b5d;

  /**
   * wheel (0x7f080b5e) comes after every u name and before the widget_ entries, since "wh" sorts
   * before "wi".
   */
  public static final int wheel=0x7f080b5e;

  public static final int widget_bg_2x2_birth_style1=0x7f080b5f;

  /**
   * The last ID, 0x7f080b60, has entry index 2912. That is 356 above the first index of 2556, so
   * the run holds 357 fields with no gaps or repeats. Code that needs a particular image should
   * read its named field rather than compute an ID from a neighbour.
   */
  public static final int widget_bg_4x2_birth_style2=0x7f080b60;
}
