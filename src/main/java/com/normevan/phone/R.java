package com.normevan.phone;

public final class R {
  private R() {}

  public static final class color {
    public static int gold = 0x7f020004;
    public static int ic_launcher_background = 0x7f020005;
    public static int moss = 0x7f020006;
    public static int paper = 0x7f020009;
    private color() {}
  }

  public static final class drawable {
    public static int ic_logo = 0x7f040006;
    public static int splash_background = 0x7f040014;
    public static int splash_logo = 0x7f040015;
    private drawable() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 0x7f080000;
    public static int ic_launcher_foreground = 0x7f080001;
    public static int ic_launcher_round = 0x7f080002;
    private mipmap() {}
  }

  public static final class string {
    public static int app_name = 0x7f090001;
    public static int phone_url = 0x7f090009;
    private string() {}
  }

  public static final class style {
    public static int Theme_NormeVan = 0x7f0a0005;
    private style() {}
  }
}
