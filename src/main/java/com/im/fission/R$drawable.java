/*
 * Holds the int identifiers for drawable resources, one public static final field per drawable
 * name, for code to pass to Android resource APIs that take a drawable ID. Callers reach each
 * drawable by field name; the class keeps no other state and declares no methods. Values rise in
 * step with declaration order until the last field, which sits after the constructor with a value
 * that belongs mid-range, so a field's position in the file says nothing about its number. The
 * private constructor leaves the class as a pure namespace for these constants.
 */
package com.im.fission;

/**
 * Every field is a static final int with a constant initializer, so under Java's constant rules
 * code that reads one copies the number into itself when it is compiled; changing a value here
 * only reaches callers once they are recompiled too.
 */
public final class R$drawable {
    /**
     * First ID in the class at 2131165200; in this run each next field adds one, so
     * abc_action_bar_item_background_material is 2131165201 and abc_vector_test ends the run at
     * 2131165285. A resource lookup uses the exact int, so it must agree with what the packaged
     * resource table holds for the same name.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165200;
    public static final int abc_action_bar_item_background_material = 2131165201;
    public static final int abc_btn_borderless_material = 2131165202;
    public static final int abc_btn_check_material = 2131165203;
    public static final int abc_btn_check_material_anim = 2131165204;
    /**
     * The _000 and _015 fields are separate drawables with adjacent IDs (2131165205 and
     * 2131165206); code picks one by name, never by adding to the other.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165205;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165206;
    public static final int abc_btn_colored_material = 2131165207;
    public static final int abc_btn_default_mtrl_shape = 2131165208;
    public static final int abc_btn_radio_material = 2131165209;
    public static final int abc_btn_radio_material_anim = 2131165210;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165211;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165212;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165213;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165214;
    public static final int abc_cab_background_internal_bg = 2131165215;
    public static final int abc_cab_background_top_material = 2131165216;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165217;
    public static final int abc_control_background_material = 2131165218;
    public static final int abc_dialog_material_background = 2131165219;
    public static final int abc_edit_text_material = 2131165220;
    public static final int abc_ic_ab_back_material = 2131165221;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165222;
    public static final int abc_ic_clear_material = 2131165223;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165224;
    public static final int abc_ic_go_search_api_material = 2131165225;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165226;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165227;
    public static final int abc_ic_menu_overflow_material = 2131165228;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165229;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165230;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165231;
    public static final int abc_ic_search_api_material = 2131165232;
    public static final int abc_ic_star_black_16dp = 2131165233;
    public static final int abc_ic_star_black_36dp = 2131165234;
    public static final int abc_ic_star_black_48dp = 2131165235;
    public static final int abc_ic_star_half_black_16dp = 2131165236;
    public static final int abc_ic_star_half_black_36dp = 2131165237;
    public static final int abc_ic_star_half_black_48dp = 2131165238;
    public static final int abc_ic_voice_search_api_material = 2131165239;
    public static final int abc_item_background_holo_dark = 2131165240;
    public static final int abc_item_background_holo_light = 2131165241;
    public static final int abc_list_divider_material = 2131165242;
    public static final int abc_list_divider_mtrl_alpha = 2131165243;
    public static final int abc_list_focused_holo = 2131165244;
    public static final int abc_list_longpressed_holo = 2131165245;
    public static final int abc_list_pressed_holo_dark = 2131165246;
    public static final int abc_list_pressed_holo_light = 2131165247;
    /**
     * The selector and transition entries come in _dark and _light pairs whose IDs differ by one,
     * dark first (2131165248 then 2131165249); a theme switch must name the wanted field rather
     * than rely on that offset.
     */
    public static final int abc_list_selector_background_transition_holo_dark = 2131165248;
    public static final int abc_list_selector_background_transition_holo_light = 2131165249;
    public static final int abc_list_selector_disabled_holo_dark = 2131165250;
    public static final int abc_list_selector_disabled_holo_light = 2131165251;
    public static final int abc_list_selector_holo_dark = 2131165252;
    public static final int abc_list_selector_holo_light = 2131165253;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165254;
    public static final int abc_popup_background_mtrl_mult = 2131165255;
    public static final int abc_ratingbar_indicator_material = 2131165256;
    public static final int abc_ratingbar_material = 2131165257;
    public static final int abc_ratingbar_small_material = 2131165258;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165259;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165260;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165261;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165262;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165263;
    public static final int abc_seekbar_thumb_material = 2131165264;
    public static final int abc_seekbar_tick_mark_material = 2131165265;
    public static final int abc_seekbar_track_material = 2131165266;
    public static final int abc_spinner_mtrl_am_alpha = 2131165267;
    public static final int abc_spinner_textfield_background_material = 2131165268;
    public static final int abc_switch_thumb_material = 2131165269;
    public static final int abc_switch_track_mtrl_alpha = 2131165270;
    public static final int abc_tab_indicator_material = 2131165271;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165272;
    public static final int abc_text_cursor_material = 2131165273;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131165274;
    public static final int abc_text_select_handle_left_mtrl_light = 2131165275;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131165276;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131165277;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131165278;
    public static final int abc_text_select_handle_right_mtrl_light = 2131165279;
    public static final int abc_textfield_activated_mtrl_alpha = 2131165280;
    public static final int abc_textfield_default_mtrl_alpha = 2131165281;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165282;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165283;
    public static final int abc_textfield_search_material = 2131165284;
    public static final int abc_vector_test = 2131165285;
    
    
    
