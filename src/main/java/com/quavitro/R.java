package com.quavitro;


public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int color_1_color=0x7f050003;
        public static final int transblack=0x7f050001;
        public static final int transgrey=0x7f050000;
        public static final int transwhite=0x7f050002;
        public static final int white=0x7f050004;
    }
    public static final class drawable {
        public static final int bg_content=0x7f020000;
        public static final int bg_dialog=0x7f020001;
        public static final int bg_main=0x7f020002;
        public static final int button_bishua=0x7f020003;
        public static final int button_bishua_bg=0x7f020004;
        public static final int button_bishua_on=0x7f020005;
        public static final int button_buy=0x7f020006;
        public static final int button_buy_bg=0x7f020007;
        public static final int button_buy_on=0x7f020008;
        public static final int button_gonglv=0x7f020009;
        public static final int button_gonglv_bg=0x7f02000a;
        public static final int button_gonglv_on=0x7f02000b;
        public static final int button_layout_bg=0x7f02000c;
        public static final int button_model=0x7f02000d;
        public static final int button_model_bg=0x7f02000e;
        public static final int button_model_on=0x7f02000f;
        public static final int button_other=0x7f020010;
        public static final int button_other_bg=0x7f020011;
        public static final int button_other_on=0x7f020012;
        public static final int button_paint=0x7f020013;
        public static final int button_paint_bg=0x7f020014;
        public static final int button_paint_on=0x7f020015;
        public static final int button_photo=0x7f020016;
        public static final int button_photo_bg=0x7f020017;
        public static final int button_photo_on=0x7f020018;
        public static final int button_start=0x7f020019;
        public static final int button_start_bg=0x7f02001a;
        public static final int button_start_on=0x7f02001b;
        public static final int button_xiejia=0x7f02001c;
        public static final int button_xiejia_bg=0x7f02001d;
        public static final int button_xiejia_on=0x7f02001e;
        public static final int hand=0x7f02001f;
        public static final int hand1=0x7f020020;
        public static final int hand2=0x7f020021;
        public static final int hand3=0x7f020022;
        public static final int hand_cover=0x7f020023;
        public static final int hand_light=0x7f020024;
        public static final int huli=0x7f020025;
        public static final int icon=0x7f020026;
        public static final int jiamian=0x7f020027;
        public static final int kuaigan=0x7f020028;
        public static final int liangyou=0x7f020029;
        public static final int moshagao=0x7f02002a;
        public static final int niuyouguo=0x7f02002b;
        public static final int shoushuang=0x7f02002c;
        public static final int title_meihua=0x7f02002d;
        public static final int title_meijiadaren=0x7f02002e;
        public static final int title_texie=0x7f02002f;
        public static final int xiejiayou=0x7f020030;
    }
    public static final class id {
        public static final int bglayout=0x7f080004;
        public static final int bishua=0x7f080007;
        public static final int button_layout=0x7f080006;
        public static final int choose_color=0x7f080000;
        public static final int draw_button=0x7f080002;
        public static final int hand_cover=0x7f08000c;
        public static final int hand_light=0x7f080010;
        public static final int hand_photo=0x7f080019;
        public static final int hand_photo1=0x7f08000f;
        public static final int hand_photo2=0x7f08000e;
        public static final int hand_photo3=0x7f08000d;
        public static final int layout=0x7f08001a;
        public static final int linearLayout1=0x7f080001;
        public static final int model_button=0x7f080003;
        public static final int other=0x7f08000b;
        public static final int other_1_link=0x7f080011;
        public static final int other_2_link=0x7f080012;
        public static final int other_3_link=0x7f080013;
        public static final int other_4_link=0x7f080014;
        public static final int other_5_link=0x7f080015;
        public static final int other_6_link=0x7f080016;
        public static final int other_7_link=0x7f080017;
        public static final int other_8_link=0x7f080018;
        public static final int seekBar1=0x7f080009;
        public static final int takephoto=0x7f08001b;
        public static final int textView1=0x7f08000a;
        public static final int title=0x7f080005;
        public static final int xiejia=0x7f080008;
    }
    public static final class layout {
        public static final int choose=0x7f030000;
        public static final int main=0x7f030001;
        public static final int model=0x7f030002;
        public static final int other=0x7f030003;
        public static final int paint=0x7f030004;
        public static final int photo=0x7f030005;
    }
    public static final class string {
        public static final int app_name=0x7f060000;
        public static final int instruction_oil=0x7f06000a;
        public static final int instruction_skin=0x7f060009;
        public static final int other_1=0x7f060001;
        public static final int other_2=0x7f060002;
        public static final int other_3=0x7f060003;
        public static final int other_4=0x7f060004;
        public static final int other_5=0x7f060005;
        public static final int other_6=0x7f060006;
        public static final int other_7=0x7f060007;
        public static final int other_8=0x7f060008;
    }
    public static final class style {
        public static final int NobackDialog=0x7f070000;
    }
    public static final class xml {
        public static final int allcolor=0x7f040000;
        public static final int alllink=0x7f040001;
        public static final int alltext=0x7f040002;
    }
}
