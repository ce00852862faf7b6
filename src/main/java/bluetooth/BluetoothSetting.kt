package bluetooth

/** The bluetooth setting the use dialog is opened from (BillingUtils kind 2); only its type is read. */
interface BluetoothSetting
