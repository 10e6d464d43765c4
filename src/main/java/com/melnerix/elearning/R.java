package com.melnerix.elearning;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f040000;
        public static final int activity_vertical_margin=0x7f040001;
        public static final int padding_large=0x7f040004;
        public static final int padding_medium=0x7f040003;
        public static final int padding_small=0x7f040002;
    }
    public static final class drawable {
        public static final int chf_logo=0x7f020000;
        public static final int chf_splash=0x7f020001;
        public static final int fail=0x7f020002;
        public static final int ic_dialog_alert=0x7f020003;
        public static final int ic_launcher=0x7f020004;
        public static final int icc_headerhome=0x7f020005;
        public static final int icon_back=0x7f020006;
        public static final int icon_home=0x7f020007;
        public static final int menu_1=0x7f020008;
        public static final int menu_10=0x7f020009;
        public static final int menu_11=0x7f02000a;
        public static final int menu_12=0x7f02000b;
        public static final int menu_13=0x7f02000c;
        public static final int menu_14=0x7f02000d;
        public static final int menu_15=0x7f02000e;
        public static final int menu_2=0x7f02000f;
        public static final int menu_3=0x7f020010;
        public static final int menu_4=0x7f020011;
        public static final int menu_5=0x7f020012;
        public static final int menu_6=0x7f020013;
        public static final int menu_7=0x7f020014;
        public static final int menu_8=0x7f020015;
        public static final int menu_9=0x7f020016;
        public static final int success=0x7f020017;
    }
    public static final class id {
        public static final int action_settings=0x7f080035;
        public static final int bgImage=0x7f080014;
        public static final int bt_submit=0x7f080006;
        public static final int btnLinkToForget=0x7f080008;
        public static final int btnLinkToLoginScreen=0x7f080010;
        public static final int btnLinkToRegister=0x7f080007;
        public static final int btnRegister=0x7f08000f;
        public static final int contactbtn11=0x7f080029;
        public static final int contactbtn11a=0x7f08002f;
        public static final int contactbtn11apn=0x7f080025;
        public static final int contentwebview=0x7f080002;
        public static final int data_table=0x7f080017;
        public static final int et_password=0x7f080031;
        public static final int et_username=0x7f080004;
        public static final int faqbtn9=0x7f080028;
        public static final int faqbtn9a=0x7f08002e;
        public static final int faqbtn9areadin=0x7f080024;
        public static final int figurebtn3=0x7f08001f;
        public static final int gallery=0x7f080016;
        public static final int generalbtn=0x7f08001b;
        public static final int imageView1=0x7f080001;
        public static final int imageView1bk=0x7f080000;
        public static final int immubtn2=0x7f08001e;
        public static final int immuschedulebtn4=0x7f080020;
        public static final int introbtn=0x7f080019;
        public static final int lblMessage=0x7f080011;
        public static final int login_error=0x7f080005;
        public static final int lv=0x7f080003;
        public static final int myschedule8=0x7f080027;
        public static final int myschedule8a=0x7f08002d;
        public static final int myschedule8amyprf=0x7f080023;
        public static final int myschedule91gpa=0x7f08002a;
        public static final int myschedule91gpaf=0x7f08002b;
        public static final int myschedule91gpafld=0x7f080030;
        public static final int myschedule91gpb=0x7f080021;
        public static final int myschedule91gpc=0x7f08001c;
        public static final int pdfwebview=0x7f080032;
        public static final int recommendedbtn=0x7f08001a;
        public static final int registerEmail=0x7f08000a;
        public static final int registerMobile=0x7f08000b;
        public static final int registerName=0x7f080009;
        public static final int register_error=0x7f08000e;
        public static final int sp=0x7f08000c;
        public static final int spinner_item_dropdown=0x7f080033;
        public static final int spinner_item_dropdown1=0x7f080034;
        public static final int sps=0x7f08000d;
        public static final int thumbnail=0x7f080018;
        public static final int thumbnail1=0x7f08001d;
        public static final int thumbnail7=0x7f080026;
        public static final int thumbnail7a=0x7f08002c;
        public static final int thumbnail7abnmy=0x7f080022;
        public static final int txtEmail=0x7f080013;
        public static final int txtName=0x7f080012;
        public static final int youtube_player=0x7f080015;
    }
    public static final class layout {
        public static final int activity_cdash=0x7f030000;
        public static final int activity_certificate=0x7f030001;
        public static final int activity_course=0x7f030002;
        public static final int activity_faq=0x7f030003;
        public static final int activity_feedback=0x7f030004;
        public static final int activity_forget=0x7f030005;
        public static final int activity_gallery=0x7f030006;
        public static final int activity_help=0x7f030007;
        public static final int activity_information=0x7f030008;
        public static final int activity_main=0x7f030009;
        public static final int activity_message=0x7f03000a;
        public static final int activity_myprofile=0x7f03000b;
        public static final int activity_onlinetest=0x7f03000c;
        public static final int activity_onlinetestexam=0x7f03000d;
        public static final int activity_postfeedback=0x7f03000e;
        public static final int activity_pushmain=0x7f03000f;
        public static final int activity_reading=0x7f030010;
        public static final int activity_register=0x7f030011;
        public static final int activity_result=0x7f030012;
        public static final int activity_splash=0x7f030013;
        public static final int activity_video=0x7f030014;
        public static final int activity_watchvideo=0x7f030015;
        public static final int activity_webcast=0x7f030016;
        public static final int activity_webcastwatch=0x7f030017;
        public static final int dashboard=0x7f030018;
        public static final int first_activity=0x7f030019;
        public static final int footer=0x7f03001a;
        public static final int header=0x7f03001b;
        public static final int logout=0x7f03001c;
        public static final int pdfview=0x7f03001d;
        public static final int spinner_view_dropdown=0x7f03001e;
        public static final int spinner_view_dropdown1=0x7f03001f;
    }
    public static final class menu {
        public static final int main=0x7f070000;
    }
    public static final class string {
        public static final int action_settings=0x7f050001;
        public static final int already_registered=0x7f050006;
        public static final int app_name=0x7f050000;
        public static final int error_config=0x7f050005;
        public static final int gcm_deleted=0x7f05000c;
        public static final int gcm_error=0x7f05000a;
        public static final int gcm_message=0x7f050009;
        public static final int gcm_recoverable_error=0x7f05000b;
        public static final int gcm_registered=0x7f050007;
        public static final int gcm_unregistered=0x7f050008;
        public static final int hello_world=0x7f050002;
        public static final int menu_settings=0x7f050003;
        public static final int options_clear=0x7f050014;
        public static final int options_exit=0x7f050015;
        public static final int options_register=0x7f050012;
        public static final int options_unregister=0x7f050013;
        public static final int server_register_error=0x7f050010;
        public static final int server_registered=0x7f05000e;
        public static final int server_registering=0x7f05000d;
        public static final int server_unregister_error=0x7f050011;
        public static final int server_unregistered=0x7f05000f;
        public static final int title_activity_main=0x7f050004;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
    }
}
