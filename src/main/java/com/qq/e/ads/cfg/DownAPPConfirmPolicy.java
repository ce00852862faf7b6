/*
 * Lists the download confirmation policies, each holding the integer code that value() returns.
 */
package com.qq.e.ads.cfg;

// 下载类安全确认政策
public enum DownAPPConfirmPolicy {
  /**
   * 默认
   */
  Default(0),

  /**
   * 不确认
   */
  NOConfirm(2);

  public final int code;

  DownAPPConfirmPolicy(int code) {
    this.code = code;
  }

  public int value() {
    return code;
  }
}
