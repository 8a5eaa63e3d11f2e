package com.alrezo.tornado.fonts;

public final class R {
  private R() {}

  public static final class font {
    public static int iconfont = 2131296258;
    public static int iconfont_icon = 2131296259;
    public static int rubik = 2131296261;
    public static int rubik_bold = 2131296262;
    public static int rubik_bold_italic = 2131296263;
    public static int rubik_italic = 2131296264;
    public static int rubik_regular = 2131296265;

    private font() {}
  }
}
