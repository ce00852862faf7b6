/*
 * Turns a flattened Parcel back into one of three sign-in value types, picked by the integer given
 * at construction. Each branch reads an object header that gives the end offset, then loops over
 * tagged fields until the read position reaches that offset. Each field is stored by its numeric
 * id, and ids it does not know are skipped. Finally the branch checks the end and passes the
 * collected values to the matching constructor. newArray uses the same switch so that array and
 * element types agree.
 */
package app.scope;

import android.accounts.Account;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

import app.callback2.AppUtils;

// type 0 builds GoogleSignInAccount, type 1 GoogleSignInOptions, anything else SignInAccount.
public final class SignInCreator implements Parcelable.Creator {
   /**
    * Fixed per instance, so one creator always produces the same kind of object for both
    * createFromParcel and newArray.
    */
   public final int type;

   public SignInCreator(int type) {
      this.type = type;
   }

   @Override
    public final Object createFromParcel(Parcel parcel) {
      switch (this.type) {
         case 0: {
            // The returned value is the absolute end position of this object's data; the loop
            // below must not read past it.
            int end = AppUtils.readObjectHeader(parcel);
            // Every field starts at 0 or null, so a field missing from the parcel reaches the
            // constructor as that default.
            int intField1 = 0;
            String stringField2 = null;
            String stringField3 = null;
            String stringField4 = null;
            String stringField5 = null;
            Uri uriField6 = null;
            String stringField7 = null;
            String stringField9 = null;
            ArrayList scopeList = null;
            String stringField11 = null;
            String stringField12 = null;
            long longField8 = 0L;

            // Fields may arrive in any order and each one is read where it appears; if an id
            // repeats, the later value overwrites the earlier one.
            while(parcel.dataPosition() < end) {
               int header = parcel.readInt();
               // The cast keeps only the low 16 bits as the field id, e.g. header 0x00100002 gives
               // id 2, while the helpers get the full header to read the value.
               char fieldId = (char)header;
               if (fieldId != 1) {
                  if (fieldId != 2) {
                     if (fieldId != 3) {
                        if (fieldId != 4) {
                           if (fieldId != 5) {
                              if (fieldId != 6) {
                                 if (fieldId != 7) {
                                    if (fieldId != 8) {
                                       if (fieldId != 9) {
                                          if (fieldId != 10) {
                                             if (fieldId != 11) {
                                                if (fieldId != 12) {
                                                   // Unknown ids are skipped rather than rejected, so
                                                   // data that has more fields than this reader knows
                                                   // still parses.
                                                   AppUtils.skipUnknownField(parcel, header);
                                                } else {
                                                   stringField12 = AppUtils.readString(parcel, header);
                                                }
                                             } else {
                                                stringField11 = AppUtils.readString(parcel, header);
                                             }
                                          } else {
                                             // Each element is rebuilt through Scope.CREATOR.
                                             scopeList = AppUtils.readTypedArrayList(parcel, header, Scope.CREATOR);
                                          }
                                       } else {
                                          stringField9 = AppUtils.readString(parcel, header);
                                       }
                                    } else {
                                       // Field 8 is the only long in this object; it stays 0 when
                                       // absent.
                                       longField8 = AppUtils.readLong(parcel, header);
                                    }
                                 } else {
                                    stringField7 = AppUtils.readString(parcel, header);
                                 }
                              } else {
                                 uriField6 = (Uri)AppUtils.readParcelable(parcel, header, Uri.CREATOR);
                              }
                           } else {
                              stringField5 = AppUtils.readString(parcel, header);
                           }
                        } else {
                           stringField4 = AppUtils.readString(parcel, header);
                        }
                     } else {
                        stringField3 = AppUtils.readString(parcel, header);
                     }
                  } else {
                     stringField2 = AppUtils.readString(parcel, header);
                  }
               } else {
                  intField1 = AppUtils.readInt(parcel, header);
               }
            }

            // Runs only after the loop has stopped, to confirm the read position matches the end
            // taken from the header.
            AppUtils.checkParcelEnd(parcel, end);
            return new GoogleSignInAccount(intField1, stringField2, stringField3, stringField4, stringField5, uriField6, stringField7, longField8, stringField9, scopeList, stringField11, stringField12);
         }
         case 1: {
            int end = AppUtils.readObjectHeader(parcel);
            int intField1 = 0;
            ArrayList scopeList = null;
            Account account = null;
            boolean boolField4 = false;
            boolean boolField5 = false;
            boolean boolField6 = false;
            String stringField7 = null;
            String stringField8 = null;
            ArrayList extensionList = null;
            String stringField10 = null;

            while(parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char fieldId = (char)header;
               if (fieldId != 1) {
                  if (fieldId != 2) {
                     if (fieldId != 3) {
                        if (fieldId != 4) {
                           if (fieldId != 5) {
                              if (fieldId != 6) {
                                 if (fieldId != 7) {
                                    if (fieldId != 8) {
                                       if (fieldId != 9) {
                                          if (fieldId != 10) {
                                             AppUtils.skipUnknownField(parcel, header);
                                          } else {
                                             stringField10 = AppUtils.readString(parcel, header);
                                          }
                                       } else {
                                          // Extensions are read as typed parcelables and then
                                          // passed through GoogleSignInOptions.OooOO0o before they
                                          // reach the constructor.
                                          extensionList = AppUtils.readTypedArrayList(parcel, header, GoogleSignInOptionsExtensionParcelable.CREATOR);
                                       }
                                    } else {
                                       stringField8 = AppUtils.readString(parcel, header);
                                    }
                                 } else {
                                    stringField7 = AppUtils.readString(parcel, header);
                                 }
                              } else {
                                 boolField6 = AppUtils.readBoolean(parcel, header);
                              }
                           } else {
                              boolField5 = AppUtils.readBoolean(parcel, header);
                           }
                        } else {
                           boolField4 = AppUtils.readBoolean(parcel, header);
                        }
                     } else {
                        // The nested Account is rebuilt with the platform Account.CREATOR.
                        account = (Account)AppUtils.readParcelable(parcel, header, Account.CREATOR);
                     }
                  } else {
                     scopeList = AppUtils.readTypedArrayList(parcel, header, Scope.CREATOR);
                  }
               } else {
                  intField1 = AppUtils.readInt(parcel, header);
               }
            }

            AppUtils.checkParcelEnd(parcel, end);
            return new GoogleSignInOptions(intField1, scopeList, account, boolField4, boolField5, boolField6, stringField7, stringField8, GoogleSignInOptions.OooOO0o(extensionList), stringField10);
         }
         default: {
            int end = AppUtils.readObjectHeader(parcel);
            // Unlike the other branches, the string defaults here are empty strings, so a missing
            // field 4 or 8 yields "" rather than null.
            String stringField4 = "";
            GoogleSignInAccount account = null;
            String stringField8 = "";

            while(parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char fieldId = (char)header;
               // Only ids 4, 7 and 8 are read; for example, ids 1 or 5 fall through to the skip
               // below.
               if (fieldId != 4) {
                  if (fieldId != 7) {
                     if (fieldId != 8) {
                        AppUtils.skipUnknownField(parcel, header);
                     } else {
                        stringField8 = AppUtils.readString(parcel, header);
                     }
                  } else {
                     // The nested account is rebuilt through GoogleSignInAccount.CREATOR inside
                     // the same parcel, before the outer loop continues.
                     account = (GoogleSignInAccount)AppUtils.readParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                  }
               } else {
                  stringField4 = AppUtils.readString(parcel, header);
               }
            }

            AppUtils.checkParcelEnd(parcel, end);
            return new SignInAccount(stringField4, account, stringField8);
         }
      }
   }

   /**
    * Returns an array typed to the same class that createFromParcel builds, so callers that store
    * results into it get no ArrayStoreException.
    */
   @Override
    public final Object[] newArray(int size) {
      switch (this.type) {
         case 0:
            return new GoogleSignInAccount[size];
         case 1:
            return new GoogleSignInOptions[size];
         default:
            return new SignInAccount[size];
      }
   }
}
