/*
 * Holds one questionnaire answer choice as two resource ids and two flags, with value-based
 * equality, hashing and a readable string form.
 */
package app.guide.questionnaire;

public final class QuestionnaireOption {
  public final int labelRes;
  
  public final int iconRes;
  
  public final boolean needShowBlogger;
  public final boolean isOther;

  public QuestionnaireOption(int labelRes, int iconRes, boolean needShowBlogger, boolean isOther) {
    this.labelRes = labelRes;
    this.iconRes = iconRes;
    this.needShowBlogger = needShowBlogger;
    this.isOther = isOther;
  }

  @Override
  public boolean equals(Object other) {
    // Two options are equal when they are the same object or when all four fields match. Any other
    // type, including null, is unequal.
    if (this != other) {
      if (other instanceof QuestionnaireOption == false) {
        return false;
      } else {
        QuestionnaireOption option = (QuestionnaireOption) other;
        if (this.labelRes != option.labelRes) {
          return false;
        } else if (this.iconRes != option.iconRes) {
          return false;
        } else if (this.needShowBlogger != option.needShowBlogger) {
          return false;
        } else if (this.isOther != option.isOther) {
          return false;
        } else {
          return true;
        }
      }
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    // Fields are combined with multiplier 31, where Boolean.hashCode gives 1231 for true and 1237
    // for false. For labelRes 1, iconRes 2, false, true: (1*31+2)*31+1237 = 2260, then
    // 2260*31+1231 = 71291.
    int hash = Integer.hashCode(this.labelRes);
    hash = (hash * 31 + Integer.hashCode(this.iconRes)) * 31 + Boolean.hashCode(this.needShowBlogger);
    return hash * 31 + Boolean.hashCode(this.isOther);
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("QuestionnaireOption(labelRes=")
            .append(this.labelRes)
            .append(", iconRes=")
            .append(this.iconRes)
            .append(", needShowBlogger=")
            .append(this.needShowBlogger)
            .append(", isOther=")
            .append(this.isOther)
            .append(')');
    return builder.toString();
  }
}
