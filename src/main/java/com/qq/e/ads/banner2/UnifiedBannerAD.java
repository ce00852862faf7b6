/*
 * Wraps a UBVI delegate for a banner ad and caches settings and load requests made before the
 * delegate exists. The base class builds the delegate through a(Context, ...), and a(UBVI) then
 * pushes the cached settings and replays queued loads. Each setter stores its value and forwards
 * it only when a_4 is non-null, so values set early are kept. Listener callbacks go through
 * listenerAdapter, which also holds the negative feedback and reward listeners.
 */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.listeners.ADRewardListener;
import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.qq.e.comm.pi.IReward;
import com.qq.e.comm.pi.NFBI;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.pi.UBVI;
import com.qq.e.comm.util.AdErrorConvertor;

import java.util.concurrent.atomic.AtomicInteger;

class UnifiedBannerAD extends LiteAbstractAD<UBVI> implements NFBI, IReward {

  public final UnifiedBannerADListener listener;

  public final UnifiedBannerView view;
  /**
   * Counts loadAD calls made while b() is false, and a(UBVI) drains it.
   */
  public final AtomicInteger pendingLoads = new AtomicInteger(0);
  public final ADListenerAdapter listenerAdapter; // ADListener 的适配器
  public int refreshInterval = 30;
  public LoadAdParams loadAdParams = null;
  public DownAPPConfirmPolicy downAPPConfirmPolicy;
  /**
   * Volatile, so a value written by the setter is seen by a thread that later runs a(UBVI).
   */
  public volatile ServerSideVerificationOptions serverSideVerificationOptions;

  public UnifiedBannerAD(UnifiedBannerView view, UnifiedBannerADListener listener) {
    this.listener = listener;
    this.view = view;
    this.listenerAdapter = new ADListenerAdapter(listener);
  }

  @Override
  public UBVI a(Context context, POFactory poFactory, String appId, String posId,
                String token) {
    // The context must be an Activity, or this cast throws ClassCastException.
    return poFactory.getUnifiedBannerViewDelegate(
        view,
        (Activity) context,
        appId, posId, token, listenerAdapter);
  }

  @Override
  public void a(UBVI delegate) {
    // 将委托创建前缓存的设置同步给委托，再补发挂起的加载请求
    if (downAPPConfirmPolicy != null) {
      // A null policy is skipped here, which matches setDownAPPConfirmPolicy2, since it never
      // forwards null.
      setDownAPPConfirmPolicy2(this.downAPPConfirmPolicy);
    }
    setRefresh2(this.refreshInterval);
    setLoadAdParams(this.loadAdParams);
    delegate.setServerSideVerificationOptions(this.serverSideVerificationOptions);
    // Replays one loadAD per queued request. With 2 queued, getAndDecrement returns 2 and then 1,
    // so loadAD runs twice, and the loop stops when it returns 0.
    while (pendingLoads.getAndDecrement() > 0) {
      loadAD();
    }
  }

  @Override
  public void b(int errorCode) {
    if (listener != null) {
      // Converts the raw code with AdErrorConvertor before reporting it, and nothing is reported
      // when no listener was given.
      listener.onNoAD(AdErrorConvertor.formatErrorCode(errorCode));
    }
  }

  public final void destroy() {
    UBVI delegate = a_4;
    if (delegate != null) {
      delegate.destroy();
    } else {
      a("destroy");
    }
  }

  public String getAdNetWorkName() {
    UBVI delegate = a_4;
    if (delegate != null) {
      return delegate.getAdNetWorkName();
    }
    a("getAdNetWorkName");
    // Returns null until the delegate exists.
    return null;
  }

  public final void loadAD() {
    // When a() is false the request is dropped, and when b() is false it is only counted for
    // a(UBVI) to replay.
    if (!a()) {
      return;
    } else if (!b()) {
      pendingLoads.incrementAndGet();
      return;
    }
    UBVI delegate = a_4;
    if (delegate != null) {
      delegate.fetchAd();
    } else {
      a("loadAD");
    }
  }

  public final void onWindowFocusChanged(boolean hasWindowFocus) {
    // Unlike the other forwarding methods, this one does nothing at all without a delegate.
    UBVI delegate = a_4;
    if (delegate != null) {
      delegate.onWindowFocusChanged(hasWindowFocus);
    }
  }

  /**
   * 设置负反馈回调
   */
  @Override
  public void setNegativeFeedbackListener(NegativeFeedbackListener listener) {
    listenerAdapter.setNegativeFeedbackListener(listener);
  }

  /**
   * 设置激励信息回调
   */
  @Override
  public void setRewardListener(ADRewardListener adRewardListener) {
    listenerAdapter.setAdRewardListener(adRewardListener);
  }

  @Override
  public void setServerSideVerificationOptions(
          ServerSideVerificationOptions serverSideVerificationOptions) {
    this.serverSideVerificationOptions = serverSideVerificationOptions;
    UBVI delegate = a_4;
    if (delegate != null) {
      delegate.setServerSideVerificationOptions(serverSideVerificationOptions);
    }
  }

  public final void setDownAPPConfirmPolicy2(DownAPPConfirmPolicy downAPPConfirmPolicy) {
    this.downAPPConfirmPolicy = downAPPConfirmPolicy;
    // A null policy is still stored, so a(UBVI) will skip it.
    if (downAPPConfirmPolicy == null) {
      return;
    }
    UBVI delegate = a_4;
    if (delegate != null) {
      delegate.setDownAPPConfirmPolicy(downAPPConfirmPolicy);
    }
  }

  public final void setRefresh2(int refresh) {
    this.refreshInterval = refresh;
    UBVI delegate = a_4;
    if (delegate != null) {
      delegate.setRefresh(refresh);
    }
  }

  public final void setLoadAdParams(LoadAdParams loadAdParams) {
    this.loadAdParams = loadAdParams;
    UBVI delegate = a_4;
    if (delegate != null) {
      delegate.setLoadAdParams(loadAdParams);
    }
  }

}
