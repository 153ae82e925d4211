/*
 * Maps each mipmap image resource name to the int identifier the platform uses to look up that
 * image in the app's packaged resource table. Callers pass these constants to resource-loading
 * calls or set them in views. The class holds no state and runs no code. Each value packs three
 * fields as 0xPPTTEEEE: package byte 0x7f, type byte 0x0c shared by every entry here, and a 16-bit
 * entry index. The indexes run from 0 upward with no gaps, in string order of the names.
 */
package com.belnorex.dictionaries;

/**
 * Every member is a static final int set to a literal, so each is a compile-time constant. Java
 * copies such constants into every class that reads them, and they can serve as switch case
 * labels. If a value here changes, classes built against the old one keep the old number until
 * they are recompiled. The values must also match the entry order in the resource table, or a
 * lookup loads the wrong image or fails.
 */
public final class R$mipmap {
    /**
     * Entry index 0 goes to the name that sorts first. For bg_ad_sure_not, 0x7f0c0000 splits into
     * package 0x7f, type 0x0c and entry 0x0000.
     */
    public static final int bg_ad_sure_not = 0x7f0c0000;
    public static final int bg_lucky_draw = 0x7f0c0001;
    public static final int bg_lucky_draw_item = 0x7f0c0002;
    /**
     * Worked split: 0x7f0c0003 gives package 0x7f, type 0x0c and entry 3, so this is the fourth
     * name in sorted order after the three bg_ names.
     */
    public static final int home_ad_icon = 0x7f0c0003;
    public static final int home_collect_icon = 0x7f0c0004;
    public static final int home_night_bg = 0x7f0c0005;
    public static final int home_pro_icon = 0x7f0c0006;
    public static final int home_setting_icon = 0x7f0c0007;
    /**
     * Names are compared character by character. The digit '1' (0x31) sorts before any lowercase
     * letter, so ic_1ci takes the first ic_ slot, index 8, ahead of ic_about_logo.
     */
    public static final int ic_1ci = 0x7f0c0008;
    public static final int ic_about_logo = 0x7f0c0009;
    public static final int ic_about_up = 0x7f0c000a;
    public static final int ic_ad_close = 0x7f0c000b;
    public static final int ic_ad_flag = 0x7f0c000c;
    public static final int ic_arrows_up = 0x7f0c000d;
    public static final int ic_arrows_xia = 0x7f0c000e;
    public static final int ic_back = 0x7f0c000f;
    public static final int ic_banner_ad_flag = 0x7f0c0010;
    public static final int ic_banner_close = 0x7f0c0011;
    public static final int ic_bfy_back = 0x7f0c0012;
    public static final int ic_bg_1 = 0x7f0c0013;
    public static final int ic_bg_2 = 0x7f0c0014;
    public static final int ic_clear = 0x7f0c0015;
    public static final int ic_collect_1 = 0x7f0c0016;
    public static final int ic_collect_2 = 0x7f0c0017;
    public static final int ic_del_et = 0x7f0c0018;
    public static final int ic_dialog_error_report = 0x7f0c0019;
    public static final int ic_dialog_setting = 0x7f0c001a;
    public static final int ic_error = 0x7f0c001b;
    public static final int ic_gift_close = 0x7f0c001c;
    public static final int ic_gift_dialog_bg = 0x7f0c001d;
    public static final int ic_gry_error = 0x7f0c001e;
    public static final int ic_gry_line = 0x7f0c001f;
    public static final int ic_guandeng = 0x7f0c0020;
    public static final int ic_hanyuxinbianxueshengzidian = 0x7f0c0021;
    public static final int ic_haoping = 0x7f0c0022;
    public static final int ic_home_bihua = 0x7f0c0023;
    public static final int ic_home_bushou = 0x7f0c0024;
    public static final int ic_home_camera = 0x7f0c0025;
    public static final int ic_home_logo = 0x7f0c0026;
    public static final int ic_home_pen = 0x7f0c0027;
    public static final int ic_home_pinyin = 0x7f0c0028;
    public static final int ic_huiuan_huojian = 0x7f0c0029;
    public static final int ic_huiyuan_ad = 0x7f0c002a;
    public static final int ic_huiyuan_bg = 0x7f0c002b;
    public static final int ic_huiyuan_cloce = 0x7f0c002c;
    public static final int ic_huiyuan_shengyin = 0x7f0c002d;
    public static final int ic_huiyuan_shu = 0x7f0c002e;
    public static final int ic_kaideng = 0x7f0c002f;
    /**
     * Within the ic_ group the order is still plain string order, so ic_launcher (index 0x30, that
     * is 48) falls between ic_kaideng and ic_lingci.
     */
    public static final int ic_launcher = 0x7f0c0030;
    public static final int ic_lingci = 0x7f0c0031;
    public static final int ic_loading = 0x7f0c0032;
    public static final int ic_normal_banner_close = 0x7f0c0033;
    public static final int ic_notification = 0x7f0c0034;
    public static final int ic_paizaho = 0x7f0c0035;
    public static final int ic_pay_done = 0x7f0c0036;
    public static final int ic_pay_question_anim = 0x7f0c0037;
    public static final int ic_pay_question_anim_top = 0x7f0c0038;
    public static final int ic_pay_question_no_select = 0x7f0c0039;
    public static final int ic_pay_question_select = 0x7f0c003a;
    public static final int ic_permission_logo = 0x7f0c003b;
    public static final int ic_red_lin = 0x7f0c003c;
    public static final int ic_report_success = 0x7f0c003d;
    public static final int ic_ri_hanyuxinbianxueshengzidian = 0x7f0c003e;
    public static final int ic_ri_launcher = 0x7f0c003f;
    public static final int ic_ri_xiandaihanyu = 0x7f0c0040;
    public static final int ic_ri_xinhanyuzidian = 0x7f0c0041;
    public static final int ic_right = 0x7f0c0042;
    public static final int ic_search = 0x7f0c0043;
    public static final int ic_setting = 0x7f0c0044;
    public static final int ic_setting_fankui = 0x7f0c0045;
    public static final int ic_setting_huiyuan = 0x7f0c0046;
    public static final int ic_setting_more = 0x7f0c0047;
    public static final int ic_settting_souchang = 0x7f0c0048;
    public static final int ic_shard = 0x7f0c0049;
    public static final int ic_shard_zi = 0x7f0c004a;
    public static final int ic_splash = 0x7f0c004b;
    public static final int ic_tanhao = 0x7f0c004c;
    public static final int ic_text_bg = 0x7f0c004d;
    public static final int ic_up = 0x7f0c004e;
    public static final int ic_up_data = 0x7f0c004f;
    public static final int ic_voice = 0x7f0c0050;
    public static final int ic_wifi = 0x7f0c0051;
    public static final int ic_withe_line = 0x7f0c0052;
    public static final int ic_xiandaihanyu = 0x7f0c0053;
    public static final int ic_xiangche = 0x7f0c0054;
    public static final int ic_xiangji = 0x7f0c0055;
    public static final int ic_xinhanyuzidian = 0x7f0c0056;
    /**
     * ic_xinhanyuzidian ends the ic_ run at 0x56, and icon_1 follows at 0x57. The two prefixes
     * first differ at their third character, where '_' (0x5F) sorts below 'o' (0x6F), so every ic_
     * name comes before every icon_ name.
     */
    public static final int icon_1 = 0x7f0c0057;
    public static final int icon_2 = 0x7f0c0058;
    public static final int icon_3 = 0x7f0c0059;
    public static final int icon_4 = 0x7f0c005a;
    public static final int icon_5 = 0x7f0c005b;
    public static final int icon_6 = 0x7f0c005c;
    public static final int icon_7 = 0x7f0c005d;
    public static final int icon_8 = 0x7f0c005e;
    public static final int icon_ad_bg = 0x7f0c005f;
    public static final int icon_ad_done = 0x7f0c0060;
    public static final int icon_ad_done_dialog = 0x7f0c0061;
    public static final int icon_ad_gice_once_bg = 0x7f0c0062;
    public static final int icon_ad_not_done = 0x7f0c0063;
    public static final int icon_ad_over_tips = 0x7f0c0064;
    public static final int icon_ad_progress_done = 0x7f0c0065;
    public static final int icon_ad_progress_not_done = 0x7f0c0066;
    public static final int icon_ad_xin = 0x7f0c0067;
    public static final int icon_alipay_disable = 0x7f0c0068;
    public static final int icon_alipay_enable = 0x7f0c0069;
    public static final int icon_dialog_text_ad = 0x7f0c006a;
    public static final int icon_dialog_vip = 0x7f0c006b;
    public static final int icon_home_sign_in = 0x7f0c006c;
    public static final int icon_load_tips = 0x7f0c006d;
    public static final int icon_lucky_draw_close = 0x7f0c006e;
    public static final int icon_lucky_draw_header = 0x7f0c006f;
    public static final int icon_lucky_draw_item_vip = 0x7f0c0070;
    public static final int icon_lucky_draw_select = 0x7f0c0071;
    public static final int icon_lucky_draw_start = 0x7f0c0072;
    public static final int icon_lucky_draw_start_draw = 0x7f0c0073;
    public static final int icon_net_error = 0x7f0c0074;
    public static final int icon_not_sign_in = 0x7f0c0075;
    public static final int icon_not_sign_in_header = 0x7f0c0076;
    public static final int icon_sdk__background = 0x7f0c0077;
    public static final int icon_sign_in_again_text = 0x7f0c0078;
    public static final int icon_sign_in_close = 0x7f0c0079;
    public static final int icon_wechat_disable = 0x7f0c007a;
    public static final int icon_wechat_enable = 0x7f0c007b;
    public static final int iv_setting_fenxiang = 0x7f0c007c;
    public static final int iv_settong_haoping = 0x7f0c007d;
    public static final int loding_zi = 0x7f0c007e;
    public static final int loding_zi_bg = 0x7f0c007f;
    public static final int pay_status_close = 0x7f0c0080;
    public static final int question_tip = 0x7f0c0081;
    /**
     * The spinner frames are numbered in string order, not numeric order. spinner0 gets 0x82 and
     * spinner1 gets 0x83, and then spinner10 and spinner11 come before spinner2.
     */
    public static final int spinner0 = 0x7f0c0082;
    public static final int spinner1 = 0x7f0c0083;
    /**
     * Worked case: spinner10 = 0x7f0c0084, entry 132. It sorts right after spinner1 because it
     * begins with "spinner1" and is longer. spinner2 is then pushed to 0x86. Code that steps
     * through frames by adding to an ID will not visit them in numeric order.
     */
    public static final int spinner10 = 0x7f0c0084;
    public static final int spinner11 = 0x7f0c0085;
    public static final int spinner2 = 0x7f0c0086;
    public static final int spinner3 = 0x7f0c0087;
    public static final int spinner4 = 0x7f0c0088;
    public static final int spinner5 = 0x7f0c0089;
    public static final int spinner6 = 0x7f0c008a;
    public static final int spinner7 = 0x7f0c008b;
    public static final int spinner8 = 0x7f0c008c;
    public static final int spinner9 = 0x7f0c008d;
    /**
     * This is the last and highest entry, 0x8e, which is 142. Indexes 0 to 142 give 143 constants
     * in this class. A new mipmap name that sorts before any existing name shifts the index, and
     * so the value, of every entry after it.
     */
    public static final int tv_setting_guanyu = 0x7f0c008e;
}
