package com.google.gson;

import com.google.gson.internal.LazilyParsedNumber;
import java.io.Serializable;
import java.math.BigInteger;
import java.util.Objects;

/** Represents a primitive JSON value: a number, a string or a boolean. */
public final class Oooo0_2 extends OooOOO0_2 {

  /**
   * Always exactly one Number, String or Boolean, since every constructor rejects null.
   */
  public final Serializable OooO;

  /**
   * Creates a new JSON primitive representing a number.
   * 
   * @param number
   *        The value that represents a number
   * 
   * @throws NullPointerException
   *         If {@code number} is null
   */
  public Oooo0_2(Number number) {
    this.OooO = Objects.requireNonNull(number);
  }

  /**
   * Creates a new JSON primitive representing a String.
   * 
   * @param string
   *        The value that represents a String
   * 
   * @throws NullPointerException
   *         If {@code string} is null
   */
  public Oooo0_2(String string) {
    this.OooO = Objects.requireNonNull(string);
  }

  /**
   * Creates a new JSON primitive representing a boolean.
   * 
   * @param bool
   *        The value that represents a boolean
   * 
   * @throws NullPointerException
   *         If {@code bool} is null
   */
  public Oooo0_2(Boolean bool) {
    this.OooO = Objects.requireNonNull(bool);
  }

  /**
   * A string is parsed only when the number is used, so non-numeric text fails late; a Boolean
   * fails the cast.
   */
  public Number OooO() {
    return OooO instanceof String
      ? new LazilyParsedNumber(((String) OooO))
      : (Number) OooO;
  }

  @Override
  public String OooO0Oo() {
    if (OooO instanceof Number) {
      return OooO().toString();
    } else if (OooO instanceof Boolean) {
      return ((Boolean) OooO).toString();
    } else {
      return (String) OooO;
    }
  }

  public boolean OooO0o() {
    if (OooO instanceof Boolean) {
      return (Boolean) OooO; // avoid representation as string
    } else {
      // Only a case-insensitive "true" yields true, so numbers always give false.
      return Boolean.parseBoolean(OooO0Oo());
    }
  }

  /**
   * Whole-valued Double, Float or lazily parsed numbers do not count as integral here.
   */
  public static boolean OooOO0O(Oooo0_2 primitive) {
    if (primitive.OooO instanceof Number) {
      Number number = (Number) primitive.OooO;
      return number instanceof BigInteger
          || number instanceof Long
          || number instanceof Integer
          || number instanceof Short
          || number instanceof Byte;
    }
    return false;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    Oooo0_2 other = (Oooo0_2) obj;
    if (OooO == null) {
      return other.OooO == null;
    }
    // Comparing as long keeps large longs exact, which double would round; out-of-range BigInteger
    // values are truncated.
    if (OooOO0O(this) && OooOO0O(other)) {
      return OooO().longValue() == other.OooO().longValue();
    }
    if (OooO instanceof Number && other.OooO instanceof Number) {
      double a = OooO().doubleValue();
      double b = other.OooO().doubleValue();
      // NaN must equal NaN here, unlike ==, so equals stays reflexive.
      return a == b || (Double.isNaN(a) && Double.isNaN(b));
    }
    // Types differ, so the string "1" never equals the number 1.
    return OooO.equals(other.OooO);
  }

  @Override
  public int hashCode() {
    if (OooO == null) {
      return 31;
    }
    if (OooOO0O(this)) {
      // Same fold as Long.hashCode, so Integer 5 and Long 5 hash alike.
      long value = OooO().longValue();
      return (int) (value ^ (value >>> 32));
    }
    if (OooO instanceof Number) {
      long value = Double.doubleToLongBits(OooO().doubleValue());
      return (int) (value ^ (value >>> 32));
    }
    return OooO.hashCode();
  }
}
