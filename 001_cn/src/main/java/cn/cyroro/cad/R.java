package cn.cyroro.cad;

public final class R {
  private R() {}
  
  public static final class color {
    public static final int COLOR_000000 = 2131034112;
    
    public static final int COLOR_00000000 = 2131034113;
    
    public static final int COLOR_20D996 = 2131034114;
    
    public static final int COLOR_323232 = 2131034115;
    
    public static final int COLOR_333333 = 2131034116;
    
    public static final int COLOR_666666 = 2131034117;
    
    public static final int COLOR_8F6548 = 2131034118;
    
    public static final int COLOR_999999 = 2131034119;
    
    public static final int COLOR_A6A6A6 = 2131034120;
    
    public static final int COLOR_E5E5E5 = 2131034121;
    
    public static final int COLOR_EEEEEE = 2131034122;
    
    public static final int COLOR_F1F1F1 = 2131034123;
    
    public static final int COLOR_F3F3F3 = 2131034124;
    
    public static final int COLOR_F5F5F5 = 2131034125;
    
    public static final int COLOR_FF892B = 2131034126;
    
    public static final int COLOR_FFF1E5 = 2131034127;
    
    public static final int COLOR_FFFFFF = 2131034128;
    
    public static final int black = 2131034174;
    
    public static final int purple_200 = 2131034873;
    
    public static final int purple_500 = 2131034874;
    
    public static final int purple_700 = 2131034875;
    
    public static final int teal_200 = 2131034894;
    
    public static final int teal_700 = 2131034895;
    
    public static final int white = 2131034905;
    
    private color() {}
  }
  
  public static final class drawable {
    public static final int ic_agreement_device = 2131165292;
    
    public static final int ic_agreement_sd = 2131165293;
    
    public static final int ic_calculator_area = 2131165295;
    
    public static final int ic_calculator_ratio = 2131165296;
    
    public static final int ic_converter_area = 2131165298;
    
    public static final int ic_converter_down = 2131165299;
    
    public static final int ic_converter_length = 2131165300;
    
    public static final int ic_converter_switch = 2131165301;
    
    public static final int ic_converter_volume = 2131165302;
    
    public static final int ic_converter_weight = 2131165303;
    
    public static final int ic_empty_not_history = 2131165304;
    
    public static final int ic_history_item_dwg = 2131165305;
    
    public static final int ic_history_item_dwt = 2131165306;
    
    public static final int ic_history_item_dxf = 2131165307;
    
    public static final int ic_history_item_jpg = 2131165308;
    
    public static final int ic_history_item_pdf = 2131165309;
    
    public static final int ic_history_item_png = 2131165310;
    
    public static final int ic_home_item_more = 2131165311;
    
    public static final int ic_main_tag_four = 2131165316;
    
    public static final int ic_main_tag_one = 2131165317;
    
    public static final int ic_main_tag_three = 2131165318;
    
    public static final int ic_main_tag_two = 2131165319;
    
    public static final int ic_member_header_bg = 2131165320;
    
    public static final int ic_member_header_tag_1 = 2131165321;
    
    public static final int ic_member_header_tag_2 = 2131165322;
    
    public static final int ic_member_info = 2131165323;
    
    public static final int ic_member_pay_btn = 2131165324;
    
    public static final int ic_member_pay_select = 2131165325;
    
    public static final int ic_member_pay_unselect = 2131165326;
    
    public static final int ic_member_user_lv = 2131165327;
    
    public static final int ic_one_cad_to_image = 2131165332;
    
    public static final int ic_one_cad_to_pdf = 2131165333;
    
    public static final int ic_one_cad_to_url = 2131165334;
    
    public static final int ic_one_file_import = 2131165335;
    
    public static final int ic_one_file_transfer = 2131165336;
    
    public static final int ic_one_other_import = 2131165337;
    
    public static final int ic_other_import = 2131165338;
    
    public static final int ic_phone_login_phone = 2131165340;
    
    public static final int ic_phone_login_psw = 2131165341;
    
    public static final int ic_phone_login_wx = 2131165342;
    
