/*
 * Gives each drawable resource of the app a name in Java as a public static final int, so code can
 * refer to an image or shape by identifier instead of a raw number. Callers pass these IDs to
 * framework calls such as Context.getDrawable, ImageView.setImageResource or
 * RemoteViews.setImageViewResource, which look the number up in the packaged resource table. There
 * are no methods, no mutable state and no call order to respect. Every value is a compile-time
 * constant, all share the high bits 0x7f08, and each field is one above the field before it, in
 * name order.
 */
package io.belvinor.android.box;

// Excerpt: this file shows one section of the generated drawable resource ID class.
// It declares the drawable ID constants from ill_weather_6_2_0 through progress_bar_bluetooth_headset_battery.
public final class R$drawable {
     /**
      * An ID reads as 0xPPTTEEEE: package byte 0x7f, which aapt gives an app's own resources, then
      * type byte 0x08, then a 16-bit entry index, here 0x08b4, which is 2228 in decimal. The
      * number must match the resource table built with this class; otherwise a lookup returns a
      * different drawable or throws Resources.NotFoundException.
      */
     public static final int ill_weather_6_2_0=0x7f0808b4;
     /**
      * Each field is exactly one more than the one above it, as 0x7f0808b4 + 1 = 0x7f0808b5, so no
      * two names in this listing share a value and any ID here maps back to one name.
      */
     public static final int ill_weather_7_0_0=0x7f0808b5;
     /**
      * These fields are constant variables, so javac copies the number into every class that uses
      * them; a class compiled against an older copy of this one keeps the old number until it is
      * recompiled too.
      */
     public static final int ill_weather_8_0_0=0x7f0808b6;
     public static final int ill_weather_9_0_0=0x7f0808b7;
     /**
      * The order of values follows the order of names: ill_wechat_login comes after
      * ill_weather_9_0_0 because the two names first differ at 'c' against 'a'. Because a name's
      * number comes from its place in this order, a numeric ID written to storage only means
      * something against this exact table, while a name resolved again through
      * Resources.getIdentifier does not depend on where it sits.
      */
     public static final int ill_wechat_login=0x7f0808b8;
     public static final int ill_widget_add_ad_loading_dialog_top=0x7f0808b9;
     /**
      * The tutorial variants from here to ill_widget_add_tutorial_vivo are six separate IDs, and
      * nothing in this class picks one; the caller's own branching decides which one is shown.
      * Because they are constant expressions, they can serve directly as case labels in a switch
      * over an int resource ID.
      */
     public static final int ill_widget_add_tutorial_common=0x7f0808ba;
     public static final int ill_widget_add_tutorial_huawei=0x7f0808bb;
     public static final int ill_widget_add_tutorial_miui=0x7f0808bc;
     public static final int ill_widget_add_tutorial_miui13=0x7f0808bd;
     public static final int ill_widget_add_tutorial_oppo=0x7f0808be;
     public static final int ill_widget_add_tutorial_vivo=0x7f0808bf;
     public static final int ill_widget_add_watch_ad_dialog_top=0x7f0808c0;
     public static final int ill_widget_album_friends_empty=0x7f0808c1;
     public static final int ill_widget_album_photo_empty=0x7f0808c2;
     public static final int ill_widget_box_icon_small=0x7f0808c3;
     public static final int ill_widget_box_market=0x7f0808c4;
     public static final int ill_widget_car=0x7f0808c5;
     public static final int ill_widget_car_info_bg=0x7f0808c6;
     public static final int ill_widget_car_info_preview=0x7f0808c7;
     public static final int ill_widget_car_sign_fawvw=0x7f0808c8;
     public static final int ill_widget_car_sign_geely=0x7f0808c9;
     public static final int ill_widget_car_sign_normelio=0x7f0808ca;
     /**
      * The dark and light forms here are two distinct IDs, 0x7f0808cb and 0x7f0808cc. Resources
      * told apart by a -night folder qualifier instead share one ID, and the framework picks the
      * right one from the current configuration. With separate IDs the caller has to choose
      * between them, for example from the current UI mode.
      */
     public static final int ill_widget_cat_weather_permission_miss_dark=0x7f0808cb;
     public static final int ill_widget_cat_weather_permission_miss_light=0x7f0808cc;
     public static final int ill_widget_cat_weather_unauthorized_light=0x7f0808cd;
     public static final int ill_widget_count_down_preview=0x7f0808ce;
     public static final int ill_widget_death_clock_bg=0x7f0808cf;
     public static final int ill_widget_fan=0x7f0808d0;
     public static final int ill_widget_fan_bottom=0x7f0808d1;
     public static final int ill_widget_fan_dark=0x7f0808d2;
     public static final int ill_widget_fan_sys_info_bg=0x7f0808d3;
     public static final int ill_widget_fan_sys_info_bg_bottom=0x7f0808d4;
     /**
      * The name ending in bg_bottom_dark gets 0x7f0808d5 and the one ending in bg_dark gets
      * 0x7f0808d6 because, after the shared "bg_" prefix, 'b' sorts before 'd'. A name that is a
      * prefix of another, such as the plain _bg at 0x7f0808d3, comes first.
      */
     public static final int ill_widget_fan_sys_info_bg_bottom_dark=0x7f0808d5;
     public static final int ill_widget_fan_sys_info_bg_dark=0x7f0808d6;
     public static final int ill_widget_fan_top=0x7f0808d7;
     public static final int ill_widget_fan_top_dark=0x7f0808d8;
     public static final int ill_widget_film=0x7f0808d9;
     public static final int ill_widget_film_without_border=0x7f0808da;
     public static final int ill_widget_fish_eat_time=0x7f0808db;
     /**
      * The _9_patch suffix is only part of the name. The ID carries no format information beyond
      * the shared type byte, so whether the lookup yields a stretchable NinePatchDrawable depends
      * on the packaged file, not on this constant.
      */
     public static final int ill_widget_fish_eat_time_9_patch=0x7f0808dc;
     public static final int ill_widget_fish_eat_time_dark=0x7f0808dd;
     public static final int ill_widget_fish_money_preview_1=0x7f0808de;
     public static final int ill_widget_fish_money_preview_2=0x7f0808df;
     public static final int ill_widget_fish_money_rest=0x7f0808e0;
     public static final int ill_widget_fish_money_setting=0x7f0808e1;
     public static final int ill_widget_fish_ready_eat=0x7f0808e2;
     public static final int ill_widget_fish_ready_eat_9_patch=0x7f0808e3;
     public static final int ill_widget_fish_ready_eat_dark=0x7f0808e4;
     public static final int ill_widget_fish_work_countdown_bottom=0x7f0808e5;
     public static final int ill_widget_fish_work_countdown_bottom_9_patch=0x7f0808e6;
     public static final int ill_widget_fish_work_countdown_bottom_dark=0x7f0808e7;
     public static final int ill_widget_fish_work_countdown_preview1=0x7f0808e8;
     public static final int ill_widget_fish_work_countdown_preview2=0x7f0808e9;
     public static final int ill_widget_fish_work_countdown_rest_default=0x7f0808ea;
     public static final int ill_widget_fish_work_countdown_rest_default_9_patch=0x7f0808eb;
     public static final int ill_widget_fish_work_countdown_rest_default_dark=0x7f0808ec;
     public static final int ill_widget_fish_work_countdown_rest_night=0x7f0808ed;
     public static final int ill_widget_fish_work_countdown_rest_night_9_patch=0x7f0808ee;
     public static final int ill_widget_fish_work_countdown_rest_night_dark=0x7f0808ef;
     public static final int ill_widget_genshin_note_preview=0x7f0808f0;
     public static final int ill_widget_genshin_resin_preview=0x7f0808f1;
     public static final int ill_widget_guide=0x7f0808f2;
     public static final int ill_widget_hitokoto_default_bg=0x7f0808f3;
     public static final int ill_widget_hitokoto_default_preview=0x7f0808f4;
     public static final int ill_widget_hitokoto_red_preview=0x7f0808f5;
     public static final int ill_widget_hitokoto_white_preview=0x7f0808f6;
     public static final int ill_widget_limited_time_free=0x7f0808f7;
     public static final int ill_widget_logo=0x7f0808f8;
     public static final int ill_widget_maoxuan_1_preview=0x7f0808f9;
     public static final int ill_widget_maoxuan_2_center_bg=0x7f0808fa;
     public static final int ill_widget_maoxuan_2_preview=0x7f0808fb;
     public static final int ill_widget_maoxuan_3_center_bg=0x7f0808fc;
     public static final int ill_widget_maoxuan_3_preview=0x7f0808fd;
     public static final int ill_widget_maoxuan_bg_1=0x7f0808fe;
     /**
      * The entry index is 16 bits wide, so the step from 0x7f0808ff to the next field's 0x7f080900
      * carries into the entry's high byte. The type byte 0x08 and the package byte 0x7f stay the
      * same.
      */
     public static final int ill_widget_maoxuan_bg_2=0x7f0808ff;
     public static final int ill_widget_maoxuan_bg_3=0x7f080900;
     public static final int ill_widget_maoxuan_bg_bottom=0x7f080901;
     public static final int ill_widget_movie_calendar_preview=0x7f080902;
     public static final int ill_widget_network_data_big_preview=0x7f080903;
     public static final int ill_widget_network_data_small_preview=0x7f080904;
     public static final int ill_widget_nucleic_acid_initial=0x7f080905;
     public static final int ill_widget_sentence_preview=0x7f080906;
     public static final int ill_widget_shared_album_preview=0x7f080907;
     /**
      * The shortcut drawables run from 0x7f080908 to 0x7f080910, which is nine consecutive IDs.
      * Code that maps shortcut kinds to images needs one entry per name, since nothing here groups
      * them.
      */
     public static final int ill_widget_shortcut_bg1=0x7f080908;
     public static final int ill_widget_shortcut_bg2=0x7f080909;
     public static final int ill_widget_shortcut_health=0x7f08090a;
     public static final int ill_widget_shortcut_history_price=0x7f08090b;
     public static final int ill_widget_shortcut_pay=0x7f08090c;
     public static final int ill_widget_shortcut_preview=0x7f08090d;
     public static final int ill_widget_shortcut_riding=0x7f08090e;
     public static final int ill_widget_shortcut_route=0x7f08090f;
     public static final int ill_widget_shortcut_scan=0x7f080910;
     public static final int ill_widget_system_info_dark_preview=0x7f080911;
     public static final int ill_widget_system_info_preview=0x7f080912;
     public static final int ill_widget_temple_block_1=0x7f080913;
     public static final int ill_widget_temple_block_2=0x7f080914;
     public static final int ill_widget_time_2x2_preview=0x7f080915;
     public static final int ill_widget_time_2x2_preview_2=0x7f080916;
     public static final int ill_widget_transparent_guide=0x7f080917;
     public static final int ill_widget_upgrade=0x7f080918;
     /**
      * Choosing among these four backgrounds by size and theme number needs an explicit mapping or
      * a name lookup such as Resources.getIdentifier with type "drawable". The constants cannot be
      * reached through a string built at runtime, and getIdentifier returns 0 when no name
      * matches.
      */
     public static final int ill_word_2x2_theme0_bg=0x7f080919;
     public static final int ill_word_2x2_theme1_bg=0x7f08091a;
     public static final int ill_word_4x2_theme0_bg=0x7f08091b;
     public static final int ill_word_4x2_theme1_bg=0x7f08091c;
     /**
      * Reading a field by reflection, as in R$drawable.class.getField("img_1").getInt(null), gives
      * the same 0x7f08091d that a direct reference would give, because the value lives in the
      * field as well as at each use site.
      */
     public static final int img_1=0x7f08091d;
     /**
      * Entries with a shared prefix such as jpush_ sit in the same 0x7f08 range as every other
      * name here and are placed purely by name order, so an ID gives no hint of which module
      * declared the resource.
      */
     public static final int jpush_btn_bg_green_playable=0x7f08091e;
     public static final int jpush_btn_blue_bg=0x7f08091f;
     public static final int jpush_btn_grey_bg=0x7f080920;
     public static final int jpush_cancel_btn_bg=0x7f080921;
     public static final int jpush_close=0x7f080922;
     public static final int jpush_contain_bg=0x7f080923;
     public static final int jpush_ic_action_cancle=0x7f080924;
     public static final int jpush_ic_action_close=0x7f080925;
     public static final int jpush_ic_action_close2=0x7f080926;
     public static final int jpush_ic_richpush_actionbar_back=0x7f080927;
     public static final int jpush_ic_richpush_actionbar_divider=0x7f080928;
     public static final int jpush_interstitial_bg=0x7f080929;
     public static final int jpush_richpush_btn_selector=0x7f08092a;
     public static final int jpush_richpush_progressbar=0x7f08092b;
     public static final int live_button_normal=0x7f08092c;
     public static final int live_button_pressed=0x7f08092d;
     public static final int live_button_selector=0x7f08092e;
     public static final int live_button_unable=0x7f08092f;
     public static final int live_connect_animation=0x7f080930;
     /**
      * The m3_, material_ and mtrl_ runs are each contiguous only because their names share a
      * prefix. m3_ comes before mask_ because '3' (0x33) sorts below 'a' (0x61), and the mask_ and
      * mbridge_ names fall between material_ and mtrl_.
      */
     public static final int m3_appbar_background=0x7f080931;
     public static final int m3_popupmenu_background_overlay=0x7f080932;
     public static final int m3_radiobutton_ripple=0x7f080933;
     public static final int m3_selection_control_ripple=0x7f080934;
     public static final int m3_tabs_background=0x7f080935;
     public static final int m3_tabs_line_indicator=0x7f080936;
     public static final int m3_tabs_rounded_line_indicator=0x7f080937;
     public static final int m3_tabs_transparent_background=0x7f080938;
     public static final int mask_end_dark=0x7f080939;
     public static final int mask_end_light=0x7f08093a;
     public static final int material_cursor_drawable=0x7f08093b;
     public static final int material_ic_calendar_black_24dp=0x7f08093c;
     public static final int material_ic_clear_black_24dp=0x7f08093d;
     public static final int material_ic_edit_black_24dp=0x7f08093e;
     public static final int material_ic_keyboard_arrow_left_black_24dp=0x7f08093f;
     public static final int material_ic_keyboard_arrow_next_black_24dp=0x7f080940;
     public static final int material_ic_keyboard_arrow_previous_black_24dp=0x7f080941;
     public static final int material_ic_keyboard_arrow_right_black_24dp=0x7f080942;
     public static final int material_ic_menu_arrow_down_black_24dp=0x7f080943;
     public static final int material_ic_menu_arrow_up_black_24dp=0x7f080944;
     /**
      * The mbridge_ run is the largest block here: 150 constants, 0x7f080945 through 0x7f0809da,
      * since 0x9da − 0x945 + 1 = 0x96 = 150.
      */
     public static final int mbridge_banner_close=0x7f080945;
     public static final int mbridge_bottom_media_control=0x7f080946;
     public static final int mbridge_cm_alertview_bg=0x7f080947;
     /**
      * Within each alertview group the bare "bg" name comes first, then bg_nor, then bg_pressed. A
      * shorter name that is a prefix of a longer one always sorts ahead of it, as 0x7f080948,
      * 0x7f080949 and 0x7f08094a show.
      */
     public static final int mbridge_cm_alertview_cancel_bg=0x7f080948;
     public static final int mbridge_cm_alertview_cancel_bg_nor=0x7f080949;
     public static final int mbridge_cm_alertview_cancel_bg_pressed=0x7f08094a;
     public static final int mbridge_cm_alertview_confirm_bg=0x7f08094b;
     public static final int mbridge_cm_alertview_confirm_bg_nor=0x7f08094c;
     public static final int mbridge_cm_alertview_confirm_bg_pressed=0x7f08094d;
     public static final int mbridge_cm_backward=0x7f08094e;
     public static final int mbridge_cm_backward_disabled=0x7f08094f;
     public static final int mbridge_cm_backward_nor=0x7f080950;
     public static final int mbridge_cm_backward_selected=0x7f080951;
     public static final int mbridge_cm_btn_shake=0x7f080952;
     public static final int mbridge_cm_circle_50black=0x7f080953;
     public static final int mbridge_cm_end_animation=0x7f080954;
     public static final int mbridge_cm_exits=0x7f080955;
     public static final int mbridge_cm_exits_nor=0x7f080956;
     public static final int mbridge_cm_exits_selected=0x7f080957;
     public static final int mbridge_cm_feedback_btn_bg=0x7f080958;
     public static final int mbridge_cm_feedback_choice_btn_bg=0x7f080959;
     public static final int mbridge_cm_feedback_choice_btn_bg_nor=0x7f08095a;
     public static final int mbridge_cm_feedback_choice_btn_bg_pressed=0x7f08095b;
     public static final int mbridge_cm_feedback_dialog_view_bg=0x7f08095c;
     public static final int mbridge_cm_feedback_dialog_view_btn_bg=0x7f08095d;
     public static final int mbridge_cm_forward=0x7f08095e;
     public static final int mbridge_cm_forward_disabled=0x7f08095f;
     public static final int mbridge_cm_forward_nor=0x7f080960;
     public static final int mbridge_cm_forward_selected=0x7f080961;
     public static final int mbridge_cm_head=0x7f080962;
     public static final int mbridge_cm_highlight=0x7f080963;
     public static final int mbridge_cm_progress=0x7f080964;
     public static final int mbridge_cm_progress_drawable=0x7f080965;
     public static final int mbridge_cm_progress_icon=0x7f080966;
     public static final int mbridge_cm_refresh=0x7f080967;
     public static final int mbridge_cm_refresh_nor=0x7f080968;
     public static final int mbridge_cm_refresh_selected=0x7f080969;
     public static final int mbridge_cm_tail=0x7f08096a;
     public static final int mbridge_demo_star_nor=0x7f08096b;
     public static final int mbridge_demo_star_sel=0x7f08096c;
     public static final int mbridge_download_message_dialog_star_sel=0x7f08096d;
     public static final int mbridge_download_message_dilaog_star_nor=0x7f08096e;
     public static final int mbridge_finger_media_control=0x7f08096f;
     public static final int mbridge_icon_click_circle=0x7f080970;
     public static final int mbridge_icon_click_hand=0x7f080971;
     public static final int mbridge_icon_play_bg=0x7f080972;
     public static final int mbridge_interstitial_close=0x7f080973;
     public static final int mbridge_interstitial_over=0x7f080974;
     public static final int mbridge_native_bg_loading_camera=0x7f080975;
     public static final int mbridge_nativex_close=0x7f080976;
     public static final int mbridge_nativex_cta_land_nor=0x7f080977;
     public static final int mbridge_nativex_cta_land_pre=0x7f080978;
     public static final int mbridge_nativex_cta_por_nor=0x7f080979;
     public static final int mbridge_nativex_cta_por_pre=0x7f08097a;
     public static final int mbridge_nativex_full_land_close=0x7f08097b;
     public static final int mbridge_nativex_full_protial_close=0x7f08097c;
     public static final int mbridge_nativex_fullview_background=0x7f08097d;
     public static final int mbridge_nativex_pause=0x7f08097e;
     public static final int mbridge_nativex_play=0x7f08097f;
     public static final int mbridge_nativex_play_bg=0x7f080980;
     public static final int mbridge_nativex_play_progress=0x7f080981;
     /**
      * The eight numbered sound entries are consecutive, so sound1 at 0x7f080982 plus 7 gives
      * sound8 at 0x7f080989. Arithmetic on IDs holds only for this exact table, though, and naming
      * each constant ties code to the name rather than to its position.
      */
     public static final int mbridge_nativex_sound1=0x7f080982;
     public static final int mbridge_nativex_sound2=0x7f080983;
     public static final int mbridge_nativex_sound3=0x7f080984;
     public static final int mbridge_nativex_sound4=0x7f080985;
     public static final int mbridge_nativex_sound5=0x7f080986;
     public static final int mbridge_nativex_sound6=0x7f080987;
     public static final int mbridge_nativex_sound7=0x7f080988;
     public static final int mbridge_nativex_sound8=0x7f080989;
     /**
      * sound_animation follows sound8 because, after "sound", '8' (0x38) sorts below '_' (0x5F).
      * The numbered entries therefore stay grouped ahead of the underscored ones.
      */
     public static final int mbridge_nativex_sound_animation=0x7f08098a;
     public static final int mbridge_nativex_sound_bg=0x7f08098b;
     public static final int mbridge_nativex_sound_close=0x7f08098c;
     public static final int mbridge_nativex_sound_open=0x7f08098d;
     public static final int mbridge_order_layout_list_bg=0x7f08098e;
     public static final int mbridge_reward_activity_ad_end_land_des_rl_hot=0x7f08098f;
     public static final int mbridge_reward_close=0x7f080990;
     public static final int mbridge_reward_close_ec=0x7f080991;
     public static final int mbridge_reward_end_close_shape_oval=0x7f080992;
     public static final int mbridge_reward_end_land_shape=0x7f080993;
     public static final int mbridge_reward_end_pager_logo=0x7f080994;
     public static final int mbridge_reward_end_shape_oval=0x7f080995;
     public static final int mbridge_reward_flag_cn=0x7f080996;
     public static final int mbridge_reward_flag_en=0x7f080997;
     public static final int mbridge_reward_more_offer_default_bg=0x7f080998;
     public static final int mbridge_reward_notice=0x7f080999;
     public static final int mbridge_reward_popview_close=0x7f08099a;
     public static final int mbridge_reward_shape_choice=0x7f08099b;
     public static final int mbridge_reward_shape_choice_rl=0x7f08099c;
     public static final int mbridge_reward_shape_end_pager=0x7f08099d;
     public static final int mbridge_reward_shape_mf_selector=0x7f08099e;
     public static final int mbridge_reward_shape_mof_like_normal=0x7f08099f;
     public static final int mbridge_reward_shape_mof_like_pressed=0x7f0809a0;
     public static final int mbridge_reward_shape_order=0x7f0809a1;
     public static final int mbridge_reward_shape_order_history=0x7f0809a2;
     public static final int mbridge_reward_shape_progress=0x7f0809a3;
     public static final int mbridge_reward_shape_videoend_buttonbg=0x7f0809a4;
     public static final int mbridge_reward_sound_close=0x7f0809a5;
     public static final int mbridge_reward_sound_open=0x7f0809a6;
     /**
      * Most title variants come in _land and _por pairs, but the zh and zh_trad entries have no
      * such twins. Code that chooses by orientation and language must handle those two names
      * separately.
      */
     public static final int mbridge_reward_two_title_arabia_land=0x7f0809a7;
     public static final int mbridge_reward_two_title_arabia_por=0x7f0809a8;
     public static final int mbridge_reward_two_title_en_land=0x7f0809a9;
     public static final int mbridge_reward_two_title_en_por=0x7f0809aa;
     public static final int mbridge_reward_two_title_france_land=0x7f0809ab;
     public static final int mbridge_reward_two_title_france_por=0x7f0809ac;
     public static final int mbridge_reward_two_title_germany_land=0x7f0809ad;
     public static final int mbridge_reward_two_title_germany_por=0x7f0809ae;
     public static final int mbridge_reward_two_title_japan_land=0x7f0809af;
     public static final int mbridge_reward_two_title_japan_por=0x7f0809b0;
     public static final int mbridge_reward_two_title_korea_land=0x7f0809b1;
     public static final int mbridge_reward_two_title_korea_por=0x7f0809b2;
     public static final int mbridge_reward_two_title_russian_land=0x7f0809b3;
     public static final int mbridge_reward_two_title_russian_por=0x7f0809b4;
     public static final int mbridge_reward_two_title_zh=0x7f0809b5;
     public static final int mbridge_reward_two_title_zh_trad=0x7f0809b6;
     public static final int mbridge_reward_user=0x7f0809b7;
     public static final int mbridge_reward_vast_end_close=0x7f0809b8;
     public static final int mbridge_reward_vast_end_ok=0x7f0809b9;
     public static final int mbridge_reward_video_icon=0x7f0809ba;
     public static final int mbridge_reward_video_progress_bg=0x7f0809bb;
     public static final int mbridge_reward_video_progressbar_bg=0x7f0809bc;
     public static final int mbridge_reward_video_time_count_num_bg=0x7f0809bd;
     public static final int mbridge_shape_btn=0x7f0809be;
     public static final int mbridge_shape_corners_bg=0x7f0809bf;
     public static final int mbridge_shape_line=0x7f0809c0;
     public static final int mbridge_shape_splash_circle_14=0x7f0809c1;
     public static final int mbridge_shape_splash_corners_14=0x7f0809c2;
     public static final int mbridge_shape_splash_rightbottom_corners_10=0x7f0809c3;
     public static final int mbridge_slide_hand=0x7f0809c4;
     public static final int mbridge_slide_rightarrow=0x7f0809c5;
     /**
      * The corner badges, like the pop_ad pair below, exist as one ID per language. Android's
      * usual qualified folders would share one ID across languages, so here the caller has to map
      * the locale to the right constant.
      */
     public static final int mbridge_splash_ad_right_bottom_corner_en=0x7f0809c6;
     public static final int mbridge_splash_ad_right_bottom_corner_zh=0x7f0809c7;
     public static final int mbridge_splash_adchoice=0x7f0809c8;
     public static final int mbridge_splash_btn_arrow_right=0x7f0809c9;
     public static final int mbridge_splash_btn_circle=0x7f0809ca;
     public static final int mbridge_splash_btn_finger=0x7f0809cb;
     public static final int mbridge_splash_btn_go=0x7f0809cc;
     public static final int mbridge_splash_btn_light=0x7f0809cd;
     public static final int mbridge_splash_button_bg_gray=0x7f0809ce;
     public static final int mbridge_splash_button_bg_gray_55=0x7f0809cf;
     public static final int mbridge_splash_button_bg_green=0x7f0809d0;
     public static final int mbridge_splash_close_bg=0x7f0809d1;
     public static final int mbridge_splash_m_circle=0x7f0809d2;
     public static final int mbridge_splash_notice=0x7f0809d3;
     public static final int mbridge_splash_pop_ad=0x7f0809d4;
     public static final int mbridge_splash_pop_ad_en=0x7f0809d5;
     public static final int mbridge_splash_popview_close=0x7f0809d6;
     public static final int mbridge_splash_popview_default=0x7f0809d7;
     public static final int mbridge_video_common_full_star=0x7f0809d8;
     public static final int mbridge_video_common_full_while_star=0x7f0809d9;
     public static final int mbridge_video_common_half_star=0x7f0809da;
     /**
      * Short general names such as minute and point share one namespace with the prefixed ones. A
      * class cannot declare two fields with the same name, so two drawables with the same name
      * cannot both have an ID here.
      */
     public static final int minute=0x7f0809db;
     public static final int more_goods=0x7f0809dc;
     /**
      * The mtrl_ run spans ten consecutive IDs, from 0x7f0809dd to 0x7f0809e6, and sits after
      * more_goods because "mt" sorts after "mo".
      */
     public static final int mtrl_dialog_background=0x7f0809dd;
     public static final int mtrl_dropdown_arrow=0x7f0809de;
     public static final int mtrl_ic_arrow_drop_down=0x7f0809df;
     public static final int mtrl_ic_arrow_drop_up=0x7f0809e0;
     public static final int mtrl_ic_cancel=0x7f0809e1;
     public static final int mtrl_ic_error=0x7f0809e2;
     public static final int mtrl_navigation_bar_item_background=0x7f0809e3;
     public static final int mtrl_popupmenu_background=0x7f0809e4;
     public static final int mtrl_popupmenu_background_overlay=0x7f0809e5;
     public static final int mtrl_tabs_default_indicator=0x7f0809e6;
     public static final int navigation_empty_icon=0x7f0809e7;
     /**
      * The notification_ names all come before notify_panel_notification_icon_bg at 0x7f0809f4
      * because "notific" and "notify" first differ at 'c' against 'y'.
      */
     public static final int notification_action_background=0x7f0809e8;
     public static final int notification_bg=0x7f0809e9;
     public static final int notification_bg_low=0x7f0809ea;
     public static final int notification_bg_low_normal=0x7f0809eb;
     public static final int notification_bg_low_pressed=0x7f0809ec;
     public static final int notification_bg_normal=0x7f0809ed;
     public static final int notification_bg_normal_pressed=0x7f0809ee;
     public static final int notification_icon_background=0x7f0809ef;
     public static final int notification_oversize_large_icon_bg=0x7f0809f0;
     public static final int notification_template_icon_bg=0x7f0809f1;
     public static final int notification_template_icon_low_bg=0x7f0809f2;
     public static final int notification_tile_bg=0x7f0809f3;
     public static final int notify_panel_notification_icon_bg=0x7f0809f4;
     public static final int point=0x7f0809f5;
     public static final int preference_list_divider_material=0x7f0809f6;
     /**
      * The four progress_bar_birth IDs split dark and light forms into separate constants here as
      * well, so the caller picks one of 0x7f0809f7 to 0x7f0809fa itself.
      */
     public static final int progress_bar_birth_dark=0x7f0809f7;
     public static final int progress_bar_birth_light=0x7f0809f8;
     public static final int progress_bar_birth_widget_dark=0x7f0809f9;
     public static final int progress_bar_birth_widget_light=0x7f0809fa;
     /**
      * The span from 0x7f0808b4 to this final 0x7f0809fb holds 0x9fb − 0x8b4 + 1 = 0x148 = 328
      * constants, one for each field declared in this class.
      */
     public static final int progress_bar_bluetooth_headset_battery=0x7f0809fb;
}
