/*
 * Holds resource id constants, grouped by kind into nested classes for dimensions, drawables, view
 * ids, integers, layouts and strings. Every field is a static final int set from a literal, so
 * javac copies the value into each class that uses it. A changed value therefore takes effect in a
 * caller only after that caller is recompiled. Nothing here computes or checks the values, so each
 * must stay exactly as written.
 */
package com.welritix.resources;

public final class ResourceIds {
  /**
   * Sole dimension id; callers refer to it by name, so renaming it breaks each reference at
   * compile time.
   */
  public static final class Dimens {
    public static final int dimen_7f0c01af = 2131493295;
  }

  public static final class Drawables {
    public static final int drawable_7f020059 = 2130837593;
    public static final int drawable_7f020092 = 2130837650;
    public static final int drawable_7f020093 = 2130837651;
    public static final int drawable_7f02009a = 2130837658;
    public static final int drawable_7f0200a0 = 2130837664;
    public static final int drawable_7f0200a6 = 2130837670;
    public static final int drawable_7f0200a7 = 2130837671;
    /**
     * Gaps such as 2130837671 to 2130837772 are allowed; nothing here requires ids to be
     * consecutive.
     */
    public static final int drawable_7f02010c = 2130837772;
    public static final int drawable_7f020117 = 2130837783;
    public static final int drawable_7f02011a = 2130837786;
    public static final int drawable_7f020144 = 2130837828;
    public static final int drawable_7f020145 = 2130837829;
    public static final int drawable_7f020147 = 2130837831;
    /**
     * From here fourteen consecutive values run from 2130837834 to 2130837847.
     */
    public static final int drawable_7f02014a = 2130837834;
    public static final int drawable_7f02014b = 2130837835;
    public static final int drawable_7f02014c = 2130837836;
    public static final int drawable_7f02014d = 2130837837;
    public static final int drawable_7f02014e = 2130837838;
    public static final int drawable_7f02014f = 2130837839;
    public static final int drawable_7f020150 = 2130837840;
    public static final int drawable_7f020151 = 2130837841;
    public static final int drawable_7f020152 = 2130837842;
    public static final int drawable_7f020153 = 2130837843;
    public static final int drawable_7f020154 = 2130837844;
    public static final int drawable_7f020155 = 2130837845;
    public static final int drawable_7f020156 = 2130837846;
    public static final int drawable_7f020157 = 2130837847;
    /**
     * Values drop back here: 2130837591 is below the first entry's 2130837593, so declaration
     * order is not value order.
     */
    public static final int drawable_7f020057 = 2130837591;
    public static final int drawable_7f02005a = 2130837594;
    public static final int drawable_7f02005b = 2130837595;
    public static final int drawable_7f02005c = 2130837596;
    public static final int drawable_7f02005d = 2130837597;
    public static final int drawable_7f02005f = 2130837599;
    public static final int drawable_7f020060 = 2130837600;
  }

  /**
   * Each value in this class is distinct, so no two names share an id; keep it so when adding
   * entries.
   */
  public static final class Ids {
    public static final int id_7f0700be = 2131165374;
    public static final int id_7f0700bd = 2131165373;
    public static final int id_7f0700bf = 2131165375;
    public static final int id_7f0700c8 = 2131165384;
    public static final int id_7f0700c7 = 2131165383;
    public static final int id_7f0700ca = 2131165386;
    public static final int id_7f0700c9 = 2131165385;
    public static final int id_7f0700ce = 2131165390;
    public static final int id_7f0700cf = 2131165391;
    public static final int id_7f0700d0 = 2131165392;
    public static final int id_7f0700d2 = 2131165394;
    public static final int id_7f0700d1 = 2131165393;
    public static final int id_7f0700d7 = 2131165399;
    public static final int id_7f0700d8 = 2131165400;
    public static final int id_7f0700d9 = 2131165401;
    public static final int id_7f0700da = 2131165402;
    public static final int id_7f0700db = 2131165403;
    public static final int id_7f0700dc = 2131165404;
    public static final int id_7f0700df = 2131165407;
    public static final int id_7f0700e0 = 2131165408;
    public static final int id_7f0700e1 = 2131165409;
    public static final int id_7f0700e2 = 2131165410;
    public static final int id_7f0700e7 = 2131165415;
    public static final int id_7f0700f7 = 2131165431;
    public static final int id_7f0700f8 = 2131165432;
    public static final int id_7f0700f9 = 2131165433;
    /**
     * Values fall back again to 2131165376, between earlier entries, so any search by value must
     * not rely on order.
     */
    public static final int id_7f0700c0 = 2131165376;
    public static final int id_7f0700c3 = 2131165379;
    public static final int id_7f0700c4 = 2131165380;
    public static final int id_7f0700c5 = 2131165381;
    public static final int id_7f0700c6 = 2131165382;
    /**
     * The last six entries form a separate cluster, 2131165549 to 2131165554, well above the rest
     * of this class.
     */
    public static final int id_7f07016d = 2131165549;
    public static final int id_7f07016f = 2131165551;
    public static final int id_7f070170 = 2131165552;
    public static final int id_7f070171 = 2131165553;
    public static final int id_7f070172 = 2131165554;
    public static final int id_7f07016e = 2131165550;
  }

  /**
   * Sole integer id; like every field here it is inlined into callers as a constant.
   */
  public static final class Integers {
    public static final int integer_7f0e0000 = 2131623936;
  }

  /**
   * Listed out of value order, for example 2131427348 comes before 2131427347.
   */
  public static final class Layouts {
    public static final int layout_7f0b0014 = 2131427348;
    public static final int layout_7f0b0013 = 2131427347;
    public static final int layout_7f0b0021 = 2131427361;
    public static final int layout_7f0b00fa = 2131427578;
    public static final int layout_7f0b008a = 2131427466;
    public static final int layout_7f0b0106 = 2131427590;
    public static final int layout_7f0b0105 = 2131427589;
    public static final int layout_7f0b0022 = 2131427362;
    public static final int layout_7f0b0023 = 2131427363;
    public static final int layout_7f0b0024 = 2131427364;
    public static final int layout_7f0b0025 = 2131427365;
    public static final int layout_7f0b0041 = 2131427393;
  }

  /**
   * Three string ids; the first two are consecutive and the third, 2131230839, stands apart.
   */
  public static final class Strings {
    public static final int string_7f080054 = 2131230804;
    public static final int string_7f080055 = 2131230805;
    public static final int string_7f080077 = 2131230839;
  }
}
