/*
 * Holds int constants that give drawables fixed numbers, one public static final field per
 * drawable, with no methods and no state that changes. Callers read a field and pass its number to
 * whatever looks drawables up by number; this class does no lookup itself. Every field is a
 * compile-time constant, so javac copies the number into each class that reads it, and a changed
 * value here reaches a caller only after that caller is recompiled. Values rise strictly in
 * declaration order, which follows the alphabetical order of the names, but they leave gaps.
 */
package io.belvinor.android.widget;

/**
 * Final, so it cannot be subclassed; it declares no constructor, so Java supplies a default one,
 * though every member is static and no instance is needed to read them.
 */
public final class R$drawable {
  /**
   * Every value starts with 0x7f08 and is below 0x80000000, so each one is a positive int; this
   * first one is 0x7f080000 plus 0x83, which is 2131230851 in decimal, the form a log or debugger
   * may print.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080083;
  public static final int abc_action_bar_item_background_material = 0x7f080084;
  public static final int abc_btn_borderless_material = 0x7f080085;
  public static final int abc_btn_check_material = 0x7f080086;
  public static final int abc_btn_check_material_anim = 0x7f080087;
  /**
   * Names that differ only in trailing digits sit on consecutive values here, 0x7f080088 and
   * 0x7f080089, but the step between fields is not always one, so no code should work out one
   * field's value by adding to another's.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080088;
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080089;
  public static final int abc_btn_colored_material = 0x7f08008a;
  public static final int abc_btn_default_mtrl_shape = 0x7f08008b;
  public static final int abc_btn_radio_material = 0x7f08008c;
  public static final int abc_btn_radio_material_anim = 0x7f08008d;
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08008e;
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08008f;
  /**
   * The digits 00001 and 00012 in these names do not carry into the values, which differ by
   * exactly one (0x7f080090 and 0x7f080091).
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080090;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080091;
  public static final int abc_cab_background_internal_bg = 0x7f080092;
  public static final int abc_cab_background_top_material = 0x7f080093;
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080094;
  public static final int abc_control_background_material = 0x7f080095;
  public static final int abc_dialog_material_background = 0x7f080096;
  public static final int abc_edit_text_material = 0x7f080097;
  public static final int abc_ic_ab_back_material = 0x7f080098;
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080099;
  public static final int abc_ic_clear_material = 0x7f08009a;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08009b;
  public static final int abc_ic_go_search_api_material = 0x7f08009c;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08009d;
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08009e;
  public static final int abc_ic_menu_overflow_material = 0x7f08009f;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f0800a0;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f0800a1;
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f0800a2;
  public static final int abc_ic_search_api_material = 0x7f0800a3;
  public static final int abc_ic_voice_search_api_material = 0x7f0800a4;
  public static final int abc_item_background_holo_dark = 0x7f0800a5;
  public static final int abc_item_background_holo_light = 0x7f0800a6;
  public static final int abc_list_divider_material = 0x7f0800a7;
  public static final int abc_list_divider_mtrl_alpha = 0x7f0800a8;
  public static final int abc_list_focused_holo = 0x7f0800a9;
  public static final int abc_list_longpressed_holo = 0x7f0800aa;
  public static final int abc_list_pressed_holo_dark = 0x7f0800ab;
  public static final int abc_list_pressed_holo_light = 0x7f0800ac;
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f0800ad;
  public static final int abc_list_selector_background_transition_holo_light = 0x7f0800ae;
  public static final int abc_list_selector_disabled_holo_dark = 0x7f0800af;
  public static final int abc_list_selector_disabled_holo_light = 0x7f0800b0;
  public static final int abc_list_selector_holo_dark = 0x7f0800b1;
  public static final int abc_list_selector_holo_light = 0x7f0800b2;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f0800b3;
  public static final int abc_popup_background_mtrl_mult = 0x7f0800b4;
  public static final int abc_ratingbar_indicator_material = 0x7f0800b5;
  public static final int abc_ratingbar_material = 0x7f0800b6;
  public static final int abc_ratingbar_small_material = 0x7f0800b7;
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f0800b8;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f0800b9;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f0800ba;
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f0800bb;
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f0800bc;
  public static final int abc_seekbar_thumb_material = 0x7f0800bd;
  public static final int abc_seekbar_tick_mark_material = 0x7f0800be;
  public static final int abc_seekbar_track_material = 0x7f0800bf;
  public static final int abc_spinner_mtrl_am_alpha = 0x7f0800c0;
  public static final int abc_spinner_textfield_background_material = 0x7f0800c1;
  /**
   * The value jumps from 0x7f0800c1 on the line above to 0x7f0800c4 here, so 0x7f0800c2 and
   * 0x7f0800c3 match no field in this class; looking up a number in such a gap finds nothing here.
   */
  public static final int abc_switch_thumb_material = 0x7f0800c4;
  public static final int abc_switch_track_mtrl_alpha = 0x7f0800c5;
  public static final int abc_tab_indicator_material = 0x7f0800c6;
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f0800c7;
  public static final int abc_text_cursor_material = 0x7f0800c8;
  /**
   * Another gap: from 0x7f0800c8 to 0x7f0800cc three values are skipped, so a field's position in
   * the class does not give its offset from the first value.
   */
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f0800cc;
  public static final int abc_textfield_default_mtrl_alpha = 0x7f0800cd;
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f0800ce;
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f0800cf;
  public static final int abc_textfield_search_material = 0x7f0800d0;
  public static final int abc_vector_test = 0x7f0800d1;
  /**
   * From 0x7f0800d1 (209 in the low bits) to 0x7f080167 (359) the numbers skip 149 values.
   */
  public static final int avd_hide_password = 0x7f080167;
  public static final int avd_show_password = 0x7f080168;
  public static final int btn_checkbox_checked_mtrl = 0x7f080199;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08019a;
  public static final int btn_checkbox_unchecked_mtrl = 0x7f08019b;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08019c;
  public static final int btn_radio_off_mtrl = 0x7f08019d;
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08019e;
  public static final int btn_radio_on_mtrl = 0x7f08019f;
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0801a0;
  /**
   * From 0x7f0801a0 to 0x7f0801f1 the low bits go from 416 to 497, skipping 80 values.
   */
  public static final int design_fab_background = 0x7f0801f1;
  public static final int design_ic_visibility = 0x7f0801f2;
  public static final int design_ic_visibility_off = 0x7f0801f3;
  public static final int design_password_eye = 0x7f0801f4;
  public static final int design_snackbar_background = 0x7f0801f5;
  public static final int ic_clock_black_24dp = 0x7f0802dc;
  public static final int ic_keyboard_black_24dp = 0x7f080382;
  public static final int ic_mtrl_checked_circle = 0x7f0803a8;
  public static final int ic_mtrl_chip_checked_black = 0x7f0803a9;
  public static final int ic_mtrl_chip_checked_circle = 0x7f0803aa;
  public static final int ic_mtrl_chip_close_circle = 0x7f0803ab;
  /**
   * The widest gap in the class: from 0x7f0803ab on the line above to 0x7f08093b here the low bits
   * go from 939 to 2363, skipping 1423 values.
   */
  public static final int material_cursor_drawable = 0x7f08093b;
  public static final int material_ic_calendar_black_24dp = 0x7f08093c;
  public static final int material_ic_clear_black_24dp = 0x7f08093d;
  public static final int material_ic_edit_black_24dp = 0x7f08093e;
  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f08093f;
  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080940;
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080941;
  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080942;
  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080943;
  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080944;
  public static final int mtrl_dialog_background = 0x7f0809dd;
  public static final int mtrl_dropdown_arrow = 0x7f0809de;
  public static final int mtrl_ic_arrow_drop_down = 0x7f0809df;
  public static final int mtrl_ic_arrow_drop_up = 0x7f0809e0;
  public static final int mtrl_ic_cancel = 0x7f0809e1;
  public static final int mtrl_ic_error = 0x7f0809e2;
  public static final int mtrl_navigation_bar_item_background = 0x7f0809e3;
  public static final int mtrl_popupmenu_background = 0x7f0809e4;
  /**
   * 0x7f0809e5 is skipped between the line above and this one, so this field is not one more than
   * its neighbour.
   */
  public static final int mtrl_tabs_default_indicator = 0x7f0809e6;
  public static final int navigation_empty_icon = 0x7f0809e7;
  public static final int notification_action_background = 0x7f0809e8;
  public static final int notification_bg = 0x7f0809e9;
  public static final int notification_bg_low = 0x7f0809ea;
  public static final int notification_bg_low_normal = 0x7f0809eb;
  public static final int notification_bg_low_pressed = 0x7f0809ec;
  public static final int notification_bg_normal = 0x7f0809ed;
  public static final int notification_bg_normal_pressed = 0x7f0809ee;
  public static final int notification_icon_background = 0x7f0809ef;
  /**
   * 0x7f0809f0 is skipped between the line above and this one, another single-value gap.
   */
  public static final int notification_template_icon_bg = 0x7f0809f1;
  public static final int notification_template_icon_low_bg = 0x7f0809f2;
  public static final int notification_tile_bg = 0x7f0809f3;
  public static final int notify_panel_notification_icon_bg = 0x7f0809f4;
  /**
   * From 0x7f0809f4 to 0x7f080a88 the low bits go from 2548 to 2696, skipping 147 values.
   */
  public static final int test_custom_background = 0x7f080a88;
  public static final int tooltip_frame_dark = 0x7f080a8a;
  /**
   * Last and largest value, 0x7f080a8b, which is 2131233419 in decimal; 0x7f080a89, between this
   * block and the field before it, matches no field.
   */
  public static final int tooltip_frame_light = 0x7f080a8b;
}
