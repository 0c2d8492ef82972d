package quantum.labs.addictiondef;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class anim {
        public static final int slide_in=0x7f040000;
        public static final int slide_out=0x7f040001;
    }
    public static final class array {
        public static final int time_units=0x7f0a0000;
    }
    public static final class attr {
        /**  Specifies a bearing value for the camera.
        */
        public static final int cameraBearing=0x7f010001;
        /**  Specifies a latitude value for the camera target.
        */
        public static final int cameraTargetLat=0x7f010002;
        /**  Specifies a longitude value for the camera target.
        */
        public static final int cameraTargetLng=0x7f010003;
        /**  Specifies a camera tilt value.
        */
        public static final int cameraTilt=0x7f010004;
        /**  Specifies a camera zoom value.
        */
        public static final int cameraZoom=0x7f010005;
        /**  This is an example color attribute
        */
        public static final int exampleColor=0x7f010010;
        /**  This is an example dimension attribute
        */
        public static final int exampleDimension=0x7f01000f;
        /**  This is an example drawable attribute
        */
        public static final int exampleDrawable=0x7f010011;
        /**  This is an example string attribute
        */
        public static final int exampleString=0x7f01000e;
        /**  Specifies a type of the map.
        */
        public static final int mapType=0x7f010000;
        /**  Specifies a value indicating whether compass should be enabled.
        */
        public static final int uiCompass=0x7f010006;
        /**  Specifies a value indicating whether rotation gestures should be enabled.
        */
        public static final int uiRotateGestures=0x7f010007;
        /**  Specifies a value indicating whether scroll gestures should be enabled.
        */
        public static final int uiScrollGestures=0x7f010008;
        /**  Specifies a value indicating whether tilt gestures should be enabled.
        */
        public static final int uiTiltGestures=0x7f010009;
        /**  Specifies a value indicating whether zoom controls should be enabled.
        */
        public static final int uiZoomControls=0x7f01000a;
        /**  Specifies a value indicating whether zoom gestures should be enabled.
        */
        public static final int uiZoomGestures=0x7f01000b;
        /**  Specifies a value that indicates the view lifecycle should be used instead of the fragment lifecycle.
        */
        public static final int useViewLifecycle=0x7f01000c;
        /**  Specifies a value that indicates whether the GL surface should be on the top of the window.
        */
        public static final int zOrderOnTop=0x7f01000d;
    }
    public static final class color {
        public static final int card_bottom_strip=0x7f06000a;
        public static final int common_action_bar_splitter=0x7f060009;
        public static final int common_signin_btn_dark_text_default=0x7f060000;
        public static final int common_signin_btn_dark_text_disabled=0x7f060002;
        public static final int common_signin_btn_dark_text_focused=0x7f060003;
        public static final int common_signin_btn_dark_text_pressed=0x7f060001;
        public static final int common_signin_btn_default_background=0x7f060008;
        public static final int common_signin_btn_light_text_default=0x7f060004;
        public static final int common_signin_btn_light_text_disabled=0x7f060006;
        public static final int common_signin_btn_light_text_focused=0x7f060007;
        public static final int common_signin_btn_light_text_pressed=0x7f060005;
        public static final int common_signin_btn_text_dark=0x7f060012;
        public static final int common_signin_btn_text_light=0x7f060013;
        public static final int kick_color=0x7f06000e;
        public static final int main_backgroud=0x7f06000b;
        public static final int negative_color=0x7f06000d;
        public static final int positive_color=0x7f06000c;
        public static final int pressed_addictiontheme=0x7f060011;
        public static final int text_grey=0x7f06000f;
        public static final int to_go_progress=0x7f060010;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f080000;
        public static final int activity_vertical_margin=0x7f080001;
        public static final int card_padding=0x7f080002;
        public static final int card_secret_margin=0x7f080004;
        public static final int card_title=0x7f080003;
        public static final int form_margins=0x7f080007;
        public static final int grid_view_horizontal_margin=0x7f080005;
        public static final int grid_view_margin=0x7f080008;
        public static final int grid_view_vertical_margin=0x7f080006;
    }
    public static final class drawable {
        public static final int ab_background_textured_addictiontheme=0x7f020000;
        public static final int ab_bottom_solid_addictiontheme=0x7f020001;
        public static final int ab_solid_addictiontheme=0x7f020002;
        public static final int ab_stacked_solid_addictiontheme=0x7f020003;
        public static final int ab_texture_tile_addictiontheme=0x7f020004;
        public static final int ab_transparent_addictiontheme=0x7f020005;
        public static final int badges=0x7f020006;
        public static final int btn_cab_done_addictiontheme=0x7f020007;
        public static final int btn_cab_done_default_addictiontheme=0x7f020008;
        public static final int btn_cab_done_focused_addictiontheme=0x7f020009;
        public static final int btn_cab_done_pressed_addictiontheme=0x7f02000a;
        public static final int cab_background_bottom_addictiontheme=0x7f02000b;
        public static final int cab_background_top_addictiontheme=0x7f02000c;
        public static final int common_signin_btn_icon_dark=0x7f02000d;
        public static final int common_signin_btn_icon_disabled_dark=0x7f02000e;
        public static final int common_signin_btn_icon_disabled_focus_dark=0x7f02000f;
        public static final int common_signin_btn_icon_disabled_focus_light=0x7f020010;
        public static final int common_signin_btn_icon_disabled_light=0x7f020011;
        public static final int common_signin_btn_icon_focus_dark=0x7f020012;
        public static final int common_signin_btn_icon_focus_light=0x7f020013;
        public static final int common_signin_btn_icon_light=0x7f020014;
        public static final int common_signin_btn_icon_normal_dark=0x7f020015;
        public static final int common_signin_btn_icon_normal_light=0x7f020016;
        public static final int common_signin_btn_icon_pressed_dark=0x7f020017;
        public static final int common_signin_btn_icon_pressed_light=0x7f020018;
        public static final int common_signin_btn_text_dark=0x7f020019;
        public static final int common_signin_btn_text_disabled_dark=0x7f02001a;
        public static final int common_signin_btn_text_disabled_focus_dark=0x7f02001b;
        public static final int common_signin_btn_text_disabled_focus_light=0x7f02001c;
        public static final int common_signin_btn_text_disabled_light=0x7f02001d;
        public static final int common_signin_btn_text_focus_dark=0x7f02001e;
        public static final int common_signin_btn_text_focus_light=0x7f02001f;
        public static final int common_signin_btn_text_light=0x7f020020;
        public static final int common_signin_btn_text_normal_dark=0x7f020021;
        public static final int common_signin_btn_text_normal_light=0x7f020022;
        public static final int common_signin_btn_text_pressed_dark=0x7f020023;
        public static final int common_signin_btn_text_pressed_light=0x7f020024;
        public static final int content_new=0x7f020025;
        public static final int ic_action_discard=0x7f020026;
        public static final int ic_action_done=0x7f020027;
        public static final int ic_launcher=0x7f020028;
        public static final int ic_menu_overflow_dark=0x7f020029;
        public static final int ic_menu_overflow_dark_clicked=0x7f02002a;
        public static final int ic_more=0x7f02002b;
        public static final int ic_more_blue=0x7f02002c;
        public static final int list_focused_addictiontheme=0x7f02002d;
        public static final int menu_button=0x7f02002e;
        public static final int menu_dropdown_panel_addictiontheme=0x7f02002f;
        public static final int pressed_background_addictiontheme=0x7f020030;
        public static final int progress_bg_addictiontheme=0x7f020031;
        public static final int progress_horizontal_addictiontheme=0x7f020032;
        public static final int progress_primary_addictiontheme=0x7f020033;
        public static final int progress_secondary_addictiontheme=0x7f020034;
        public static final int selectable_background_addictiontheme=0x7f020035;
        public static final int spinner_ab_default_addictiontheme=0x7f020036;
        public static final int spinner_ab_disabled_addictiontheme=0x7f020037;
        public static final int spinner_ab_focused_addictiontheme=0x7f020038;
        public static final int spinner_ab_pressed_addictiontheme=0x7f020039;
        public static final int spinner_background_ab_addictiontheme=0x7f02003a;
        public static final int tab_indicator_ab_addictiontheme=0x7f02003b;
        public static final int tab_selected_addictiontheme=0x7f02003c;
        public static final int tab_selected_focused_addictiontheme=0x7f02003d;
        public static final int tab_selected_pressed_addictiontheme=0x7f02003e;
        public static final int tab_unselected_addictiontheme=0x7f02003f;
        public static final int tab_unselected_focused_addictiontheme=0x7f020040;
        public static final int tab_unselected_pressed_addictiontheme=0x7f020041;
    }
    public static final class id {
        public static final int about_content=0x7f070006;
        public static final int about_sign=0x7f07001d;
        public static final int abstinence_form=0x7f07000a;
        public static final int action_about=0x7f070029;
        public static final int action_add=0x7f070025;
        public static final int action_badges=0x7f070026;
        public static final int action_comment_google_play=0x7f070028;
        public static final int action_delete=0x7f070023;
        public static final int action_edit=0x7f070022;
        public static final int action_settings=0x7f070021;
        public static final int action_sign_out=0x7f070027;
        public static final int actionbar_discard=0x7f070007;
        public static final int actionbar_done=0x7f070008;
        public static final int addictions_list=0x7f07000f;
        public static final int cancel_login_card=0x7f07001e;
        public static final int challenge_mode_form=0x7f07000d;
        public static final int challenge_mode_hint=0x7f07000e;
        public static final int clear_text=0x7f070013;
        public static final int clear_time=0x7f070012;
        public static final int complete_bar=0x7f07001f;
        public static final int did_button=0x7f070017;
        public static final int discard=0x7f070024;
        public static final int hybrid=0x7f070004;
        public static final int interval_form=0x7f07000b;
        public static final int interval_unit_form=0x7f07000c;
        public static final int level_sidebar=0x7f070019;
        public static final int level_text=0x7f07001a;
        public static final int level_title=0x7f070018;
        public static final int login_card=0x7f07001b;
        public static final int more_button=0x7f070011;
        public static final int name_form=0x7f070009;
        public static final int none=0x7f070000;
        public static final int normal=0x7f070001;
        public static final int satellite=0x7f070002;
        public static final int scrollView1=0x7f070005;
        public static final int terrain=0x7f070003;
        public static final int title=0x7f070010;
        public static final int to_go_bar=0x7f070020;
        public static final int until_progress_view=0x7f070016;
        public static final int until_text=0x7f070015;
        public static final int until_time=0x7f070014;
        public static final int sign_in_button=0x7f07001c;
    }
    public static final class integer {
        public static final int grid_columns=0x7f090000;
    }
    public static final class layout {
        public static final int about_dialog_fragment=0x7f030000;
        public static final int actionbar_custom_view_done=0x7f030001;
        public static final int actionbar_custom_view_done_discard=0x7f030002;
        public static final int actionbar_discard_button=0x7f030003;
        public static final int actionbar_done_button=0x7f030004;
        public static final int activity_add_addiction=0x7f030005;
        public static final int activity_main=0x7f030006;
        public static final int card_view=0x7f030007;
        public static final int level_sidebar=0x7f030008;
        public static final int login_card=0x7f030009;
        public static final int progress_view=0x7f03000a;
    }
    public static final class menu {
        public static final int add_addiction=0x7f0c0000;
        public static final int card_actions=0x7f0c0001;
        public static final int discard=0x7f0c0002;
        public static final int main=0x7f0c0003;
    }
    public static final class string {
        public static final int about_content=0x7f05002e;
        public static final int about_sign=0x7f050023;
        public static final int absolute_abstinence=0x7f050048;
        public static final int achievement_abstinent_1=0x7f05001b;
        public static final int achievement_abstinent_2=0x7f05001c;
        public static final int achievement_challenge_accepted_1=0x7f05001f;
        public static final int achievement_challenge_accepted_2=0x7f050020;
        public static final int achievement_determined_1=0x7f05001d;
        public static final int achievement_determined_2=0x7f05001e;
        public static final int achievement_dtox_1=0x7f050017;
        public static final int achievement_dtox_2=0x7f050018;
        public static final int achievement_war_on_drugs_1=0x7f050019;
        public static final int achievement_war_on_drugs_2=0x7f05001a;
        public static final int action_about=0x7f05003c;
        public static final int action_add=0x7f05003a;
        public static final int action_badges=0x7f05003b;
        public static final int action_settings=0x7f05003d;
        public static final int addiction_name_required=0x7f05004b;
        public static final int app_id=0x7f050016;
        public static final int app_name=0x7f050000;
        public static final int auth_client_availability_notification_title=0x7f050010;
        public static final int auth_client_play_services_err_notification_msg=0x7f050011;
        public static final int auth_client_requested_by_msg=0x7f050012;
        public static final int challenge_mode=0x7f05004a;
        public static final int challenge_mode_hint=0x7f05004d;
        public static final int clear=0x7f05002c;
        public static final int common_google_play_services_enable_button=0x7f050007;
        public static final int common_google_play_services_enable_text=0x7f050006;
        public static final int common_google_play_services_enable_title=0x7f050005;
        public static final int common_google_play_services_install_button=0x7f050004;
        public static final int common_google_play_services_install_text_phone=0x7f050002;
        public static final int common_google_play_services_install_text_tablet=0x7f050003;
        public static final int common_google_play_services_install_title=0x7f050001;
        public static final int common_google_play_services_unknown_issue=0x7f05000a;
        public static final int common_google_play_services_unsupported_text=0x7f05000c;
        public static final int common_google_play_services_unsupported_title=0x7f05000b;
        public static final int common_google_play_services_update_button=0x7f05000d;
        public static final int common_google_play_services_update_text=0x7f050009;
        public static final int common_google_play_services_update_title=0x7f050008;
        public static final int common_signin_button_text=0x7f05000e;
        public static final int common_signin_button_text_long=0x7f05000f;
        public static final int day=0x7f050041;
        public static final int days=0x7f050040;
        public static final int delete=0x7f05003f;
        public static final int discard=0x7f050022;
        public static final int done=0x7f050021;
        public static final int edit=0x7f05003e;
        public static final int form_hint_interval=0x7f050049;
        public static final int form_name_hint=0x7f050047;
        public static final int hour=0x7f050043;
        public static final int hours=0x7f050042;
        public static final int i_did_it_again=0x7f05002a;
        public static final int interval_required=0x7f05004c;
        public static final int its_allowed=0x7f050028;
        public static final int keep_it_up=0x7f050027;
        public static final int location_client_ulr_inactive_age_under_13=0x7f050013;
        public static final int location_client_ulr_inactive_age_unknown=0x7f050014;
        public static final int location_client_ulr_inactive_unknown_restriction=0x7f050015;
        public static final int lvl_1_neg=0x7f050030;
        public static final int lvl_1_pos=0x7f050035;
        public static final int lvl_2_neg=0x7f050031;
        public static final int lvl_2_pos=0x7f050036;
        public static final int lvl_3_neg=0x7f050032;
        public static final int lvl_3_pos=0x7f050037;
        public static final int lvl_4_neg=0x7f050033;
        public static final int lvl_4_pos=0x7f050038;
        public static final int lvl_5_neg=0x7f050034;
        public static final int lvl_5_pos=0x7f050039;
        public static final int menu_comment_google_play=0x7f05002f;
        public static final int message=0x7f05004e;
        public static final int minute=0x7f050045;
        public static final int minutes=0x7f050044;
        public static final int negative_button=0x7f050050;
        public static final int neutral_button=0x7f050051;
        public static final int no_thanks=0x7f050024;
        public static final int on_schedule=0x7f05002d;
        public static final int positive_button=0x7f05004f;
        public static final int sign_out=0x7f050025;
        public static final int sorry_i_did_it_again=0x7f05002b;
        public static final int title_activity_add_addiction=0x7f050046;
        public static final int to_go=0x7f050029;
        public static final int you_need_to_login_to_see_badges=0x7f050026;
    }
    public static final class style {
        /**  Base application theme. 
        */
        public static final int AppBaseTheme=0x7f0b0000;
        /**  Application theme. 
        */
        public static final int AppTheme=0x7f0b0001;
        /**  Big numbers font 
        */
        public static final int card_big_number=0x7f0b0002;
        public static final int level_label=0x7f0b0003;
        public static final int ActionBarTabStyle_Addictiontheme=0x7f0b0009;
        public static final int ActionBar_Solid_Addictiontheme=0x7f0b0005;
        public static final int ActionBar_Transparent_Addictiontheme=0x7f0b0006;
        public static final int ActionButton_CloseMode_Addictiontheme=0x7f0b000c;
        public static final int DropDownListView_Addictiontheme=0x7f0b0008;
        public static final int DropDownNav_Addictiontheme=0x7f0b000a;
        public static final int PopupMenu_Addictiontheme=0x7f0b0007;
        public static final int ProgressBar_Addictiontheme=0x7f0b000b;
        public static final int Theme_Addictiontheme=0x7f0b0004;
        public static final int Theme_Addictiontheme_Widget=0x7f0b000d;
    }
    public static final class styleable {
        /** Attributes that can be used with a MapFragment or a MapView.
         */
        public static final int[] MapAttrs={
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
            0x7f01000c, 0x7f01000d
        };
               /**
          <p>This symbol is the offset where the {@link quantum.labs.addictiondef.R.attr#mapType}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name quantum.labs.addictiondef:mapType
        */
        public static final int MapAttrs_mapType = 0;
             /**
          <p>This symbol is the offset where the {@link quantum.labs.addictiondef.R.attr#cameraBearing}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name quantum.labs.addictiondef:cameraBearing
        */
        public static final int MapAttrs_cameraBearing = 1;
             /**
          <p>This symbol is the offset where the {@link quantum.labs.addictiondef.R.attr#cameraTargetLat}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name quantum.labs.addictiondef:cameraTargetLat
        */
        public static final int MapAttrs_cameraTargetLat = 2;
             /**
          <p>This symbol is the offset where the {@link quantum.labs.addictiondef.R.attr#cameraTargetLng}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name quantum.labs.addictiondef:cameraTargetLng
        */
        public static final int MapAttrs_cameraTargetLng = 3;
             /**
          <p>This symbol is the offset where the {@link quantum.labs.addictiondef.R.attr#cameraTilt}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name quantum.labs.addictiondef:cameraTilt
        */
        public static final int MapAttrs_cameraTilt = 4;
             /**
          <p>This symbol is the offset where the {@link quantum.labs.addictiondef.R.attr#cameraZoom}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name quantum.labs.addictiondef:cameraZoom
        */
        public static final int MapAttrs_cameraZoom = 5;
             /**
          <p>This symbol is the offset where the {@link quantum.labs.addictiondef.R.attr#uiCompass}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name quantum.labs.addictiondef:uiCompass
        */
        public static final int MapAttrs_uiCompass = 6;
             /**
          <p>This symbol is the offset where the {@link quantum.labs.addictiondef.R.attr#uiRotateGestures}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name quantum.labs.addictiondef:uiRotateGestures
        */
        public static final int MapAttrs_uiRotateGestures = 7;
             /**
          <p>This symbol is the offset where the {@link quantum.labs.addictiondef.R.attr#uiScrollGestures}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name quantum.labs.addictiondef:uiScrollGestures
        */
        public static final int MapAttrs_uiScrollGestures = 8;
             /**
          <p>This symbol is the offset where the {@link quantum.labs.addictiondef.R.attr#uiTiltGestures}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name quantum.labs.addictiondef:uiTiltGestures
        */
        public static final int MapAttrs_uiTiltGestures = 9;
             /**
          <p>This symbol is the offset where the {@link quantum.labs.addictiondef.R.attr#uiZoomControls}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name quantum.labs.addictiondef:uiZoomControls
        */
        public static final int MapAttrs_uiZoomControls = 10;
             /**
          <p>This symbol is the offset where the {@link quantum.labs.addictiondef.R.attr#uiZoomGestures}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name quantum.labs.addictiondef:uiZoomGestures
        */
        public static final int MapAttrs_uiZoomGestures = 11;
             /**
          <p>This symbol is the offset where the {@link quantum.labs.addictiondef.R.attr#useViewLifecycle}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name quantum.labs.addictiondef:useViewLifecycle
        */
        public static final int MapAttrs_useViewLifecycle = 12;
             /**
          <p>This symbol is the offset where the {@link quantum.labs.addictiondef.R.attr#zOrderOnTop}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name quantum.labs.addictiondef:zOrderOnTop
        */
        public static final int MapAttrs_zOrderOnTop = 13;
        public static final int[] ProgressView={
            0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011
        };
               /**
          <p>This symbol is the offset where the {@link quantum.labs.addictiondef.R.attr#exampleString}
          attribute's value can be found in the {@link #ProgressView} array.

          @attr description
          This is an example string attribute
        */
        public static final int ProgressView_exampleString = 0;
             /**
          <p>This symbol is the offset where the {@link quantum.labs.addictiondef.R.attr#exampleDimension}
          attribute's value can be found in the {@link #ProgressView} array.

          @attr description
          This is an example dimension attribute
        */
        public static final int ProgressView_exampleDimension = 1;
             /**
          <p>This symbol is the offset where the {@link quantum.labs.addictiondef.R.attr#exampleColor}
          attribute's value can be found in the {@link #ProgressView} array.

          @attr description
          This is an example color attribute
        */
        public static final int ProgressView_exampleColor = 2;
             /**
          <p>This symbol is the offset where the {@link quantum.labs.addictiondef.R.attr#exampleDrawable}
          attribute's value can be found in the {@link #ProgressView} array.

          @attr description
          This is an example drawable attribute
        */
        public static final int ProgressView_exampleDrawable = 3;
    }
}