    public static final int ic_portrait_default = 2131165343;
    
    public static final int ic_setting_agreement = 2131165344;
    
    public static final int ic_setting_feedback = 2131165345;
    
    public static final int ic_setting_online = 2131165346;
    
    public static final int ic_setting_privacy = 2131165347;
    
    public static final int ic_setting_right_arrows = 2131165348;
    
    public static final int ic_setting_version = 2131165349;
    
    public static final int ic_setting_vip_bg = 2131165350;
    
    public static final int ic_setting_vip_button_bg = 2131165351;
    
    public static final int ic_tab_three_course = 2131165352;
    
    public static final int ic_tab_three_shortcut = 2131165353;
    
    public static final int ic_transfer_copy_address = 2131165354;
    
    public static final int ic_transfer_header_hint = 2131165355;
    
    public static final int ic_transform_add = 2131165356;
    
    public static final int ic_transform_album = 2131165357;
    
    public static final int ic_transform_file = 2131165358;
    
    public static final int ic_transform_img = 2131165359;
    
    public static final int ic_transform_img_hint = 2131165360;
    
    public static final int ic_transform_pdf = 2131165361;
    
    public static final int ic_transform_pdf_hint = 2131165362;
    
    public static final int ic_transform_succeed = 2131165363;
    
    public static final int ic_transform_to = 2131165364;
    
    public static final int ic_transform_url = 2131165365;
    
    public static final int ic_transform_url_hint = 2131165366;
    
    public static final int ic_web_update_success = 2131165367;
    
    public static final int ic_welcome_bg = 2131165368;
    
    public static final int ic_welcome_splash = 2131165369;
    
    public static final int ic_welcome_title = 2131165370;
    
    public static final int ic_wx_login_phone = 2131165371;
    
    public static final int ic_wx_login_wx = 2131165372;
    
    public static final int selector_nav_color = 2131165506;
    
    private drawable() {}
  }
  
  public static final class id {
    public static final int btn_area_confirm = 2131230865;
    
    public static final int btn_cad_to_image = 2131230866;
    
    public static final int btn_cad_to_pdf = 2131230867;
    
    public static final int btn_cad_to_url = 2131230868;
    
    public static final int btn_calculator_area = 2131230869;
    
    public static final int btn_calculator_ratio = 2131230870;
    
    public static final int btn_cancel = 2131230871;
    
    public static final int btn_confirm = 2131230873;
    
    public static final int btn_contract_more = 2131230874;
    
    public static final int btn_converter_area = 2131230875;
    
    public static final int btn_converter_confirm = 2131230876;
    
    public static final int btn_converter_length = 2131230877;
    
    public static final int btn_converter_switch = 2131230878;
    
    public static final int btn_converter_volume = 2131230879;
    
    public static final int btn_converter_weight = 2131230880;
    
    public static final int btn_copy = 2131230881;
    
    public static final int btn_copy_address = 2131230882;
    
    public static final int btn_course = 2131230883;
    
    public static final int btn_exit = 2131230884;
    
    public static final int btn_export = 2131230885;
    
    public static final int btn_file_import = 2131230886;
    
    public static final int btn_get_sms = 2131230887;
    
    public static final int btn_import = 2131230888;
    
    public static final int btn_logout_user = 2131230889;
    
    public static final int btn_member_pay = 2131230890;
    
    public static final int btn_member_state = 2131230891;
    
    public static final int btn_mobile_login = 2131230892;
    
    public static final int btn_more = 2131230893;
    
    public static final int btn_off_user = 2131230894;
    
    public static final int btn_open = 2131230895;
    
    public static final int btn_other_import = 2131230896;
    
    public static final int btn_other_transfer = 2131230897;
    
    public static final int btn_portrait = 2131230898;
    
    public static final int btn_ratio_confirm = 2131230899;
    
    public static final int btn_result_copy = 2131230900;
    
    public static final int btn_save_album = 2131230901;
    
    public static final int btn_setting_agreement = 2131230903;
    