    /**
     * Between abc_vector_test (2131165285) and avd_hide_password (2131165367) the values skip 81
     * numbers, so an ID cannot be worked out by counting from a neighbour field; read the named
     * constant.
     */
    public static final int avd_hide_password = 2131165367;
    public static final int avd_show_password = 2131165368;
    /**
     * Checkbox and radio entries alternate a still state with a transition animation, each its own
     * ID in the contiguous range 2131165373 to 2131165380; the animation IDs are drawables like
     * any other here.
     */
    public static final int btn_checkbox_checked_mtrl = 2131165373;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165374;
    public static final int btn_checkbox_unchecked_mtrl = 2131165375;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165376;
    public static final int btn_radio_off_mtrl = 2131165377;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131165378;
    public static final int btn_radio_on_mtrl = 2131165379;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131165380;
    public static final int common_full_open_on_phone = 2131165381;
    /**
     * The icon and text families below each hold dark, light, focused, normal, normal_background
     * and disabled variants, running without a break from 2131165382 to 2131165399.
     */
    public static final int common_google_signin_btn_icon_dark = 2131165382;
    public static final int common_google_signin_btn_icon_dark_focused = 2131165383;
    public static final int common_google_signin_btn_icon_dark_normal = 2131165384;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131165385;
    public static final int common_google_signin_btn_icon_disabled = 2131165386;
    public static final int common_google_signin_btn_icon_light = 2131165387;
    public static final int common_google_signin_btn_icon_light_focused = 2131165388;
    public static final int common_google_signin_btn_icon_light_normal = 2131165389;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131165390;
    public static final int common_google_signin_btn_text_dark = 2131165391;
    public static final int common_google_signin_btn_text_dark_focused = 2131165392;
    public static final int common_google_signin_btn_text_dark_normal = 2131165393;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131165394;
    public static final int common_google_signin_btn_text_disabled = 2131165395;
    public static final int common_google_signin_btn_text_light = 2131165396;
    public static final int common_google_signin_btn_text_light_focused = 2131165397;
    public static final int common_google_signin_btn_text_light_normal = 2131165398;
    public static final int common_google_signin_btn_text_light_normal_background = 2131165399;
    public static final int design_bottom_navigation_item_background = 2131165400;
    public static final int design_fab_background = 2131165401;
    public static final int design_ic_visibility = 2131165402;
    public static final int design_ic_visibility_off = 2131165403;
    public static final int design_password_eye = 2131165404;
    public static final int design_snackbar_background = 2131165405;
    /**
     * The value steps from 2131165405 to 2131165407, skipping one number, and jumps again from
     * 2131165408 to 2131165427 at the next field.
     */
    public static final int googleg_disabled_color_18 = 2131165407;
    public static final int googleg_standard_color_18 = 2131165408;
    public static final int ic_mtrl_checked_circle = 2131165427;
    public static final int ic_mtrl_chip_checked_black = 2131165428;
    public static final int ic_mtrl_chip_checked_circle = 2131165429;
    public static final int ic_mtrl_chip_close_circle = 2131165430;
    /**
     * The ji_ fields form one unbroken run of eleven IDs, 2131165431 through 2131165441, so adding
     * or removing one in this run shifts none of the others' values here, since each is a literal.
     */
    public static final int ji_bg_cash_check_account_input = 2131165431;
    public static final int ji_bg_cash_check_account_submit = 2131165432;
    public static final int ji_bg_cash_tip = 2131165433;
    public static final int ji_common_btn_setting_bg = 2131165434;
    public static final int ji_common_btn_setting_bg_disable = 2131165435;
    public static final int ji_common_dialog_close = 2131165436;
    public static final int ji_common_dialog_white_bg = 2131165437;
    public static final int ji_ico_bg_cash_tip = 2131165438;
    public static final int ji_icon_cash_checkacc_top = 2131165439;
    public static final int ji_intecept_img_nonet = 2131165440;
    public static final int ji_network_icon = 2131165441;
    /**
     * The material_ic_ icons continue directly from the ji_ run, 2131165442 to 2131165448, before
     * the next gap up to 2131165536.
     */
    public static final int material_ic_calendar_black_24dp = 2131165442;
    public static final int material_ic_clear_black_24dp = 2131165443;
    public static final int material_ic_edit_black_24dp = 2131165444;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131165445;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131165446;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131165447;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131165448;
    /**
     * The jump from 2131165448 to 2131165536 is the widest inside this part of the class; nothing
     * here maps the numbers in between.
     */
    public static final int mtrl_dialog_background = 2131165536;
    public static final int mtrl_dropdown_arrow = 2131165537;
    public static final int mtrl_ic_arrow_drop_down = 2131165538;
    public static final int mtrl_ic_arrow_drop_up = 2131165539;
    public static final int mtrl_ic_cancel = 2131165540;
    public static final int mtrl_ic_error = 2131165541;
    public static final int mtrl_popupmenu_background = 2131165542;
    public static final int mtrl_popupmenu_background_dark = 2131165543;
    public static final int mtrl_tabs_default_indicator = 2131165544;
    /**
     * navigation_empty_icon is 2131165546, one past a skipped number after
     * mtrl_tabs_default_indicator at 2131165544.
     */
    public static final int navigation_empty_icon = 2131165546;
    /**
     * The notification_ fields run contiguously from 2131165547 to 2131165557, and
     * notify_panel_notification_icon_bg takes the next value, 2131165558.
     */
    public static final int notification_action_background = 2131165547;
    public static final int notification_bg = 2131165548;
    public static final int notification_bg_low = 2131165549;
    public static final int notification_bg_low_normal = 2131165550;
    public static final int notification_bg_low_pressed = 2131165551;
    public static final int notification_bg_normal = 2131165552;
    public static final int notification_bg_normal_pressed = 2131165553;
    public static final int notification_icon_background = 2131165554;
    public static final int notification_template_icon_bg = 2131165555;
    public static final int notification_template_icon_low_bg = 2131165556;
    public static final int notification_tile_bg = 2131165557;
    public static final int notify_panel_notification_icon_bg = 2131165558;
    /**
     * share_ind_select_radius and share_ind_unselect_radius are adjacent at 2131165601 and
     * 2131165602; the third share_ field is declared at the end of the class with 2131165628.
     */
    public static final int share_ind_select_radius = 2131165601;
    public static final int share_ind_unselect_radius = 2131165602;
    
    /**
     * From 2131165602 the values jump to 2131165635 here, and the last three fields stay
     * contiguous through 2131165637.
     */
    public static final int test_custom_background = 2131165635;
    public static final int tooltip_frame_dark = 2131165636;
    public static final int tooltip_frame_light = 2131165637;

    /**
     * Private and empty so no instance can be made from outside; every use goes through the static
     * fields.
     */
    private R$drawable() {
    }
    
    /**
     * Its value 2131165628 lies between share_ind_unselect_radius (2131165602) and
     * test_custom_background (2131165635), though it is declared after the constructor; field
     * placement changes neither the value nor a lookup by name, and it duplicates no other ID in
     * the class.
     */
    public static final int share_white_radius = 2131165628;
}
