/*
 * Exposes one brand string and six brand checks, each computed once on first read through a kotlin
 * Lazy whose initializer is a BrandProbe constant. The static getters only unwrap the cached value
 * and cast it to String or Boolean, so repeated calls cost no new detection.
 */
package app.device.brand;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class MemoryInfoKind {

   /**
    * Single instance; every member is static, so it carries no state of its own.
    */
   public static final MemoryInfoKind INSTANCE;
   public static final Lazy stringSetting;
   public static final Lazy huaweiOrHonor;
   public static final Lazy xiaomiOrRedmi;
   public static final Lazy oppoOrRealme;
   public static final Lazy onePlus;
   public static final Lazy vivo;
   public static final Lazy meizu;

   static {
      MemoryInfoKind instance = new MemoryInfoKind();
      INSTANCE = instance;
      stringSetting = LazyKt.lazy(BrandProbe.BRAND);
      huaweiOrHonor = LazyKt.lazy(BrandProbe.HUAWEI_OR_HONOR);
      xiaomiOrRedmi = LazyKt.lazy(BrandProbe.XIAOMI_OR_REDMI);
      oppoOrRealme = LazyKt.lazy(BrandProbe.OPPO_OR_REALME);
      onePlus = LazyKt.lazy(BrandProbe.ONEPLUS);
      vivo = LazyKt.lazy(BrandProbe.VIVO);
      meizu = LazyKt.lazy(BrandProbe.MEIZU);
   }

   public static final String getStringSetting() {
      // The cast to String throws ClassCastException if the probe produces any other type.
      return (String)stringSetting.getValue();
   }

   public static final boolean isHuaweiOrHonor() {
      return ((Boolean)huaweiOrHonor.getValue()).booleanValue();
   }

   public static final boolean isOnePlus() {
      return ((Boolean)onePlus.getValue()).booleanValue();
   }

   public static final boolean isOppoOrRealme() {
      return ((Boolean)oppoOrRealme.getValue()).booleanValue();
   }

   public static final boolean isXiaomiOrRedmi() {
      return ((Boolean)xiaomiOrRedmi.getValue()).booleanValue();
   }

   public static final boolean isVivo() {
      return ((Boolean)vivo.getValue()).booleanValue();
   }

   /**
    * The Meizu probe, the one brand above read through this renamed getter.
    */
   public static final boolean isBoolSettingA() {
      return ((Boolean)meizu.getValue()).booleanValue();
   }
}