    public static final int btn_setting_feedback = 2131230904;
    
    public static final int btn_setting_online = 2131230905;
    
    public static final int btn_setting_privacy = 2131230906;
    
    public static final int btn_shortcut = 2131230907;
    
    public static final int btn_specs_more = 2131230908;
    
    public static final int btn_unit_1 = 2131230909;
    
    public static final int btn_unit_2 = 2131230910;
    
    public static final int btn_wx_login = 2131230911;
    
    public static final int cb_view = 2131230921;
    
    public static final int content = 2131230953;
    
    public static final int et_area_input_1 = 2131231018;
    
    public static final int et_area_input_2 = 2131231019;
    
    public static final int et_area_input_3 = 2131231020;
    
    public static final int et_converter_input_1 = 2131231022;
    
    public static final int et_converter_input_2 = 2131231023;
    
    public static final int et_input_code = 2131231025;
    
    public static final int et_input_phone = 2131231026;
    
    public static final int et_ratio_input_1 = 2131231027;
    
    public static final int et_ratio_input_2 = 2131231028;
    
    public static final int et_ratio_input_3 = 2131231029;
    
    public static final int ic_info_portrait = 2131231068;
    
    public static final int imageView2 = 2131231076;
    
    public static final int imageView3 = 2131231077;
    
    public static final int iv_content_hint = 2131231116;
    
    public static final int iv_icon = 2131231117;
    
    public static final int iv_image = 2131231118;
    
    public static final int iv_item_image = 2131231119;
    
    public static final int iv_member_level = 2131231121;
    
    public static final int iv_select = 2131231126;
    
    public static final int iv_transform_icon = 2131231128;
    
    public static final int layout_bar = 2131231134;
    
    public static final int ll_input_code = 2131231150;
    
    public static final int ll_root = 2131231153;
    
    public static final int mainNavigation = 2131231170;
    
    public static final int mainViewPager = 2131231171;
    
    public static final int menu_tab_four = 2131231214;
    
    public static final int menu_tab_one = 2131231215;
    
    public static final int menu_tab_three = 2131231216;
    
    public static final int menu_tab_two = 2131231217;
    
    public static final int player_view = 2131231304;
    
    public static final int rl_filing_root = 2131231349;
    
    public static final int rl_member_root = 2131231350;
    
    public static final int rl_root = 2131231351;
    
    public static final int rlv_contract_list = 2131231355;
    
    public static final int rlv_list = 2131231356;
    
    public static final int rlv_pay_list = 2131231357;
    
    public static final int rlv_specs_list = 2131231358;
    
    public static final int rlv_store_list = 2131231359;
    
    public static final int tab_layout = 2131231452;
    
    public static final int tablayout = 2131231453;
    
    public static final int title_app_bar = 2131231492;
    
    public static final int title_bar = 2131231493;
    
    public static final int tv_address_ip = 2131231516;
    
    public static final int tv_app_eula = 2131231518;
    
    public static final int tv_app_welcome = 2131231519;
    
    public static final int tv_area_name_1 = 2131231520;
    
    public static final int tv_area_name_2 = 2131231521;
    
    public static final int tv_area_name_3 = 2131231522;
    
    public static final int tv_content = 2131231528;
    
    public static final int tv_content_hint = 2131231529;
    
    public static final int tv_details = 2131231536;
    
    public static final int tv_file_name = 2131231538;
    
    public static final int tv_filing_code = 2131231539;
    
    public static final int tv_filing_name = 2131231540;
    
    public static final int tv_info_id = 2131231544;
    
    public static final int tv_info_name = 2131231545;
    
    public static final int tv_item_name = 2131231546;
    
    public static final int tv_item_play_count = 2131231547;
    
    public static final int tv_item_time = 2131231548;
    
    public static final int tv_key = 2131231549;
    
    public static final int tv_member_into = 2131231552;
    
    public static final int tv_member_name = 2131231553;
    
    public static final int tv_member_price = 2131231554;
    
    public static final int tv_member_remark = 2131231555;
    
    public static final int tv_member_time = 2131231556;
    
