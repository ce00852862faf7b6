package report

/** A report choice BillingUtils kind 10 hands to Router.openWith; only its type is read. */
interface ReportOption
