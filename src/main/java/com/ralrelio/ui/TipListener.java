/*
 * Button callbacks for FairyTip; its ReleaseUp calls ClickOk or ClickCancel.
 */
package com.ralrelio.ui;

public interface TipListener {
  public  void ClickOk();
  public  void ClickCancel();
  public  void ClickThi();
}