    public static final int tv_name = 2131231557;
    
    public static final int tv_nick_name = 2131231559;
    
    public static final int tv_ratio_result_1 = 2131231564;
    
    public static final int tv_result_str = 2131231565;
    
    public static final int tv_success_hint = 2131231573;
    
    public static final int tv_text_3 = 2131231576;
    
    public static final int tv_transform_add = 2131231579;
    
    public static final int tv_transform_name = 2131231580;
    
    public static final int tv_unit_1 = 2131231581;
    
    public static final int tv_unit_2 = 2131231582;
    
    public static final int tv_value = 2131231584;
    
    public static final int tv_version = 2131231585;
    
    private id() {}
  }
  
  public static final class layout {
    public static final int activity_browser = 2131427374;
    
    public static final int activity_calculator_area = 2131427376;
    
    public static final int activity_calculator_converter = 2131427377;
    
    public static final int activity_calculator_ratio = 2131427378;
    
    public static final int activity_course = 2131427379;
    
    public static final int activity_file_pre_view = 2131427381;
    
    public static final int activity_file_transform = 2131427382;
    
    public static final int activity_image_pre_view = 2131427383;
    
    public static final int activity_login_info = 2131427384;
    
    public static final int activity_login_phone = 2131427386;
    
    public static final int activity_login_wx = 2131427387;
    
    public static final int activity_main = 2131427388;
    
    public static final int activity_member = 2131427389;
    
    public static final int activity_more_doc_list = 2131427391;
    
    public static final int activity_my_file_list = 2131427392;
    
    public static final int activity_other_import = 2131427393;
    
    public static final int activity_pay_web_view = 2131427394;
    
    public static final int activity_pdfpre_view = 2131427395;
    
    public static final int activity_play_cad_video = 2131427397;
    
    public static final int activity_pre_view = 2131427399;
    
    public static final int activity_shortcut = 2131427400;
    
    public static final int activity_transfer = 2131427401;
    
    public static final int activity_url_preview = 2131427402;
    
    public static final int activity_welcome = 2131427404;
    
    public static final int fragment_tab_four = 2131427439;
    
    public static final int fragment_tab_one = 2131427440;
    
    public static final int fragment_tab_three = 2131427441;
    
    public static final int fragment_tab_two = 2131427442;
    
    public static final int layout_empty_not_history = 2131427451;
    
    public static final int layout_item_course = 2131427453;
    
    public static final int layout_item_home_history = 2131427454;
    
    public static final int layout_item_member_pay = 2131427455;
    
    public static final int layout_item_member_store = 2131427456;
    
    public static final int layout_item_more_contract = 2131427457;
    
    public static final int layout_item_shortcut = 2131427458;
    
    public static final int layout_item_tab_three = 2131427459;
    
    public static final int layout_item_two_contract = 2131427460;
    
    public static final int layout_item_two_specs = 2131427461;
    
    public static final int layout_title_bar = 2131427470;
    
    public static final int xpop_import_file = 2131427608;
    
    public static final int xpop_user_agreement = 2131427609;
    
    public static final int xpop_web_update_success = 2131427610;
    
    private layout() {}
  }
  
  public static final class menu {
    public static final int main_navigation = 2131492866;
    
    private menu() {}
  }
  
  public static final class mipmap {
    public static final int ic_launcher = 2131558404;
    
    public static final int ic_transfer_header = 2131558406;
    
    private mipmap() {}
  }
  
  public static final class string {
    public static final int app_name = 2131755063;
    
    public static final int http_address = 2131755091;
    
    public static final int menu_four = 2131755157;
    
    public static final int menu_one = 2131755158;
    
    public static final int menu_three = 2131755159;
    
    public static final int menu_two = 2131755160;
    
    private string() {}
  }
  
  public static final class style {
    public static final int Theme_MyApplication = 2131821149;
    
    private style() {}
  }
  
  public static final class xml {
    public static final int network_security_config = 2131951616;
    
    public static final int provider_paths = 2131951617;
    
    private xml() {}
  }
}
