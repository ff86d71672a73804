package com.synenix.trainer;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class array {
        public static final int slide_options=0x7f0b0000;
    }
    public static final class attr {
        public static final int adSize=0x7f010000;
        public static final int adSizes=0x7f010001;
        public static final int adUnitId=0x7f010002;
        public static final int buttonSize=0x7f010003;
        public static final int colorScheme=0x7f010004;
        public static final int scopeUris=0x7f010005;
        public static final int imageAspectRatioAdjust=0x7f010006;
        public static final int imageAspectRatio=0x7f010007;
        public static final int circleCrop=0x7f010008;
        public static final int mapType=0x7f010009;
        public static final int cameraBearing=0x7f01000a;
        public static final int cameraTargetLat=0x7f01000b;
        public static final int cameraTargetLng=0x7f01000c;
        public static final int cameraTilt=0x7f01000d;
        public static final int cameraZoom=0x7f01000e;
        public static final int liteMode=0x7f01000f;
        public static final int uiCompass=0x7f010010;
        public static final int uiRotateGestures=0x7f010011;
        public static final int uiScrollGestures=0x7f010012;
        public static final int uiTiltGestures=0x7f010013;
        public static final int uiZoomControls=0x7f010014;
        public static final int uiZoomGestures=0x7f010015;
        public static final int useViewLifecycle=0x7f010016;
        public static final int zOrderOnTop=0x7f010017;
        public static final int uiMapToolbar=0x7f010018;
        public static final int ambientEnabled=0x7f010019;
        public static final int appTheme=0x7f01001a;
        public static final int environment=0x7f01001b;
        public static final int fragmentStyle=0x7f01001c;
        public static final int fragmentMode=0x7f01001d;
        public static final int buyButtonHeight=0x7f01001e;
        public static final int buyButtonWidth=0x7f01001f;
        public static final int buyButtonText=0x7f010020;
        public static final int buyButtonAppearance=0x7f010021;
        public static final int maskedWalletDetailsTextAppearance=0x7f010022;
        public static final int maskedWalletDetailsHeaderTextAppearance=0x7f010023;
        public static final int maskedWalletDetailsBackground=0x7f010024;
        public static final int maskedWalletDetailsButtonTextAppearance=0x7f010025;
        public static final int maskedWalletDetailsButtonBackground=0x7f010026;
        public static final int maskedWalletDetailsLogoTextColor=0x7f010027;
        public static final int maskedWalletDetailsLogoImageType=0x7f010028;
        public static final int windowTransitionStyle=0x7f010029;
        public static final int orientation=0x7f01002a;
        public static final int animationBitmapFormat=0x7f01002b;
        public static final int metaButtonBarStyle=0x7f01002c;
        public static final int metaButtonBarButtonStyle=0x7f01002d;
    }
    public static final class color {
        public static final int black_overlay=0x7f070020;
        public static final int btn_txt=0x7f07001f;
        public static final int common_action_bar_splitter=0x7f070008;
        public static final int common_google_signin_btn_text_dark=0x7f070021;
        public static final int common_google_signin_btn_text_dark_default=0x7f070009;
        public static final int common_google_signin_btn_text_dark_disabled=0x7f07000b;
        public static final int common_google_signin_btn_text_dark_focused=0x7f07000c;
        public static final int common_google_signin_btn_text_dark_pressed=0x7f07000a;
        public static final int common_google_signin_btn_text_light=0x7f070022;
        public static final int common_google_signin_btn_text_light_default=0x7f07000d;
        public static final int common_google_signin_btn_text_light_disabled=0x7f07000f;
        public static final int common_google_signin_btn_text_light_focused=0x7f070010;
        public static final int common_google_signin_btn_text_light_pressed=0x7f07000e;
        public static final int common_plus_signin_btn_text_dark=0x7f070023;
        public static final int common_plus_signin_btn_text_dark_default=0x7f070000;
        public static final int common_plus_signin_btn_text_dark_disabled=0x7f070002;
        public static final int common_plus_signin_btn_text_dark_focused=0x7f070003;
        public static final int common_plus_signin_btn_text_dark_pressed=0x7f070001;
        public static final int common_plus_signin_btn_text_light=0x7f070024;
        public static final int common_plus_signin_btn_text_light_default=0x7f070004;
        public static final int common_plus_signin_btn_text_light_disabled=0x7f070006;
        public static final int common_plus_signin_btn_text_light_focused=0x7f070007;
        public static final int common_plus_signin_btn_text_light_pressed=0x7f070005;
        public static final int wallet_bright_foreground_disabled_holo_light=0x7f070016;
        public static final int wallet_bright_foreground_holo_dark=0x7f070011;
        public static final int wallet_bright_foreground_holo_light=0x7f070017;
        public static final int wallet_dim_foreground_disabled_holo_dark=0x7f070013;
        public static final int wallet_dim_foreground_holo_dark=0x7f070012;
        public static final int wallet_dim_foreground_inverse_disabled_holo_dark=0x7f070015;
        public static final int wallet_dim_foreground_inverse_holo_dark=0x7f070014;
        public static final int wallet_highlighted_text_holo_dark=0x7f07001b;
        public static final int wallet_highlighted_text_holo_light=0x7f07001a;
        public static final int wallet_hint_foreground_holo_dark=0x7f070019;
        public static final int wallet_hint_foreground_holo_light=0x7f070018;
        public static final int wallet_holo_blue_light=0x7f07001c;
        public static final int wallet_link_text_light=0x7f07001d;
        public static final int wallet_primary_text_holo_light=0x7f070025;
        public static final int wallet_secondary_text_holo_dark=0x7f070026;
        public static final int welcome_title=0x7f07001e;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f0a0004;
        public static final int activity_vertical_margin=0x7f0a0005;
        public static final int big_btn_padding=0x7f0a0000;
        public static final int big_btn_txt=0x7f0a0001;
        public static final int mid_btn_padding=0x7f0a0002;
        public static final int mid_btn_txt=0x7f0a0003;
        public static final int navigation_drawer_width=0x7f0a0006;
    }
    public static final class drawable {
        public static final int add_contact=0x7f020000;
        public static final int arrowdrawer=0x7f020001;
        public static final int arrowleft=0x7f020002;
        public static final int arrowright=0x7f020003;
        public static final int back=0x7f020004;
        public static final int bg=0x7f020005;
        public static final int bizone_logo=0x7f020006;
        public static final int bottom_logo=0x7f020007;
        public static final int bottom_logo1=0x7f020008;
        public static final int btn1=0x7f020009;
        public static final int btn1_small=0x7f02000a;
        public static final int btn2=0x7f02000b;
        public static final int btn2_small=0x7f02000c;
        public static final int btn3=0x7f02000d;
        public static final int btn3_small=0x7f02000e;
        public static final int cast_ic_notification_0=0x7f02000f;
        public static final int cast_ic_notification_1=0x7f020010;
        public static final int cast_ic_notification_2=0x7f020011;
        public static final int cast_ic_notification_connecting=0x7f020012;
        public static final int cast_ic_notification_on=0x7f020013;
        public static final int common_full_open_on_phone=0x7f020014;
        public static final int common_google_signin_btn_icon_dark=0x7f020015;
        public static final int common_google_signin_btn_icon_dark_disabled=0x7f020016;
        public static final int common_google_signin_btn_icon_dark_focused=0x7f020017;
        public static final int common_google_signin_btn_icon_dark_normal=0x7f020018;
        public static final int common_google_signin_btn_icon_dark_pressed=0x7f020019;
        public static final int common_google_signin_btn_icon_light=0x7f02001a;
        public static final int common_google_signin_btn_icon_light_disabled=0x7f02001b;
        public static final int common_google_signin_btn_icon_light_focused=0x7f02001c;
        public static final int common_google_signin_btn_icon_light_normal=0x7f02001d;
        public static final int common_google_signin_btn_icon_light_pressed=0x7f02001e;
        public static final int common_google_signin_btn_text_dark=0x7f02001f;
        public static final int common_google_signin_btn_text_dark_disabled=0x7f020020;
        public static final int common_google_signin_btn_text_dark_focused=0x7f020021;
        public static final int common_google_signin_btn_text_dark_normal=0x7f020022;
        public static final int common_google_signin_btn_text_dark_pressed=0x7f020023;
        public static final int common_google_signin_btn_text_light=0x7f020024;
        public static final int common_google_signin_btn_text_light_disabled=0x7f020025;
        public static final int common_google_signin_btn_text_light_focused=0x7f020026;
        public static final int common_google_signin_btn_text_light_normal=0x7f020027;
        public static final int common_google_signin_btn_text_light_pressed=0x7f020028;
        public static final int common_ic_googleplayservices=0x7f020029;
        public static final int common_plus_signin_btn_icon_dark=0x7f02002a;
        public static final int common_plus_signin_btn_icon_dark_disabled=0x7f02002b;
        public static final int common_plus_signin_btn_icon_dark_focused=0x7f02002c;
        public static final int common_plus_signin_btn_icon_dark_normal=0x7f02002d;
        public static final int common_plus_signin_btn_icon_dark_pressed=0x7f02002e;
        public static final int common_plus_signin_btn_icon_light=0x7f02002f;
        public static final int common_plus_signin_btn_icon_light_disabled=0x7f020030;
        public static final int common_plus_signin_btn_icon_light_focused=0x7f020031;
        public static final int common_plus_signin_btn_icon_light_normal=0x7f020032;
        public static final int common_plus_signin_btn_icon_light_pressed=0x7f020033;
        public static final int common_plus_signin_btn_text_dark=0x7f020034;
        public static final int common_plus_signin_btn_text_dark_disabled=0x7f020035;
        public static final int common_plus_signin_btn_text_dark_focused=0x7f020036;
        public static final int common_plus_signin_btn_text_dark_normal=0x7f020037;
        public static final int common_plus_signin_btn_text_dark_pressed=0x7f020038;
        public static final int common_plus_signin_btn_text_light=0x7f020039;
        public static final int common_plus_signin_btn_text_light_disabled=0x7f02003a;
        public static final int common_plus_signin_btn_text_light_focused=0x7f02003b;
        public static final int common_plus_signin_btn_text_light_normal=0x7f02003c;
        public static final int common_plus_signin_btn_text_light_pressed=0x7f02003d;
        public static final int drawer_shadow=0x7f02003e;
        public static final int edit_icon=0x7f02003f;
        public static final int history=0x7f020040;
        public static final int home=0x7f020041;
        public static final int home96=0x7f020042;
        public static final int ic_action_search=0x7f020043;
        public static final int ic_drawer=0x7f020044;
        public static final int ic_launcher=0x7f020045;
        public static final int ic_plusone_medium_off_client=0x7f020046;
        public static final int ic_plusone_small_off_client=0x7f020047;
        public static final int ic_plusone_standard_off_client=0x7f020048;
        public static final int ic_plusone_tall_off_client=0x7f020049;
        public static final int img1=0x7f02004a;
        public static final int img10=0x7f02004b;
        public static final int img11=0x7f02004c;
        public static final int img12=0x7f02004d;
        public static final int img2=0x7f02004e;
        public static final int img3=0x7f02004f;
        public static final int img4=0x7f020050;
        public static final int img5=0x7f020051;
        public static final int img6=0x7f020052;
        public static final int img7=0x7f020053;
        public static final int img8=0x7f020054;
        public static final int img9=0x7f020055;
        public static final int left=0x7f020056;
        public static final int loading_anim=0x7f020057;
        public static final int powered_by_google_dark=0x7f020058;
        public static final int powered_by_google_light=0x7f020059;
        public static final int read_me=0x7f02005a;
        public static final int read_myself=0x7f02005b;
        public static final int restart=0x7f02005c;
        public static final int round_edge=0x7f02005d;
        public static final int round_edge_green=0x7f02005e;
        public static final int search=0x7f02005f;
        public static final int sync=0x7f020060;
        public static final int txt_box=0x7f020061;
        public static final int vol_off=0x7f020062;
        public static final int vol_on=0x7f020063;
    }
    public static final class id {
        public static final int ARGB_4444=0x7f08002c;
        public static final int ARGB_8888=0x7f08002d;
        public static final int RGB_565=0x7f08002e;
        public static final int VideoView=0x7f08007a;
        public static final int action_example=0x7f08009a;
        public static final int action_settings=0x7f080099;
        public static final int add_client=0x7f080082;
        public static final int adjust_height=0x7f080007;
        public static final int adjust_width=0x7f080008;
        public static final int android_pay=0x7f080028;
        public static final int android_pay_dark=0x7f08001f;
        public static final int android_pay_light=0x7f080020;
        public static final int android_pay_light_with_border=0x7f080021;
        public static final int authenticate=0x7f080030;
        public static final int auto=0x7f080004;
        public static final int book_now=0x7f080018;
        public static final int box=0x7f08005b;
        public static final int btn_back=0x7f080096;
        public static final int btn_business_training=0x7f080071;
        public static final int btn_home=0x7f080097;
        public static final int btn_next=0x7f080063;
        public static final int btn_presentation=0x7f080067;
        public static final int btn_save=0x7f08005f;
        public static final int btn_softskills_training=0x7f080072;
        public static final int btn_sync=0x7f080068;
        public static final int btn_training=0x7f080066;
        public static final int button1=0x7f080079;
        public static final int buyButton=0x7f080014;
        public static final int buy_now=0x7f080019;
        public static final int buy_with=0x7f08001a;
        public static final int buy_with_google=0x7f08001b;
        public static final int call=0x7f080090;
        public static final int call_linear=0x7f08008f;
        public static final int call_text=0x7f080091;
        public static final int cast_notification_id=0x7f080000;
        public static final int catalog_name=0x7f08005e;
        public static final int chk_box=0x7f080085;
        public static final int classic=0x7f080022;
        public static final int conf_password=0x7f080052;
        public static final int container=0x7f080044;
        public static final int container_tbl=0x7f08005d;
        public static final int create_new=0x7f080060;
        public static final int dark=0x7f080005;
        public static final int donate_with=0x7f08001c;
        public static final int donate_with_google=0x7f08001d;
        public static final int drawer_layout=0x7f08003f;
        public static final int edit=0x7f08007e;
        public static final int email=0x7f080049;
        public static final int email_login_form=0x7f080048;
        public static final int email_sign_in_button=0x7f08004d;
        public static final int emp_code=0x7f080056;
        public static final int feedback=0x7f08003d;
        public static final int flip=0x7f080040;
        public static final int fname=0x7f080053;
        public static final int forgot_password=0x7f08004c;
        public static final int google_wallet_classic=0x7f080023;
        public static final int google_wallet_grayscale=0x7f080024;
        public static final int google_wallet_monochrome=0x7f080025;
        public static final int grayscale=0x7f080026;
        public static final int hdr_txt=0x7f080062;
        public static final int header=0x7f080064;
        public static final int history_icon=0x7f080081;
        public static final int holo_dark=0x7f08000e;
        public static final int holo_light=0x7f08000f;
        public static final int home=0x7f080035;
        public static final int horizontal=0x7f08002a;
        public static final int hybrid=0x7f08000a;
        public static final int icon_only=0x7f080001;
        public static final int image=0x7f080089;
        public static final int imageView1=0x7f080073;
        public static final int imageView2=0x7f080074;
        public static final int imageView3=0x7f080075;
        public static final int imageview=0x7f080036;
        public static final int img=0x7f080057;
        public static final int include1=0x7f080058;
        public static final int include2=0x7f080059;
        public static final int item_holder=0x7f080088;
        public static final int light=0x7f080006;
        public static final int line=0x7f080095;
        public static final int list_history=0x7f080043;
        public static final int list_options=0x7f080042;
        public static final int lname=0x7f080054;
        public static final int loading=0x7f080037;
        public static final int loading_img=0x7f080038;
        public static final int login=0x7f08004b;
        public static final int login_form=0x7f08004f;
        public static final int login_progress=0x7f080046;
        public static final int logo_only=0x7f08001e;
        public static final int longCall=0x7f080032;
        public static final int main=0x7f08006f;
        public static final int main_txt=0x7f08007f;
        public static final int match_parent=0x7f080016;
        public static final int menu_settings=0x7f080098;
        public static final int mobileNo=0x7f080055;
        public static final int monochrome=0x7f080027;
        public static final int name=0x7f080086;
        public static final int navigation_drawer=0x7f080045;
        public static final int none=0x7f080009;
        public static final int normal=0x7f08000b;
        public static final int passcode=0x7f080050;
        public static final int password=0x7f08004a;
        public static final int phone=0x7f080087;
        public static final int prod1=0x7f080069;
        public static final int prod10=0x7f08006c;
        public static final int prod11=0x7f08006d;
        public static final int prod12=0x7f08006e;
        public static final int prod2=0x7f08006a;
        public static final int prod3=0x7f08006b;
        public static final int product=0x7f080065;
        public static final int production=0x7f080010;
        public static final int register_button=0x7f08004e;
        public static final int reminder=0x7f080034;
        public static final int sandbox=0x7f080011;
        public static final int satellite=0x7f08000c;
        public static final int search_bar=0x7f08005c;
        public static final int search_box=0x7f080083;
        public static final int section_label=0x7f080084;
        public static final int selectionDetails=0x7f080015;
        public static final int session_time=0x7f08008d;
        public static final int session_title=0x7f08008c;
        public static final int shortCall=0x7f080033;
        public static final int simple_joke=0x7f08008a;
        public static final int slide=0x7f080029;
        public static final int spi_customer=0x7f08003b;
        public static final int spi_product=0x7f08003c;
        public static final int standard=0x7f080002;
        public static final int strict_sandbox=0x7f080012;
        public static final int sub_txt=0x7f080080;
        public static final int submit=0x7f08003e;
        public static final int surfaceview=0x7f080039;
        public static final int tableLayout1=0x7f080031;
        public static final int terrain=0x7f08000d;
        public static final int test=0x7f080013;
        public static final int text=0x7f08008b;
        public static final int textView1=0x7f080076;
        public static final int textView2=0x7f080077;
        public static final int textView3=0x7f080078;
        public static final int textView_alertnumber=0x7f08007c;
        public static final int textView_titllename=0x7f08007b;
        public static final int time_duration=0x7f080093;
        public static final int time_duration_text=0x7f080094;
        public static final int time_linear=0x7f080092;
        public static final int title_text=0x7f08008e;
        public static final int top_nav=0x7f08005a;
        public static final int txt=0x7f08002f;
        public static final int txt_holder=0x7f08007d;
        public static final int userid=0x7f080051;
        public static final int vertical=0x7f08002b;
        public static final int video=0x7f080070;
        public static final int wait=0x7f080047;
        public static final int webView=0x7f08003a;
        public static final int webview=0x7f080061;
        public static final int whatYouWantInLeftDrawer=0x7f080041;
        public static final int wide=0x7f080003;
        public static final int wrap_content=0x7f080017;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f090000;
    }
    public static final class layout {
        public static final int activity_authentication=0x7f030000;
        public static final int activity_call_type=0x7f030001;
        public static final int activity_camera_dummy_activity=0x7f030002;
        public static final int activity_edge=0x7f030003;
        public static final int activity_evaluation=0x7f030004;
        public static final int activity_feedback=0x7f030005;
        public static final int activity_flip=0x7f030006;
        public static final int activity_history=0x7f030007;
        public static final int activity_landing=0x7f030008;
        public static final int activity_login=0x7f030009;
        public static final int activity_new_user_registration=0x7f03000a;
        public static final int activity_presentation=0x7f03000b;
        public static final int activity_presentation_flipper=0x7f03000c;
        public static final int activity_profile_history=0x7f03000d;
        public static final int activity_registration=0x7f03000e;
        public static final int activity_select_products=0x7f03000f;
        public static final int activity_splash_screen=0x7f030010;
        public static final int activity_sync=0x7f030011;
        public static final int activity_training1=0x7f030012;
        public static final int activity_training2=0x7f030013;
        public static final int activity_training_display=0x7f030014;
        public static final int activity_training_modules=0x7f030015;
        public static final int activity_training_web_view=0x7f030016;
        public static final int activity_tutorial=0x7f030017;
        public static final int activity_video=0x7f030018;
        public static final int alertlistrow=0x7f030019;
        public static final int bottom_logo=0x7f03001a;
        public static final int client_item=0x7f03001b;
        public static final int fragment_client=0x7f03002c;
        public static final int fragment_client_grid=0x7f03001c;
        public static final int fragment_client_list=0x7f03001d;
        public static final int fragment_landing=0x7f03001e;
        public static final int fragment_navigation_drawer=0x7f03001f;
        public static final int list_single=0x7f030020;
        public static final int prod_selection_item=0x7f030021;
        public static final int profile_item=0x7f030022;
        public static final int profile_item_even=0x7f030023;
        public static final int profile_item_odd=0x7f030024;
        public static final int request_call=0x7f030025;
        public static final int sample_item=0x7f030026;
        public static final int simple_history_row=0x7f030027;
        public static final int simple_present_row=0x7f030028;
        public static final int story_page_layout=0x7f030029;
        public static final int top_nav=0x7f03002a;
        public static final int upload=0x7f03002b;
    }
    public static final class menu {
        public static final int activity_authentication=0x7f0c0000;
        public static final int activity_call_type=0x7f0c0001;
        public static final int activity_edge=0x7f0c0002;
        public static final int activity_presentation=0x7f0c0003;
        public static final int activity_presentation_flipper=0x7f0c0004;
        public static final int activity_profile_history=0x7f0c0005;
        public static final int activity_select_products=0x7f0c0006;
        public static final int activity_sync=0x7f0c0007;
        public static final int activity_training=0x7f0c0008;
        public static final int activity_training_display=0x7f0c0009;
        public static final int activity_training_modules=0x7f0c000a;
        public static final int activity_training_web_view=0x7f0c000b;
        public static final int global=0x7f0c000c;
        public static final int landing=0x7f0c000d;
    }
    public static final class raw {
        public static final int gtm_analytics=0x7f040000;
    }
    public static final class string {
        public static final int accept=0x7f060002;
        public static final int action_demo=0x7f060082;
        public static final int action_example=0x7f060075;
        public static final int action_forgot_password=0x7f060083;
        public static final int action_settings=0x7f060078;
        public static final int action_sign_in=0x7f060081;
        public static final int action_sign_in_short=0x7f060084;
        public static final int action_sign_out=0x7f060076;
        public static final int action_sync=0x7f060077;
        public static final int app_name=0x7f06002c;
        public static final int auth_exception=0x7f060038;
        public static final int auth_failure=0x7f06003a;
        public static final int auth_google_play_services_client_facebook_display_name=0x7f060007;
        public static final int auth_google_play_services_client_google_display_name=0x7f060006;
        public static final int auth_network_error=0x7f060039;
        public static final int auth_no_user=0x7f060037;
        public static final int auth_success=0x7f060036;
        public static final int authenticate=0x7f060034;
        public static final int cast_notification_connected_message=0x7f06000b;
        public static final int cast_notification_connecting_message=0x7f06000a;
        public static final int cast_notification_disconnect=0x7f06000c;
        public static final int common_android_wear_notification_needs_update_text=0x7f06000f;
        public static final int common_android_wear_update_text=0x7f06001c;
        public static final int common_android_wear_update_title=0x7f06001a;
        public static final int common_google_play_services_api_unavailable_text=0x7f060028;
        public static final int common_google_play_services_enable_button=0x7f060018;
        public static final int common_google_play_services_enable_text=0x7f060017;
        public static final int common_google_play_services_enable_title=0x7f060016;
        public static final int common_google_play_services_error_notification_requested_by_msg=0x7f060011;
        public static final int common_google_play_services_install_button=0x7f060015;
        public static final int common_google_play_services_install_text_phone=0x7f060013;
        public static final int common_google_play_services_install_text_tablet=0x7f060014;
        public static final int common_google_play_services_install_title=0x7f060012;
        public static final int common_google_play_services_invalid_account_text=0x7f060022;
        public static final int common_google_play_services_invalid_account_title=0x7f060021;
        public static final int common_google_play_services_needs_enabling_title=0x7f060010;
        public static final int common_google_play_services_network_error_text=0x7f060020;
        public static final int common_google_play_services_network_error_title=0x7f06001f;
        public static final int common_google_play_services_notification_needs_update_title=0x7f06000e;
        public static final int common_google_play_services_notification_ticker=0x7f06000d;
        public static final int common_google_play_services_sign_in_failed_text=0x7f06002a;
        public static final int common_google_play_services_sign_in_failed_title=0x7f060029;
        public static final int common_google_play_services_unknown_issue=0x7f060023;
        public static final int common_google_play_services_unsupported_text=0x7f060025;
        public static final int common_google_play_services_unsupported_title=0x7f060024;
        public static final int common_google_play_services_update_button=0x7f060026;
        public static final int common_google_play_services_update_text=0x7f06001b;
        public static final int common_google_play_services_update_title=0x7f060019;
        public static final int common_google_play_services_updating_text=0x7f06001e;
        public static final int common_google_play_services_updating_title=0x7f06001d;
        public static final int common_open_on_phone=0x7f060027;
        public static final int common_signin_button_text=0x7f060008;
        public static final int common_signin_button_text_long=0x7f060009;
        public static final int connection_error_disabled=0x7f060055;
        public static final int connection_error_internal=0x7f060056;
        public static final int connection_error_invalid=0x7f060057;
        public static final int connection_error_invalid_account=0x7f060058;
        public static final int connection_error_license_check_failed=0x7f060059;
        public static final int connection_error_message=0x7f06005a;
        public static final int connection_error_misconfigured=0x7f06005b;
        public static final int connection_error_missing=0x7f06005c;
        public static final int connection_error_needs_resolution=0x7f06005d;
        public static final int connection_error_network=0x7f060067;
        public static final int connection_error_outdated=0x7f060068;
        public static final int connection_error_sign_in_required=0x7f060069;
        public static final int connection_error_unknown=0x7f06006a;
        public static final int create_calendar_message=0x7f060005;
        public static final int create_calendar_title=0x7f060004;
        public static final int decline=0x7f060003;
        public static final int download_images=0x7f060064;
        public static final int dummy_button=0x7f06006b;
        public static final int dummy_content=0x7f06006c;
        public static final int error_field_required=0x7f060088;
        public static final int error_incorrect_password=0x7f060087;
        public static final int error_invalid_email=0x7f060085;
        public static final int error_invalid_password=0x7f060086;
        public static final int font_bold=0x7f06002e;
        public static final int font_bold_italic=0x7f060030;
        public static final int font_italic=0x7f06002f;
        public static final int font_regular=0x7f06002d;
        public static final int gps_enable=0x7f060031;
        public static final int hello_world=0x7f060032;
        public static final int invalid_token=0x7f06003f;
        public static final int latitude_longitude=0x7f060054;
        public static final int menu_settings=0x7f060035;
        public static final int message_exit=0x7f060065;
        public static final int navigation_drawer_close=0x7f060074;
        public static final int navigation_drawer_open=0x7f060073;
        public static final int no=0x7f060061;
        public static final int no_locn_msg=0x7f06005e;
        public static final int obtain_location=0x7f060066;
        public static final int obtain_presenter_json=0x7f060063;
        public static final int ok=0x7f060051;
        public static final int partial_locn_msg=0x7f06005f;
        public static final int please_wait=0x7f06007a;
        public static final int prompt_email=0x7f06007f;
        public static final int prompt_password=0x7f060080;
        public static final int registration_json=0x7f060052;
        public static final int slide_msg=0x7f060050;
        public static final int store_picture_message=0x7f060001;
        public static final int store_picture_title=0x7f060000;
        public static final int swipe_left=0x7f06004e;
        public static final int swipe_right=0x7f06004d;
        public static final int sync_exception=0x7f06003e;
        public static final int sync_failure=0x7f060041;
        public static final int sync_network_error=0x7f060040;
        public static final int sync_no_user=0x7f06003d;
        public static final int sync_not_required=0x7f06003c;
        public static final int sync_success=0x7f06003b;
        public static final int title_activity_call_type=0x7f060044;
        public static final int title_activity_edge=0x7f06004c;
        public static final int title_activity_landing=0x7f06006d;
        public static final int title_activity_login=0x7f06007e;
        public static final int title_activity_new_user_registration=0x7f060089;
        public static final int title_activity_presentation=0x7f060045;
        public static final int title_activity_presentation_flipper=0x7f060047;
        public static final int title_activity_profile_history=0x7f060046;
        public static final int title_activity_registration=0x7f06004f;
        public static final int title_activity_select_products=0x7f060042;
        public static final int title_activity_splash_screen=0x7f060053;
        public static final int title_activity_sync=0x7f060043;
        public static final int title_activity_training=0x7f060049;
        public static final int title_activity_training_display=0x7f06004a;
        public static final int title_activity_training_modules=0x7f060048;
        public static final int title_activity_training_web_view=0x7f06004b;
        public static final int title_back=0x7f060062;
        public static final int title_section1=0x7f06006e;
        public static final int title_section2=0x7f06006f;
        public static final int title_section3=0x7f060070;
        public static final int title_section4=0x7f060071;
        public static final int title_section5=0x7f060072;
        public static final int upload_cancel_message=0x7f06007d;
        public static final int upload_cancel_title=0x7f06007c;
        public static final int upload_message=0x7f06007b;
        public static final int upload_title=0x7f060079;
        public static final int wallet_buy_button_place_holder=0x7f06002b;
        public static final int welcome=0x7f060033;
        public static final int yes=0x7f060060;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f050006;
        public static final int AppTheme=0x7f050005;
        public static final int ButtonBar=0x7f050019;
        public static final int ButtonBarButton=0x7f05001c;
        public static final int FullscreenActionBarStyle=0x7f05001d;
        public static final int FullscreenTheme=0x7f050017;
        public static final int Theme_IAPTheme=0x7f050000;
        public static final int Theme_Transparent=0x7f050018;
        public static final int WalletFragmentDefaultButtonTextAppearance=0x7f050003;
        public static final int WalletFragmentDefaultDetailsHeaderTextAppearance=0x7f050002;
        public static final int WalletFragmentDefaultDetailsTextAppearance=0x7f050001;
        public static final int WalletFragmentDefaultStyle=0x7f050004;
        public static final int big_btn_txt=0x7f050007;
        public static final int big_txt_blue=0x7f050008;
        public static final int blue_btn_big=0x7f05000c;
        public static final int blue_btn_midsize=0x7f050010;
        public static final int company1=0x7f050014;
        public static final int company2=0x7f050015;
        public static final int edit_txt_view=0x7f05001b;
        public static final int green_btn_big=0x7f05000b;
        public static final int green_btn_midsize=0x7f05000f;
        public static final int midsize_btn_txt=0x7f050009;
        public static final int midsize_txt=0x7f05000a;
        public static final int product=0x7f050016;
        public static final int profile_item=0x7f050011;
        public static final int profile_item_even=0x7f050013;
        public static final int profile_item_odd=0x7f050012;
        public static final int red_btn_big=0x7f05000d;
        public static final int red_btn_midsize=0x7f05000e;
        public static final int txt_view=0x7f05001a;
    }
    public static final class styleable {
        /** Attributes that can be used with a AdsAttrs.
           @see #AdsAttrs_adSize
           @see #AdsAttrs_adSizes
           @see #AdsAttrs_adUnitId
         */
        public static final int[] AdsAttrs={
            0x7f010000, 0x7f010001, 0x7f010002
        };
        /**
          <p>This symbol is the offset where the {@link R.attr#adSize}
          attribute's value can be found in the {@link #AdsAttrs} array.
        */
        public static final int AdsAttrs_adSize=0;
        /**
          <p>This symbol is the offset where the {@link R.attr#adSizes}
          attribute's value can be found in the {@link #AdsAttrs} array.
        */
        public static final int AdsAttrs_adSizes=1;
        /**
          <p>This symbol is the offset where the {@link R.attr#adUnitId}
          attribute's value can be found in the {@link #AdsAttrs} array.
        */
        public static final int AdsAttrs_adUnitId=2;
        /** Attributes that can be used with a ButtonBarContainerTheme.
           @see #ButtonBarContainerTheme_metaButtonBarButtonStyle
           @see #ButtonBarContainerTheme_metaButtonBarStyle
         */
        public static final int[] ButtonBarContainerTheme={
            0x7f01002c, 0x7f01002d
        };
        /**
          <p>This symbol is the offset where the {@link R.attr#metaButtonBarButtonStyle}
          attribute's value can be found in the {@link #ButtonBarContainerTheme} array.
        */
        public static final int ButtonBarContainerTheme_metaButtonBarButtonStyle=1;
        /**
          <p>This symbol is the offset where the {@link R.attr#metaButtonBarStyle}
          attribute's value can be found in the {@link #ButtonBarContainerTheme} array.
        */
        public static final int ButtonBarContainerTheme_metaButtonBarStyle=0;
        /** Attributes that can be used with a CustomWalletTheme.
           @see #CustomWalletTheme_windowTransitionStyle
         */
        public static final int[] CustomWalletTheme={
            0x7f010029
        };
        /**
          <p>This symbol is the offset where the {@link R.attr#windowTransitionStyle}
          attribute's value can be found in the {@link #CustomWalletTheme} array.
        */
        public static final int CustomWalletTheme_windowTransitionStyle=0;
        /** Attributes that can be used with a FlipViewController.
           @see #FlipViewController_animationBitmapFormat
           @see #FlipViewController_orientation
         */
        public static final int[] FlipViewController={
            0x7f01002a, 0x7f01002b
        };
        /**
          <p>This symbol is the offset where the {@link R.attr#animationBitmapFormat}
          attribute's value can be found in the {@link #FlipViewController} array.
        */
        public static final int FlipViewController_animationBitmapFormat=1;
        /**
          <p>This symbol is the offset where the {@link R.attr#orientation}
          attribute's value can be found in the {@link #FlipViewController} array.
        */
        public static final int FlipViewController_orientation=0;
        /** Attributes that can be used with a LoadingImageView.
           @see #LoadingImageView_circleCrop
           @see #LoadingImageView_imageAspectRatio
           @see #LoadingImageView_imageAspectRatioAdjust
         */
        public static final int[] LoadingImageView={
            0x7f010006, 0x7f010007, 0x7f010008
        };
        /**
          <p>This symbol is the offset where the {@link R.attr#circleCrop}
          attribute's value can be found in the {@link #LoadingImageView} array.
        */
        public static final int LoadingImageView_circleCrop=2;
        /**
          <p>This symbol is the offset where the {@link R.attr#imageAspectRatio}
          attribute's value can be found in the {@link #LoadingImageView} array.
        */
        public static final int LoadingImageView_imageAspectRatio=1;
        /**
          <p>This symbol is the offset where the {@link R.attr#imageAspectRatioAdjust}
          attribute's value can be found in the {@link #LoadingImageView} array.
        */
        public static final int LoadingImageView_imageAspectRatioAdjust=0;
        /** Attributes that can be used with a MapAttrs.
           @see #MapAttrs_ambientEnabled
           @see #MapAttrs_cameraBearing
           @see #MapAttrs_cameraTargetLat
           @see #MapAttrs_cameraTargetLng
           @see #MapAttrs_cameraTilt
           @see #MapAttrs_cameraZoom
           @see #MapAttrs_liteMode
           @see #MapAttrs_mapType
           @see #MapAttrs_uiCompass
           @see #MapAttrs_uiMapToolbar
           @see #MapAttrs_uiRotateGestures
           @see #MapAttrs_uiScrollGestures
           @see #MapAttrs_uiTiltGestures
           @see #MapAttrs_uiZoomControls
           @see #MapAttrs_uiZoomGestures
           @see #MapAttrs_useViewLifecycle
           @see #MapAttrs_zOrderOnTop
         */
        public static final int[] MapAttrs={
            0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c,
            0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010,
            0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014,
            0x7f010015, 0x7f010016, 0x7f010017, 0x7f010018,
            0x7f010019
        };
        /**
          <p>This symbol is the offset where the {@link R.attr#ambientEnabled}
          attribute's value can be found in the {@link #MapAttrs} array.
        */
        public static final int MapAttrs_ambientEnabled=16;
        /**
          <p>This symbol is the offset where the {@link R.attr#cameraBearing}
          attribute's value can be found in the {@link #MapAttrs} array.
        */
        public static final int MapAttrs_cameraBearing=1;
        /**
          <p>This symbol is the offset where the {@link R.attr#cameraTargetLat}
          attribute's value can be found in the {@link #MapAttrs} array.
        */
        public static final int MapAttrs_cameraTargetLat=2;
        /**
          <p>This symbol is the offset where the {@link R.attr#cameraTargetLng}
          attribute's value can be found in the {@link #MapAttrs} array.
        */
        public static final int MapAttrs_cameraTargetLng=3;
        /**
          <p>This symbol is the offset where the {@link R.attr#cameraTilt}
          attribute's value can be found in the {@link #MapAttrs} array.
        */
        public static final int MapAttrs_cameraTilt=4;
        /**
          <p>This symbol is the offset where the {@link R.attr#cameraZoom}
          attribute's value can be found in the {@link #MapAttrs} array.
        */
        public static final int MapAttrs_cameraZoom=5;
        /**
          <p>This symbol is the offset where the {@link R.attr#liteMode}
          attribute's value can be found in the {@link #MapAttrs} array.
        */
        public static final int MapAttrs_liteMode=6;
        /**
          <p>This symbol is the offset where the {@link R.attr#mapType}
          attribute's value can be found in the {@link #MapAttrs} array.
        */
        public static final int MapAttrs_mapType=0;
        /**
          <p>This symbol is the offset where the {@link R.attr#uiCompass}
          attribute's value can be found in the {@link #MapAttrs} array.
        */
        public static final int MapAttrs_uiCompass=7;
        /**
          <p>This symbol is the offset where the {@link R.attr#uiMapToolbar}
          attribute's value can be found in the {@link #MapAttrs} array.
        */
        public static final int MapAttrs_uiMapToolbar=15;
        /**
          <p>This symbol is the offset where the {@link R.attr#uiRotateGestures}
          attribute's value can be found in the {@link #MapAttrs} array.
        */
        public static final int MapAttrs_uiRotateGestures=8;
        /**
          <p>This symbol is the offset where the {@link R.attr#uiScrollGestures}
          attribute's value can be found in the {@link #MapAttrs} array.
        */
        public static final int MapAttrs_uiScrollGestures=9;
        /**
          <p>This symbol is the offset where the {@link R.attr#uiTiltGestures}
          attribute's value can be found in the {@link #MapAttrs} array.
        */
        public static final int MapAttrs_uiTiltGestures=10;
        /**
          <p>This symbol is the offset where the {@link R.attr#uiZoomControls}
          attribute's value can be found in the {@link #MapAttrs} array.
        */
        public static final int MapAttrs_uiZoomControls=11;
        /**
          <p>This symbol is the offset where the {@link R.attr#uiZoomGestures}
          attribute's value can be found in the {@link #MapAttrs} array.
        */
        public static final int MapAttrs_uiZoomGestures=12;
        /**
          <p>This symbol is the offset where the {@link R.attr#useViewLifecycle}
          attribute's value can be found in the {@link #MapAttrs} array.
        */
        public static final int MapAttrs_useViewLifecycle=13;
        /**
          <p>This symbol is the offset where the {@link R.attr#zOrderOnTop}
          attribute's value can be found in the {@link #MapAttrs} array.
        */
        public static final int MapAttrs_zOrderOnTop=14;
        /** Attributes that can be used with a SignInButton.
           @see #SignInButton_buttonSize
           @see #SignInButton_colorScheme
           @see #SignInButton_scopeUris
         */
        public static final int[] SignInButton={
            0x7f010003, 0x7f010004, 0x7f010005
        };
        /**
          <p>This symbol is the offset where the {@link R.attr#buttonSize}
          attribute's value can be found in the {@link #SignInButton} array.
        */
        public static final int SignInButton_buttonSize=0;
        /**
          <p>This symbol is the offset where the {@link R.attr#colorScheme}
          attribute's value can be found in the {@link #SignInButton} array.
        */
        public static final int SignInButton_colorScheme=1;
        /**
          <p>This symbol is the offset where the {@link R.attr#scopeUris}
          attribute's value can be found in the {@link #SignInButton} array.
        */
        public static final int SignInButton_scopeUris=2;
        /** Attributes that can be used with a WalletFragmentOptions.
           @see #WalletFragmentOptions_appTheme
           @see #WalletFragmentOptions_environment
           @see #WalletFragmentOptions_fragmentMode
           @see #WalletFragmentOptions_fragmentStyle
         */
        public static final int[] WalletFragmentOptions={
            0x7f01001a, 0x7f01001b, 0x7f01001c, 0x7f01001d
        };
        /**
          <p>This symbol is the offset where the {@link R.attr#appTheme}
          attribute's value can be found in the {@link #WalletFragmentOptions} array.
        */
        public static final int WalletFragmentOptions_appTheme=0;
        /**
          <p>This symbol is the offset where the {@link R.attr#environment}
          attribute's value can be found in the {@link #WalletFragmentOptions} array.
        */
        public static final int WalletFragmentOptions_environment=1;
        /**
          <p>This symbol is the offset where the {@link R.attr#fragmentMode}
          attribute's value can be found in the {@link #WalletFragmentOptions} array.
        */
        public static final int WalletFragmentOptions_fragmentMode=3;
        /**
          <p>This symbol is the offset where the {@link R.attr#fragmentStyle}
          attribute's value can be found in the {@link #WalletFragmentOptions} array.
        */
        public static final int WalletFragmentOptions_fragmentStyle=2;
        /** Attributes that can be used with a WalletFragmentStyle.
           @see #WalletFragmentStyle_buyButtonAppearance
           @see #WalletFragmentStyle_buyButtonHeight
           @see #WalletFragmentStyle_buyButtonText
           @see #WalletFragmentStyle_buyButtonWidth
           @see #WalletFragmentStyle_maskedWalletDetailsBackground
           @see #WalletFragmentStyle_maskedWalletDetailsButtonBackground
           @see #WalletFragmentStyle_maskedWalletDetailsButtonTextAppearance
           @see #WalletFragmentStyle_maskedWalletDetailsHeaderTextAppearance
           @see #WalletFragmentStyle_maskedWalletDetailsLogoImageType
           @see #WalletFragmentStyle_maskedWalletDetailsLogoTextColor
           @see #WalletFragmentStyle_maskedWalletDetailsTextAppearance
         */
        public static final int[] WalletFragmentStyle={
            0x7f01001e, 0x7f01001f, 0x7f010020, 0x7f010021,
            0x7f010022, 0x7f010023, 0x7f010024, 0x7f010025,
            0x7f010026, 0x7f010027, 0x7f010028
        };
        /**
          <p>This symbol is the offset where the {@link R.attr#buyButtonAppearance}
          attribute's value can be found in the {@link #WalletFragmentStyle} array.
        */
        public static final int WalletFragmentStyle_buyButtonAppearance=3;
        /**
          <p>This symbol is the offset where the {@link R.attr#buyButtonHeight}
          attribute's value can be found in the {@link #WalletFragmentStyle} array.
        */
        public static final int WalletFragmentStyle_buyButtonHeight=0;
        /**
          <p>This symbol is the offset where the {@link R.attr#buyButtonText}
          attribute's value can be found in the {@link #WalletFragmentStyle} array.
        */
        public static final int WalletFragmentStyle_buyButtonText=2;
        /**
          <p>This symbol is the offset where the {@link R.attr#buyButtonWidth}
          attribute's value can be found in the {@link #WalletFragmentStyle} array.
        */
        public static final int WalletFragmentStyle_buyButtonWidth=1;
        /**
          <p>This symbol is the offset where the {@link R.attr#maskedWalletDetailsBackground}
          attribute's value can be found in the {@link #WalletFragmentStyle} array.
        */
        public static final int WalletFragmentStyle_maskedWalletDetailsBackground=6;
        /**
          <p>This symbol is the offset where the {@link R.attr#maskedWalletDetailsButtonBackground}
          attribute's value can be found in the {@link #WalletFragmentStyle} array.
        */
        public static final int WalletFragmentStyle_maskedWalletDetailsButtonBackground=8;
        /**
          <p>This symbol is the offset where the {@link R.attr#maskedWalletDetailsButtonTextAppearance}
          attribute's value can be found in the {@link #WalletFragmentStyle} array.
        */
        public static final int WalletFragmentStyle_maskedWalletDetailsButtonTextAppearance=7;
        /**
          <p>This symbol is the offset where the {@link R.attr#maskedWalletDetailsHeaderTextAppearance}
          attribute's value can be found in the {@link #WalletFragmentStyle} array.
        */
        public static final int WalletFragmentStyle_maskedWalletDetailsHeaderTextAppearance=5;
        /**
          <p>This symbol is the offset where the {@link R.attr#maskedWalletDetailsLogoImageType}
          attribute's value can be found in the {@link #WalletFragmentStyle} array.
        */
        public static final int WalletFragmentStyle_maskedWalletDetailsLogoImageType=10;
        /**
          <p>This symbol is the offset where the {@link R.attr#maskedWalletDetailsLogoTextColor}
          attribute's value can be found in the {@link #WalletFragmentStyle} array.
        */
        public static final int WalletFragmentStyle_maskedWalletDetailsLogoTextColor=9;
        /**
          <p>This symbol is the offset where the {@link R.attr#maskedWalletDetailsTextAppearance}
          attribute's value can be found in the {@link #WalletFragmentStyle} array.
        */
        public static final int WalletFragmentStyle_maskedWalletDetailsTextAppearance=4;
    }
}
