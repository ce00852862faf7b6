package chargingguide

/** The charging setting the use dialog is opened from (BillingUtils kind 19); only its type is read. */
interface GuideSetting
