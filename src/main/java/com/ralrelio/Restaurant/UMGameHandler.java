/*
 * Declares reporting hooks for player info, level start, failure and finish, player level, item
 * use and purchase, bonuses and payments. Parameters keep their generic names.
 */
package com.ralrelio.Restaurant;

public abstract interface UMGameHandler
{
  /**
   * Every constant here holds 1.
   */
  public static final int YI_DONG = 1;
  public static final int LIAN_TONG = 1;
  public static final int DIAN_XIN = 1;
  public static final int APP_STORE = 1;
  public static final int PAYPAL = 1;
  public static final int WANG_YIN = 1;
  public static final int ZHI_FU_BAO = 1;
  public static final int CAI_FU_TONG = 1;

  public abstract void setPlayerInfo(String paramString1, int paramInt, int game, String paramString2);

  public abstract void startLevel(String paramString);

  public abstract void failLevel(String paramString);

  public abstract void setPlayerLevel(String paramString);

  public abstract void finishLevel(String paramString);

  /**
   * use and buy take the same (String, int, double) arguments.
   */
  public abstract void use(String paramString, int paramInt, double paramDouble);

  public abstract void bonus(double paramDouble, int paramInt);

  public abstract void buy(String paramString, int paramInt, double paramDouble);

  /**
   * bonus and pay each come as two overloads, told apart only by their argument types.
   */
  public abstract void bonus(String paramString, int paramInt1, double paramDouble, int paramInt2);

  public abstract void pay(double paramDouble1, double paramDouble2, int paramInt);

  public abstract void pay(double paramDouble1, String paramString, int paramInt1, double paramDouble2, int paramInt2);
}
